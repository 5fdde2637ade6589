/*
 * Creates a FavoredSyncModelDao from the persistence database each time get() is called, routing
 * through provideInstance and proxyProvideFavoredSyncModelDao. The only state is the module and
 * the database provider, both fixed at construction.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.local.db.dao.FavoredSyncModelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideFavoredSyncModelDaoFactory implements Factory<FavoredSyncModelDao> {
  private final DatabaseModule module;

  private final Provider<PersistenceDatabase> lanvinixDatabaseProvider;

  public DatabaseModule_ProvideFavoredSyncModelDaoFactory(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    this.module = module;
    this.lanvinixDatabaseProvider = lanvinixDatabaseProvider;
  }

  @Override
  public FavoredSyncModelDao get() {
    return provideInstance(module, lanvinixDatabaseProvider);
  }

  /**
   * The provider is resolved as an argument before the module method runs. An exception from the
   * provider therefore surfaces here, before provideFavoredSyncModelDao is called.
   */
  public static FavoredSyncModelDao provideInstance(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return proxyProvideFavoredSyncModelDao(module, lanvinixDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideFavoredSyncModelDaoFactory create(
      DatabaseModule module, Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return new DatabaseModule_ProvideFavoredSyncModelDaoFactory(module, lanvinixDatabaseProvider);
  }

  public static FavoredSyncModelDao proxyProvideFavoredSyncModelDao(DatabaseModule instance,
      PersistenceDatabase lanvinixDatabase) {
    // A null from provideFavoredSyncModelDao is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideFavoredSyncModelDao(lanvinixDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
