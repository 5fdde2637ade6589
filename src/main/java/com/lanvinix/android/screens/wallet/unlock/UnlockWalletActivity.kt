/*
 * Collects a password on one screen and hands it back to the caller as an activity result. A
 * caller starts it with createIntent for a result, then reads EXTRA_PASSWORD from the returned
 * Intent when the result is RESULT_OK.
 */
package com.lanvinix.android.screens.wallet.unlock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.widgets.TextField

class UnlockWalletActivity : AppCompatActivity() {

    private val fabClose: FloatingActionButton by bind(R.id.fab_close)
    private val fieldPassword: TextField by bind(R.id.field_password)
    private val btnUnlock: Button by bind(R.id.btn_unlock)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_unlock)

        // Closing goes through back handling without calling setResult, so the caller gets the
        // default canceled result.
        fabClose.setOnClickListener {
            onBackPressed()
        }

        btnUnlock.setOnClickListener {
            val password: String = fieldPassword.text

            // An empty password does nothing: the screen stays open and no result is set.
            if (password.isNotEmpty()) {
                setResult(RESULT_OK, Intent().putExtra(EXTRA_PASSWORD, password))
                finish()
            }
        }
    }

    companion object {
        const val EXTRA_PASSWORD = "com.lanvinix.android.extras.PASSWORD"

        /**
         * The Intent carries no extras, so no input is passed in.
         */
        fun createIntent(context: Context)
                = Intent(context, UnlockWalletActivity::class.java)
    }
}
