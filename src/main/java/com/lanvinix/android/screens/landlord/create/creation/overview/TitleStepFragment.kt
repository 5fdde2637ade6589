/*
 * Edits the apartment's name as one step of apartment creation and removes all options menu items
 * while the step is shown. The name is loaded from the view model's apartment LiveData, and any
 * stored name error is shown. The step counts as valid once the text is non-empty. saveData writes
 * the text back into the apartment's name and clears that error.
 */
package com.lanvinix.android.screens.landlord.create.creation.overview

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import com.lanvinix.android.R
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.error.CreateApartmentErrors
import com.lanvinix.android.screens.landlord.create.creation.CreateSubStepFragment
import com.lanvinix.android.widgets.TextField

class TitleStepFragment : CreateSubStepFragment() {

    companion object {
        fun newInstance(apartmentId: Long): TitleStepFragment {
            val bundle = Bundle()
            bundle.putLong("arg_apartment_id", apartmentId)

            val fragment = TitleStepFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var fieldTitle: TextField

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_step_title, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fieldTitle = view.findViewById(R.id.field_title)
        fieldTitle.setOnTextChangeListener {
            validateScreen()
        }

        viewModel.apartmentLiveData.observe(viewLifecycleOwner, Observer {
            it?.also { setupScreenData(it) }
        })
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        // Clears every item, so no menu actions are offered on this step.
        menu?.clear()
    }

    override fun setupScreenData(apartment: DetailApartment) {
        fieldTitle.setText(apartment.name.safe())

        // Errors come after the text so they apply to the loaded name.
        viewModel.errorsLiveData.value?.apply { showErrors(this) }

        validateScreen()
    }

    override fun showErrors(errors: CreateApartmentErrors) {
        errors.apply {
            // Only the first message is shown; without an error the field is left as it was.
            if (name?.hasError().safe()) {
                fieldTitle.setErrorMessage(name?.errors?.first())
            }
        }
    }

    override fun validateScreen() {
        // Any character counts, so a single space already makes the step valid.
        viewModel.isValidCurrentStep.value = fieldTitle.text.isNotEmpty()
    }

    override fun saveData() {
        // Mutates the current apartment in place; a null value means nothing is saved.
        viewModel.apartmentLiveData.value?.name = fieldTitle.text
        // Clearing the name error stops showErrors from bringing it back on the next refill.
        viewModel.errorsLiveData.value?.name = null
    }
}
