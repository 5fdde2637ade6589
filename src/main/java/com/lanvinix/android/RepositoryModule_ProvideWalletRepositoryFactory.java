/*
 * Builds a WalletRepository for Dagger from a network service, a WalletTransactionDao, a web3j
 * client and a scheduler provider, by calling RepositoryModule.provideWalletRepository. The
 * constructor and create() keep the module and four providers unresolved. get() calls
 * provideInstance, which unwraps each provider once per request. It then calls
 * proxyProvideWalletRepository, which invokes the module and rejects null. There is no caching
 * here, so each get() goes through the module again.
 */
package com.lanvinix.android;

import com.lanvinix.android.data.local.db.dao.WalletTransactionDao;
import com.lanvinix.android.data.network.LanvinixService;
import com.lanvinix.android.data.repository.impl.WalletRepository;
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.web3j.protocol.Web3j;

public final class RepositoryModule_ProvideWalletRepositoryFactory
    implements Factory<WalletRepository> {
  private final RepositoryModule module;

  private final Provider<LanvinixService> lanvinixServiceProvider;

  private final Provider<WalletTransactionDao> walletTransactionDaoProvider;

  /**
   * Source of the web3j client handed to the module; it is resolved only when get() runs.
   */
  private final Provider<Web3j> web3jProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Assignment only, so no service, DAO or web3j client is created while building the factory.
   */
  public RepositoryModule_ProvideWalletRepositoryFactory(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<WalletTransactionDao> walletTransactionDaoProvider,
      Provider<Web3j> web3jProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.lanvinixServiceProvider = lanvinixServiceProvider;
    this.walletTransactionDaoProvider = walletTransactionDaoProvider;
    this.web3jProvider = web3jProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WalletRepository get() {
    return provideInstance(
        module,
        lanvinixServiceProvider,
        walletTransactionDaoProvider,
        web3jProvider,
        schedulerProvider);
  }

  public static WalletRepository provideInstance(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<WalletTransactionDao> walletTransactionDaoProvider,
      Provider<Web3j> web3jProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // The values are resolved left to right as service, transaction DAO, web3j client, scheduler
    // provider; an exception from one provider stops the later ones and the module call.
    return proxyProvideWalletRepository(
        module,
        lanvinixServiceProvider.get(),
        walletTransactionDaoProvider.get(),
        web3jProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Equivalent to the constructor with the same arguments.
   */
  public static RepositoryModule_ProvideWalletRepositoryFactory create(
      RepositoryModule module,
      Provider<LanvinixService> lanvinixServiceProvider,
      Provider<WalletTransactionDao> walletTransactionDaoProvider,
      Provider<Web3j> web3jProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RepositoryModule_ProvideWalletRepositoryFactory(
        module,
        lanvinixServiceProvider,
        walletTransactionDaoProvider,
        web3jProvider,
        schedulerProvider);
  }

  public static WalletRepository proxyProvideWalletRepository(
      RepositoryModule instance,
      LanvinixService lanvinixService,
      WalletTransactionDao walletTransactionDao,
      Web3j web3j,
      SchedulerProvider schedulerProvider) {
    // Dagger's checkNotNull throws a NullPointerException with this message if
    // provideWalletRepository returns null, so callers only ever receive a non-null repository.
    return Preconditions.checkNotNull(
        instance.provideWalletRepository(
            lanvinixService, walletTransactionDao, web3j, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
