/*
 * Fills the authRepository, apartmentRepository and config fields of an OpenProfileViewModel that
 * already exists. Three providers are held, one per field. injectMembers pulls one value from each
 * provider and routes it through a static setter that assigns the field directly, so those fields
 * must be visible in this package. The setters are public and static, so the same assignments can
 * be made by hand with values that do not come from a provider.
 */
package com.lanvinix.android.screens.profile.open;

import com.lanvinix.android.data.repository.AuthRepository;
import com.lanvinix.android.data.repository.impl.ApartmentRepository;
import com.lanvinix.android.model.support.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenProfileViewModel_MembersInjector implements MembersInjector<OpenProfileViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ApartmentRepository> apartmentRepositoryProvider;

  private final Provider<Config> configProvider;

  /**
   * No argument is checked here. A null provider shows up as a NullPointerException only when
   * injectMembers reaches it.
   */
  public OpenProfileViewModel_MembersInjector(Provider<AuthRepository> authRepositoryProvider,
      Provider<ApartmentRepository> apartmentRepositoryProvider,
      Provider<Config> configProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.apartmentRepositoryProvider = apartmentRepositoryProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<OpenProfileViewModel> create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ApartmentRepository> apartmentRepositoryProvider,
      Provider<Config> configProvider) {
    return new OpenProfileViewModel_MembersInjector(authRepositoryProvider, apartmentRepositoryProvider, configProvider);}

  /**
   * The order is auth, apartment, then config. A failure in a later get leaves the fields already
   * assigned in place and the others untouched. A second call overwrites all three fields.
   */
  @Override
  public void injectMembers(OpenProfileViewModel instance) {
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectApartmentRepository(instance, apartmentRepositoryProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectAuthRepository(OpenProfileViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  /**
   * Stores the given value as is, including null. A null instance throws a NullPointerException.
   */
  public static void injectApartmentRepository(OpenProfileViewModel instance,
      ApartmentRepository apartmentRepository) {
    instance.apartmentRepository = apartmentRepository;
  }

  public static void injectConfig(OpenProfileViewModel instance, Config config) {
    instance.config = config;
  }
}
