/*
 * Populates three fields of a TenantPropertiesViewModel: a properties repository, an apartment
 * repository and an auth repository. The providers are fixed when the injector is built, through
 * create or directly, and injectMembers pulls one value from each and writes it through the public
 * static setters. Other code can also call one setter on its own to set a single field without any
 * provider.
 */
package com.lanvinix.android.screens.properties.tenant;

import com.lanvinix.android.data.repository.AuthRepository;
import com.lanvinix.android.data.repository.impl.ApartmentRepository;
import com.lanvinix.android.data.repository.impl.PropertiesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TenantPropertiesViewModel_MembersInjector implements MembersInjector<TenantPropertiesViewModel> {
  private final Provider<PropertiesRepository> propertiesRepositoryProvider;

  private final Provider<ApartmentRepository> apartmentRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * No argument is checked here; a null provider is only noticed when injectMembers calls get on
   * it and a NullPointerException is thrown.
   */
  public TenantPropertiesViewModel_MembersInjector(
      Provider<PropertiesRepository> propertiesRepositoryProvider,
      Provider<ApartmentRepository> apartmentRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.propertiesRepositoryProvider = propertiesRepositoryProvider;
    this.apartmentRepositoryProvider = apartmentRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<TenantPropertiesViewModel> create(
      Provider<PropertiesRepository> propertiesRepositoryProvider,
      Provider<ApartmentRepository> apartmentRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new TenantPropertiesViewModel_MembersInjector(propertiesRepositoryProvider, apartmentRepositoryProvider, authRepositoryProvider);
  }

  @Override
  public void injectMembers(TenantPropertiesViewModel instance) {
    // Order is properties, apartment, auth; a failing get stops the sequence and leaves the later
    // fields at whatever they held before.
    injectPropertiesRepository(instance, propertiesRepositoryProvider.get());
    injectApartmentRepository(instance, apartmentRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  /**
   * Each setter assigns straight into a field of the instance, so those fields must be reachable
   * from this package; a null value is stored as given, and a null instance throws a
   * NullPointerException.
   */
  public static void injectPropertiesRepository(TenantPropertiesViewModel instance,
      PropertiesRepository propertiesRepository) {
    instance.propertiesRepository = propertiesRepository;
  }

  public static void injectApartmentRepository(TenantPropertiesViewModel instance,
      ApartmentRepository apartmentRepository) {
    instance.apartmentRepository = apartmentRepository;
  }

  public static void injectAuthRepository(TenantPropertiesViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
