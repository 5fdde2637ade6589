package com.lanvinix.android.model.api.support

import com.google.gson.annotations.SerializedName

/**
 * Defaults describe an empty page; note the key is snake_case "per_page".
 */
data class PaginatedItems<out T>(

    @SerializedName("items")
    val items: List<T> = emptyList(),

    @SerializedName("page")
    val page: Int = 0,

    @SerializedName("per_page")
    val perPage: Int =0,

    @SerializedName("total")
    val total: Int = 0
)

// PaginatedItems is encapsulation used for api calls with paging.
