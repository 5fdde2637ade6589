/*
 * Yields a StatisticRepository for Dagger by calling RepositoryModule.provideStatisticRepository
 * with a network service and a scheduler provider. get() passes the stored providers to
 * provideInstance. provideInstance resolves them and calls proxyProvideStatisticRepository, which
 * invokes the module and throws on a null result. The object keeps only the module and two
 * providers, and builds a fresh result per request.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.network.LanvinixService;
import com.lanvinix.android.data.repository.impl.StatisticRepository;
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideStatisticRepositoryFactory
    implements Factory<StatisticRepository> {
  private final RepositoryModule module;

  private final Provider<LanvinixService> lanvinixServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Stores the providers without resolving them.
   */
  public RepositoryModule_ProvideStatisticRepositoryFactory(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.lanvinixServiceProvider = lanvinixServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StatisticRepository get() {
    return provideInstance(module, lanvinixServiceProvider, schedulerProvider);
  }

  public static StatisticRepository provideInstance(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // The service is resolved before the scheduler provider, and both are fetched again on every
    // call.
    return proxyProvideStatisticRepository(
        module, lanvinixServiceProvider.get(), schedulerProvider.get());
  }

  public static RepositoryModule_ProvideStatisticRepositoryFactory create(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RepositoryModule_ProvideStatisticRepositoryFactory(
        module, lanvinixServiceProvider, schedulerProvider);
  }

  /**
   * Lets callers supply plain values instead of providers.
   */
  public static StatisticRepository proxyProvideStatisticRepository(
      RepositoryModule instance,
      LanvinixService lanvinixService,
      SchedulerProvider schedulerProvider) {
    // Dagger's checkNotNull throws a NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideStatisticRepository(lanvinixService, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
