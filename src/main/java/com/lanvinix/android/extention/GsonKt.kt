/*
 * Parses JSON into a reified type, keeping generic arguments through TypeToken.
 */
package com.lanvinix.android.extention

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJson(json: String): T =
    this.fromJson(json, object : TypeToken<T>() {}.type)
