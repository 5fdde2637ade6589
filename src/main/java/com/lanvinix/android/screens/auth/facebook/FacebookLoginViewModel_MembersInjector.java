/*
 * Fills a FacebookLoginViewModel with an analytics manager, the Facebook SDK LoginManager and an
 * AuthRepository. The three Providers are held from construction or create. injectMembers resolves
 * them in that order and passes each result to a static inject method that assigns the field
 * directly.
 */
package com.lanvinix.android.screens.auth.facebook;

import com.facebook.login.LoginManager;
import com.lanvinix.android.data.analytic.AnalyticManager;
import com.lanvinix.android.data.repository.AuthRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookLoginViewModel_MembersInjector implements MembersInjector<FacebookLoginViewModel> {
  private final Provider<AnalyticManager> analyticManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * The Providers are only kept here; nothing is obtained until injectMembers.
   */
  public FacebookLoginViewModel_MembersInjector(
      Provider<AnalyticManager> analyticManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.analyticManagerProvider = analyticManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<FacebookLoginViewModel> create(
      Provider<AnalyticManager> analyticManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new FacebookLoginViewModel_MembersInjector(analyticManagerProvider, loginManagerProvider, authRepositoryProvider);
  }

  @Override
  public void injectMembers(FacebookLoginViewModel instance) {
    // Resolution order matches the field order, so if loginManagerProvider.get() throws, only
    // analyticManager has been replaced.
    injectAnalyticManager(instance, analyticManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  public static void injectAnalyticManager(FacebookLoginViewModel instance,
      AnalyticManager analyticManager) {
    instance.analyticManager = analyticManager;
  }

  /**
   * Stores the LoginManager exactly as given. Being static, it lets a caller set this one field
   * without building the whole injector.
   */
  public static void injectLoginManager(FacebookLoginViewModel instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectAuthRepository(FacebookLoginViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
