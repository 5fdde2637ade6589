/*
 * Shows one switch for each Amenity value and maps switches to amenities through the enum ordinal,
 * which is used as the view id. The switches are checked from the shared apartment's amenity list,
 * and saveData writes the checked set back to it. The step is always valid, since selecting no
 * amenities is allowed.
 */
package com.lanvinix.android.screens.landlord.create.creation.basic

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.view.ContextThemeWrapper
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.lanvinix.android.R
import com.lanvinix.android.model.api.apartment.Amenity
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.error.CreateApartmentErrors
import com.lanvinix.android.screens.landlord.create.creation.CreateSubStepFragment
import com.lanvinix.android.util.ViewUtils

class AmenitiesStepFragment : CreateSubStepFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Enum declaration order, which also fixes the on-screen order and the order of the saved
     * list.
     */
    private val amenityList = Amenity.values().toList()

    private lateinit var layoutContent: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_step_amenities, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutContent = view.findViewById(R.id.layout_content)

        // One switch per amenity, identified by the amenity's ordinal
        amenityList.forEach {
            // The ContextThemeWrapper applies the SwitchItem style. The id equals the ordinal, so
            // the amenity at ordinal 2 gets view id 2.
            val switch = SwitchCompat(ContextThemeWrapper(requireContext(), R.style.SwitchItem), null, 0).apply {
                id = it.ordinal
                setText(it.text)
                setOnCheckedChangeListener(this@AmenitiesStepFragment)
            }
            // Each switch is followed by a divider, so the layout holds two children for each
            // amenity.
            layoutContent.addView(switch)
            layoutContent.addView(ViewUtils.createDivider(requireContext()))
        }

        viewModel.apartmentLiveData.observe(viewLifecycleOwner, Observer {
            it?.let(::setupScreenData)
        })
    }

    override fun setupScreenData(apartment: DetailApartment) {
        // Only turns switches on; a null list or a missing amenity leaves switches as they are.
        // Setting isChecked also fires onCheckedChanged.
        apartment.amenities?.forEach {
            layoutContent
                .findViewById<SwitchCompat>(it.ordinal)
                .apply {
                    isChecked = true
                }
        }
        validateScreen()
    }

    override fun validateScreen() {
        viewModel.isValidCurrentStep.value = true
    }

    override fun saveData() {
        // Keeps the enum order: if the switches with ids 0 and 2 are checked, the list holds the
        // first and third amenities.
        val selectedAmenities: List<Amenity> = amenityList.filter { a ->
            layoutContent.findViewById<SwitchCompat>(a.ordinal)
                .let {
                    it.isChecked
                }
        }
        viewModel.apartmentLiveData.value?.amenities = selectedAmenities
    }

    /**
     * Both branches end with the step valid, because validateScreen also sets true.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            viewModel.isValidCurrentStep.value = true
        } else {
            validateScreen()
        }
    }

    override fun showErrors(errors: CreateApartmentErrors) {

    }

    companion object {

        /**
         * The id is read back under "arg_apartment_id" by the base class when it builds the view
         * model.
         */
        fun newInstance(apartmentId: Long): AmenitiesStepFragment {
            val fragment = AmenitiesStepFragment()

            val args = Bundle()
            args.putLong("arg_apartment_id", apartmentId)
            fragment.arguments = args
            return fragment
        }
    }
}
