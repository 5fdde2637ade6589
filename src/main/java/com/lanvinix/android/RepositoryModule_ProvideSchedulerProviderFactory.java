/*
 * Supplies the SchedulerProvider to the dependency graph: get hands the held module to
 * provideInstance, which goes through proxyProvideSchedulerProvider to
 * RepositoryModule.provideSchedulerProvider.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.repository.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the SchedulerProvider from RepositoryModule. The component wraps this factory in a
 * DoubleCheck, so the @Singleton instance is made once.
 */
public final class RepositoryModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  /**
   * The module every get call delegates to; the factory keeps no other state, so any caching has
   * to happen outside it.
   */
  private final RepositoryModule module;

  public RepositoryModule_ProvideSchedulerProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideInstance(module);
  }

  public static SchedulerProvider provideInstance(RepositoryModule module) {
    return proxyProvideSchedulerProvider(module);
  }

  public static RepositoryModule_ProvideSchedulerProviderFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideSchedulerProviderFactory(module);
  }

  public static SchedulerProvider proxyProvideSchedulerProvider(RepositoryModule instance) {
    // A null from provideSchedulerProvider makes checkNotNull throw a NullPointerException with
    // this message instead of handing the null on.
    return Preconditions.checkNotNull(instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
