/*
 * Derives a Config from a PreferencesManager for Dagger by calling RepositoryModule.provideConfig.
 * get() resolves the preferences manager through its provider, passes it to the module and throws
 * on a null result. No Config is stored here, so each request gets the module's current answer.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.preferences.PreferencesManager;
import com.lanvinix.android.model.support.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideConfigFactory implements Factory<Config> {
  private final RepositoryModule module;

  private final Provider<PreferencesManager> preferenceManagerProvider;

  public RepositoryModule_ProvideConfigFactory(
      RepositoryModule module, Provider<PreferencesManager> preferenceManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public Config get() {
    return provideInstance(module, preferenceManagerProvider);
  }

  /**
   * The preferences manager is fetched anew on each call, so the module builds the Config from
   * whatever that provider returns at that moment.
   */
  public static Config provideInstance(
      RepositoryModule module, Provider<PreferencesManager> preferenceManagerProvider) {
    return proxyProvideConfig(module, preferenceManagerProvider.get());
  }

  public static RepositoryModule_ProvideConfigFactory create(
      RepositoryModule module, Provider<PreferencesManager> preferenceManagerProvider) {
    return new RepositoryModule_ProvideConfigFactory(module, preferenceManagerProvider);
  }

  public static Config proxyProvideConfig(
      RepositoryModule instance, PreferencesManager preferenceManager) {
    // Dagger's checkNotNull throws a NullPointerException with this message if provideConfig
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideConfig(preferenceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
