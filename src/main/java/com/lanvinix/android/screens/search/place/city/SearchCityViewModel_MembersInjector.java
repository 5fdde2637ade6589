/*
 * Fills the search repository and places client fields of a SearchCityViewModel from two
 * providers, following Dagger's MembersInjector contract. The constructor or create stores the
 * providers. injectMembers then pulls one value from each provider and hands it to a static setter
 * that writes the field directly, so those fields must be visible from this package.
 */
package com.lanvinix.android.screens.search.place.city;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.lanvinix.android.data.repository.impl.SearchRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCityViewModel_MembersInjector implements MembersInjector<SearchCityViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<PlacesClient> placesClientProvider;

  public SearchCityViewModel_MembersInjector(Provider<SearchRepository> searchRepositoryProvider,
      Provider<PlacesClient> placesClientProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.placesClientProvider = placesClientProvider;
  }

  public static MembersInjector<SearchCityViewModel> create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<PlacesClient> placesClientProvider) {
    return new SearchCityViewModel_MembersInjector(searchRepositoryProvider, placesClientProvider);
  }

  @Override
  public void injectMembers(SearchCityViewModel instance) {
    // The repository is assigned before the places client. If the second get call throws, the
    // repository field is already set and the client field is not.
    injectSearchRepository(instance, searchRepositoryProvider.get());
    injectPlacesClient(instance, placesClientProvider.get());
  }

  public static void injectSearchRepository(SearchCityViewModel instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }

  public static void injectPlacesClient(SearchCityViewModel instance,
      PlacesClient placesClient) {
    instance.placesClient = placesClient;
  }
}
