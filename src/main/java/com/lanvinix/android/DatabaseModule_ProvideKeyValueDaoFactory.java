/*
 * Supplies a KeyValueDao by calling DatabaseModule.provideKeyValueDao with the PersistenceDatabase
 * the injected provider returns at each get() call. The result is required to be non-null.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.local.db.dao.KeyValueDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideKeyValueDaoFactory implements Factory<KeyValueDao> {
  private final DatabaseModule module;

  /**
   * Kept unresolved until provideInstance needs it, so the factory can exist before any database
   * is obtained.
   */
  private final Provider<PersistenceDatabase> lanvinixDatabaseProvider;

  public DatabaseModule_ProvideKeyValueDaoFactory(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    this.module = module;
    this.lanvinixDatabaseProvider = lanvinixDatabaseProvider;
  }

  @Override
  public KeyValueDao get() {
    return provideInstance(module, lanvinixDatabaseProvider);
  }

  public static KeyValueDao provideInstance(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return proxyProvideKeyValueDao(module, lanvinixDatabaseProvider.get());
  }

  /**
   * Equivalent to the constructor; neither argument is used until get() runs.
   */
  public static DatabaseModule_ProvideKeyValueDaoFactory create(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return new DatabaseModule_ProvideKeyValueDaoFactory(module, lanvinixDatabaseProvider);
  }

  public static KeyValueDao proxyProvideKeyValueDao(DatabaseModule instance,
      PersistenceDatabase lanvinixDatabase) {
    // If the module returns null, this throws a NullPointerException with the message shown
    // instead of returning.
    return Preconditions.checkNotNull(
        instance.provideKeyValueDao(lanvinixDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
