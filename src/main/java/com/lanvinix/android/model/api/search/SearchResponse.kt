/*
 * Gson maps the searchResult, searchParams and nullable mls keys onto one immutable reply value.
 */
package com.lanvinix.android.model.api.search

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.model.api.apartment.Mls

data class SearchResponse(
    @SerializedName("searchResult") val searchResult: SearchResult,
    @SerializedName("searchParams") val searchParams: SearchParams,
    @SerializedName("mls") val mls: Mls?
)
