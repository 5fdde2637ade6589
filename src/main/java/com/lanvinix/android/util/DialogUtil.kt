/*
 * Shows the app's prompts, which are AlertDialog confirmations and bottom-sheet action lists built
 * from BottomSheetDialogItem entries. The resource-id showDialog turns its ids into text and
 * forwards to the text overload, which alone builds the dialog. The action-sheet methods create
 * the BottomSheetDialog first. They then collect items whose Runnables open a chat, call, email,
 * camera or gallery screen, and end with a Cancel item that cancels that same dialog. Every method
 * shows its dialog at once and returns nothing.
 */
package com.lanvinix.android.util

import android.content.Context
import android.content.DialogInterface
import android.support.annotation.StringRes
import android.support.design.widget.BottomSheetDialog
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import com.lanvinix.android.R
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.show
import com.lanvinix.android.model.api.general.User
import com.lanvinix.android.model.api.support.BottomSheetDialogItem
import com.lanvinix.android.screens.messages.chat.ChatActivity
import java.io.File

class DialogUtil {
    companion object {

        /**
         * Each id that is not null is turned into text with context.getString, and a null id stays
         * null so the text overload leaves that part out. For example, setting only messageId
         * gives a dialog with that message and an OK button.
         */
        fun showDialog(
                context: Context,
                @StringRes titleId: Int? = null,
                @StringRes messageId: Int? = null,
                @StringRes textPositiveId: Int? = null,
                @StringRes textNegativeId: Int? = null,
                positiveListener: DialogInterface.OnClickListener? = null,
                negativeListener: DialogInterface.OnClickListener? = null) {
            showDialog(
                    context,
                    if (titleId != null) context.getString(titleId) else null,
                    if (messageId != null) context.getString(messageId) else null,
                    if (textPositiveId != null) context.getString(textPositiveId) else null,
                    if (textNegativeId != null) context.getString(textNegativeId) else null,
                    positiveListener,
                    negativeListener
            )
        }

        fun showDialog(
                context: Context,
                title: CharSequence? = null,
                message: String? = null,
                textPositive: String? = null,
                textNegative: String? = null,
                positiveListener: DialogInterface.OnClickListener? = null,
                negativeListener: DialogInterface.OnClickListener? = null) {
            val builder = AlertDialog.Builder(context)
            title?.let { builder.setTitle(it) }
            message?.let { builder.setMessage(it) }
            // The positive button is always present: without textPositive it reads
            // R.string.action_ok, and a null listener still lets the click close the dialog.
            builder.setPositiveButton(textPositive ?: context.getString(R.string.action_ok), positiveListener)
            // A negative button appears only when its text is given, so a negativeListener passed
            // without text is ignored.
            textNegative?.let { builder.setNegativeButton(it, negativeListener) }
            builder.show()
        }

        /**
         * Items are added in a fixed order of message, call, email, then Cancel, and each of the
         * first three is added only when its data passes a check. For example, apartmentId 0 with
         * a partner whose phone is 0 and whose username is blank gives a sheet holding only
         * Cancel.
         */
        fun showContactActionSheet(context: Context, apartmentId: Long? = null, partner: User?) {
            val resources = context.resources
            val dialog = BottomSheetDialog(context)

            val items = ArrayList<BottomSheetDialogItem>()

            // An apartmentId of 0 is treated like null, so no chat item is offered for it.
            apartmentId?.let { it
                    .takeIf { it != 0L }
                    ?.let { id ->
                        items.add(
                                BottomSheetDialogItem(
                                        title = resources.getString(R.string.action_send_message),
                                        action = Runnable {
                                            context.startActivity(ChatActivity.createIntent(context, apartmentId, partner = partner))
                                        }
                                )
                        )
                    }
            }

            // Only a positive phone number yields a call item, and the number is passed on as its
            // decimal text.
            partner?.phone?.takeIf { it > 0 }?.let {
                items.add(
                        BottomSheetDialogItem(
                                title = resources.getString(R.string.action_call),
                                action = Runnable { IntentUtils.openCallScreen(context, partner?.phone.toString()) }
                        )
                )
            }
            // The username is used as the email address, and isBlank skips both empty and
            // whitespace-only names.
            partner?.username?.takeIf { !it.isBlank() }?.let {
                items.add(
                        BottomSheetDialogItem(
                                title = resources.getString(R.string.action_send_email),
                                action = Runnable { IntentUtils.openEmailScreen(context, partner?.username.safe()) }
                        )
                )
            }
            // Cancel is always added last, so the sheet is never empty, and its Runnable can refer
            // to dialog because the dialog was created before the items.
            items.add(
                    BottomSheetDialogItem(
                            title = resources.getString(R.string.action_cancel),
                            action = Runnable { dialog.cancel() }
                    )
            )
            dialog.show(*items.toTypedArray())
        }

        // Request codes: 1001 for the camera, 1002 for the gallery
        fun showChoosePhotoActionSheet(context: Context, fragment: Fragment, tempFile: File) {
            val resources = context.resources
            val dialog = BottomSheetDialog(context)
            // Exactly three items are shown: camera, gallery and Cancel. The fragment, not the
            // context, goes to both openers together with the request codes noted above, and
            // tempFile is handed only to the camera opener.
            dialog.show(
                    BottomSheetDialogItem(
                            title = resources.getString(R.string.action_take_photo),
                            action = Runnable { IntentUtils.openCameraScreen(fragment, tempFile, 1001) }
                    ),
                    BottomSheetDialogItem(
                            title = resources.getString(R.string.action_select_from_gallery),
                            action = Runnable { IntentUtils.openGalleryScreen(fragment, 1002) }
                    ),
                    BottomSheetDialogItem(
                            title = resources.getString(R.string.action_cancel),
                            action = Runnable { dialog.cancel() }

                    )
            )
        }

    }
}
