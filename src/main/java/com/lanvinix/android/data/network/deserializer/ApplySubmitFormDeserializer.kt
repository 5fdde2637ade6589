/*
 * Turns a form validation response into an ApplySubmitForm that holds error messages, not
 * submitted values. It reads form.children and stores the first error for each single-value field.
 * Then, for each section, it walks the section's items, sent either as an array or as an object
 * keyed by numeric position, and stores the first error of each section field per position via
 * parseSectionFields. getErrorText does every message lookup, and absent nodes add nothing.
 */
package com.lanvinix.android.data.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lanvinix.android.model.api.apply.ApplySubmitForm
import timber.log.Timber
import java.lang.reflect.Type

class ApplySubmitFormDeserializer : JsonDeserializer<ApplySubmitForm> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ApplySubmitForm {
        val result = ApplySubmitForm()
        // A response with no "form" or no "children" object leaves both loops with nothing to
        // read, giving an empty result.
        val form = json?.asJsonObject?.getAsJsonObject("form")
        val children = form?.getAsJsonObject("children")

        for (field in ApplySubmitForm.SingleValue.values()) {
            val childJson = children?.get(field.api)
            // A field node like {"errors":["Too short","Required"]} records only "Too short"; a
            // node without messages is skipped.
            if (childJson != null && childJson.isJsonObject) {
                val message = getErrorText(childJson)

                if (message != null)
                    result.putSingleError(field, message)
            }
        }

        for (section in ApplySubmitForm.Section.values()) {
            val sectionChildrenItems = children?.get(section.api)?.asJsonObject
            val sectionChildren =
                if (children != null && sectionChildrenItems != null)
                    sectionChildrenItems.get("children")
                else null

            if (sectionChildren != null && sectionChildren.isJsonArray) {
                val array = sectionChildren.asJsonArray
                // Array order is the position, so the third item's errors go under position 2.
                array.forEachIndexed{index, element ->
                    if (element != null && element.isJsonObject) {
                        parseSectionFields(result, section, element, index)
                    }
                }
            } else if (sectionChildren != null && sectionChildren.isJsonObject) {
                // Section items may also come as an object keyed by their position
                val sectionChildrenObj = sectionChildren.asJsonObject
                // Keys "0" and "3" give positions 0 and 3; a non-numeric key is logged and skipped
                // while the other keys are still parsed.
                sectionChildrenObj.keySet().forEach {
                    try {
                        val key = it.toInt()
                        val obj = sectionChildrenObj.get(it)
                        if (obj != null && obj.isJsonObject) {
                            parseSectionFields(result, section, obj, key)
                        }
                    } catch (e: NumberFormatException) {
                        Timber.e(e)
                    }
                }

            }
        }

        return result
    }

    /**
     * Looks up each of the section's fields under this item's own children node and stores the
     * first message under the section, position and field; null or empty messages are dropped.
     */
    private fun parseSectionFields(error: ApplySubmitForm, section: ApplySubmitForm.Section, childJson: JsonElement, position: Int) {
        val children = childJson.asJsonObject.getAsJsonObject("children")

        section.fields.forEach { field ->
            if (children != null && children.isJsonObject) {
                // An absent field node passes null, which getErrorText turns into null.
                val childErrors = getErrorText(children.getAsJsonObject(field.api))
                if (!childErrors.isNullOrEmpty()) {
                    error.putListError(section, position, field, childErrors)
                }
            }
        }
    }

    private fun getErrorText(json: JsonElement?): String? {
        return json?.asJsonObject?.getAsJsonArray("errors")?.get(0)?.asString
    }
}
