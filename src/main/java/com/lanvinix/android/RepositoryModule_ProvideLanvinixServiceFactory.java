/*
 * Wires a LanvinixService for Dagger injection out of configuration, a Gson serializer and the App
 * object. Calls move from get() to provideInstance and then to proxyProvideLanvinixService. Each
 * step narrows the input, from stored providers to plain values to the single module call. Apart
 * from the four final fields there is no state.
 */
package com.lanvinix.android;

import com.google.gson.Gson;
import com.lanvinix.android.data.network.LanvinixService;
import com.lanvinix.android.model.support.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LanvinixService from RepositoryModule.provideLanvinixService using the Config, the
 * Gson instance and the App. Every get() resolves all three and calls the module again.
 */
public final class RepositoryModule_ProvideLanvinixServiceFactory
    implements Factory<LanvinixService> {
  private final RepositoryModule module;

  private final Provider<Config> configProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<App> appProvider;

  public RepositoryModule_ProvideLanvinixServiceFactory(
      RepositoryModule module,
      Provider<Config> configProvider,
      Provider<Gson> gsonProvider,
      Provider<App> appProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
    this.appProvider = appProvider;
  }

  @Override
  public LanvinixService get() {
    return provideInstance(module, configProvider, gsonProvider, appProvider);
  }

  public static LanvinixService provideInstance(
      RepositoryModule module,
      Provider<Config> configProvider,
      Provider<Gson> gsonProvider,
      Provider<App> appProvider) {
    // Arguments are evaluated left to right, so Config is resolved before Gson and Gson before
    // App; a failure in an earlier provider prevents the later ones from being called.
    return proxyProvideLanvinixService(
        module, configProvider.get(), gsonProvider.get(), appProvider.get());
  }

  public static RepositoryModule_ProvideLanvinixServiceFactory create(
      RepositoryModule module,
      Provider<Config> configProvider,
      Provider<Gson> gsonProvider,
      Provider<App> appProvider) {
    return new RepositoryModule_ProvideLanvinixServiceFactory(
        module, configProvider, gsonProvider, appProvider);
  }

  /**
   * Lets callers that already hold a Config, Gson and App build the service without any providers.
   */
  public static LanvinixService proxyProvideLanvinixService(
      RepositoryModule instance, Config config, Gson gson, App app) {
    // Dagger's checkNotNull throws a NullPointerException with this message when
    // provideLanvinixService returns null.
    return Preconditions.checkNotNull(
        instance.provideLanvinixService(config, gson, app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
