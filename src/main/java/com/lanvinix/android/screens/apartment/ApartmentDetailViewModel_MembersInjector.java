/*
 * Dagger members injector that fills five fields of an ApartmentDetailViewModel from providers
 * held since construction. injectMembers asks each provider for a value in a fixed order and hands
 * it to a matching static inject method, which assigns the field directly. Those fields must
 * therefore be reachable from this package. The static methods can also set one field alone
 * without an injector instance. Each injectMembers call asks every provider again, so whether
 * instances are shared between view models depends on how each provider is scoped.
 */
package com.lanvinix.android.screens.apartment;

import com.lanvinix.android.data.analytic.AnalyticManager;
import com.lanvinix.android.data.local.db.dao.DetailApartmentDao;
import com.lanvinix.android.data.repository.impl.ApartmentRepository;
import com.lanvinix.android.data.repository.impl.StatisticRepository;
import com.lanvinix.android.model.support.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApartmentDetailViewModel_MembersInjector implements MembersInjector<ApartmentDetailViewModel> {
    private final Provider<ApartmentRepository> apartmentRepositoryProvider;
    private final Provider<StatisticRepository> statisticRepositoryProvider;
    private final Provider<Config> configProvider;
    private final Provider<DetailApartmentDao> detailApartmentDaoProvider;
    private final Provider<AnalyticManager> analyticManagerProvider;
    public ApartmentDetailViewModel_MembersInjector(Provider<ApartmentRepository> apartmentRepositoryProvider, Provider<StatisticRepository> statisticRepositoryProvider, Provider<Config> configProvider, Provider<DetailApartmentDao> detailApartmentDaoProvider, Provider<AnalyticManager> analyticManagerProvider) {
        this.apartmentRepositoryProvider = apartmentRepositoryProvider;
        this.statisticRepositoryProvider = statisticRepositoryProvider;
        this.configProvider = configProvider;
        this.detailApartmentDaoProvider = detailApartmentDaoProvider;
        this.analyticManagerProvider = analyticManagerProvider;
    }
    /**
     * Static factory that does the same as the constructor and returns the result as the
     * MembersInjector interface.
     */
    public static MembersInjector<ApartmentDetailViewModel> create(Provider<ApartmentRepository> apartmentRepositoryProvider, Provider<StatisticRepository> statisticRepositoryProvider, Provider<Config> configProvider, Provider<DetailApartmentDao> detailApartmentDaoProvider, Provider<AnalyticManager> analyticManagerProvider) {
        return new ApartmentDetailViewModel_MembersInjector(apartmentRepositoryProvider, statisticRepositoryProvider, configProvider, detailApartmentDaoProvider, analyticManagerProvider);
    }
    @Override
    public void injectMembers(ApartmentDetailViewModel instance) {
        // Providers are queried in this order. If one throws, the fields set before it stay
        // assigned and the later ones stay untouched.
        injectApartmentRepository(instance, apartmentRepositoryProvider.get());
        injectStatisticRepository(instance, statisticRepositoryProvider.get());
        injectConfig(instance, configProvider.get());
        injectDetailApartmentDao(instance, detailApartmentDaoProvider.get());
        injectAnalyticManager(instance, analyticManagerProvider.get());
    }
    /**
     * Stores the argument as given with no null check, so a null repository leaves the field null.
     */
    public static void injectApartmentRepository(ApartmentDetailViewModel instance, ApartmentRepository apartmentRepository) {
        instance.apartmentRepository = apartmentRepository;
    }
    public static void injectStatisticRepository(ApartmentDetailViewModel instance, StatisticRepository statisticRepository) {
        instance.statisticRepository = statisticRepository;
    }
    public static void injectConfig(ApartmentDetailViewModel instance, Config config) {
        instance.config = config;
    }
    public static void injectDetailApartmentDao(ApartmentDetailViewModel instance, DetailApartmentDao detailApartmentDao) {
        instance.detailApartmentDao = detailApartmentDao;
    }
    public static void injectAnalyticManager(ApartmentDetailViewModel instance, AnalyticManager analyticManager) {
        instance.analyticManager = analyticManager;
    }
}
