/*
 * Produces an AuthRepository for Dagger from a network service, a scheduler provider, the
 * PersistenceDatabase and a Config, by calling RepositoryModule.provideAuthRepository. The factory
 * object holds the module and four providers. get() sends them to provideInstance, which turns
 * each provider into a value and forwards the values to proxyProvideAuthRepository for the module
 * call and null check. Every request repeats the whole path and keeps no result.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.network.LanvinixService;
import com.lanvinix.android.data.repository.AuthRepository;
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider;
import com.lanvinix.android.model.support.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAuthRepositoryFactory
    implements Factory<AuthRepository> {
  private final RepositoryModule module;

  private final Provider<LanvinixService> lanvinixServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PersistenceDatabase> lanvinixDatabaseProvider;

  private final Provider<Config> configProvider;

  /**
   * Stores the providers without calling them, so building the factory does not resolve the Config
   * or open the database.
   */
  public RepositoryModule_ProvideAuthRepositoryFactory(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider,
      Provider<Config> configProvider) {
    this.module = module;
    this.lanvinixServiceProvider = lanvinixServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.lanvinixDatabaseProvider = lanvinixDatabaseProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AuthRepository get() {
    return provideInstance(
        module,
        lanvinixServiceProvider,
        schedulerProvider,
        lanvinixDatabaseProvider,
        configProvider);
  }

  /**
   * Static form that needs no factory instance: callers pass the module and providers straight in.
   */
  public static AuthRepository provideInstance(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider,
      Provider<Config> configProvider) {
    // The providers are resolved left to right as service, scheduler provider, database, config,
    // then the four values go to the module in that same order.
    return proxyProvideAuthRepository(
        module,
        lanvinixServiceProvider.get(),
        schedulerProvider.get(),
        lanvinixDatabaseProvider.get(),
        configProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider,
      Provider<Config> configProvider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(
        module,
        lanvinixServiceProvider,
        schedulerProvider,
        lanvinixDatabaseProvider,
        configProvider);
  }

  public static AuthRepository proxyProvideAuthRepository(
      RepositoryModule instance,
      LanvinixService lanvinixService,
      SchedulerProvider schedulerProvider,
      PersistenceDatabase lanvinixDatabase,
      Config config) {
    // A null from provideAuthRepository makes Dagger's checkNotNull throw a NullPointerException
    // with this message, so callers only get a non-null repository.
    return Preconditions.checkNotNull(
        instance.provideAuthRepository(
            lanvinixService, schedulerProvider, lanvinixDatabase, config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
