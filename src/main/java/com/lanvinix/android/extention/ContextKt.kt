/*
 * Context helpers for permission checks, notification setup, network state and the clipboard. A
 * notification channel and the notifications built for it share one id, channelType.channelName.
 * On Android 8 and above, createNotificationChannel should therefore run for a type before
 * createNotification posts under it.
 */
package com.lanvinix.android.extention

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat
import com.lanvinix.android.R
import com.lanvinix.android.data.fcm.NotificationChannelType

fun Context.isLocationGranted(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}

fun Context.isReadExternalStorageGranted(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED
}

fun Context.createNotificationChannel(channelType: NotificationChannelType) {
    // Channels exist only from API 26; below that the call does nothing, and notifications need no
    // channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(
            channelType.channelName,
            this.getString(channelType.nameResId),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        val notificationManager = this.getSystemService(NotificationManager::class.java)
        // A null manager leaves the channel uncreated without any error.
        notificationManager?.createNotificationChannel(channel)
    }
}

fun Context.createNotification(
    notificationChannelType: NotificationChannelType,
    title: String?,
    body: String?,
    intent: PendingIntent?,
    autocancel: Boolean = true
): Notification {
    // Title and auto-cancel are always set; body and tap intent are set only when given, so a null
    // body leaves no content text.
    val builder = NotificationCompat.Builder(this, notificationChannelType.channelName)
        .setSmallIcon(R.drawable.ic_notification_icon)
        .setContentTitle(title)
        .setAutoCancel(autocancel)

    if (body != null) {
        builder.setContentText(body)
    }

    if (intent != null) {
        builder.setContentIntent(intent)
    }

    return builder.build()
}

fun Context.isNetworkEnable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    val activeNetwork = connectivityManager?.activeNetworkInfo
    // Gives false when the service is unavailable, no network is active, or the active network is
    // not connected.
    return activeNetwork != null && activeNetwork.isConnected
}

fun Context.copyToClipboard(label: String, text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    clipboard?.primaryClip = ClipData.newPlainText(label, text)
}
