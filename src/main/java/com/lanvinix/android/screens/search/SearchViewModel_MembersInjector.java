/*
 * Gives a SearchViewModel its search repository, statistic repository and analytic manager. Three
 * providers are stored at construction, and each injectMembers call reads all three in turn and
 * passes the results to the matching static setters. These setters assign fields directly, so a
 * caller that already holds a dependency can use one without building an injector.
 */
package com.lanvinix.android.screens.search;

import com.lanvinix.android.data.analytic.AnalyticManager;
import com.lanvinix.android.data.repository.impl.SearchRepository;
import com.lanvinix.android.data.repository.impl.StatisticRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchViewModel_MembersInjector implements MembersInjector<SearchViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<StatisticRepository> statisticRepositoryProvider;

  private final Provider<AnalyticManager> analyticManagerProvider;

  /**
   * The providers are kept as passed, with no null check, and are not called until injectMembers
   * runs.
   */
  public SearchViewModel_MembersInjector(Provider<SearchRepository> searchRepositoryProvider,
      Provider<StatisticRepository> statisticRepositoryProvider,
      Provider<AnalyticManager> analyticManagerProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.statisticRepositoryProvider = statisticRepositoryProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  public static MembersInjector<SearchViewModel> create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<StatisticRepository> statisticRepositoryProvider,
      Provider<AnalyticManager> analyticManagerProvider) {
    return new SearchViewModel_MembersInjector(searchRepositoryProvider, statisticRepositoryProvider, analyticManagerProvider);
  }

  @Override
  public void injectMembers(SearchViewModel instance) {
    // The search repository is always written before the statistic repository and analytic
    // manager; an exception from a later provider leaves it set on the instance.
    injectSearchRepository(instance, searchRepositoryProvider.get());
    injectStatisticRepository(instance, statisticRepositoryProvider.get());
    injectAnalyticManager(instance, analyticManagerProvider.get());
  }

  public static void injectSearchRepository(SearchViewModel instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }

  public static void injectStatisticRepository(SearchViewModel instance,
      StatisticRepository statisticRepository) {
    instance.statisticRepository = statisticRepository;
  }

  /**
   * The field is overwritten on every call, so injecting the same instance twice replaces the
   * earlier manager with whatever the provider returns the second time.
   */
  public static void injectAnalyticManager(SearchViewModel instance,
      AnalyticManager analyticManager) {
    instance.analyticManager = analyticManager;
  }
}
