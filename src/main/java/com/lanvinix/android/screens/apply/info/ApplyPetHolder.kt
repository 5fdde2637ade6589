/*
 * Holds the live form state for one pet entry: a type chosen from a fixed list, a weight and a
 * description. Only weight is wrapped in a ValueErrorContainer, so isValid and clearErrors act on
 * weight alone. fillError can still set messages on all three fields.
 */
package com.lanvinix.android.screens.apply.info

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context

import com.lanvinix.android.R
import com.lanvinix.android.model.api.CountrySettings
import com.lanvinix.android.model.api.apply.ApplySubmitForm
import com.lanvinix.android.model.api.apply.PetType
import com.lanvinix.android.model.support.Validator.Companion.checkValueErrorContainersForEmpty
import com.lanvinix.android.model.support.Validator.Companion.resetValueErrorContainers
import com.lanvinix.android.model.support.Validator.ValueErrorContainer
import com.lanvinix.android.widgets.labeled.LabeledEditTextSource

class ApplyPetHolder(app: Application, countrySettings: CountrySettings?) : ApplyComplementedHolder {

    val typeTextListener = MutableLiveData<String?>()
    val typeErrorMessage = MutableLiveData<String?>()
    /**
     * Every PetType value is offered as an option for the type field.
     */
    val typeSource: List<LabeledEditTextSource> = PetType.values().asList()

    val weightTextListener = MutableLiveData<String>()
    val weightErrorMessage = MutableLiveData<String>()
    /**
     * The hint is formatted with the weight unit from countrySettings, and that argument is null
     * when the settings or their weightType are absent.
     */
    val weightHint: String = app.getString(R.string.apply_add_pet_weight_hint, countrySettings?.weightType?.type)

    val descriptionTextListener = MutableLiveData<String?>()
    val descriptionErrorMessage = MutableLiveData<String?>()
    val descriptionHint: String = app.getString(R.string.apply_add_pet_description_hint)

    private val weightPair = ValueErrorContainer(weightTextListener, weightErrorMessage, weightHint)

    override fun isValid(context: Context): Boolean {
        // Type and description are not checked here, so an empty type or description still passes.
        return checkValueErrorContainersForEmpty(context, weightPair)
    }

    override fun clearErrors() {
        resetValueErrorContainers(weightPair)
    }

    override fun fillError(field: ApplySubmitForm.SectionField, value: String) {
        when (field) {
            ApplySubmitForm.SectionField.TYPE -> typeErrorMessage.value = value
            ApplySubmitForm.SectionField.WEIGHT -> weightErrorMessage.value = value
            ApplySubmitForm.SectionField.DESCRIPTION -> descriptionErrorMessage.value = value
            else -> {}
        }
    }
}
