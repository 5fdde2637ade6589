/*
 * Supplies a CreateApartmentViewModel with its ApartmentRepository. The provider given to create
 * or the constructor is kept, and injectMembers resolves it and assigns the result to the view
 * model's apartmentRepository field.
 */
package com.lanvinix.android.screens.landlord.create.creation;

import com.lanvinix.android.data.repository.impl.ApartmentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateApartmentViewModel_MembersInjector implements MembersInjector<CreateApartmentViewModel> {
  private final Provider<ApartmentRepository> apartmentRepositoryProvider;

  public CreateApartmentViewModel_MembersInjector(
      Provider<ApartmentRepository> apartmentRepositoryProvider) {
    this.apartmentRepositoryProvider = apartmentRepositoryProvider;
  }

  public static MembersInjector<CreateApartmentViewModel> create(
      Provider<ApartmentRepository> apartmentRepositoryProvider) {
    return new CreateApartmentViewModel_MembersInjector(apartmentRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateApartmentViewModel instance) {
    injectApartmentRepository(instance, apartmentRepositoryProvider.get());
  }

  /**
   * Overwrites any value already in the field; passing null leaves the view model without a
   * repository, since nothing here checks the argument.
   */
  public static void injectApartmentRepository(CreateApartmentViewModel instance,
      ApartmentRepository apartmentRepository) {
    instance.apartmentRepository = apartmentRepository;
  }
}
