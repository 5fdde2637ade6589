/*
 * Injects a ListResultViewModel with its search repository, read from a provider kept since
 * construction. injectMembers makes one get call and passes the result to the public static
 * setter, which other code may call alone.
 */
package com.lanvinix.android.screens.search.list;

import com.lanvinix.android.data.repository.impl.SearchRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListResultViewModel_MembersInjector implements MembersInjector<ListResultViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public ListResultViewModel_MembersInjector(
      Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static MembersInjector<ListResultViewModel> create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new ListResultViewModel_MembersInjector(searchRepositoryProvider);
  }

  @Override
  public void injectMembers(ListResultViewModel instance) {
    // A fresh get per call means repeated injection may store a different repository, depending on
    // how the provider is scoped.
    injectSearchRepository(instance, searchRepositoryProvider.get());
  }

  public static void injectSearchRepository(ListResultViewModel instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }
}
