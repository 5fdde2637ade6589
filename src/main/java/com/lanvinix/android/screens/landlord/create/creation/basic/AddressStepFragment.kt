/*
 * Edits the apartment's address step. The address field can't be typed into; it is filled from
 * SuggestAddressActivity, whose result also supplies coordinates and triggers a country-settings
 * load. The unit field is edited directly. Both are loaded from the shared apartment LiveData, and
 * saveData writes them back into that apartment's Address.
 */
package com.lanvinix.android.screens.landlord.create.creation.basic

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvinix.android.R
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.apartment.Address
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.error.CreateApartmentErrors
import com.lanvinix.android.screens.landlord.create.creation.CreateSubStepFragment
import com.lanvinix.android.screens.landlord.create.creation.basic.address.SuggestAddressActivity
import com.lanvinix.android.widgets.TextField

class AddressStepFragment : CreateSubStepFragment() {

    private lateinit var fieldAddress: TextField
    private lateinit var fieldUnit: TextField


    /**
     * Coordinates stay null until the address picker returns, so saveData keeps any coordinates
     * already stored on the Address.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_step_address, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fieldAddress = view.findViewById(R.id.field_address)
        fieldUnit = view.findViewById(R.id.field_unit)

        // Not focusable, so the address can only be set through the picker opened below, not by
        // typing.
        fieldAddress.isFocusable = false
        fieldAddress.setOnEditClickListener {
            // Request code 14 must match the check in onActivityResult, or the picked address is
            // ignored.
            startActivityForResult(SuggestAddressActivity.createIntent(requireContext()), 14)
        }
        fieldUnit.setOnTextChangeListener {

        }
        viewModel.apartmentLiveData.observe(viewLifecycleOwner, Observer { apartment -> apartment?.let(this::setupScreenData) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, another request code or a missing intent leaves the fields and
        // coordinates unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 14 && data != null) {
            val bundle = data.extras
            if (bundle != null) {
                bundle.getString("com.lanvinix.android.extras.PLACE_ID", null)
                val formattedAddress: String = bundle.getString("com.lanvinix.android.extras.ADDRESS", "")
                // Bundle.getDouble returns 0.0 when a key is absent, so a result without
                // coordinates stores 0.0 rather than null.
                latitude = bundle.getDouble("com.lanvinix.android.extras.LATITUDE")
                longitude = bundle.getDouble("com.lanvinix.android.extras.LONGITUDE")

                fieldAddress.setText(formattedAddress)
                viewModel.loadCountrySettings(formattedAddress)

                // Re-run validation so the step becomes valid as soon as a non-empty address
                // arrives.
                validateScreen()
            }
        }
    }


    override fun setupScreenData(apartment: DetailApartment) {
        val address = apartment.address
        fieldAddress.setText(address?.shortAddress.safe())
        fieldUnit.setText(address?.apartmentNumber.safe())
        validateScreen()
    }

    override fun validateScreen() {
        // Only the address is required; an empty unit number still leaves the step valid.
        viewModel.isValidCurrentStep.value = !fieldAddress.text.isEmpty()
    }

    override fun saveData() {
        // Reuses the existing Address so that fields this screen doesn't edit are kept. When the
        // LiveData holds no apartment, a fresh Address is filled, but nothing is stored.
        val address: Address = viewModel.apartmentLiveData.value?.address ?: Address()
        // Copied into locals because inside apply, latitude and longitude refer to the Address's
        // own properties, and locals also allow the null check to smart-cast.
        val latitude = this@AddressStepFragment.latitude
        val longitude = this@AddressStepFragment.longitude
        address.apply {
            this.shortAddress = fieldAddress.text
            this.apartmentNumber = fieldUnit.text
            if (latitude != null && longitude != null) {
                // Stored as text through toString, e.g. 40.5 becomes "40.5".
                this.latitude = latitude.toString()
                this.longitude = longitude.toString()
            }
        }
        viewModel.apartmentLiveData.value?.address = address
    }

    override fun showErrors(errors: CreateApartmentErrors) {

    }

    companion object {

        fun newInstance(apartmentId: Long): AddressStepFragment {
            val fragment = AddressStepFragment()

            val args = Bundle()
            args.putLong("arg_apartment_id", apartmentId)
            fragment.arguments = args

            return fragment
        }
    }
}
