/*
 * Reads optional typed values from a Gson JsonObject and returns null, instead of throwing, when a
 * field is absent, non-primitive or of the wrong type.
 */
package com.lanvinix.android.util

import com.google.gson.JsonObject

class ParseUtil {
    companion object {
        fun getInt(jsonObject: JsonObject?, field: String): Int? {
            val asJsonPrimitive = jsonObject?.get(field) ?: return null
            if (!asJsonPrimitive.isJsonPrimitive) return null
            val asJsonPrimitive1 = asJsonPrimitive.asJsonPrimitive
            // Only numeric primitives convert, so a string such as "5" gives null.
            return if (asJsonPrimitive1.isNumber) asJsonPrimitive1.asInt else null
        }

        fun getBoolean(jsonObject: JsonObject?, field: String): Boolean? {
            val asJsonPrimitive = jsonObject?.get(field) ?: return null
            if (!asJsonPrimitive.isJsonPrimitive) return null
            val asJsonPrimitive1 = asJsonPrimitive.asJsonPrimitive

            return when {
                asJsonPrimitive1.isBoolean -> asJsonPrimitive1.asBoolean
                // A number counts as true only when its integer part is 1: 1 gives true, 0 or 2
                // give false, and 1.7 gives true after truncation.
                asJsonPrimitive1.isNumber -> asJsonPrimitive1.asNumber.toInt() == 1
                else -> null
            }
        }
    }
}
