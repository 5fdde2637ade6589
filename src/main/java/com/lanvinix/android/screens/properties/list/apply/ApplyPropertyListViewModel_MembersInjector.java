/*
 * Fills the propertiesRepository and config fields of an ApplyPropertyListViewModel that already
 * exists. The two providers are stored at construction. injectMembers reads the properties
 * provider first and the config provider second, and passes each result to a static setter that
 * writes the field directly. The view model's constructor has therefore finished before either
 * field holds a value.
 */
package com.lanvinix.android.screens.properties.list.apply;

import com.lanvinix.android.data.repository.impl.PropertiesRepository;
import com.lanvinix.android.model.support.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyPropertyListViewModel_MembersInjector implements MembersInjector<ApplyPropertyListViewModel> {
  private final Provider<PropertiesRepository> propertiesRepositoryProvider;

  private final Provider<Config> configProvider;

  public ApplyPropertyListViewModel_MembersInjector(
      Provider<PropertiesRepository> propertiesRepositoryProvider,
      Provider<Config> configProvider) {
    this.propertiesRepositoryProvider = propertiesRepositoryProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<ApplyPropertyListViewModel> create(
      Provider<PropertiesRepository> propertiesRepositoryProvider,
      Provider<Config> configProvider) {
    return new ApplyPropertyListViewModel_MembersInjector(propertiesRepositoryProvider, configProvider);}

  /**
   * If the config provider throws, propertiesRepository keeps its new value and config is left as
   * it was. A second call overwrites both fields.
   */
  @Override
  public void injectMembers(ApplyPropertyListViewModel instance) {
    injectPropertiesRepository(instance, propertiesRepositoryProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectPropertiesRepository(ApplyPropertyListViewModel instance,
      PropertiesRepository propertiesRepository) {
    instance.propertiesRepository = propertiesRepository;
  }

  /**
   * Stores config as given, null included. A null instance throws a NullPointerException on the
   * assignment.
   */
  public static void injectConfig(ApplyPropertyListViewModel instance, Config config) {
    instance.config = config;
  }
}
