/*
 * Sets the AuthRepository field of an existing VerifyLandlordViewModel. The value comes from a
 * provider stored at construction and resolved afresh each time injectMembers is called.
 */
package com.lanvinix.android.screens.landlord.create.verification;

import com.lanvinix.android.data.repository.AuthRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyLandlordViewModel_MembersInjector implements MembersInjector<VerifyLandlordViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public VerifyLandlordViewModel_MembersInjector(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<VerifyLandlordViewModel> create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new VerifyLandlordViewModel_MembersInjector(authRepositoryProvider);
  }

  /**
   * Delegates to the static setter so both paths write the field the same way.
   */
  @Override
  public void injectMembers(VerifyLandlordViewModel instance) {
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  /**
   * Assigns without a null check and replaces whatever repository the view model held before.
   */
  public static void injectAuthRepository(VerifyLandlordViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
