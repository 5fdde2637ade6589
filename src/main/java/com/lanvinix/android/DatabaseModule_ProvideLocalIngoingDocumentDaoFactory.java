/*
 * Supplies a LocalIngoingDocumentDao built by DatabaseModule.provideLocalIngoingDocumentDao from a
 * PersistenceDatabase. The database comes from the stored provider at each get() call, and the
 * module's result must pass a non-null check before it is returned. The factory itself keeps no
 * DAO.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.local.db.dao.LocalIngoingDocumentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLocalIngoingDocumentDaoFactory implements Factory<LocalIngoingDocumentDao> {
  private final DatabaseModule module;

  private final Provider<PersistenceDatabase> lanvinixDatabaseProvider;

  public DatabaseModule_ProvideLocalIngoingDocumentDaoFactory(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    this.module = module;
    this.lanvinixDatabaseProvider = lanvinixDatabaseProvider;
  }

  @Override
  public LocalIngoingDocumentDao get() {
    return provideInstance(module, lanvinixDatabaseProvider);
  }

  /**
   * Static form of get() for callers that hold the module and provider but no factory.
   */
  public static LocalIngoingDocumentDao provideInstance(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return proxyProvideLocalIngoingDocumentDao(module, lanvinixDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideLocalIngoingDocumentDaoFactory create(
      DatabaseModule module, Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return new DatabaseModule_ProvideLocalIngoingDocumentDaoFactory(module, lanvinixDatabaseProvider);
  }

  public static LocalIngoingDocumentDao proxyProvideLocalIngoingDocumentDao(DatabaseModule instance,
      PersistenceDatabase lanvinixDatabase) {
    // Rejects null with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideLocalIngoingDocumentDao(lanvinixDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
