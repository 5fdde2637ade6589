/*
 * Gives every apartment-creation sub-step one view model held at activity scope, so all step
 * fragments hosted by the same activity read and write the same CreateApartmentViewModel.
 * Subclasses fill their views from a DetailApartment and show server errors.
 */
package com.lanvinix.android.screens.landlord.create.creation

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.error.CreateApartmentErrors
import com.lanvinix.android.screens.landlord.create.SubStepFragment

abstract class CreateSubStepFragment : SubStepFragment() {

    /**
     * Lazy and activity-scoped: the factory is used only when the activity has no instance yet,
     * and the first access must come after the fragment is attached.
     */
    protected val viewModel: CreateApartmentViewModel by lazy {
        ViewModelProviders.of(requireActivity(), CreateApartmentViewModelFactory(requireActivity().application, apartmentId.safe()))
            .get(CreateApartmentViewModel::class.java)
    }

    private val apartmentId: Long? by lazy {
        arguments?.getLong("arg_apartment_id")
    }

    protected abstract fun showErrors(errors: CreateApartmentErrors)

    protected abstract fun setupScreenData(apartment: DetailApartment)
}
