/*
 * Supplies a CreateApartmentErrorsDao by fetching a PersistenceDatabase from its provider and
 * passing it to DatabaseModule.provideCreateApartmentErrorsDao. No instance is kept, so two get()
 * calls make two provider lookups and two module calls.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.local.db.dao.CreateApartmentErrorsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCreateApartmentErrorsDaoFactory implements Factory<CreateApartmentErrorsDao> {
  private final DatabaseModule module;

  private final Provider<PersistenceDatabase> lanvinixDatabaseProvider;

  public DatabaseModule_ProvideCreateApartmentErrorsDaoFactory(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    this.module = module;
    this.lanvinixDatabaseProvider = lanvinixDatabaseProvider;
  }

  @Override
  public CreateApartmentErrorsDao get() {
    return provideInstance(module, lanvinixDatabaseProvider);
  }

  /**
   * Static form of get() that takes the provider explicitly and resolves it before calling the
   * module.
   */
  public static CreateApartmentErrorsDao provideInstance(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return proxyProvideCreateApartmentErrorsDao(module, lanvinixDatabaseProvider.get());
  }

  /**
   * Stores the provider without calling it; the database is first requested on the first get().
   */
  public static DatabaseModule_ProvideCreateApartmentErrorsDaoFactory create(
      DatabaseModule module, Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return new DatabaseModule_ProvideCreateApartmentErrorsDaoFactory(module, lanvinixDatabaseProvider);
  }

  public static CreateApartmentErrorsDao proxyProvideCreateApartmentErrorsDao(DatabaseModule instance,
      PersistenceDatabase lanvinixDatabase) {
    // Throws a NullPointerException with this message if the module yields null, so fields
    // injected from this factory are never null.
    return Preconditions.checkNotNull(
        instance.provideCreateApartmentErrorsDao(lanvinixDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
