/*
 * Gson model holding one score, which is null when the key is missing.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName

data class Score(

  @field:SerializedName("score")
  val score: Int?
)
