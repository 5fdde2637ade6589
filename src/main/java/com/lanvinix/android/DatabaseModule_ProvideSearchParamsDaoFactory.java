/*
 * Creates a SearchParamsDao from the persistence database on every get() call. The provider
 * supplies the database, DatabaseModule.provideSearchParamsDao builds the DAO, and a null result
 * is rejected. The factory keeps no instance of either between calls.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.local.db.dao.SearchParamsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSearchParamsDaoFactory implements Factory<SearchParamsDao> {
  private final DatabaseModule module;

  private final Provider<PersistenceDatabase> lanvinixDatabaseProvider;

  public DatabaseModule_ProvideSearchParamsDaoFactory(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    this.module = module;
    this.lanvinixDatabaseProvider = lanvinixDatabaseProvider;
  }

  @Override
  public SearchParamsDao get() {
    return provideInstance(module, lanvinixDatabaseProvider);
  }

  public static SearchParamsDao provideInstance(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return proxyProvideSearchParamsDao(module, lanvinixDatabaseProvider.get());
  }

  /**
   * Only stores its arguments; the provider is first consulted on get().
   */
  public static DatabaseModule_ProvideSearchParamsDaoFactory create(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return new DatabaseModule_ProvideSearchParamsDaoFactory(module, lanvinixDatabaseProvider);
  }

  public static SearchParamsDao proxyProvideSearchParamsDao(DatabaseModule instance,
      PersistenceDatabase lanvinixDatabase) {
    // A null from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideSearchParamsDao(lanvinixDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
