/*
 * Fills the auth repository and analytics manager fields of a SignInViewModel that already exists.
 * Each value comes from its own Provider at injection time. The constructor and create only store
 * the two providers, and injectMembers resolves them later.
 */
package com.lanvinix.android.screens.auth.signin;

import com.lanvinix.android.data.analytic.AnalyticManager;
import com.lanvinix.android.data.repository.AuthRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInViewModel_MembersInjector implements MembersInjector<SignInViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AnalyticManager> analyticManagerProvider;

  public SignInViewModel_MembersInjector(Provider<AuthRepository> authRepositoryProvider,
      Provider<AnalyticManager> analyticManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  public static MembersInjector<SignInViewModel> create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AnalyticManager> analyticManagerProvider) {
    return new SignInViewModel_MembersInjector(authRepositoryProvider, analyticManagerProvider);
  }

  /**
   * Calls get on each provider once per injection, repository first; if that get throws, the
   * analytics field is left as it was.
   */
  @Override
  public void injectMembers(SignInViewModel instance) {
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectAnalyticManager(instance, analyticManagerProvider.get());
  }

  /**
   * Static so that a caller holding a ready value can set the field without a provider.
   */
  public static void injectAuthRepository(SignInViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectAnalyticManager(SignInViewModel instance,
      AnalyticManager analyticManager) {
    instance.analyticManager = analyticManager;
  }
}
