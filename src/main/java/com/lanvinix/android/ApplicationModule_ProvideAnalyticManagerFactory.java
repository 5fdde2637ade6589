/*
 * Supplies an AnalyticManager to Dagger by calling ApplicationModule.provideAnalyticManager. get,
 * the static provideInstance and proxyProvideAnalyticManager form one chain that ends in that
 * call, and each get runs the module method again. create is a static alternative to the
 * constructor.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.analytic.AnalyticManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAnalyticManagerFactory implements Factory<AnalyticManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAnalyticManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AnalyticManager get() {
    return provideInstance(module);
  }

  public static AnalyticManager provideInstance(ApplicationModule module) {
    return proxyProvideAnalyticManager(module);
  }

  public static ApplicationModule_ProvideAnalyticManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAnalyticManagerFactory(module);
  }

  public static AnalyticManager proxyProvideAnalyticManager(ApplicationModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideAnalyticManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
