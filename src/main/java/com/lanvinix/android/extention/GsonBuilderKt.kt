/*
 * Registers the custom deserializer for ApplySubmitForm on a Gson builder and returns that builder
 * for further chaining.
 */
package com.lanvinix.android.extention

import com.google.gson.GsonBuilder
import com.lanvinix.android.data.network.deserializer.ApplySubmitFormDeserializer
import com.lanvinix.android.model.api.apply.ApplySubmitForm

fun GsonBuilder.asApplySubmitForm(): GsonBuilder {
    return this.registerTypeAdapter(
        ApplySubmitForm::class.java,
        ApplySubmitFormDeserializer()
    )
}
