/*
 * Populates four fields of an ApplyOfferViewModel: the apply repository, the apartment repository,
 * a DetailApartmentDao and the analytics manager. The constructor or create captures the
 * Providers. injectMembers resolves each Provider and routes the result through its own static
 * inject method, which assigns the field directly, so those fields must be visible within this
 * package.
 */
package com.lanvinix.android.screens.apply.offer;

import com.lanvinix.android.data.analytic.AnalyticManager;
import com.lanvinix.android.data.local.db.dao.DetailApartmentDao;
import com.lanvinix.android.data.repository.ApartmentApplyRepository;
import com.lanvinix.android.data.repository.impl.ApartmentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyOfferViewModel_MembersInjector implements MembersInjector<ApplyOfferViewModel> {
  private final Provider<ApartmentApplyRepository> repositoryProvider;

  private final Provider<ApartmentRepository> apartmentRepositoryProvider;

  private final Provider<DetailApartmentDao> detailDaoProvider;

  private final Provider<AnalyticManager> analyticManagerProvider;

  /**
   * Nothing is resolved here; each Provider is held until injectMembers, so a null Provider only
   * surfaces then, as a NullPointerException.
   */
  public ApplyOfferViewModel_MembersInjector(
      Provider<ApartmentApplyRepository> repositoryProvider,
      Provider<ApartmentRepository> apartmentRepositoryProvider,
      Provider<DetailApartmentDao> detailDaoProvider,
      Provider<AnalyticManager> analyticManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apartmentRepositoryProvider = apartmentRepositoryProvider;
    this.detailDaoProvider = detailDaoProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  public static MembersInjector<ApplyOfferViewModel> create(
      Provider<ApartmentApplyRepository> repositoryProvider,
      Provider<ApartmentRepository> apartmentRepositoryProvider,
      Provider<DetailApartmentDao> detailDaoProvider,
      Provider<AnalyticManager> analyticManagerProvider) {
    return new ApplyOfferViewModel_MembersInjector(repositoryProvider, apartmentRepositoryProvider, detailDaoProvider, analyticManagerProvider);
  }

  @Override
  public void injectMembers(ApplyOfferViewModel instance) {
    // The order is repository, apartment repository, DAO, then analytics. For example, an
    // exception from detailDaoProvider.get() leaves the first two fields set and the last two
    // untouched.
    injectRepository(instance, repositoryProvider.get());
    injectApartmentRepository(instance, apartmentRepositoryProvider.get());
    injectDetailDao(instance, detailDaoProvider.get());
    injectAnalyticManager(instance, analyticManagerProvider.get());
  }

  public static void injectRepository(ApplyOfferViewModel instance,
      ApartmentApplyRepository repository) {
    instance.repository = repository;
  }

  public static void injectApartmentRepository(ApplyOfferViewModel instance,
      ApartmentRepository apartmentRepository) {
    instance.apartmentRepository = apartmentRepository;
  }

  /**
   * Assigns the DAO as given, with no null check, replacing any value already in the field.
   */
  public static void injectDetailDao(ApplyOfferViewModel instance,
      DetailApartmentDao detailDao) {
    instance.detailDao = detailDao;
  }

  public static void injectAnalyticManager(ApplyOfferViewModel instance,
      AnalyticManager analyticManager) {
    instance.analyticManager = analyticManager;
  }
}
