/*
 * Produces a FavoredApartmentDao for injection. get() delegates to provideInstance, which reads
 * the database from lanvinixDatabaseProvider and passes it to
 * DatabaseModule.provideFavoredApartmentDao. The module's return value is checked for null before
 * it is handed back.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.local.db.dao.FavoredApartmentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideFavoredApartmentDaoFactory implements Factory<FavoredApartmentDao> {
  private final DatabaseModule module;

  /**
   * Queried once per get(); this class adds no caching of its own.
   */
  private final Provider<PersistenceDatabase> lanvinixDatabaseProvider;

  public DatabaseModule_ProvideFavoredApartmentDaoFactory(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    this.module = module;
    this.lanvinixDatabaseProvider = lanvinixDatabaseProvider;
  }

  @Override
  public FavoredApartmentDao get() {
    return provideInstance(module, lanvinixDatabaseProvider);
  }

  public static FavoredApartmentDao provideInstance(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return proxyProvideFavoredApartmentDao(module, lanvinixDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideFavoredApartmentDaoFactory create(
      DatabaseModule module, Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return new DatabaseModule_ProvideFavoredApartmentDaoFactory(module, lanvinixDatabaseProvider);
  }

  public static FavoredApartmentDao proxyProvideFavoredApartmentDao(DatabaseModule instance,
      PersistenceDatabase lanvinixDatabase) {
    // A null return becomes a NullPointerException carrying this message, so the failure happens
    // at the point of injection.
    return Preconditions.checkNotNull(
        instance.provideFavoredApartmentDao(lanvinixDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
