/*
 * Fills the propertiesRepository and authRepository fields of a LandlordPropertiesViewModel that
 * already exists. The constructor keeps one provider per field. injectMembers reads the properties
 * provider first, then the auth provider, and gives each value to a static setter that assigns the
 * field directly. The setters are public and static, so a field can also be set from a value
 * already in hand.
 */
package com.lanvinix.android.screens.properties.landlord;

import com.lanvinix.android.data.repository.AuthRepository;
import com.lanvinix.android.data.repository.impl.PropertiesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandlordPropertiesViewModel_MembersInjector implements MembersInjector<LandlordPropertiesViewModel> {
  private final Provider<PropertiesRepository> propertiesRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Providers are taken unchecked. A null provider is noticed only when injectMembers calls its
   * get and gets a NullPointerException.
   */
  public LandlordPropertiesViewModel_MembersInjector(
      Provider<PropertiesRepository> propertiesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.propertiesRepositoryProvider = propertiesRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<LandlordPropertiesViewModel> create(
      Provider<PropertiesRepository> propertiesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new LandlordPropertiesViewModel_MembersInjector(propertiesRepositoryProvider, authRepositoryProvider);}

  /**
   * If the auth provider's get throws, propertiesRepository has already been replaced. Calling
   * this again overwrites both fields.
   */
  @Override
  public void injectMembers(LandlordPropertiesViewModel instance) {
    injectPropertiesRepository(instance, propertiesRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  public static void injectPropertiesRepository(LandlordPropertiesViewModel instance,
      PropertiesRepository propertiesRepository) {
    instance.propertiesRepository = propertiesRepository;
  }

  public static void injectAuthRepository(LandlordPropertiesViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
