/*
 * Lets the host receive a hint text when a suggestion is chosen.
 */
package com.lanvinix.android.screens.search.place.suggestion

interface SearchSuggestionHintListener {
    fun changeHint(hint: String)
}
