/*
 * Sets the places client field of a SearchSuggestionViewModel through Dagger's MembersInjector
 * contract, reading the value from a provider held since construction.
 */
package com.lanvinix.android.screens.search.place.suggestion;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSuggestionViewModel_MembersInjector implements MembersInjector<SearchSuggestionViewModel> {
  private final Provider<PlacesClient> placesClientProvider;

  public SearchSuggestionViewModel_MembersInjector(
      Provider<PlacesClient> placesClientProvider) {
    this.placesClientProvider = placesClientProvider;
  }

  public static MembersInjector<SearchSuggestionViewModel> create(
      Provider<PlacesClient> placesClientProvider) {
    return new SearchSuggestionViewModel_MembersInjector(placesClientProvider);
  }

  @Override
  public void injectMembers(SearchSuggestionViewModel instance) {
    // The provider is queried on every call, so injecting two view models asks it for two values.
    // Whether they are the same object depends on how the provider is bound.
    injectPlacesClient(instance, placesClientProvider.get());
  }

  public static void injectPlacesClient(SearchSuggestionViewModel instance,
      PlacesClient placesClient) {
    instance.placesClient = placesClient;
  }
}
