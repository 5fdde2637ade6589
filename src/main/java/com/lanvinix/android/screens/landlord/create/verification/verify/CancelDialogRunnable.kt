/*
 * Wraps a BottomSheetDialog so that running this Runnable cancels that dialog.
 */
package com.lanvinix.android.screens.landlord.create.verification.verify

import android.support.design.widget.BottomSheetDialog

internal class CancelDialogRunnable(private val bottomSheetDialog: BottomSheetDialog) :
    Runnable {
    override fun run() = bottomSheetDialog.cancel()
}
