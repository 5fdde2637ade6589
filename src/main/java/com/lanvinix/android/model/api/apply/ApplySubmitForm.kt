/*
 * Collects validation errors for a submitted apply form in two shapes: errors for fields that
 * appear once, keyed by SingleValue, and errors for repeated sections, keyed by section, then
 * entry index, then field. Callers add errors through the two put methods and read the public
 * maps. The enums pair every key with its API name.
 */
package com.lanvinix.android.model.api.apply

import android.util.SparseArray
import com.lanvinix.android.model.api.apply.ApplySubmitForm.SectionField.*

class ApplySubmitForm {

    // Form errors
    val listErrorData = HashMap<Section, SparseArray<HashMap<SectionField,String>>>()
    val singleErrors = HashMap<SingleValue, String>()

    // An error for a key that is already present replaces the earlier message.
    fun putSingleError(key: SingleValue, value: String){
        singleErrors[key] = value
    }

    // Creates the section's SparseArray and the entry's map on first use, so later calls for the
    // same section and index fill one map. For example, putListError(PETS, 2, WEIGHT, a) followed
    // by putListError(PETS, 2, TYPE, b) leaves one map with two keys at index 2. A repeated field
    // overwrites its earlier message.
    fun putListError(section: Section, formIndex: Int, field: SectionField, error : String){
        if(listErrorData[section] == null){
            listErrorData[section] = SparseArray()
        }
        val sectionData = listErrorData[section]
        var fieldData : HashMap<SectionField,String>? = sectionData!!.get(formIndex)
        if(fieldData == null){
            fieldData = HashMap()
            sectionData.put(formIndex, fieldData)
        }
        fieldData!![field] = error
    }

    // Names the fields each repeated section carries; WEIGHT_TYPE and ID appear in no section's
    // list.
    enum class Section(val api : String, val fields : List<SectionField>){
        REFERENCES("references", listOf(NAME, PHONE, RELATIONSHIP, EMAIL)),
        PETS("pets", listOf(TYPE, WEIGHT, DESCRIPTION)),
        RENTAL_HISTORY("rentalHistory", listOf(ADDRESS, CITY, PRICE, TERM)),
        ROOMMATES("roommates", listOf(NAME_FIRST, NAME_LAST, EMAIL))
    }

    enum class SectionField(val api : String){
        NAME("name"),
        PHONE("phone"),
        RELATIONSHIP("relationship"),
        EMAIL("email"),

        TYPE("type"),
        WEIGHT("weight"),
        WEIGHT_TYPE("weightType"),
        DESCRIPTION("description"),

        ADDRESS("address"),
        CITY("city"),
        PRICE("price"),
        TERM("term"),

        NAME_FIRST("nameFirst"),
        NAME_LAST("nameLast"),

        ID("id")
    }

    enum class SingleValue(val api : String){
        EMPLOYMENT_TYPE("employmentType"),
        EMPLOYMENT_INCOME("employmentIncome"),
        EMPLOYMENT_TITLE("employmentTitle"),
        EMPLOYMENT_NAME("employmentName"),
        EMPLOYMENT_SOURCE_INCOME("employmentSourceIncome"),
        PROOF_INCOMES("proofIncomes"),
        NOTES("notes"),
        APARTMENT_APPLY_ID("apartmentApplyId")
    }

}
