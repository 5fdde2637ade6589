/*
 * Sets the single propertiesRepository field of a PropertyListViewModel, which is generic over a
 * Property type T. The constructor keeps one provider. injectMembers takes a value from it and
 * writes it into the instance through the static setter. The field does not depend on T, so the
 * same kind of repository serves any T.
 */
package com.lanvinix.android.screens.properties.list;

import com.lanvinix.android.data.repository.impl.PropertiesRepository;
import com.lanvinix.android.screens.properties.Property;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyListViewModel_MembersInjector<T extends Property> implements MembersInjector<PropertyListViewModel<T>> {
  private final Provider<PropertiesRepository> propertiesRepositoryProvider;

  public PropertyListViewModel_MembersInjector(
      Provider<PropertiesRepository> propertiesRepositoryProvider) {
    this.propertiesRepositoryProvider = propertiesRepositoryProvider;
  }

  /**
   * T is inferred from the caller's target type. The returned injector accepts only
   * PropertyListViewModel of that same T, even though the stored provider is the same for every T.
   */
  public static <T extends Property> MembersInjector<PropertyListViewModel<T>> create(
      Provider<PropertiesRepository> propertiesRepositoryProvider) {
    return new PropertyListViewModel_MembersInjector<T>(propertiesRepositoryProvider);}

  @Override
  public void injectMembers(PropertyListViewModel<T> instance) {
    injectPropertiesRepository(instance, propertiesRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible in this package. A null instance throws a
   * NullPointerException.
   */
  public static <T extends Property> void injectPropertiesRepository(
      PropertyListViewModel<T> instance, PropertiesRepository propertiesRepository) {
    instance.propertiesRepository = propertiesRepository;
  }
}
