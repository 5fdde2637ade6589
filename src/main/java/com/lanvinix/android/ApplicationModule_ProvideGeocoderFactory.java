/*
 * A Dagger Factory for a Geocoder: get delegates through provideInstance to proxyProvideGeocoder,
 * which calls ApplicationModule.provideGeocoder on every request.
 */
package com.lanvinix.android;

import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGeocoderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Geocoder get() {
    return provideInstance(module);
  }

  public static Geocoder provideInstance(ApplicationModule module) {
    return proxyProvideGeocoder(module);
  }

  public static ApplicationModule_ProvideGeocoderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGeocoderFactory(module);
  }

  public static Geocoder proxyProvideGeocoder(ApplicationModule instance) {
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(instance.provideGeocoder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
