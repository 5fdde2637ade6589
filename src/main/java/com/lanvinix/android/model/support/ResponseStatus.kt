/*
 * Declares three status values, LOADING, SUCCESS and ERROR, carrying no data.
 */
package com.lanvinix.android.model.support

enum class ResponseStatus {
    LOADING,
    SUCCESS,
    ERROR
}
