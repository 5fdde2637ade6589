/*
 * Provides a SearchRepository to Dagger by passing a network service, a scheduler provider and a
 * SearchParamsDao to RepositoryModule.provideSearchRepository. The factory keeps the module and
 * three providers. get() forwards them to provideInstance, which turns the providers into values.
 * Those values then go to proxyProvideSearchRepository for the module call and the null check.
 * Each request repeats the path, and no result is cached.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.dao.SearchParamsDao;
import com.lanvinix.android.data.network.LanvinixService;
import com.lanvinix.android.data.repository.impl.SearchRepository;
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSearchRepositoryFactory
    implements Factory<SearchRepository> {
  private final RepositoryModule module;

  private final Provider<LanvinixService> lanvinixServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SearchParamsDao> searchParamsDaoProvider;

  /**
   * Only assigns fields; no provider is called until get().
   */
  public RepositoryModule_ProvideSearchRepositoryFactory(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SearchParamsDao> searchParamsDaoProvider) {
    this.module = module;
    this.lanvinixServiceProvider = lanvinixServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.searchParamsDaoProvider = searchParamsDaoProvider;
  }

  @Override
  public SearchRepository get() {
    // Passes the providers unresolved, so resolution happens inside provideInstance on every call.
    return provideInstance(module, lanvinixServiceProvider, schedulerProvider, searchParamsDaoProvider);
  }

  public static SearchRepository provideInstance(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SearchParamsDao> searchParamsDaoProvider) {
    // Resolution order is service, then scheduler provider, then search params DAO; if any
    // provider throws, the module is never reached.
    return proxyProvideSearchRepository(
        module,
        lanvinixServiceProvider.get(),
        schedulerProvider.get(),
        searchParamsDaoProvider.get());
  }

  public static RepositoryModule_ProvideSearchRepositoryFactory create(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SearchParamsDao> searchParamsDaoProvider) {
    // Gives the same factory as the constructor with these arguments.
    return new RepositoryModule_ProvideSearchRepositoryFactory(module, lanvinixServiceProvider, schedulerProvider, searchParamsDaoProvider);
  }

  public static SearchRepository proxyProvideSearchRepository(
      RepositoryModule instance,
      LanvinixService lanvinixService,
      SchedulerProvider schedulerProvider,
      SearchParamsDao searchParamsDao) {
    // A null from provideSearchRepository makes Dagger's checkNotNull throw a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        instance.provideSearchRepository(
            lanvinixService, schedulerProvider, searchParamsDao
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
