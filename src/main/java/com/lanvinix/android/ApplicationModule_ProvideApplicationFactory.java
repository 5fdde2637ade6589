/*
 * Supplies the application object to the dependency graph through one chain of calls: get passes
 * the held module to provideInstance, which calls proxyProvideApplication, which asks
 * ApplicationModule.provideApplication.
 */
package com.lanvinix.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the App held by ApplicationModule. Nothing is cached here; every get() asks the module
 * again.
 */
public final class ApplicationModule_ProvideApplicationFactory implements Factory<App> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideInstance(module);
  }

  public static App provideInstance(ApplicationModule module) {
    return proxyProvideApplication(module);
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static App proxyProvideApplication(ApplicationModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if
    // provideApplication returns null, so a null never reaches the graph.
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
