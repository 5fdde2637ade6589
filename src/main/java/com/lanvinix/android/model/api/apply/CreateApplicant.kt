/*
 * Collects an applicant's employment details, income-proof file ids, notes and repeated form
 * sections (rental history, roommates, pets, references), then sends them as one JSON request
 * body. The constructor fixes the apartment application id. Each fill method copies values out of
 * a screen holder into private state and returns the same instance, so calls can be chained.
 * toRequestBody should come last: it reads whatever the fill calls have left and builds a flat map
 * keyed by ApplySubmitForm api names, which Gson turns into JSON. Section fills append rather than
 * replace, so calling one twice sends its entries twice.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.lanvinix.android.extention.clearToLong
import com.lanvinix.android.model.api.CountrySettings
import com.lanvinix.android.screens.apply.info.ApplyInfoEmploymentHolder
import com.lanvinix.android.screens.apply.info.ApplyInfoReferenceHolder
import com.lanvinix.android.screens.apply.info.ApplyInfoRentalHistoryHolder
import com.lanvinix.android.screens.apply.info.ApplyInfoRoommateHolder
import com.lanvinix.android.screens.apply.info.ApplyPetHolder
import okhttp3.MediaType
import okhttp3.RequestBody

class CreateApplicant(private val apartmentApplyId: Long) {

    /**
     * These scalar employment fields start null and only fillInfo writes them; a field that a
     * branch there does not assign keeps its earlier value.
     */
    private var employmentType: String? = null
    private var employmentName: String? = null
    private var employmentIncome: Long? = null
    private var employmentTitle: String? = null
    private var employmentSourceIncome: String? = null
    private var notes: String? = null

    /**
     * Each list gains one entry per item passed to its fill method, and each map is keyed by
     * SectionField api names, so every entry becomes a JSON object.
     */
    private var proofIncomes: ArrayList<ProofIncome> = arrayListOf()
    private var rentalHistory: ArrayList<HashMap<String, Any?>> = arrayListOf()
    private var roommates: ArrayList<HashMap<String, String?>> = arrayListOf()
    private var pets: ArrayList<HashMap<String, String?>> = arrayListOf()
    private var references: ArrayList<HashMap<String, Any?>> = arrayListOf()

    /**
     * Builds a fresh map on every call, so the result always reflects the current state; scalar
     * values and the five lists sit side by side at the top level.
     */
    fun toRequestBody(): RequestBody {
        val submitFormDTO: HashMap<String, Any?> = hashMapOf()

        // Put employment fields
        submitFormDTO[ApplySubmitForm.SingleValue.EMPLOYMENT_TYPE.api] = employmentType
        submitFormDTO[ApplySubmitForm.SingleValue.EMPLOYMENT_NAME.api] = employmentName
        submitFormDTO[ApplySubmitForm.SingleValue.EMPLOYMENT_INCOME.api] = employmentIncome
        submitFormDTO[ApplySubmitForm.SingleValue.EMPLOYMENT_TITLE.api] = employmentTitle
        submitFormDTO[ApplySubmitForm.SingleValue.EMPLOYMENT_SOURCE_INCOME.api] = employmentSourceIncome

        // Put parent UID
        submitFormDTO[ApplySubmitForm.SingleValue.APARTMENT_APPLY_ID.api] = apartmentApplyId
        submitFormDTO[ApplySubmitForm.SingleValue.NOTES.api] = notes

        // Put fields sections
        submitFormDTO[ApplySubmitForm.Section.RENTAL_HISTORY.api] = rentalHistory
        submitFormDTO[ApplySubmitForm.Section.ROOMMATES.api] = roommates
        submitFormDTO[ApplySubmitForm.Section.PETS.api] = pets
        submitFormDTO[ApplySubmitForm.Section.REFERENCES.api] = references
        submitFormDTO[ApplySubmitForm.SingleValue.PROOF_INCOMES.api] = proofIncomes

        // With a default Gson, the HashMap becomes a JSON object and each ProofIncome becomes an
        // object with an id field.
        val json = Gson().toJson(submitFormDTO)

        return RequestBody.create(MediaType.parse("application/json"), json)
    }

    /**
     * Stores the chosen type's api string, then picks which holder values apply to that type; a
     * null type stores a null employment type and falls into the else branch.
     */
    fun fillInfo(applyInfoEmploymentHolder: ApplyInfoEmploymentHolder): CreateApplicant {
        employmentType = applyInfoEmploymentHolder.employmentType.value?.api
        when (applyInfoEmploymentHolder.employmentType.value) {
            // A student sends the university as the name, plus income and income source; the title
            // is left untouched.
            ApplyEmploymentType.STUDENT -> {
                employmentName = applyInfoEmploymentHolder.universityValue.value
                employmentIncome = applyInfoEmploymentHolder.incomeValue.value.clearToLong()
                employmentSourceIncome = applyInfoEmploymentHolder.sourceValue.value
            }
            // An employed applicant sends the employer as the name, plus title and income; the
            // source is left untouched.
            ApplyEmploymentType.EMPLOYED -> {
                employmentName = applyInfoEmploymentHolder.employerValue.value
                employmentTitle = applyInfoEmploymentHolder.titleValue.value
                employmentIncome = applyInfoEmploymentHolder.incomeValue.value.clearToLong()
            }
            else -> {
                // Any other type, including null, clears the name and keeps income and source.
                employmentName = null
                employmentIncome = applyInfoEmploymentHolder.incomeValue.value.clearToLong()
                employmentSourceIncome = applyInfoEmploymentHolder.sourceValue.value
            }
        }

        return this
    }

    /**
     * Adds one ProofIncome per file that has an applyFileId; files without one are skipped, and a
     * null list adds nothing.
     */
    fun fillFiles(localFileItemList: List<LocalFileItem>?): CreateApplicant {
        localFileItemList?.forEach { localFileItem ->
            localFileItem.applyFileId?.let { proofIncomes.add(ProofIncome(it)) }
        }
        return this
    }

    /**
     * Price goes through clearToLong, while address, city and term are sent as the holder's raw
     * values.
     */
    fun fillRentalHistory(rentalList: List<ApplyInfoRentalHistoryHolder>): CreateApplicant {
        rentalList.forEach { holder ->
            rentalHistory.add(
                hashMapOf(
                    ApplySubmitForm.SectionField.ADDRESS.api to holder.addressTextListener.value,
                    ApplySubmitForm.SectionField.CITY.api to holder.cityTextListener.value,
                    ApplySubmitForm.SectionField.PRICE.api to holder.priceTextListener.value.clearToLong(),
                    ApplySubmitForm.SectionField.TERM.api to holder.termTextListener.value
                )
            )
        }
        return this
    }

    fun fillRoommates(roommateList: List<ApplyInfoRoommateHolder>): CreateApplicant {
        roommateList.forEach { holder ->
            roommates.add(
                hashMapOf(
                    ApplySubmitForm.SectionField.NAME_FIRST.api to holder.firstNameTextListener.value,
                    ApplySubmitForm.SectionField.NAME_LAST.api to holder.lastNameTextListener.value,
                    ApplySubmitForm.SectionField.EMAIL.api to holder.emailTextListener.value
                )
            )
        }
        return this
    }

    /**
     * Every pet gets the same WEIGHT_TYPE from the country setting; it is null when the setting or
     * its weightType is null.
     */
    fun fillPets(petList: List<ApplyPetHolder>, setting: CountrySettings?): CreateApplicant {
        petList.forEach { holder ->
            pets.add(
                hashMapOf(
                    ApplySubmitForm.SectionField.TYPE.api to holder.typeTextListener.value,
                    ApplySubmitForm.SectionField.WEIGHT.api to holder.weightTextListener.value,
                    ApplySubmitForm.SectionField.DESCRIPTION.api to holder.descriptionTextListener.value,
                    ApplySubmitForm.SectionField.WEIGHT_TYPE.api to setting?.weightType?.type
                )
            )
        }
        return this
    }

    /**
     * Phone goes through clearToLong, like price and income; the other reference fields are sent
     * as the holder's values.
     */
    fun fillReferences(referenceList: List<ApplyInfoReferenceHolder>): CreateApplicant {
        referenceList.forEach { holder ->
            references.add(
                hashMapOf(
                    ApplySubmitForm.SectionField.NAME.api to holder.fullNameTextListener.value,
                    ApplySubmitForm.SectionField.RELATIONSHIP.api to holder.relationshipTextListener.value,
                    ApplySubmitForm.SectionField.EMAIL.api to holder.emailTextListener.value,
                    ApplySubmitForm.SectionField.PHONE.api to holder.phoneTextListener.value.clearToLong()
                )
            )
        }
        return this
    }

    /**
     * Replaces the notes rather than appending, unlike the section fills.
     */
    fun fillNotes(value: String?): CreateApplicant {
        notes = value
        return this
    }

    /**
     * Wraps an uploaded file id so that proofIncomes serializes as a list of objects with the key
     * id.
     */
    private data class ProofIncome(@SerializedName("id") val id: Long)
}
