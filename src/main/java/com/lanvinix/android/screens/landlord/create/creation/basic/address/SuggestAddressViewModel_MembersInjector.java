/*
 * Hands a SuggestAddressViewModel its Places SDK PlacesClient. The stored provider is only asked
 * for a client when injectMembers runs, and the client is assigned straight to the view model's
 * placesClient field.
 */
package com.lanvinix.android.screens.landlord.create.creation.basic.address;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestAddressViewModel_MembersInjector implements MembersInjector<SuggestAddressViewModel> {
  private final Provider<PlacesClient> placesClientProvider;

  public SuggestAddressViewModel_MembersInjector(Provider<PlacesClient> placesClientProvider) {
    this.placesClientProvider = placesClientProvider;
  }

  public static MembersInjector<SuggestAddressViewModel> create(
      Provider<PlacesClient> placesClientProvider) {
    return new SuggestAddressViewModel_MembersInjector(placesClientProvider);
  }

  @Override
  public void injectMembers(SuggestAddressViewModel instance) {
    injectPlacesClient(instance, placesClientProvider.get());
  }

  /**
   * Lets a caller that already holds a PlacesClient set the field without going through a
   * provider.
   */
  public static void injectPlacesClient(SuggestAddressViewModel instance,
      PlacesClient placesClient) {
    instance.placesClient = placesClient;
  }
}
