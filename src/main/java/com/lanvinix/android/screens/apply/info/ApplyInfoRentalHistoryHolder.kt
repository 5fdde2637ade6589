/*
 * Holds the rental-history section of an apply form as LiveData values and error messages for
 * address, city, price and term, with hints from resources. Only address and city take part in
 * local validation and clearing; fillError can set an error on all four.
 */
package com.lanvinix.android.screens.apply.info

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context

import com.lanvinix.android.R
import com.lanvinix.android.model.api.apply.ApplySubmitForm
import com.lanvinix.android.model.support.Validator.Companion.checkValueErrorContainersForEmpty
import com.lanvinix.android.model.support.Validator.Companion.resetValueErrorContainers
import com.lanvinix.android.model.support.Validator.ValueErrorContainer

class ApplyInfoRentalHistoryHolder(app: Application,
                                   val currency: String) : ApplyComplementedHolder {

    //<editor-fold desc="Address">
    val addressTextListener = MutableLiveData<String>()
    val addressErrorMessage = MutableLiveData<String>()
    val addressHint: String = app.getString(R.string.hint_address)
    //</editor-fold>

    //<editor-fold desc="City">
    val cityTextListener = MutableLiveData<String>()
    val cityErrorMessage = MutableLiveData<String>()
    val cityHint: String = app.getString(R.string.apply_add_rental_history_city_hint)
    //</editor-fold>

    //<editor-fold desc="Price">
    val priceTextListener = MutableLiveData<String>()
    val priceErrorMessage = MutableLiveData<String>()
    val priceHint: String = app.getString(R.string.apply_add_rental_history_rent_hint)
    //</editor-fold>

    val termTextListener = MutableLiveData<String>()
    /**
     * Term has no hint and no container, so only fillError writes its error.
     */
    val termErrorMessage = MutableLiveData<String>()

    private val addressPair = ValueErrorContainer(addressTextListener, addressErrorMessage, addressHint)
    private val cityPair = ValueErrorContainer(cityTextListener, cityErrorMessage, cityHint)

    /**
     * Passes only if the empty check on address and city does; price and term are not checked
     * here.
     */
    override fun isValid(context: Context): Boolean {
        return checkValueErrorContainersForEmpty(context, addressPair, cityPair)
    }

    /**
     * Price and term errors set by fillError stay until fillError writes them again.
     */
    override fun clearErrors() {
        resetValueErrorContainers(addressPair, cityPair)
    }

    /**
     * Other SectionField values are ignored.
     */
    override fun fillError(field: ApplySubmitForm.SectionField, value: String) {
        when(field) {
            ApplySubmitForm.SectionField.ADDRESS -> addressErrorMessage.value = value
            ApplySubmitForm.SectionField.CITY -> cityErrorMessage.value = value
            ApplySubmitForm.SectionField.PRICE -> priceErrorMessage.value = value
            ApplySubmitForm.SectionField.TERM -> termErrorMessage.value = value
            else -> {}
        }
    }
}
