/*
 * Supplies a DetailApartmentDao to Dagger by passing the PersistenceDatabase from its provider to
 * DatabaseModule.apartmentDetailsDao. Each get first obtains the database from the provider and
 * then calls the module, failing with a NullPointerException if the module returns null.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.local.db.dao.DetailApartmentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ApartmentDetailsDaoFactory implements Factory<DetailApartmentDao> {
  private final DatabaseModule module;

  /**
   * Held as a Provider, so the database is not requested until get or provideInstance runs.
   */
  private final Provider<PersistenceDatabase> lanvinixDatabaseProvider;

  public DatabaseModule_ApartmentDetailsDaoFactory(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    this.module = module;
    this.lanvinixDatabaseProvider = lanvinixDatabaseProvider;
  }

  @Override
  public DetailApartmentDao get() {
    return provideInstance(module, lanvinixDatabaseProvider);
  }

  public static DetailApartmentDao provideInstance(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return proxyApartmentDetailsDao(module, lanvinixDatabaseProvider.get());
  }

  public static DatabaseModule_ApartmentDetailsDaoFactory create(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return new DatabaseModule_ApartmentDetailsDaoFactory(module, lanvinixDatabaseProvider);
  }

  public static DetailApartmentDao proxyApartmentDetailsDao(DatabaseModule instance,
      PersistenceDatabase lanvinixDatabase) {
    // The message states the Dagger rule that a @Provides method not marked @Nullable must not
    // return null.
    return Preconditions.checkNotNull(instance.apartmentDetailsDao(lanvinixDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
