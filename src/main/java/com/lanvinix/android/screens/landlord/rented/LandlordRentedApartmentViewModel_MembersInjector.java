/*
 * Fills three fields of an existing LandlordRentedApartmentViewModel: an apartment apply
 * repository, a Config and an auth repository. The constructor and create keep the providers.
 * injectMembers resolves them in that order and hands each value to a static setter that writes
 * the matching field directly.
 */
package com.lanvinix.android.screens.landlord.rented;

import com.lanvinix.android.data.repository.ApartmentApplyRepository;
import com.lanvinix.android.data.repository.AuthRepository;
import com.lanvinix.android.model.support.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandlordRentedApartmentViewModel_MembersInjector implements MembersInjector<LandlordRentedApartmentViewModel> {
  /**
   * Feeds the field named repository, which holds an ApartmentApplyRepository rather than an auth
   * repository.
   */
  private final Provider<ApartmentApplyRepository> repositoryProvider;

  private final Provider<Config> configProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public LandlordRentedApartmentViewModel_MembersInjector(
      Provider<ApartmentApplyRepository> repositoryProvider, Provider<Config> configProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<LandlordRentedApartmentViewModel> create(
      Provider<ApartmentApplyRepository> repositoryProvider, Provider<Config> configProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new LandlordRentedApartmentViewModel_MembersInjector(repositoryProvider, configProvider, authRepositoryProvider);
  }

  /**
   * Makes three separate get calls; if the Config provider throws, the repository field is already
   * set but authRepository is not.
   */
  @Override
  public void injectMembers(LandlordRentedApartmentViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectConfig(instance, configProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  public static void injectRepository(LandlordRentedApartmentViewModel instance,
      ApartmentApplyRepository repository) {
    instance.repository = repository;
  }

  /**
   * Stores the reference the caller passes, so the view model sees the same Config object the
   * provider returned.
   */
  public static void injectConfig(LandlordRentedApartmentViewModel instance, Config config) {
    instance.config = config;
  }

  public static void injectAuthRepository(LandlordRentedApartmentViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
