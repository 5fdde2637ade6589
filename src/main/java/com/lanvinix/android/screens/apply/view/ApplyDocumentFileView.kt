/*
 * Shows one local file row whose progress bar, icon and title follow the item's status; a null
 * item leaves the view as it was.
 */
package com.lanvinix.android.screens.apply.view

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.lanvinix.android.R
import com.lanvinix.android.model.api.apply.LocalFileItem
import com.lanvinix.android.model.api.apply.LocalFileItemStatus

class ApplyDocumentFileView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        RelativeLayout(context, attrs, defStyleAttr) {

    fun setLocalFile(localFile: LocalFileItem?) {

        if (localFile == null) {
            return
        }

        // A missing status is shown as FAILED, so only an explicit LOADING shows the progress bar,
        // and the icon always comes from some status's drawableRes.
        val fileItemStatus = localFile.fileItemStatus ?: LocalFileItemStatus.FAILED
        when (fileItemStatus) {
            LocalFileItemStatus.LOADING -> {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            }
            else -> {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        }
        findViewById<AppCompatImageView>(R.id.fileIcon).setImageResource(fileItemStatus.drawableRes)
        findViewById<AppCompatTextView>(R.id.titleView).text = localFile.title
    }
}
