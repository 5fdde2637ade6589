/*
 * Supplies a SignUpViewModel with its AuthRepository and AnalyticManager. injectMembers calls
 * get() on each stored Provider, auth first and then analytics, and passes the results to the
 * static inject methods. Those methods write the package-visible fields with no null checks.
 */
package com.lanvinix.android.screens.auth.register;

import com.lanvinix.android.data.analytic.AnalyticManager;
import com.lanvinix.android.data.repository.AuthRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpViewModel_MembersInjector implements MembersInjector<SignUpViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AnalyticManager> analyticManagerProvider;

  /**
   * Both Providers are only stored; they are not called until injectMembers.
   */
  public SignUpViewModel_MembersInjector(Provider<AuthRepository> authRepositoryProvider,
      Provider<AnalyticManager> analyticManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  public static MembersInjector<SignUpViewModel> create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AnalyticManager> analyticManagerProvider) {
    return new SignUpViewModel_MembersInjector(authRepositoryProvider, analyticManagerProvider);
  }

  @Override
  public void injectMembers(SignUpViewModel instance) {
    // If authRepositoryProvider.get() throws, analyticManager is never requested and keeps its
    // earlier value.
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectAnalyticManager(instance, analyticManagerProvider.get());
  }

  public static void injectAuthRepository(SignUpViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectAnalyticManager(SignUpViewModel instance,
      AnalyticManager analyticManager) {
    instance.analyticManager = analyticManager;
  }
}
