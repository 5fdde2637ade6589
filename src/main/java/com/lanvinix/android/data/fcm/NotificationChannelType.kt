/*
 * Defines the notification channels, each pairing a string resource for the channel title with a
 * fixed channel name string.
 */
package com.lanvinix.android.data.fcm

import android.support.annotation.StringRes
import com.lanvinix.android.R

@Suppress("unused")
enum class NotificationChannelType(
        @StringRes
        val nameResId: Int,
        val channelName: String
) {
    DOCUMENT_UPLOADING(R.string.fcm_channel_title_document_loading, "documentUploading"),
    NEW_MESSAGES(R.string.fcm_channel_title_messages, "newMessages"),
    APPLICATION(R.string.fcm_channel_title_application, "application"),
    WALLET(R.string.fcm_channel_title_wallet, "wallet")
}
