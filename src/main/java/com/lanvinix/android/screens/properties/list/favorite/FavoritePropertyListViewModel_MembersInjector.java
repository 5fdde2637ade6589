/*
 * Wires a FavoritePropertyListViewModel by writing its properties repository and favored-apartment
 * DAO fields from two providers fixed at construction. Callers get an injector through create or
 * the constructor and call injectMembers, which asks each provider once per call and writes the
 * fields through the static setters; the setters can also be called alone with a value already in
 * hand.
 */
package com.lanvinix.android.screens.properties.list.favorite;

import com.lanvinix.android.data.local.db.dao.FavoredApartmentDao;
import com.lanvinix.android.data.repository.impl.PropertiesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritePropertyListViewModel_MembersInjector implements MembersInjector<FavoritePropertyListViewModel> {
  /**
   * Not read at construction; get is called again on every injectMembers call, so each injection
   * receives whatever the provider returns at that moment.
   */
  private final Provider<PropertiesRepository> propertiesRepositoryProvider;

  private final Provider<FavoredApartmentDao> favoredApartmentDaoProvider;

  public FavoritePropertyListViewModel_MembersInjector(
      Provider<PropertiesRepository> propertiesRepositoryProvider,
      Provider<FavoredApartmentDao> favoredApartmentDaoProvider) {
    this.propertiesRepositoryProvider = propertiesRepositoryProvider;
    this.favoredApartmentDaoProvider = favoredApartmentDaoProvider;
  }

  public static MembersInjector<FavoritePropertyListViewModel> create(
      Provider<PropertiesRepository> propertiesRepositoryProvider,
      Provider<FavoredApartmentDao> favoredApartmentDaoProvider) {
    return new FavoritePropertyListViewModel_MembersInjector(propertiesRepositoryProvider, favoredApartmentDaoProvider);
  }

  @Override
  public void injectMembers(FavoritePropertyListViewModel instance) {
    // Repository first, then DAO: if the DAO provider's get throws, the repository field has
    // already been written while the DAO field keeps its old value.
    injectPropertiesRepository(instance, propertiesRepositoryProvider.get());
    injectFavoredApartmentDao(instance, favoredApartmentDaoProvider.get());
  }

  public static void injectPropertiesRepository(FavoritePropertyListViewModel instance,
      PropertiesRepository propertiesRepository) {
    instance.propertiesRepository = propertiesRepository;
  }

  public static void injectFavoredApartmentDao(FavoritePropertyListViewModel instance,
      FavoredApartmentDao favoredApartmentDao) {
    instance.favoredApartmentDao = favoredApartmentDao;
  }
}
