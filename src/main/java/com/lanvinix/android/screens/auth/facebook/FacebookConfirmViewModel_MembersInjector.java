/*
 * Gives a FacebookConfirmViewModel its AuthRepository. injectMembers asks the stored Provider for
 * an instance, and injectAuthRepository assigns it to the view model's package-visible field.
 */
package com.lanvinix.android.screens.auth.facebook;

import com.lanvinix.android.data.repository.AuthRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookConfirmViewModel_MembersInjector implements MembersInjector<FacebookConfirmViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public FacebookConfirmViewModel_MembersInjector(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<FacebookConfirmViewModel> create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new FacebookConfirmViewModel_MembersInjector(authRepositoryProvider);
  }

  @Override
  public void injectMembers(FacebookConfirmViewModel instance) {
    // A new get() runs on each call, so repeated injection replaces the field.
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  public static void injectAuthRepository(FacebookConfirmViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
