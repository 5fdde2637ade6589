/*
 * Gson model holding the nullable score read from the JSON key creditScore.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName

data class CreditScore(
    @SerializedName("creditScore") val score: Score?
)
