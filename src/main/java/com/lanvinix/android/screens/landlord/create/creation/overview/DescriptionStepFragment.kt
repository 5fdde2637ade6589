/*
 * Edits the apartment description as one step of apartment creation. The field is filled from the
 * view model's apartment LiveData, and the step is marked valid only at 140 or more characters.
 * The text is written back on save. Both text edits and loaded data go through validateScreen, so
 * isValidCurrentStep follows every change.
 */
package com.lanvinix.android.screens.landlord.create.creation.overview

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvinix.android.R
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.error.CreateApartmentErrors
import com.lanvinix.android.screens.landlord.create.creation.CreateSubStepFragment
import com.lanvinix.android.widgets.TextField

class DescriptionStepFragment : CreateSubStepFragment() {
    companion object {
        /**
         * Example: 139 characters leave the step invalid, while 140 make it valid.
         */
        private const val MIN_DESCRIPTION_LENGTH = 140

        fun newInstance(apartmentId: Long): DescriptionStepFragment {
            val bundle = Bundle()
            bundle.putLong("arg_apartment_id", apartmentId)

            val fragment = DescriptionStepFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var fieldDescription: TextField

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_step_description, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fieldDescription = view.findViewById(R.id.field_description)
        fieldDescription.setOnTextChangeListener {
            validateScreen()
        }

        // A null apartment is skipped; each new value refills the field.
        viewModel.apartmentLiveData.observe(viewLifecycleOwner, Observer {
            it?.also { setupScreenData(it) }
        })
    }

    override fun setupScreenData(apartment: DetailApartment) {
        fieldDescription.setText(apartment.description.safe())

        // Errors are applied after the text so they show against the loaded description.
        viewModel.errorsLiveData.value?.apply { showErrors(this) }

        validateScreen()
    }

    override fun showErrors(errors: CreateApartmentErrors) {
        errors.apply {
            // Only the first message is shown; without an error the field keeps whatever message
            // it had.
            if (description?.hasError().safe()) {
                fieldDescription.setErrorMessage(description?.errors?.first())
            }
        }
    }

    override fun validateScreen() {
        viewModel.isValidCurrentStep.value = fieldDescription.text.length >= MIN_DESCRIPTION_LENGTH
    }

    override fun saveData() {
        // Writes into the current apartment object in place; if there is none, nothing is saved.
        viewModel.apartmentLiveData.value?.description = fieldDescription.text
        // Clearing the stored error keeps it from being shown again on the next refill.
        viewModel.errorsLiveData.value?.description = null
    }
}
