/*
 * Provides a PreferencesManager to Dagger by invoking ApplicationModule.providePreferencesManager.
 * The static provideInstance and proxyProvidePreferencesManager let other code reach the same call
 * without a factory instance, and create returns a new factory bound to a module.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.preferences.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePreferencesManagerFactory implements Factory<PreferencesManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePreferencesManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PreferencesManager get() {
    return provideInstance(module);
  }

  public static PreferencesManager provideInstance(ApplicationModule module) {
    return proxyProvidePreferencesManager(module);
  }

  public static ApplicationModule_ProvidePreferencesManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePreferencesManagerFactory(module);
  }

  public static PreferencesManager proxyProvidePreferencesManager(ApplicationModule instance) {
    // Throws a NullPointerException with this message when the module hands back null.
    return Preconditions.checkNotNull(instance.providePreferencesManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
