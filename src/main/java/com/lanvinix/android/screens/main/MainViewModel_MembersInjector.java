/*
 * Wires four dependencies into an existing MainViewModel: the Config, the auth repository, the
 * apartment repository and the analytics manager. The constructor and create just keep one
 * provider for each. injectMembers then calls every provider's get and hands the result to a
 * matching static setter, which assigns it to the view model's field. Since each setter writes a
 * field directly, those fields cannot be private.
 */
package com.lanvinix.android.screens.main;

import com.lanvinix.android.data.analytic.AnalyticManager;
import com.lanvinix.android.data.repository.AuthRepository;
import com.lanvinix.android.data.repository.impl.ApartmentRepository;
import com.lanvinix.android.model.support.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<Config> configProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ApartmentRepository> apartmentRepositoryProvider;

  private final Provider<AnalyticManager> analyticManagerProvider;

  public MainViewModel_MembersInjector(Provider<Config> configProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ApartmentRepository> apartmentRepositoryProvider,
      Provider<AnalyticManager> analyticManagerProvider) {
    this.configProvider = configProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.apartmentRepositoryProvider = apartmentRepositoryProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  public static MembersInjector<MainViewModel> create(Provider<Config> configProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ApartmentRepository> apartmentRepositoryProvider,
      Provider<AnalyticManager> analyticManagerProvider) {
    return new MainViewModel_MembersInjector(configProvider, authRepositoryProvider, apartmentRepositoryProvider, analyticManagerProvider);
  }

  /**
   * The order is Config, auth, apartment, analytics; a failure in one get stops the sequence and
   * leaves the later fields as they were.
   */
  @Override
  public void injectMembers(MainViewModel instance) {
    injectConfig(instance, configProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectApartmentRepository(instance, apartmentRepositoryProvider.get());
    injectAnalyticManager(instance, analyticManagerProvider.get());
  }

  public static void injectConfig(MainViewModel instance, Config config) {
    instance.config = config;
  }

  public static void injectAuthRepository(MainViewModel instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectApartmentRepository(MainViewModel instance,
      ApartmentRepository apartmentRepository) {
    instance.apartmentRepository = apartmentRepository;
  }

  /**
   * Like the other setters, it can be called on its own, for example to put a different
   * AnalyticManager on a view model in a test.
   */
  public static void injectAnalyticManager(MainViewModel instance,
      AnalyticManager analyticManager) {
    instance.analyticManager = analyticManager;
  }
}
