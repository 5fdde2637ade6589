/*
 * Holds the employment section of an apply form as LiveData per field, each with a value, a
 * default value and an error message, plus hint strings read from resources at construction. The
 * employment type picks which fields are required: isValid resets the errors of fields that type
 * does not need and runs the empty check on the rest. Construction sets the type to EMPLOYED and
 * then hands the holder to the repository to load saved data; save passes it to the repository to
 * be written.
 */
package com.lanvinix.android.screens.apply.info

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context

import com.lanvinix.android.R
import com.lanvinix.android.data.repository.ApartmentApplyRepository
import com.lanvinix.android.model.api.apply.ApplyEmploymentType
import com.lanvinix.android.model.api.apply.ApplySubmitForm
import com.lanvinix.android.model.api.apply.SourceOfIncome
import com.lanvinix.android.model.support.Validator.Companion.checkValueErrorContainersForEmpty
import com.lanvinix.android.model.support.Validator.Companion.resetValueErrorContainers
import com.lanvinix.android.model.support.Validator.ValueErrorContainer
import com.lanvinix.android.widgets.labeled.LabeledEditTextSource

class ApplyInfoEmploymentHolder(val app: Application,
                                val repository: ApartmentApplyRepository,
                                val currency: String) : ApplyComplementedHolder {
     //<editor-fold desc="Source of income spinner">
    val spinnerSource: List<LabeledEditTextSource> = SourceOfIncome.values().asList()
    //</editor-fold>

    //<editor-fold desc="Employment type">
    val employmentType = MutableLiveData<ApplyEmploymentType>()
    val employmentDefaultType = MutableLiveData<String>()
    //</editor-fold>

    //<editor-fold desc="Employer">
    val employerValue = MutableLiveData<String>()
    val employerDefaultValue = MutableLiveData<String>()
    val employerErrorMessage = MutableLiveData<String>()
    val employerHint: String = app.getString(R.string.apply_employment_employer_hint)
    //</editor-fold>

    //<editor-fold desc="Title">
    val titleValue = MutableLiveData<String>()
    val titleDefaultValue = MutableLiveData<String>()
    val titleErrorMessage = MutableLiveData<String>()
    val titleHint: String = app.getString(R.string.hint_title)
    //</editor-fold>

    //<editor-fold desc="Income">
    val incomeValue = MutableLiveData<String>()
    val incomeDefaultValue = MutableLiveData<String>()
    val incomeErrorMessage = MutableLiveData<String>()
    val incomeHint: String = app.getString(R.string.apply_employment_income_hint)
    //</editor-fold>

    //<editor-fold desc="Income source value">
    val sourceValue = MutableLiveData<String>()
    val sourceDefaultValue = MutableLiveData<String>()
    val sourceErrorMessage = MutableLiveData<String>()
    //</editor-fold>

    //<editor-fold desc="University">
    val universityValue = MutableLiveData<String>()
    val universityDefaultValue = MutableLiveData<String>()
    val universityErrorMessage = MutableLiveData<String>()
    val universityHint: String = app.getString(R.string.apply_employment_university_hint)
    //</editor-fold>

    private val employerPair = ValueErrorContainer(employerValue, employerErrorMessage, employerHint)
    /**
     * Each container ties a value to its error message and hint; these containers are what the
     * validator checks and resets.
     */
    private val titlePair = ValueErrorContainer(titleValue, titleErrorMessage, titleHint)
    private val incomePair = ValueErrorContainer(incomeValue, incomeErrorMessage, incomeHint)
    private val universityPair = ValueErrorContainer(universityValue, universityErrorMessage, universityHint)

    /**
     * The init block comes after every property, so all LiveData and containers exist before the
     * repository receives this holder in load().
     */
    init {
        // Default type, set before load() so a fresh holder has one.
        employmentType.value = ApplyEmploymentType.EMPLOYED
        load()
    }

    /**
     * Resets errors of fields the current type does not need, so a switch, say from EMPLOYED to
     * STUDENT, drops stale employer and title errors; a null type returns false without checking
     * anything.
     */
    override fun isValid(context: Context): Boolean {
        when (employmentType.value) {
            ApplyEmploymentType.EMPLOYED -> {
                resetValueErrorContainers(incomePair, universityPair)
                return checkValueErrorContainersForEmpty(app, employerPair, titlePair, incomePair)
            }
            ApplyEmploymentType.UNEMPLOYED -> {
                resetValueErrorContainers(employerPair, titlePair, universityPair)
                return checkValueErrorContainersForEmpty(app, incomePair)
            }
            ApplyEmploymentType.STUDENT -> {
                resetValueErrorContainers(employerPair, titlePair)
                // Students must fill in income as well as university.
                return checkValueErrorContainersForEmpty(app, universityPair, incomePair)
            }
            else -> return false
        }
    }
    /**
     * Resets all four validated containers; source and the default values are not touched.
     */
    override fun clearErrors() {
        resetValueErrorContainers(employerPair, titlePair, incomePair, universityPair)
    }

    fun save() {
        repository.saveApplyInfoToDb(this)
    }

    fun load() {
        repository.loadApplyInfoFromDb(this)
    }

    override fun fillError(field: ApplySubmitForm.SectionField, value: String) {

    }
}
