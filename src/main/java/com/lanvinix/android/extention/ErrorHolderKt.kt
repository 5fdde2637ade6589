/*
 * Shows an API error as a dialog, with its message as title and its description as body.
 */
package com.lanvinix.android.extention

import android.app.Activity
import com.lanvinix.android.model.api.error.ErrorResponse
import com.lanvinix.android.util.DialogUtil

fun showErrorDialog(activity: Activity, errorResponse: ErrorResponse<*>?) {
    val message = errorResponse?.error?.message
    val description = errorResponse?.error?.description
    // Shows nothing unless both texts are non-empty.
    if (!message.isNullOrEmpty() && !description.isNullOrEmpty()) {
        DialogUtil.showDialog(
            context = activity,
            title = message,
            message = description
        )
    }
}
