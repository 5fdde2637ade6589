/*
 * Gives a LandlordApplicantViewModel its apartment apply repository by storing one provider. When
 * injectMembers is called, it writes that provider's value into the view model's applyRepository
 * field.
 */
package com.lanvinix.android.screens.landlord.apply;

import com.lanvinix.android.data.repository.ApartmentApplyRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandlordApplicantViewModel_MembersInjector implements MembersInjector<LandlordApplicantViewModel> {
  private final Provider<ApartmentApplyRepository> applyRepositoryProvider;

  public LandlordApplicantViewModel_MembersInjector(
      Provider<ApartmentApplyRepository> applyRepositoryProvider) {
    this.applyRepositoryProvider = applyRepositoryProvider;
  }

  public static MembersInjector<LandlordApplicantViewModel> create(
      Provider<ApartmentApplyRepository> applyRepositoryProvider) {
    return new LandlordApplicantViewModel_MembersInjector(applyRepositoryProvider);
  }

  /**
   * Reads the provider on every call, so injecting twice may replace the field with a different
   * instance if the provider is unscoped.
   */
  @Override
  public void injectMembers(LandlordApplicantViewModel instance) {
    injectApplyRepository(instance, applyRepositoryProvider.get());
  }

  public static void injectApplyRepository(LandlordApplicantViewModel instance,
      ApartmentApplyRepository applyRepository) {
    instance.applyRepository = applyRepository;
  }
}
