/*
 * Produces a LocalFileItemDao. get() goes through provideInstance, which takes a
 * PersistenceDatabase from the provider, to proxyProvideLocalFileItemDao, which asks
 * DatabaseModule for the DAO and fails on null. Every get() call repeats this chain, because
 * nothing is stored between calls.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.local.db.dao.LocalFileItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLocalFileItemDaoFactory implements Factory<LocalFileItemDao> {
  private final DatabaseModule module;

  /**
   * The source of the database, read only by provideInstance and not by the constructor or create.
   */
  private final Provider<PersistenceDatabase> lanvinixDatabaseProvider;

  public DatabaseModule_ProvideLocalFileItemDaoFactory(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    this.module = module;
    this.lanvinixDatabaseProvider = lanvinixDatabaseProvider;
  }

  @Override
  public LocalFileItemDao get() {
    return provideInstance(module, lanvinixDatabaseProvider);
  }

  public static LocalFileItemDao provideInstance(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return proxyProvideLocalFileItemDao(module, lanvinixDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideLocalFileItemDaoFactory create(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return new DatabaseModule_ProvideLocalFileItemDaoFactory(module, lanvinixDatabaseProvider);
  }

  public static LocalFileItemDao proxyProvideLocalFileItemDao(DatabaseModule instance,
      PersistenceDatabase lanvinixDatabase) {
    // A null DAO causes a NullPointerException with this message to be thrown.
    return Preconditions.checkNotNull(
        instance.provideLocalFileItemDao(lanvinixDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
