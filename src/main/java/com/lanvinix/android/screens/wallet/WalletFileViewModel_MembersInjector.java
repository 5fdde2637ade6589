/*
 * Injects three dependencies into a WalletFileViewModel through Dagger's MembersInjector contract:
 * a scheduler provider, a config and a wallet repository. The constructor or create stores the
 * three providers once. injectMembers then reads each in turn and passes the value to a matching
 * static setter that assigns the field. Each setter can also be called on its own to set a single
 * field.
 */
package com.lanvinix.android.screens.wallet;

import com.lanvinix.android.data.repository.impl.WalletRepository;
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider;
import com.lanvinix.android.model.support.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletFileViewModel_MembersInjector implements MembersInjector<WalletFileViewModel> {
  /**
   * This is a javax Provider wrapping a SchedulerProvider. Its get() returns the SchedulerProvider
   * that ends up in the view model's field of the same name.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Config> configProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  public WalletFileViewModel_MembersInjector(Provider<SchedulerProvider> schedulerProvider,
      Provider<Config> configProvider, Provider<WalletRepository> walletRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  public static MembersInjector<WalletFileViewModel> create(
      Provider<SchedulerProvider> schedulerProvider, Provider<Config> configProvider,
      Provider<WalletRepository> walletRepositoryProvider) {
    return new WalletFileViewModel_MembersInjector(schedulerProvider, configProvider, walletRepositoryProvider);
  }

  @Override
  public void injectMembers(WalletFileViewModel instance) {
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectConfig(instance, configProvider.get());
    injectWalletRepository(instance, walletRepositoryProvider.get());
  }

  public static void injectSchedulerProvider(WalletFileViewModel instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectConfig(WalletFileViewModel instance, Config config) {
    instance.config = config;
  }

  public static void injectWalletRepository(WalletFileViewModel instance,
      WalletRepository walletRepository) {
    instance.walletRepository = walletRepository;
  }
}
