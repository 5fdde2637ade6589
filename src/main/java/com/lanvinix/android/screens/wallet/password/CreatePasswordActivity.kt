/*
 * Collects a new password twice, validates it, and hands it back to the launching activity as a
 * result. The create button checks the first field and then the confirmation field, stopping at
 * the first error and showing it on the field concerned. On success the password goes into the
 * result intent under EXTRA_PASSWORD with RESULT_OK and the activity finishes. The close button
 * only calls onBackPressed, so in that case no result intent is set.
 */
package com.lanvinix.android.screens.wallet.password

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v7.app.AppCompatActivity
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.TextView
import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.model.support.Validator
import com.lanvinix.android.screens.WebViewActivity
import com.lanvinix.android.util.ViewUtils
import com.lanvinix.android.widgets.TextField

class CreatePasswordActivity : AppCompatActivity() {

    private val fabClose : FloatingActionButton by bind(R.id.fab_close)
    private val fieldPassword : TextField by bind(R.id.field_password)
    private val fieldConfirmPassword : TextField by bind(R.id.field_confirm_password)
    private val btnCreatePassword : Button by bind(R.id.btn_create_password)
    private val textTerms: TextView by bind(R.id.text_terms)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_password)

        fabClose.setOnClickListener {
            onBackPressed()
        }

        // The prompt ends in a clickable terms span that opens WebViewActivity. Its URL comes from
        // a system property, with a fixed default when the property is unset.
        textTerms.text = ViewUtils.createSpannableWithClickableEnd(this, R.string.wallet_terms_prefix_text, R.string.general_terms_of_use) {
            startActivity(WebViewActivity.createIntent(this, System.getProperty("lanvinix.terms.url", "https://app.example/mobile-terms")))
        }
        // A TextView does not deliver taps to clickable spans without a LinkMovementMethod, so the
        // terms link would not respond without this line.
        textTerms.movementMethod = LinkMovementMethod.getInstance()

        btnCreatePassword.setOnClickListener {
            // The confirmation is checked only after the password itself passes, so at most one
            // field shows an error per click.
            var error = Validator.validatePassword(this, fieldPassword.text)
            if (error != null) {
                fieldPassword.setErrorMessage(error)
                return@setOnClickListener
            }
            error = Validator.validateConfirmPassword(this, fieldPassword.text, fieldConfirmPassword.text)

            if (error != null) {
                fieldConfirmPassword.setErrorMessage(error)
                return@setOnClickListener
            }

            // The password travels back as a plain string extra, and the caller reads it under
            // EXTRA_PASSWORD when the result code is RESULT_OK.
            val intent = Intent()
            intent.putExtra(EXTRA_PASSWORD, fieldPassword.text)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        const val EXTRA_PASSWORD = "com.lanvinix.android.extras.PASSWORD"

        fun createIntent(context: Context): Intent {
            return Intent(context, CreatePasswordActivity::class.java)
        }
    }

}
