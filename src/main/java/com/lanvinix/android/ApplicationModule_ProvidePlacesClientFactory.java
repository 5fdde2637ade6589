/*
 * Hands a PlacesClient to Dagger: get calls provideInstance, which calls proxyProvidePlacesClient,
 * which asks ApplicationModule.providePlacesClient on every call.
 */
package com.lanvinix.android;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  /**
   * The module whose providePlacesClient method supplies every instance, fixed at construction.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvidePlacesClientFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PlacesClient get() {
    return provideInstance(module);
  }

  public static PlacesClient provideInstance(ApplicationModule module) {
    return proxyProvidePlacesClient(module);
  }

  public static ApplicationModule_ProvidePlacesClientFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePlacesClientFactory(module);
  }

  public static PlacesClient proxyProvidePlacesClient(ApplicationModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.providePlacesClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
