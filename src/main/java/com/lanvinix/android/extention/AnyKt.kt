/*
 * Serializes the receiver with a new Gson instance into an OkHttp body typed application/json.
 */
package com.lanvinix.android.extention

import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

fun Any.toRequestBody(): RequestBody {
    val json = Gson().toJson(this)
    return RequestBody.create(MediaType.parse("application/json"), json)
}
