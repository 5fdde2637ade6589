/*
 * Runs one verification sub-step in which the user picks an ID document type and an issuing
 * country, then hands both to the shared view model. Radio buttons are built at runtime from the
 * document types, and each checked change feeds validateScreen, which sets the step's validity
 * flag. The country spinner is filled when the view model's countries result reports success.
 * saveData maps the spinner position and the checked button id back to list entries, so it needs
 * onViewCreated to have run first.
 */
package com.lanvinix.android.screens.landlord.create.verification.verify

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.view.ContextThemeWrapper
import android.support.v7.widget.AppCompatSpinner
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.lanvinix.android.R
import com.lanvinix.android.model.api.general.Country
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.landlord.create.verification.CoutrySpinnerAdapter
import com.lanvinix.android.screens.landlord.create.verification.DocumentType
import com.lanvinix.android.screens.landlord.create.verification.VerifySubStepFragment
import com.lanvinix.android.util.ViewUtils

class ChooseIdStepFragment : VerifySubStepFragment() {

    /**
     * Enum order matches ordinal, so an ordinal used as a button id is also a valid index into
     * this list.
     */
    private val documentTypes = DocumentType.values().toList()

    private lateinit var spinnerCountries: AppCompatSpinner

    private lateinit var radioGroup: RadioGroup

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_step_choose_id, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        spinnerCountries = view.findViewById(R.id.spinner_countries)
        radioGroup = view.findViewById(R.id.radio_group)

        radioGroup.setOnCheckedChangeListener { group, checkedId -> 
            validateScreen()
        }

        // Radio button ids are the document type ordinals, used again in saveData()
        documentTypes.forEach {
            val radioButton = RadioButton(ContextThemeWrapper(requireContext(), R.style.RadioButtonItem),  null, 0).apply {
                id = it.ordinal
                isChecked = false
                setText(it.displayNameRes)
            }

            radioGroup.addView(radioButton)
            // A divider follows every button, the last included; this does not change
            // checkedRadioButtonId.
            radioGroup.addView(ViewUtils.createDivider(requireContext()))
        }

        viewModel.countriesDataResult.observe(viewLifecycleOwner, Observer<DataResult<List<Country>>> {
            // Only SUCCESS changes the spinner; other statuses leave it as it was.
            when(it?.responseStatus) {
                ResponseStatus.SUCCESS -> {
                    it!!.data?.let {
                        spinnerCountries.adapter = CoutrySpinnerAdapter(requireContext(), it)
                        // The loop does not stop at a match, so the last "USA" entry wins; with no
                        // match the selection is left unchanged.
                        it.forEachIndexed { index, country ->
                            if (country.longCode == "USA") {
                                spinnerCountries.setSelection(index)
                            }
                        }
                    }
                }
                else -> {}
            }
        })

        viewModel.updateCountries()
        // No button is checked yet, so this first call marks the step invalid.
        validateScreen()
    }


    override fun validateScreen() {
        // RadioGroup reports -1 when nothing is checked.
        viewModel.isValidCurrentStep.value = radioGroup.checkedRadioButtonId != -1
    }

    override fun saveData() {
        // With no loaded countries this is null, and setCountry below is skipped.
        val country = viewModel.countriesDataResult.value?.data?.get(spinnerCountries.selectedItemPosition)
        // Relies on a checked button, the state validateScreen reports as valid; -1 would not
        // index the list.
        val documentType = documentTypes[radioGroup.checkedRadioButtonId]

        country?.let {
            viewModel.setCountry(it)
        }
        viewModel.setDocumentType(documentType)

    }
}
