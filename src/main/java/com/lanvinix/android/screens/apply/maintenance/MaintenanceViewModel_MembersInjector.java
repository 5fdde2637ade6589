/*
 * Sets the single applyRepository field of a MaintenanceViewModel. injectMembers pulls one
 * ApartmentApplyRepository from the stored Provider and passes it to the static
 * injectApplyRepository, which assigns it directly.
 */
package com.lanvinix.android.screens.apply.maintenance;

import com.lanvinix.android.data.repository.ApartmentApplyRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceViewModel_MembersInjector implements MembersInjector<MaintenanceViewModel> {
  private final Provider<ApartmentApplyRepository> applyRepositoryProvider;

  public MaintenanceViewModel_MembersInjector(
      Provider<ApartmentApplyRepository> applyRepositoryProvider) {
    this.applyRepositoryProvider = applyRepositoryProvider;
  }

  public static MembersInjector<MaintenanceViewModel> create(
      Provider<ApartmentApplyRepository> applyRepositoryProvider) {
    return new MaintenanceViewModel_MembersInjector(applyRepositoryProvider);
  }

  @Override
  public void injectMembers(MaintenanceViewModel instance) {
    // get() is called on every injectMembers call, so injecting the same view model twice
    // overwrites the field with whatever the Provider returns at that time.
    injectApplyRepository(instance, applyRepositoryProvider.get());
  }

  public static void injectApplyRepository(MaintenanceViewModel instance,
      ApartmentApplyRepository applyRepository) {
    instance.applyRepository = applyRepository;
  }
}
