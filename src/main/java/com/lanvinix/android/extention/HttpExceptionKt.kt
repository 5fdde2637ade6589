/*
 * Parses an HTTP error response body into a reified type with Gson.
 */
package com.lanvinix.android.extention

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import retrofit2.HttpException

@Throws(IOException::class)
inline fun <reified T> HttpException.getParsed(gson: Gson): T? {
    // A null or empty body yields null; reading the body may throw IOException.
    val errorStream = response().errorBody()?.string()
    return if (!errorStream.isNullOrEmpty())
        gson.fromJson(
            errorStream,
            object : TypeToken<T>() {}.type
        )
    else
        null
}
