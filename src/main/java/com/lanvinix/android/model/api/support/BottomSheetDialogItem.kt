/*
 * A titled entry with an optional Runnable action, null by default.
 */
package com.lanvinix.android.model.api.support

data class BottomSheetDialogItem(

    val title: String,

    val action: Runnable? = null
)
