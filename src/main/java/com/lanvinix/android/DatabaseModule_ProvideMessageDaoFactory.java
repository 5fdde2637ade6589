/*
 * Provides a MessageDao by fetching the persistence database from its provider, passing it to
 * DatabaseModule.provideMessageDao, and checking the result for null. Each get() runs this anew;
 * the factory holds only the module and provider given at construction.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.local.db.dao.MessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMessageDaoFactory implements Factory<MessageDao> {
  private final DatabaseModule module;

  private final Provider<PersistenceDatabase> lanvinixDatabaseProvider;

  public DatabaseModule_ProvideMessageDaoFactory(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    this.module = module;
    this.lanvinixDatabaseProvider = lanvinixDatabaseProvider;
  }

  @Override
  public MessageDao get() {
    return provideInstance(module, lanvinixDatabaseProvider);
  }

  public static MessageDao provideInstance(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    // The provider's get() runs before the module method, so the module receives a database, not
    // the provider.
    return proxyProvideMessageDao(module, lanvinixDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideMessageDaoFactory create(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return new DatabaseModule_ProvideMessageDaoFactory(module, lanvinixDatabaseProvider);
  }

  public static MessageDao proxyProvideMessageDao(DatabaseModule instance,
      PersistenceDatabase lanvinixDatabase) {
    // Turns a null DAO into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMessageDao(lanvinixDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
