/*
 * The stages a paged list goes through while it loads.
 */
package com.lanvinix.android.model.support

enum class ListLoadingState {
    FIRST_LOADING,
    EMPTY,
    LOADED,
    NEXT_PAGE_LOADING,
    NEXT_PAGE_FAILED
}
