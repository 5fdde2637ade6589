/*
 * Supplies a PlacePropertyListViewModel with its properties repository, taken from a provider
 * stored by the constructor or by create. Like the landlord variant, it reuses the static setter
 * of PropertyListViewModel_MembersInjector rather than writing any field itself.
 */
package com.lanvinix.android.screens.properties.list.place;

import com.lanvinix.android.data.repository.impl.PropertiesRepository;
import com.lanvinix.android.screens.properties.list.PropertyListViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlacePropertyListViewModel_MembersInjector implements MembersInjector<PlacePropertyListViewModel> {
  private final Provider<PropertiesRepository> propertiesRepositoryProvider;

  public PlacePropertyListViewModel_MembersInjector(
      Provider<PropertiesRepository> propertiesRepositoryProvider) {
    this.propertiesRepositoryProvider = propertiesRepositoryProvider;
  }

  public static MembersInjector<PlacePropertyListViewModel> create(
      Provider<PropertiesRepository> propertiesRepositoryProvider) {
    return new PlacePropertyListViewModel_MembersInjector(propertiesRepositoryProvider);
  }

  @Override
  public void injectMembers(PlacePropertyListViewModel instance) {
    // One get call per injectMembers call; injecting the same instance twice fetches and stores a
    // second value.
    PropertyListViewModel_MembersInjector.injectPropertiesRepository(instance, propertiesRepositoryProvider.get());
  }
}
