/*
 * Gson model of a pet. Its type is null when the key is missing.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName

data class Pet(

  @field:SerializedName("type")
  val type: PetType?
)
