/*
 * Edits the lease rules step of apartment creation: an available date chosen from a date picker,
 * plus cat and dog switches. Values arrive from the shared view model's apartment LiveData into
 * setupScreenData. Every change runs validateScreen, which sets isValidCurrentStep. saveData
 * writes the values back into the same apartment object. The date travels as text: the stored
 * timestamp is formatted with DatePattern.DATE for display and parsed back with toTimeStamp on
 * save.
 */
package com.lanvinix.android.screens.landlord.create.creation.lease

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvinix.android.R
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.toDateStr
import com.lanvinix.android.extention.toTimeStamp
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.error.CreateApartmentErrors
import com.lanvinix.android.model.support.DatePattern
import com.lanvinix.android.screens.base.DatePickerFragment
import com.lanvinix.android.screens.landlord.create.creation.CreateSubStepFragment
import com.lanvinix.android.widgets.TextField
import java.util.Date

class RulesStepFragment : CreateSubStepFragment() {
    companion object {
        /**
         * Tags the date picker request so onActivityResult can tell its result apart from others.
         */
        private const val AVAILABLE_DATE_REQUEST_CODE = 3237

        fun newInstance(apartmentId: Long): RulesStepFragment {
            val bundle = Bundle()
            // The apartment id goes into the arguments bundle, which the framework keeps when the
            // fragment is recreated.
            bundle.putLong("arg_apartment_id", apartmentId)

            val fragment = RulesStepFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var fieldAvailableDate: TextField
    private lateinit var switchCats: SwitchCompat
    private lateinit var switchDogs: SwitchCompat

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_step_rules, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fieldAvailableDate = view.findViewById(R.id.field_available_date)
        switchCats = view.findViewById(R.id.switch_cats)
        switchDogs = view.findViewById(R.id.switch_dogs)

        fieldAvailableDate.apply {
            // Not focusable, so the date can only be set through the picker and cannot be typed.
            isFocusable = false
            setOnEditClickListener {
                // Both picker arguments are the current time; the chosen date comes back to
                // onActivityResult through the target fragment and request code.
                DatePickerFragment.newInstance(Date().time, Date().time).also {
                    it.setTargetFragment(this@RulesStepFragment, AVAILABLE_DATE_REQUEST_CODE)
                    it.show(fragmentManager, DatePickerFragment::class.simpleName)
                }
            }
            setOnTextChangeListener {
                // Any change to the date text re-checks whether the step may continue.
                validateScreen()
            }
        }

        // Observed with the view lifecycle, so the screen is refilled when the view is recreated
        // or the apartment changes; a null apartment is ignored.
        viewModel.apartmentLiveData.observe(viewLifecycleOwner, Observer {
            it?.also { setupScreenData(it) }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed picker result leaves the field as it was.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == AVAILABLE_DATE_REQUEST_CODE) {
            // Falls back to timestamp 0 if the extra is missing.
            data?.getLongExtra("DEFAULT_TIMESTAMP", 0)
                    .toDateStr(DatePattern.DATE).also {
                fieldAvailableDate.setText(it)
            }
        }
    }

    override fun setupScreenData(apartment: DetailApartment) {
        apartment.apply {
            // A null available date leaves the field unchanged rather than clearing it.
            available?.also { fieldAvailableDate.setText(it.toDateStr(DatePattern.DATE)) }

            switchCats.isChecked = cat.safe()
            switchDogs.isChecked = dog.safe()
        }

        // Stored errors are applied after the data so they show against the loaded values.
        viewModel.errorsLiveData.value?.apply { showErrors(this) }

        // Runs last so the step's validity matches the loaded date.
        validateScreen()
    }

    override fun showErrors(errors: CreateApartmentErrors) {
        errors.apply {
            // Only the first error message is shown; without an error the field is left untouched.
            if (available?.hasError().safe()) {
                fieldAvailableDate.setErrorMessage(available?.errors?.first())
            }
        }
    }

    override fun validateScreen() {
        // The date is the only required input here; the pet switches never affect validity.
        viewModel.isValidCurrentStep.value = !fieldAvailableDate.text.isEmpty()
    }

    override fun saveData() {
        // Mutates the current apartment in place, so LiveData observers are not notified; nothing
        // is saved when the value is null.
        viewModel.apartmentLiveData.value?.available = fieldAvailableDate.text.toTimeStamp()
        viewModel.apartmentLiveData.value?.cat = switchCats.isChecked
        viewModel.apartmentLiveData.value?.dog = switchDogs.isChecked

        // Clears the date error so showErrors will not show it again when the screen is refilled.
        viewModel.errorsLiveData.value?.available = null
    }
}
