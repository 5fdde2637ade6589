/*
 * Edits an apartment's monthly price, security deposit and pet deposit as one sub-step of a
 * multi-step creation flow backed by a shared view model. Observers fill the three text fields
 * from apartmentLiveData and set their hints to the country's currency symbol. Each text change
 * reruns validateScreen, which reports through isValidCurrentStep whether the step may proceed.
 * saveData writes the field text back into the same apartment object and clears the matching
 * stored errors. It reads fields bound in onViewCreated, so it needs the view to exist first.
 */
package com.lanvinix.android.screens.landlord.create.creation.lease

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.lanvinix.android.R
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.error.CreateApartmentErrors
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.landlord.create.creation.CreateSubStepFragment
import com.lanvinix.android.util.CurrencyUtil
import com.lanvinix.android.widgets.TextField

class PricesStepFragment : CreateSubStepFragment() {

    private lateinit var fieldMonthlyPrice: TextField
    private lateinit var fieldSecurityDeposit: TextField
    private lateinit var fieldPetDeposit: TextField
    private lateinit var layoutPetDeposit: LinearLayout


    companion object {
        fun newInstance(apartmentId: Long): PricesStepFragment {
            val bundle = Bundle()
            // The id travels in the arguments Bundle, which Android restores when the fragment is
            // recreated.
            bundle.putLong("arg_apartment_id", apartmentId)
            val fragment = PricesStepFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_step_prices, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fieldMonthlyPrice = view.findViewById(R.id.field_monthly_price)
        fieldSecurityDeposit = view.findViewById(R.id.field_security_deposit)
        fieldPetDeposit = view.findViewById(R.id.field_pet_deposit)
        layoutPetDeposit = view.findViewById(R.id.layout_pet_deposit)

        fieldMonthlyPrice.setOnTextChangeListener { validateScreen() }
        fieldSecurityDeposit.setOnTextChangeListener { validateScreen() }
        fieldPetDeposit.setOnTextChangeListener { validateScreen() }
        // Null emissions are ignored, so the fields keep their last values until a non-null
        // apartment arrives.
        viewModel.apartmentLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                setupScreenData(it)
            }
        })
        // Hints change only when the settings loaded successfully and carry a currency; in any
        // other state the fields keep their current hint.
        viewModel.countrySettings.observe(viewLifecycleOwner, Observer {
            when {
                it?.responseStatus == ResponseStatus.SUCCESS -> {
                    it?.data?.currency?.run {
                        val currencySymbol = CurrencyUtil.getLocaleSymbol(this)
                        fieldMonthlyPrice.seHint(currencySymbol)
                        fieldSecurityDeposit.seHint(currencySymbol)
                        fieldPetDeposit.seHint(currencySymbol)
                    }
                }
            }
        })
    }

    override fun setupScreenData(apartment: DetailApartment) {
        // A null price gives an empty field rather than "0", so validateScreen treats it as
        // missing. A Float price of 1200 shows as "1200.0".
        val price = if (apartment.price == null) "" else "${apartment.price.safe()}"
        fieldMonthlyPrice.setText(price)

        val deposit = if (apartment.deposit == null) "" else "${apartment.deposit.safe()}"
        fieldSecurityDeposit.setText(deposit)

        val petDeposit = if (apartment.depositPet == null) "" else "${apartment.depositPet.safe()}"
        fieldPetDeposit.setText(petDeposit)

        // The pet deposit is only relevant when cats or dogs are allowed
        layoutPetDeposit.visibility = if (apartment.cat.safe() || apartment.dog.safe()) View.VISIBLE else View.GONE

        // Errors already held by the view model are shown again after the fields are refilled, and
        // then the step's validity is recomputed from the new text.
        viewModel.errorsLiveData.value?.run { showErrors(this) }
        validateScreen()
    }

    override fun showErrors(errors: CreateApartmentErrors) {
        // Only the first message for each field is shown, and a field without errors keeps
        // whatever message it already had.
        if (errors.price?.hasError().safe()) fieldMonthlyPrice.setErrorMessage(errors.price?.errors?.first())
        if (errors.deposit?.hasError().safe()) fieldSecurityDeposit.setErrorMessage(errors.deposit?.errors?.first())
        if (errors.depositPet?.hasError().safe()) fieldPetDeposit.setErrorMessage(errors.depositPet?.errors?.first())
    }

    /**
     * Only the price and security deposit are required, so an empty pet deposit still leaves the
     * step valid.
     */
    override fun validateScreen() {
        when {
            fieldMonthlyPrice.text.isEmpty() -> {
                viewModel.isValidCurrentStep.value = false
                return
            }
            fieldSecurityDeposit.text.isEmpty() -> {
                viewModel.isValidCurrentStep.value = false
                return
            }
            else -> viewModel.isValidCurrentStep.value = true
        }
    }

    override fun saveData() {
        val apartment = viewModel.apartmentLiveData.value
        // Empty text is stored as null. Price is parsed as a Float, so "1200" becomes 1200.0,
        // while the deposits are parsed as Int.
        apartment?.price = if (fieldMonthlyPrice.text.isEmpty()) null else fieldMonthlyPrice.text.toFloat()
        apartment?.deposit = if (fieldSecurityDeposit.text.isEmpty()) null else fieldSecurityDeposit.text.toInt()

        // The pet deposit is kept only when cats or dogs are allowed, which matches the visibility
        // rule in setupScreenData. Otherwise it is cleared, even if the hidden field still holds
        // text.
        if (apartment?.cat.safe() || apartment?.dog.safe())
            apartment?.depositPet = if (fieldPetDeposit.text.isEmpty()) null else fieldPetDeposit.text.toInt()
        else
            apartment?.depositPet = null

        // Errors for these three fields are cleared once new values are saved, so the next
        // setupScreenData won't redisplay stale messages.
        viewModel.errorsLiveData.value?.apply {
            price = null
            deposit = null
            depositPet = null
        }

    }
}
