/*
 * Fills the five dependency fields of an ApplyInfoViewModel from Dagger Provider instances. The
 * constructor or the static create factory captures one Provider per dependency. injectMembers
 * then calls get() on each Provider and hands the result to a matching static inject method, which
 * writes it straight into the view model's field. Those fields must therefore be reachable from
 * this package, and injection must run before the view model uses any of them.
 */
package com.lanvinix.android.screens.apply.info;

import com.lanvinix.android.data.analytic.AnalyticManager;
import com.lanvinix.android.data.repository.ApartmentApplyRepository;
import com.lanvinix.android.data.repository.AuthRepository;
import com.lanvinix.android.data.repository.impl.ApartmentRepository;
import com.lanvinix.android.data.repository.impl.StatisticRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyInfoViewModel_MembersInjector implements MembersInjector<ApplyInfoViewModel> {
  private final Provider<ApartmentApplyRepository> repositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ApartmentRepository> apartmentRepositoryProvider;

  private final Provider<StatisticRepository> statisticRepositoryProvider;

  private final Provider<AnalyticManager> analyticManagerProvider;

  /**
   * Providers are only stored here, not queried, so no dependency is obtained until injectMembers
   * runs. A null Provider fails there with a NullPointerException, not at construction.
   */
  public ApplyInfoViewModel_MembersInjector(
      Provider<ApartmentApplyRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ApartmentRepository> apartmentRepositoryProvider,
      Provider<StatisticRepository> statisticRepositoryProvider,
      Provider<AnalyticManager> analyticManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.apartmentRepositoryProvider = apartmentRepositoryProvider;
    this.statisticRepositoryProvider = statisticRepositoryProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  /**
   * Equivalent to calling the constructor, but returns the injector through the MembersInjector
   * interface.
   */
  public static MembersInjector<ApplyInfoViewModel> create(
      Provider<ApartmentApplyRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ApartmentRepository> apartmentRepositoryProvider,
      Provider<StatisticRepository> statisticRepositoryProvider,
      Provider<AnalyticManager> analyticManagerProvider) {
    return new ApplyInfoViewModel_MembersInjector(repositoryProvider, authRepositoryProvider, apartmentRepositoryProvider, statisticRepositoryProvider, analyticManagerProvider);
  }

  @Override
  public void injectMembers(ApplyInfoViewModel instance) {
    // Fields are filled in this fixed order, with one get() per field on each call. If a get()
    // throws, the fields set before it keep their new values and the rest stay as they were.
    injectRepository(instance, repositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectApartmentRepository(instance, apartmentRepositoryProvider.get());
    injectStatisticRepository(instance, statisticRepositoryProvider.get());
    injectAnalyticManager(instance, analyticManagerProvider.get());
  }

  /**
   * Each static inject method assigns its argument without a check, so a null argument leaves the
   * field null. Each can also be called on its own to set a single field.
   */
  public static void injectRepository(ApplyInfoViewModel instance,
      ApartmentApplyRepository repository) {
    instance.repository = repository;
  }

  public static void injectAuthRepository(ApplyInfoViewModel instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectApartmentRepository(ApplyInfoViewModel instance,
      ApartmentRepository apartmentRepository) {
    instance.apartmentRepository = apartmentRepository;
  }

  public static void injectStatisticRepository(ApplyInfoViewModel instance,
      StatisticRepository statisticRepository) {
    instance.statisticRepository = statisticRepository;
  }

  public static void injectAnalyticManager(ApplyInfoViewModel instance,
      AnalyticManager analyticManager) {
    instance.analyticManager = analyticManager;
  }
}
