/*
 * Creates a PropertiesRepository for Dagger by handing a network service and the
 * PersistenceDatabase to RepositoryModule.providePropertiesRepository. get() calls
 * provideInstance, which resolves both providers. provideInstance then calls
 * proxyProvidePropertiesRepository, which invokes the module and throws if the result is null.
 * Only the module and the two providers are kept.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.network.LanvinixService;
import com.lanvinix.android.data.repository.impl.PropertiesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePropertiesRepositoryFactory
    implements Factory<PropertiesRepository> {
  private final RepositoryModule module;

  private final Provider<LanvinixService> lanvinixServiceProvider;

  private final Provider<PersistenceDatabase> lanvinixDatabaseProvider;

  /**
   * Stores references only, so building the factory neither resolves the service nor opens the
   * database.
   */
  public RepositoryModule_ProvidePropertiesRepositoryFactory(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    this.module = module;
    this.lanvinixServiceProvider = lanvinixServiceProvider;
    this.lanvinixDatabaseProvider = lanvinixDatabaseProvider;
  }

  @Override
  public PropertiesRepository get() {
    // No instance is kept, so each call asks the module again.
    return provideInstance(module, lanvinixServiceProvider, lanvinixDatabaseProvider);
  }

  public static PropertiesRepository provideInstance(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    // The service provider is resolved before the database provider, following Java's
    // left-to-right argument evaluation.
    return proxyProvidePropertiesRepository(
        module, lanvinixServiceProvider.get(), lanvinixDatabaseProvider.get());
  }

  public static RepositoryModule_ProvidePropertiesRepositoryFactory create(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return new RepositoryModule_ProvidePropertiesRepositoryFactory(
        module, lanvinixServiceProvider, lanvinixDatabaseProvider);
  }

  /**
   * Usable on its own when the service and database are already in hand.
   */
  public static PropertiesRepository proxyProvidePropertiesRepository(
      RepositoryModule instance,
      LanvinixService lanvinixService,
      PersistenceDatabase lanvinixDatabase) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(
        instance.providePropertiesRepository(lanvinixService, lanvinixDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
