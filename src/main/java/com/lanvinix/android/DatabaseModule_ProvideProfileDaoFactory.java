/*
 * Supplies a ProfileDao by asking DatabaseModule.provideProfileDao for it with the
 * PersistenceDatabase the provider returns. Calls flow from get() to provideInstance to
 * proxyProvideProfileDao, and a null DAO stops the chain with an exception.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.local.db.dao.ProfileDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideProfileDaoFactory implements Factory<ProfileDao> {
  private final DatabaseModule module;

  /**
   * Read only inside provideInstance, once per get().
   */
  private final Provider<PersistenceDatabase> lanvinixDatabaseProvider;

  public DatabaseModule_ProvideProfileDaoFactory(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    this.module = module;
    this.lanvinixDatabaseProvider = lanvinixDatabaseProvider;
  }

  @Override
  public ProfileDao get() {
    return provideInstance(module, lanvinixDatabaseProvider);
  }

  public static ProfileDao provideInstance(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return proxyProvideProfileDao(module, lanvinixDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideProfileDaoFactory create(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return new DatabaseModule_ProvideProfileDaoFactory(module, lanvinixDatabaseProvider);
  }

  public static ProfileDao proxyProvideProfileDao(DatabaseModule instance,
      PersistenceDatabase lanvinixDatabase) {
    // Throws a NullPointerException with this message when the module returns null, so callers
    // need no null check of their own.
    return Preconditions.checkNotNull(
        instance.provideProfileDao(lanvinixDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
