/*
 * Lists the kinds of listing statistic events, each carrying the lowercase string kept in apiName.
 */
package com.lanvinix.android.model.api.statistic

enum class MlsListingEvent(val apiName: String) {
    SEARCH_DISPLAY("search_display"),
    DETAILS_VIEWED("details_viewed"),
    APPLY("apply"),
    INQUIRY("inquiry"),
    EXTERNAL("external"),
    GALLERY_VIEWED("gallery_viewed"),
    MAP_VIEWED("map_viewed"),
    /**
     * The apiName here is plural, unlike the constant's name.
     */
    ADDED_TO_FAVORITE("added_to_favorites"),
    SHARED("shared")
}
