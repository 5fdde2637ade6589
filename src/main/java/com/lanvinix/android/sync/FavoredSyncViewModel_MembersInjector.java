/*
 * Sets six fields of a FavoredSyncViewModel via Dagger's MembersInjector contract: a DAO, an auth
 * repository, an analytic manager, apartment and statistic repositories, and a config. The
 * constructor or create receives the six providers in one fixed order and keeps them.
 * injectMembers then reads each provider once and passes the value to the matching static setter,
 * which writes the field directly. The setters can also be called alone, for instance to place a
 * test double into one field without touching the rest.
 */
package com.lanvinix.android.sync;

import com.lanvinix.android.data.analytic.AnalyticManager;
import com.lanvinix.android.data.local.db.dao.FavoredSyncModelDao;
import com.lanvinix.android.data.repository.AuthRepository;
import com.lanvinix.android.data.repository.impl.ApartmentRepository;
import com.lanvinix.android.data.repository.impl.StatisticRepository;
import com.lanvinix.android.model.support.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoredSyncViewModel_MembersInjector implements MembersInjector<FavoredSyncViewModel> {
  private final Provider<FavoredSyncModelDao> favoredSyncModelDaoProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AnalyticManager> analyticManagerProvider;

  private final Provider<ApartmentRepository> apartmentRepositoryProvider;

  private final Provider<StatisticRepository> statisticRepositoryProvider;

  private final Provider<Config> configProvider;

  /**
   * Each of the six providers has a distinct type argument, so passing them in the wrong order is
   * a compile error rather than a silent mix-up.
   */
  public FavoredSyncViewModel_MembersInjector(
      Provider<FavoredSyncModelDao> favoredSyncModelDaoProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AnalyticManager> analyticManagerProvider,
      Provider<ApartmentRepository> apartmentRepositoryProvider,
      Provider<StatisticRepository> statisticRepositoryProvider,
      Provider<Config> configProvider) {
    this.favoredSyncModelDaoProvider = favoredSyncModelDaoProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.apartmentRepositoryProvider = apartmentRepositoryProvider;
    this.statisticRepositoryProvider = statisticRepositoryProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<FavoredSyncViewModel> create(
      Provider<FavoredSyncModelDao> favoredSyncModelDaoProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AnalyticManager> analyticManagerProvider,
      Provider<ApartmentRepository> apartmentRepositoryProvider,
      Provider<StatisticRepository> statisticRepositoryProvider,
      Provider<Config> configProvider) {
    return new FavoredSyncViewModel_MembersInjector(favoredSyncModelDaoProvider, authRepositoryProvider, analyticManagerProvider, apartmentRepositoryProvider, statisticRepositoryProvider, configProvider);
  }

  @Override
  public void injectMembers(FavoredSyncViewModel instance) {
    // Injection follows the order the providers are declared here. If any get call throws, the
    // fields before it are already assigned and those after keep their prior values, so the view
    // model can end up partly injected.
    injectFavoredSyncModelDao(instance, favoredSyncModelDaoProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectAnalyticManager(instance, analyticManagerProvider.get());
    injectApartmentRepository(instance, apartmentRepositoryProvider.get());
    injectStatisticRepository(instance, statisticRepositoryProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectFavoredSyncModelDao(FavoredSyncViewModel instance,
      FavoredSyncModelDao favoredSyncModelDao) {
    instance.favoredSyncModelDao = favoredSyncModelDao;
  }

  public static void injectAuthRepository(FavoredSyncViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectAnalyticManager(FavoredSyncViewModel instance,
      AnalyticManager analyticManager) {
    instance.analyticManager = analyticManager;
  }

  public static void injectApartmentRepository(FavoredSyncViewModel instance,
      ApartmentRepository apartmentRepository) {
    instance.apartmentRepository = apartmentRepository;
  }

  public static void injectStatisticRepository(FavoredSyncViewModel instance,
      StatisticRepository statisticRepository) {
    instance.statisticRepository = statisticRepository;
  }

  public static void injectConfig(FavoredSyncViewModel instance, Config config) {
    // Like the other setters, this stores the given config without a null check and returns
    // nothing, so it can overwrite a value set earlier by injectMembers.
    instance.config = config;
  }
}
