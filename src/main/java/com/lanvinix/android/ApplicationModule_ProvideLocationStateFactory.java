/*
 * Supplies a MutableLiveData<LocationState> to Dagger from ApplicationModule.provideLocationState,
 * reached from get through provideInstance and proxyProvideLocationState. Each get calls the
 * module method again, so whether observers share one live data object depends on what that method
 * returns.
 */
package com.lanvinix.android;

import android.arch.lifecycle.MutableLiveData;

import com.lanvinix.android.screens.search.LocationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLocationStateFactory implements Factory<MutableLiveData<LocationState>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLocationStateFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<LocationState> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<LocationState> provideInstance(ApplicationModule module) {
    return proxyProvideLocationState(module);
  }

  public static ApplicationModule_ProvideLocationStateFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLocationStateFactory(module);
  }

  public static MutableLiveData<LocationState> proxyProvideLocationState(ApplicationModule instance) {
    // A null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLocationState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
