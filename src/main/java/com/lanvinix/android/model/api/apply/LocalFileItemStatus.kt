/*
 * Upload states of a local file, each tied to the icon drawable shown for it.
 */
package com.lanvinix.android.model.api.apply

import android.support.annotation.DrawableRes
import com.lanvinix.android.R

enum class LocalFileItemStatus(@DrawableRes val drawableRes: Int) {
    LOADING(R.drawable.ic_document_loading),
    LOADED(R.drawable.ic_document_loaded),
    FAILED(R.drawable.ic_document_failed),
    /**
     * DELETED uses the same icon as FAILED.
     */
    DELETED(R.drawable.ic_document_failed),
}
