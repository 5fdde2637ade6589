/*
 * Stores a value in a Bundle through the typed put that matches its runtime type; values of other
 * types are not stored.
 */
package com.lanvinix.android.extention

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

fun Bundle.put(key: String, value: Any) {
    // Strings and boxed primitives are Serializable too, so they must be matched first.
    when (value) {
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        is Char -> putChar(key, value)
        is Float -> putFloat(key, value)
        is Double -> putDouble(key, value)
        is Byte -> putByte(key, value)
        is Short -> putShort(key, value)
        is Serializable -> putSerializable(key, value)
        is Parcelable -> putParcelable(key, value)
    }
}
