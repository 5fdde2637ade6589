/*
 * Gives an ApartmentListPreviewViewModel its apartment repository. The provider is held from
 * construction, injectMembers reads it once per call, and the static setter writes the result into
 * the instance's field, the only field this class touches.
 */
package com.lanvinix.android.screens.search.map.preview;

import com.lanvinix.android.data.repository.impl.ApartmentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApartmentListPreviewViewModel_MembersInjector implements MembersInjector<ApartmentListPreviewViewModel> {
  private final Provider<ApartmentRepository> apartmentRepositoryProvider;

  public ApartmentListPreviewViewModel_MembersInjector(
      Provider<ApartmentRepository> apartmentRepositoryProvider) {
    // Stored without validation; a null provider is only noticed as a NullPointerException when
    // injectMembers calls get on it.
    this.apartmentRepositoryProvider = apartmentRepositoryProvider;
  }

  public static MembersInjector<ApartmentListPreviewViewModel> create(
      Provider<ApartmentRepository> apartmentRepositoryProvider) {
    return new ApartmentListPreviewViewModel_MembersInjector(apartmentRepositoryProvider);
  }

  @Override
  public void injectMembers(ApartmentListPreviewViewModel instance) {
    injectApartmentRepository(instance, apartmentRepositoryProvider.get());
  }

  public static void injectApartmentRepository(ApartmentListPreviewViewModel instance,
      ApartmentRepository apartmentRepository) {
    instance.apartmentRepository = apartmentRepository;
  }
}
