/*
 * Builds a radio list from every ApartmentType constant and lets the landlord pick the apartment's
 * type. Each radio button's view id is its type's ordinal. That id is what links the group's
 * checked id back to the enum in setupScreenData and saveData. The apartment observed from the
 * shared view model checks the matching button, and any change in the checked button reruns
 * validateScreen. saveData writes the chosen type's API name into the apartment.
 */
package com.lanvinix.android.screens.landlord.create.creation.basic

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.lanvinix.android.R
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.error.CreateApartmentErrors
import com.lanvinix.android.screens.apartment.ApartmentType
import com.lanvinix.android.screens.landlord.create.creation.CreateSubStepFragment
import com.lanvinix.android.util.ViewUtils

class TypeStepFragment : CreateSubStepFragment() {
    private lateinit var radioGroup: RadioGroup
    /**
     * values() returns the constants in declaration order, so the list index equals each
     * constant's ordinal.
     */
    private val apartmentTypes: List<ApartmentType> = ApartmentType.values().toList()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? =
            inflater.inflate(R.layout.fragment_step_type, container, false)

    /**
     * ContextThemeWrapper from the support package is marked restricted API, and this annotation
     * silences that lint check.
     */
    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        radioGroup = view.findViewById(R.id.radio_group)
        radioGroup.setOnCheckedChangeListener { _, _ ->
            validateScreen()
        }
        // Each type adds a themed button followed by a divider, so buttons and dividers alternate
        // in the group.
        apartmentTypes.forEach { type ->
            val ctw = ContextThemeWrapper(requireContext(), R.style.RadioButtonItem)

            val radioButton = RadioButton(ctw, null, 0).apply {
                // Ordinals start at 0, which never collides with -1, the group's value for
                // "nothing checked".
                id = type.ordinal
                setText(type.displayNameRes)
                isChecked = false
            }
            radioGroup.addView(radioButton)
            radioGroup.addView(ViewUtils.createDivider(requireContext()))
        }
        viewModel.apartmentLiveData.observe(viewLifecycleOwner, Observer { apartment ->
            apartment?.let { setupScreenData(it) }
        })
    }

    override fun setupScreenData(apartment: DetailApartment) {
        if (apartment.type != null) {
            // Maps the API name stored on the apartment to its enum constant, whose ordinal is the
            // id of its button.
            val type = ApartmentType.valueByApiName(apartment.type.safe())
            radioGroup.check(type.ordinal)
        }
        validateScreen()
    }

    override fun showErrors(errors: CreateApartmentErrors) {
    }

    override fun validateScreen() {
        // checkedRadioButtonId is -1 until a button is checked.
        viewModel.isValidCurrentStep.value = radioGroup.checkedRadioButtonId != -1
    }

    override fun saveData() {
        // Assumes a button is checked, as validateScreen requires; the checked id is used directly
        // as an index into values().
        val type = ApartmentType.values()[radioGroup.checkedRadioButtonId]
        viewModel.apartmentLiveData.value?.type = type.getApiName()
    }

    companion object {
        fun newInstance(apartmentId: Long): TypeStepFragment {
            val bundle = Bundle()
            bundle.putLong("arg_apartment_id", apartmentId)
            val fragment = TypeStepFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
