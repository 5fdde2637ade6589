/*
 * Sets the authRepository and config fields of a ProfileViewModel that already exists, from two
 * stored providers. injectMembers reads the auth provider first and then the config provider. Each
 * value is passed to a static setter that writes the field directly, so the fields must be visible
 * in this package.
 */
package com.lanvinix.android.screens.profile.own;

import com.lanvinix.android.data.repository.AuthRepository;
import com.lanvinix.android.model.support.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Config> configProvider;

  public ProfileViewModel_MembersInjector(Provider<AuthRepository> authRepositoryProvider,
      Provider<Config> configProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<ProfileViewModel> create(
      Provider<AuthRepository> authRepositoryProvider, Provider<Config> configProvider) {
    return new ProfileViewModel_MembersInjector(authRepositoryProvider, configProvider);}

  /**
   * A get that throws stops the sequence: if config fails, authRepository has already been
   * replaced. A repeated call overwrites both fields.
   */
  @Override
  public void injectMembers(ProfileViewModel instance) {
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectAuthRepository(ProfileViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectConfig(ProfileViewModel instance, Config config) {
    instance.config = config;
  }
}
