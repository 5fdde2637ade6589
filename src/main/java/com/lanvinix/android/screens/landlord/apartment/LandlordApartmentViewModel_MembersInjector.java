/*
 * Sets four fields of an existing LandlordApartmentViewModel: the apartment repository, the apply
 * repository and two DAOs. The constructor and create only keep the providers, and nothing is
 * resolved until injectMembers runs. It reads each provider in declaration order and writes the
 * result straight into the matching field of the view model.
 */
package com.lanvinix.android.screens.landlord.apartment;

import com.lanvinix.android.data.local.db.dao.ApplySyncModelDao;
import com.lanvinix.android.data.local.db.dao.DetailApartmentDao;
import com.lanvinix.android.data.repository.ApartmentApplyRepository;
import com.lanvinix.android.data.repository.impl.ApartmentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandlordApartmentViewModel_MembersInjector implements MembersInjector<LandlordApartmentViewModel> {
  private final Provider<ApartmentRepository> apartmentRepositoryProvider;

  private final Provider<ApartmentApplyRepository> apartmentApplyRepositoryProvider;

  /**
   * Provides a DetailApartmentDao, though the field it feeds is called apartmentDao.
   */
  private final Provider<DetailApartmentDao> apartmentDaoProvider;

  private final Provider<ApplySyncModelDao> applySyncModelDaoProvider;

  public LandlordApartmentViewModel_MembersInjector(
      Provider<ApartmentRepository> apartmentRepositoryProvider,
      Provider<ApartmentApplyRepository> apartmentApplyRepositoryProvider,
      Provider<DetailApartmentDao> apartmentDaoProvider,
      Provider<ApplySyncModelDao> applySyncModelDaoProvider) {
    this.apartmentRepositoryProvider = apartmentRepositoryProvider;
    this.apartmentApplyRepositoryProvider = apartmentApplyRepositoryProvider;
    this.apartmentDaoProvider = apartmentDaoProvider;
    this.applySyncModelDaoProvider = applySyncModelDaoProvider;
  }

  public static MembersInjector<LandlordApartmentViewModel> create(
      Provider<ApartmentRepository> apartmentRepositoryProvider,
      Provider<ApartmentApplyRepository> apartmentApplyRepositoryProvider,
      Provider<DetailApartmentDao> apartmentDaoProvider,
      Provider<ApplySyncModelDao> applySyncModelDaoProvider) {
    return new LandlordApartmentViewModel_MembersInjector(apartmentRepositoryProvider, apartmentApplyRepositoryProvider, apartmentDaoProvider, applySyncModelDaoProvider);
  }

  /**
   * Each call asks every provider anew, so whether two view models share a repository or DAO
   * depends on how each provider scopes its value. The four steps run in order, and an exception
   * from one get leaves the fields after it untouched.
   */
  @Override
  public void injectMembers(LandlordApartmentViewModel instance) {
    injectApartmentRepository(instance, apartmentRepositoryProvider.get());
    injectApartmentApplyRepository(instance, apartmentApplyRepositoryProvider.get());
    injectApartmentDao(instance, apartmentDaoProvider.get());
    injectApplySyncModelDao(instance, applySyncModelDaoProvider.get());
  }

  public static void injectApartmentRepository(LandlordApartmentViewModel instance,
      ApartmentRepository apartmentRepository) {
    instance.apartmentRepository = apartmentRepository;
  }

  public static void injectApartmentApplyRepository(LandlordApartmentViewModel instance,
      ApartmentApplyRepository apartmentApplyRepository) {
    instance.apartmentApplyRepository = apartmentApplyRepository;
  }

  /**
   * Direct field writes like this one need the target field to be visible within the package, so
   * making that field private would stop this class compiling.
   */
  public static void injectApartmentDao(LandlordApartmentViewModel instance,
      DetailApartmentDao apartmentDao) {
    instance.apartmentDao = apartmentDao;
  }

  public static void injectApplySyncModelDao(LandlordApartmentViewModel instance,
      ApplySyncModelDao applySyncModelDao) {
    instance.applySyncModelDao = applySyncModelDao;
  }
}
