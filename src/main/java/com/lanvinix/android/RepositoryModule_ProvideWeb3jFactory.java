/*
 * Hands Dagger a Web3j by calling RepositoryModule.provideWeb3j on every get(), with no caching
 * here. The static create and provideInstance helpers reach the same call, with or without a
 * factory instance.
 */
package com.lanvinix.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.web3j.protocol.Web3j;

public final class RepositoryModule_ProvideWeb3jFactory implements Factory<Web3j> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideWeb3jFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Web3j get() {
    return provideInstance(module);
  }

  public static Web3j provideInstance(RepositoryModule module) {
    return proxyProvideWeb3j(module);
  }

  public static RepositoryModule_ProvideWeb3jFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideWeb3jFactory(module);
  }

  public static Web3j proxyProvideWeb3j(RepositoryModule instance) {
    // A null result fails fast with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideWeb3j(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
