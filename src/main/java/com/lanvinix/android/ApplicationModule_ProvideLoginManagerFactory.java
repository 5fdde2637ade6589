/*
 * A Dagger Factory that returns the result of ApplicationModule.provideLoginManager, going from
 * get through provideInstance to proxyProvideLoginManager. create builds a factory for a given
 * module without calling the constructor directly.
 */
package com.lanvinix.android;

import com.facebook.login.LoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLoginManagerFactory implements Factory<LoginManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLoginManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LoginManager get() {
    return provideInstance(module);
  }

  public static LoginManager provideInstance(ApplicationModule module) {
    return proxyProvideLoginManager(module);
  }

  public static ApplicationModule_ProvideLoginManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLoginManagerFactory(module);
  }

  public static LoginManager proxyProvideLoginManager(ApplicationModule instance) {
    // Rejects a null LoginManager by throwing a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLoginManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
