package com.lanvinix.android.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.support.v4.app.Fragment
import android.support.v4.content.FileProvider
import timber.log.Timber
import java.io.File

/**
 * Intents that leave the app: maps, browser, sharing, dialer, mail, system settings, camera,
 * gallery and document pickers. A missing handler app is logged and otherwise ignored.
 */
class IntentUtils {
    companion object {

        fun openMapScreen(context: Context, address: String) {
            // geo:0,0?q= lets the map app search for the address text.
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
        }

        fun openWebBrowser(context: Context, url: String) {
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        fun shareLink(context: Context, link: String, title: String) {
            val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, title)
                    .putExtra(Intent.EXTRA_TEXT, link)
            start(context, Intent.createChooser(intent, title))
        }

        /**
         * Opens the dialer with the number filled in; the user still places the call.
         */
        fun openCallScreen(context: Context, phone: String) {
            start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        }

        fun openEmailScreen(context: Context, email: String) {
            start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
        }

        /**
         * The app's details page in system settings, where permissions can be granted.
         */
        fun openSettingsScreen(context: Context) {
            start(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.packageName, null)))
        }

        /**
         * The app's notification settings from Android O on; before that the app's details page.
         */
        fun openNotificationsSettingsScreen(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                start(context, Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName))
            } else {
                openSettingsScreen(context)
            }
        }

        /**
         * The camera writes the photo into file (through the app's FileProvider), so the result
         * intent carries no data; the caller reads the file.
         */
        fun openCameraScreen(fragment: Fragment, file: File, requestCode: Int) {
            val uri = getUriForFile(fragment.requireContext(), file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            start(fragment, intent, requestCode)
        }

        /**
         * With multiple, the picked images come back in the result's clipData; otherwise the
         * single image is the result's data uri.
         */
        fun openGalleryScreen(fragment: Fragment, requestCode: Int, multiple: Boolean = false) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
            start(fragment, intent, requestCode)
        }

        fun openFileChooserScreen(fragment: Fragment, requestCode: Int) {
            start(fragment, createFileChooserIntent(), requestCode)
        }

        fun openFileChooserScreen(activity: Activity, requestCode: Int) {
            try {
                activity.startActivityForResult(createFileChooserIntent(), requestCode)
            } catch (exception: ActivityNotFoundException) {
                Timber.e(exception)
            }
        }

        /**
         * Offers the file to any app that can receive it (mail, drive, messengers), with read
         * access granted through the app's FileProvider.
         */
        fun exportFile(activity: Activity, file: File) {
            val intent = Intent(Intent.ACTION_SEND)
                    .setType("application/octet-stream")
                    .putExtra(Intent.EXTRA_STREAM, getUriForFile(activity, file))
                    .putExtra(Intent.EXTRA_SUBJECT, file.name)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            start(activity, Intent.createChooser(intent, file.name))
        }

        private fun createFileChooserIntent() = Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)

        /**
         * The authority is the one the manifest declares for the support FileProvider.
         */
        private fun getUriForFile(context: Context, file: File): Uri =
                FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)

        private fun start(context: Context, intent: Intent) {
            // Started from a non-activity context, the intent needs a task of its own.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                context.startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                Timber.e(exception)
            }
        }

        private fun start(fragment: Fragment, intent: Intent, requestCode: Int) {
            try {
                fragment.startActivityForResult(intent, requestCode)
            } catch (exception: ActivityNotFoundException) {
                Timber.e(exception)
            }
        }
    }
}
