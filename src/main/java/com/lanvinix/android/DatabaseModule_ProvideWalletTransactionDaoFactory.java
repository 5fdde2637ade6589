/*
 * Supplies a WalletTransactionDao. get() delegates to provideInstance, which resolves the
 * PersistenceDatabase from lanvinixDatabaseProvider and passes it to
 * proxyProvideWalletTransactionDao. There, DatabaseModule.provideWalletTransactionDao builds the
 * DAO. No result is cached, so each request repeats the whole path.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.local.db.dao.WalletTransactionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideWalletTransactionDaoFactory implements Factory<WalletTransactionDao> {
  private final DatabaseModule module;

  private final Provider<PersistenceDatabase> lanvinixDatabaseProvider;

  public DatabaseModule_ProvideWalletTransactionDaoFactory(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    this.module = module;
    this.lanvinixDatabaseProvider = lanvinixDatabaseProvider;
  }

  @Override
  public WalletTransactionDao get() {
    return provideInstance(module, lanvinixDatabaseProvider);
  }

  public static WalletTransactionDao provideInstance(DatabaseModule module,
      Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return proxyProvideWalletTransactionDao(module, lanvinixDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideWalletTransactionDaoFactory create(
      DatabaseModule module, Provider<PersistenceDatabase> lanvinixDatabaseProvider) {
    return new DatabaseModule_ProvideWalletTransactionDaoFactory(module, lanvinixDatabaseProvider);
  }

  /**
   * Public and static, so the DAO can be built from a module and a database already in hand, with
   * the same null check as get().
   */
  public static WalletTransactionDao proxyProvideWalletTransactionDao(DatabaseModule instance,
      PersistenceDatabase lanvinixDatabase) {
    // A null DAO triggers a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideWalletTransactionDao(lanvinixDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
