/*
 * Fills the properties repository of a LandlordPropertyListViewModel from one provider held since
 * construction. No setter of its own exists here: injectMembers hands the value to the static
 * setter in PropertyListViewModel_MembersInjector, which decides where it is stored.
 */
package com.lanvinix.android.screens.properties.list.landlord;

import com.lanvinix.android.data.repository.impl.PropertiesRepository;
import com.lanvinix.android.screens.properties.list.PropertyListViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandlordPropertyListViewModel_MembersInjector implements MembersInjector<LandlordPropertyListViewModel> {
  private final Provider<PropertiesRepository> propertiesRepositoryProvider;

  public LandlordPropertyListViewModel_MembersInjector(
      Provider<PropertiesRepository> propertiesRepositoryProvider) {
    this.propertiesRepositoryProvider = propertiesRepositoryProvider;
  }

  public static MembersInjector<LandlordPropertyListViewModel> create(
      Provider<PropertiesRepository> propertiesRepositoryProvider) {
    return new LandlordPropertyListViewModel_MembersInjector(propertiesRepositoryProvider);
  }

  @Override
  public void injectMembers(LandlordPropertyListViewModel instance) {
    // The provider is asked before the shared setter runs, so an exception from get leaves the
    // instance unchanged.
    PropertyListViewModel_MembersInjector.injectPropertiesRepository(instance, propertiesRepositoryProvider.get());
  }
}
