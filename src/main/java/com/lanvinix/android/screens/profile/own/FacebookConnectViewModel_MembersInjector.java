/*
 * Gives a FacebookConnectViewModel its Facebook SDK LoginManager and its authRepository after the
 * view model has been constructed. The two providers are stored at creation. injectMembers takes
 * one value from each provider, the login manager first, and passes each value to a static setter
 * that assigns the matching field directly.
 */
package com.lanvinix.android.screens.profile.own;

import com.facebook.login.LoginManager;
import com.lanvinix.android.data.repository.AuthRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookConnectViewModel_MembersInjector implements MembersInjector<FacebookConnectViewModel> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public FacebookConnectViewModel_MembersInjector(Provider<LoginManager> loginManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<FacebookConnectViewModel> create(
      Provider<LoginManager> loginManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new FacebookConnectViewModel_MembersInjector(loginManagerProvider, authRepositoryProvider);}

  /**
   * Runs on an instance that already exists, so these fields are still unset while its constructor
   * runs. A repeated call replaces both fields with the next provider results.
   */
  @Override
  public void injectMembers(FacebookConnectViewModel instance) {
    injectLoginManager(instance, loginManagerProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  /**
   * A null instance throws a NullPointerException. A null loginManager is stored unchanged.
   */
  public static void injectLoginManager(FacebookConnectViewModel instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectAuthRepository(FacebookConnectViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
