/*
 * Sets the search repository of a FiltersViewModel. injectMembers reads the stored provider and
 * hands the result to the static setter, which can also be called directly with a repository
 * already at hand.
 */
package com.lanvinix.android.screens.search.filter;

import com.lanvinix.android.data.repository.impl.SearchRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersViewModel_MembersInjector implements MembersInjector<FiltersViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public FiltersViewModel_MembersInjector(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static MembersInjector<FiltersViewModel> create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new FiltersViewModel_MembersInjector(searchRepositoryProvider);
  }

  @Override
  public void injectMembers(FiltersViewModel instance) {
    injectSearchRepository(instance, searchRepositoryProvider.get());
  }

  /**
   * Plain field assignment: a null repository is stored without complaint, and a null instance
   * throws a NullPointerException.
   */
  public static void injectSearchRepository(FiltersViewModel instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }
}
