/*
 * Pairs a search result with a flag saying whether to move the camera.
 */
package com.lanvinix.android.model.api.search

data class SearchResultModel(

    val searchResult: SearchResult,

    val moveCamera: Boolean
)
