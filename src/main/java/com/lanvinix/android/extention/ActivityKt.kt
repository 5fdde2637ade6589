/*
 * Activity extensions for user feedback and view access. Error, message and retry snackbars all
 * attach to the view returned by getRootView, and showErrorSnackBar prefers a server-supplied
 * description over the throwable's own message. openFileChooser shares a file through a
 * FileProvider and falls back to a snackbar when no app can open it. bind defers a view lookup
 * until first use.
 */
package com.lanvinix.android.extention

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.support.annotation.IdRes
import android.support.annotation.StringRes
import android.support.design.widget.Snackbar
import android.support.v4.content.FileProvider
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lanvinix.android.R
import com.lanvinix.android.model.api.error.ErrorResponse
import com.lanvinix.android.model.support.DataResult
import java.io.File
import kotlin.LazyThreadSafetyMode
import retrofit2.HttpException
import timber.log.Timber

fun <T> Activity.showErrorSnackBar(result: DataResult<T>) {
    // For HTTP failures the error body is parsed as an ErrorResponse; malformed JSON yields null
    // rather than throwing, so the code falls through to the local message, and if both are null
    // nothing is shown.
    val responseError: String? = if (result.throwable is HttpException) {
        val gson = Gson()
        val type = object : TypeToken<ErrorResponse<Any>>() {}.type
        val errorResponse: ErrorResponse<Any>? = try {
            // OkHttp's string() consumes the body stream, so the error body can be read only once
            // through this response.
            gson.fromJson<ErrorResponse<Any>>(result.throwable.response().errorBody()?.string(), type)
        } catch (e: JsonSyntaxException) { null }
        errorResponse?.error?.description
    } else null
    val internalError = result.throwable?.localizedMessage

    if (responseError != null) {
        showSnack(responseError, Snackbar.LENGTH_LONG)
    } else if (internalError != null) {
        showSnack(internalError, Snackbar.LENGTH_LONG)
    }
}

fun Activity.showSnack(message: String, duration: Int = Snackbar.LENGTH_SHORT) {
    Snackbar.make(getRootView(this), message, duration).show()
}


fun Activity.showSnack(@StringRes messageId: Int, duration: Int = Snackbar.LENGTH_SHORT) {
    val message = getString(messageId)
    showSnack(message, duration)
}

fun Activity.showDefaultErrorSnack() {
    showSnack(R.string.err_msg_something_wrong, Snackbar.LENGTH_SHORT)
}

fun Activity.showSnackWithRetryAction(message: String,
                                              duration: Int = Snackbar.LENGTH_LONG,
                                              onRetry: View.OnClickListener) {
    Snackbar.make(getRootView(this), message, duration)
        .setAction(R.string.action_retry, onRetry)
        .show()
}

fun Activity.showSnackWithRetryAction(@StringRes messageId: Int,
                                              duration: Int = Snackbar.LENGTH_LONG,
                                              onRetry: View.OnClickListener) {
    val message = getString(messageId)
    showSnackWithRetryAction(message, duration, onRetry)
}

private fun getRootView(activity: Activity): View {
    val decorView = activity.findViewById<View>(android.R.id.content)
    // Uses the first child of the content frame, which is the activity's own layout root, and
    // falls back to the frame itself when it has no children.
    return if (decorView is ViewGroup) {
        val child = decorView.getChildAt(0)
        child ?: decorView
    } else {
        decorView
    }
}

fun Activity.openFileChooser(file: File,
                                     @StringRes errorMessage: Int) {
    // The authority must match a FileProvider declared as packageName plus ".fileprovider", or
    // getUriForFile throws.
    val uri = FileProvider.getUriForFile(
        applicationContext,
        "${applicationContext.packageName}.fileprovider",
        file
    )

    Intent(Intent.ACTION_VIEW)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        .setData(uri)
        .apply {
            try {
                startActivity(this)
            } catch (exception: ActivityNotFoundException) {
                Timber.e(exception)
                showSnack(getString(errorMessage))
            }
        }
}

/**
 * The view is looked up on first access, so that access must come after the layout is set; NONE
 * skips locking, which is correct only while access stays on one thread.
 */
fun <T : View> Activity.bind(@IdRes idRes: Int): Lazy<T> = unsafeLazy { findViewById<T>(idRes) }

private fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
