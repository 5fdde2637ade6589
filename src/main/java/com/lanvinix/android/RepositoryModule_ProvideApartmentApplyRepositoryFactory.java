/*
 * Builds an ApartmentApplyRepository for Dagger by asking
 * RepositoryModule.provideApartmentApplyRepository for one on each request. The constructor or
 * create() only stores the module and four providers. get() passes them to provideInstance, which
 * resolves the service, the scheduler provider, the PersistenceDatabase and the CacheDatabase.
 * provideInstance then hands those plain values to proxyProvideApartmentApplyRepository, which
 * calls the module and rejects a null result. Apart from the final fields set at construction
 * there is no shared state, so the only required order is construct first, then get().
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.CacheDatabase;
import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.network.LanvinixService;
import com.lanvinix.android.data.repository.ApartmentApplyRepository;
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideApartmentApplyRepositoryFactory
    implements Factory<ApartmentApplyRepository> {
  /**
   * Module whose provide method makes the repository; the constructor does not check it for null,
   * so a null here only fails once get() reaches the module call.
   */
  private final RepositoryModule module;

  private final Provider<LanvinixService> lanvinixServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PersistenceDatabase> lanvinixDatabaseProvider;

  private final Provider<CacheDatabase> cacheDatabaseProvider;

  public RepositoryModule_ProvideApartmentApplyRepositoryFactory(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider,
      Provider<CacheDatabase> cacheDatabaseProvider) {
    this.module = module;
    this.lanvinixServiceProvider = lanvinixServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.lanvinixDatabaseProvider = lanvinixDatabaseProvider;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
  }

  /**
   * Delegates on every call and caches nothing here, so each get() returns whatever the module
   * builds from the values the providers give at that moment.
   */
  @Override
  public ApartmentApplyRepository get() {
    return provideInstance(
        module,
        lanvinixServiceProvider,
        schedulerProvider,
        lanvinixDatabaseProvider,
        cacheDatabaseProvider);
  }

  public static ApartmentApplyRepository provideInstance(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider,
      Provider<CacheDatabase> cacheDatabaseProvider) {
    // Java evaluates these arguments left to right, so the providers are resolved as service,
    // scheduler provider, persistence database, cache database; an exception from any of them
    // stops the module from being called.
    return proxyProvideApartmentApplyRepository(
        module,
        lanvinixServiceProvider.get(),
        schedulerProvider.get(),
        lanvinixDatabaseProvider.get(),
        cacheDatabaseProvider.get());
  }

  public static RepositoryModule_ProvideApartmentApplyRepositoryFactory create(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider,
      Provider<CacheDatabase> cacheDatabaseProvider) {
    return new RepositoryModule_ProvideApartmentApplyRepositoryFactory(
        module,
        lanvinixServiceProvider,
        schedulerProvider,
        lanvinixDatabaseProvider,
        cacheDatabaseProvider);
  }

  public static ApartmentApplyRepository proxyProvideApartmentApplyRepository(
      RepositoryModule instance,
      LanvinixService lanvinixService,
      SchedulerProvider schedulerProvider,
      PersistenceDatabase lanvinixDatabase,
      CacheDatabase cacheDatabase) {
    // Dagger's checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a caller of this factory never receives null.
    return Preconditions.checkNotNull(
        instance.provideApartmentApplyRepository(
            lanvinixService, schedulerProvider, lanvinixDatabase, cacheDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
