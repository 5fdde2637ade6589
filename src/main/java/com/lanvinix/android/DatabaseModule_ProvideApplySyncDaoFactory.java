/*
 * Builds an ApplySyncModelDao on demand. get() pulls a PersistenceDatabase from the injected
 * provider and hands it to DatabaseModule.provideApplySyncDao, whose result must not be null. The
 * factory stores only the module and the provider, so each get() repeats the lookup and the module
 * call.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.local.db.dao.ApplySyncModelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideApplySyncDaoFactory implements Factory<ApplySyncModelDao> {
  private final DatabaseModule module;

  private final Provider<PersistenceDatabase> lanvinixDatabaseProvider;

  public DatabaseModule_ProvideApplySyncDaoFactory(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    this.module = module;
    this.lanvinixDatabaseProvider = lanvinixDatabaseProvider;
  }

  @Override
  public ApplySyncModelDao get() {
    return provideInstance(module, lanvinixDatabaseProvider);
  }

  public static ApplySyncModelDao provideInstance(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    // The provider is asked at call time. The module receives whatever database that provider
    // yields on this particular call.
    return proxyProvideApplySyncDao(module, lanvinixDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideApplySyncDaoFactory create(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return new DatabaseModule_ProvideApplySyncDaoFactory(module, lanvinixDatabaseProvider);
  }

  public static ApplySyncModelDao proxyProvideApplySyncDao(DatabaseModule instance,
      PersistenceDatabase lanvinixDatabase) {
    // A null DAO from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideApplySyncDao(lanvinixDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
