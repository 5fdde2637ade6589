/*
 * Populates a WalletViewModel's wallet repository and config fields from two providers kept since
 * construction, per Dagger's MembersInjector contract. injectMembers reads each provider and
 * delegates the write to one static setter per field.
 */
package com.lanvinix.android.screens.wallet.main;

import com.lanvinix.android.data.repository.impl.WalletRepository;
import com.lanvinix.android.model.support.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletViewModel_MembersInjector implements MembersInjector<WalletViewModel> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<Config> configProvider;

  public WalletViewModel_MembersInjector(Provider<WalletRepository> walletRepositoryProvider,
      Provider<Config> configProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<WalletViewModel> create(
      Provider<WalletRepository> walletRepositoryProvider, Provider<Config> configProvider) {
    return new WalletViewModel_MembersInjector(walletRepositoryProvider, configProvider);
  }

  @Override
  public void injectMembers(WalletViewModel instance) {
    // Fields are set in a fixed order, repository then config. A null instance fails only when the
    // first setter dereferences it, after the repository provider has already been queried.
    injectWalletRepository(instance, walletRepositoryProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectWalletRepository(WalletViewModel instance,
      WalletRepository walletRepository) {
    instance.walletRepository = walletRepository;
  }

  public static void injectConfig(WalletViewModel instance, Config config) {
    instance.config = config;
  }
}
