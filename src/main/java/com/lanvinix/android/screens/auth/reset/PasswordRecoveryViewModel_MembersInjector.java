/*
 * Sets the AuthRepository of a PasswordRecoveryViewModel. The Provider kept by the constructor or
 * create is queried in injectMembers, and injectAuthRepository writes the result into the view
 * model's field.
 */
package com.lanvinix.android.screens.auth.reset;

import com.lanvinix.android.data.repository.AuthRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordRecoveryViewModel_MembersInjector implements MembersInjector<PasswordRecoveryViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public PasswordRecoveryViewModel_MembersInjector(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<PasswordRecoveryViewModel> create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new PasswordRecoveryViewModel_MembersInjector(authRepositoryProvider);
  }

  @Override
  public void injectMembers(PasswordRecoveryViewModel instance) {
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  /**
   * Assigns without a check, so passing null clears the field; calling it again replaces the
   * previous repository.
   */
  public static void injectAuthRepository(PasswordRecoveryViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
