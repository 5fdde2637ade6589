/*
 * Supplies a VerifyPhoneViewModel with its auth repository under Dagger's MembersInjector
 * contract; the provider is kept at construction and read each time injectMembers runs.
 */
package com.lanvinix.android.screens.verify;

import com.lanvinix.android.data.repository.AuthRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPhoneViewModel_MembersInjector implements MembersInjector<VerifyPhoneViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public VerifyPhoneViewModel_MembersInjector(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<VerifyPhoneViewModel> create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new VerifyPhoneViewModel_MembersInjector(authRepositoryProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneViewModel instance) {
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  public static void injectAuthRepository(VerifyPhoneViewModel instance,
      AuthRepository authRepository) {
    // Stores the argument as given with no check, so passing null leaves the field null. Code
    // outside injectMembers can call this to set the repository directly.
    instance.authRepository = authRepository;
  }
}
