/*
 * Writes the apartment repository field of an ApartmentPreviewViewModel. create and the
 * constructor both just store the provider, and each injectMembers call asks it for a value and
 * assigns it through the static setter.
 */
package com.lanvinix.android.screens.search.map.preview;

import com.lanvinix.android.data.repository.impl.ApartmentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApartmentPreviewViewModel_MembersInjector implements MembersInjector<ApartmentPreviewViewModel> {
  private final Provider<ApartmentRepository> apartmentRepositoryProvider;

  public ApartmentPreviewViewModel_MembersInjector(
      Provider<ApartmentRepository> apartmentRepositoryProvider) {
    this.apartmentRepositoryProvider = apartmentRepositoryProvider;
  }

  public static MembersInjector<ApartmentPreviewViewModel> create(
      Provider<ApartmentRepository> apartmentRepositoryProvider) {
    return new ApartmentPreviewViewModel_MembersInjector(apartmentRepositoryProvider);
  }

  @Override
  public void injectMembers(ApartmentPreviewViewModel instance) {
    // If get throws, nothing is assigned and the instance keeps whatever repository it held
    // before.
    injectApartmentRepository(instance, apartmentRepositoryProvider.get());
  }

  public static void injectApartmentRepository(ApartmentPreviewViewModel instance,
      ApartmentRepository apartmentRepository) {
    instance.apartmentRepository = apartmentRepository;
  }
}
