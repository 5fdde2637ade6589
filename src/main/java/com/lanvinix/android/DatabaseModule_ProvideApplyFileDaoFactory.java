/*
 * Supplies an ApplyFileDao to Dagger's object graph. get() asks the database provider for a
 * PersistenceDatabase, passes it to DatabaseModule.provideApplyFileDao, and rejects a null result.
 * Nothing is cached here, so every get() call repeats both steps.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.local.db.dao.ApplyFileDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideApplyFileDaoFactory implements Factory<ApplyFileDao> {
  private final DatabaseModule module;

  /**
   * The constructor only stores this provider, and it is called on each get(). Building the
   * factory therefore never fetches the database.
   */
  private final Provider<PersistenceDatabase> lanvinixDatabaseProvider;

  public DatabaseModule_ProvideApplyFileDaoFactory(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    this.module = module;
    this.lanvinixDatabaseProvider = lanvinixDatabaseProvider;
  }

  @Override
  public ApplyFileDao get() {
    return provideInstance(module, lanvinixDatabaseProvider);
  }

  public static ApplyFileDao provideInstance(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return proxyProvideApplyFileDao(module, lanvinixDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideApplyFileDaoFactory create(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return new DatabaseModule_ProvideApplyFileDaoFactory(module, lanvinixDatabaseProvider);
  }

  public static ApplyFileDao proxyProvideApplyFileDao(DatabaseModule instance,
      PersistenceDatabase lanvinixDatabase) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null. A missing DAO then fails at injection instead of at first use.
    return Preconditions.checkNotNull(
        instance.provideApplyFileDao(lanvinixDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
