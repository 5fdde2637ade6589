/*
 * Runs the apartment-creation step where the landlord sets bedroom and bath counts with plus/minus
 * buttons and enters the floor space. onViewCreated wires the buttons and the space field, then
 * observes the shared view model. Each non-null apartment emission refills the counters and the
 * field through setupScreenData. A successful country-settings response puts its length unit into
 * the field's hint. Every space edit reruns validateScreen. saveData copies the counters and the
 * parsed space back into the view model's apartment and clears its stored space error.
 */
package com.lanvinix.android.screens.landlord.create.creation.basic

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.lanvinix.android.R
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.error.CreateApartmentErrors
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.landlord.create.creation.CreateSubStepFragment
import com.lanvinix.android.widgets.TextField

class RoomsStepFragment : CreateSubStepFragment(), View.OnClickListener {
    /**
     * onClick keeps this within 0..9; 0 is displayed as the studio label.
     */
    private var bedsCount = 0
    /**
     * Halves are exact in binary floating point, so repeated ±0.5f steps land exactly on the 0.5f
     * and 9f bounds checked in onClick.
     */
    private var bathsCount: Float = .5f // 0.5..9.0 - step 0.5

    private lateinit var btnMinusBeds: Button
    private lateinit var btnPlusBeds: Button
    private lateinit var textBedsCount: TextView

    private lateinit var btnMinusBaths: Button
    private lateinit var btnPlusBaths: Button
    private lateinit var textBathsCount: TextView

    private lateinit var fieldSpace: TextField

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_step_rooms, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnMinusBeds = view.findViewById(R.id.btn_minus_beds)
        btnPlusBeds = view.findViewById(R.id.btn_plus_beds)
        textBedsCount = view.findViewById(R.id.text_beds_count)
        btnMinusBaths = view.findViewById(R.id.btn_minus_baths)
        btnPlusBaths = view.findViewById(R.id.btn_plus_baths)
        textBathsCount = view.findViewById(R.id.text_baths_count)
        fieldSpace = view.findViewById(R.id.field_space)

        btnMinusBeds.setOnClickListener(this)
        btnPlusBeds.setOnClickListener(this)
        btnMinusBaths.setOnClickListener(this)
        btnPlusBaths.setOnClickListener(this)
        fieldSpace.setOnTextChangeListener { validateScreen() }
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed;
        // null emissions are ignored.
        viewModel.apartmentLiveData.observe(viewLifecycleOwner, Observer { apartment ->
            apartment?.let { setupScreenData(it) }
        })
        // The hint changes only for a SUCCESS response with a non-null length unit; otherwise the
        // hint is left as it was.
        viewModel.countrySettings.observe(viewLifecycleOwner, Observer {
            if (it?.responseStatus == ResponseStatus.SUCCESS) {
                it.data?.lengthUnit?.let { lengthUnit ->
                    fieldSpace.seHint(lengthUnit)
                }
            }
        })
    }

    /**
     * Each button moves its counter one step only while inside the bounds, so a tap at a bound
     * neither changes the value nor redraws it. For example, baths at 9.0 ignores plus, and minus
     * gives 8.5.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_minus_beds -> {
                if (bedsCount > 0) {
                    bedsCount--
                    updateBedsCountView()
                }
            }
            R.id.btn_plus_beds -> {
                if (bedsCount < 9) {
                    bedsCount++
                    updateBedsCountView()
                }
            }
            R.id.btn_minus_baths -> {
                if (bathsCount > 0.5f) {
                    bathsCount -= 0.5f
                    updateBathsCountView()
                }
            }
            R.id.btn_plus_baths -> {
                if (bathsCount < 9f) {
                    bathsCount += 0.5f
                    updateBathsCountView()
                }
            }
        }
    }

    /**
     * Null fields in the apartment keep the fragment's current values instead of resetting them.
     */
    override fun setupScreenData(apartment: DetailApartment) {
        apartment.bedrooms?.let { bedsCount = it }
        apartment.baths?.let { bathsCount = it }
        apartment.space?.let {
            fieldSpace.setText("${it}")
        }
        updateBedsCountView()
        updateBathsCountView()
        // Re-applies errors already held by the view model, so they stay visible after the screen
        // is refilled.
        viewModel.errorsLiveData.value?.let { showErrors(it) }
        validateScreen()
    }

    override fun showErrors(errors: CreateApartmentErrors) {
        // Shows only the first message of the space error, and only when hasError() reports one.
        errors.space?.takeIf { it.hasError().safe() }?.let { fieldSpace.setErrorMessage(it.errors?.first()) }
    }

    override fun validateScreen() {
        // The counters always hold a value, so only the space field decides whether the step can
        // proceed.
        viewModel.isValidCurrentStep.value = fieldSpace.text.isNotEmpty()
    }

    override fun saveData() {
        viewModel.apartmentLiveData.value?.let {
            it.bedrooms = bedsCount
            it.baths = bathsCount
            // Text that is not a whole number leaves the apartment's space unchanged. For example,
            // "12.5" or an empty field makes toIntOrNull return null.
            fieldSpace.text.toIntOrNull()?.let { space -> it.space = space }
        }
        viewModel.errorsLiveData.value?.let {
            // Clears the saved space error so setupScreenData does not show it again after the
            // user has edited the field.
            it.space = null
        }
    }

    private fun updateBedsCountView() {
        // 9 or more shows "9+", and 0 shows the studio string.
        textBedsCount.text = when {
            bedsCount >= 9 -> "9+"
            bedsCount == 0 -> getString(R.string.studio)
            else -> bedsCount.toString()
        }
    }

    private fun updateBathsCountView() {
        val text = when {
            bathsCount >= 9 -> "9+"
            else -> bathsCount.toString()
        }
        // Drops the ".0" of whole numbers: 2.0f gives "2.0", then "2", while 2.5f stays "2.5".
        textBathsCount.text = text.replace(".0", "")
    }

    companion object {
        /**
         * Stores the apartment id in the fragment arguments under "arg_apartment_id".
         */
        fun newInstance(apartmentId: Long): RoomsStepFragment {
            val bundle = Bundle()
            bundle.putLong("arg_apartment_id", apartmentId)
            val fragment = RoomsStepFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
