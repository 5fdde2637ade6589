/*
 * Shows a blocking screen that asks the user to update the app. The Update button opens the store
 * listing through the market scheme. If no app handles that scheme, it opens the web listing
 * instead.
 */
package com.lanvinix.android.screens.general

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.lanvinix.android.R
import timber.log.Timber

class UpdateNeededActivity : AppCompatActivity() {

    companion object {
        const val MARKET_APP_URI = "market://details?id=com.lanvinix.android"
        const val MARKET_WEB_URI = "https://play.google.com/store/apps/details?id=com.lanvinix.android"

        fun createIntent(context: Context) : Intent {
            return Intent(context, UpdateNeededActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_needed)

        findViewById<TextView>(R.id.update).setOnClickListener {
            openPlayStore()
        }
    }

    private fun openPlayStore() {
        try {
            // The market URI opens the store app directly; without a handler for it,
            // `ActivityNotFoundException` is thrown.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_APP_URI)))
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No Play Market app found")
            // Falls back to the HTTPS listing, which a browser can open.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_WEB_URI)))
        }
    }
}
