/*
 * Hands out a ConversationDao built from the persistence database. Control runs from get() to
 * provideInstance, which resolves the database provider. It then reaches
 * proxyProvideConversationDao, which calls DatabaseModule.provideConversationDao and rejects null.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.local.db.dao.ConversationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideConversationDaoFactory implements Factory<ConversationDao> {
  private final DatabaseModule module;

  /**
   * Held as a Provider rather than a database, so the database is fetched only when a DAO is
   * requested, once per get() call.
   */
  private final Provider<PersistenceDatabase> lanvinixDatabaseProvider;

  public DatabaseModule_ProvideConversationDaoFactory(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    this.module = module;
    this.lanvinixDatabaseProvider = lanvinixDatabaseProvider;
  }

  @Override
  public ConversationDao get() {
    return provideInstance(module, lanvinixDatabaseProvider);
  }

  public static ConversationDao provideInstance(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return proxyProvideConversationDao(module, lanvinixDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideConversationDaoFactory create(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return new DatabaseModule_ProvideConversationDaoFactory(module, lanvinixDatabaseProvider);
  }

  /**
   * Public and static, so code holding a module and a database can obtain the DAO directly, with
   * the same null check as get().
   */
  public static ConversationDao proxyProvideConversationDao(DatabaseModule instance,
      PersistenceDatabase lanvinixDatabase) {
    return Preconditions.checkNotNull(
        instance.provideConversationDao(lanvinixDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
