/*
 * Shows the e-signature page for one contract in a WebView and reports back to the caller through
 * the activity result. The contract id and token arrive as intent extras and are built into the
 * page URL. The WebViewClient watches each page start and finishes the activity once a success or
 * error page is reached. Missing extras finish the activity at once with RESULT_CANCELED.
 */
package com.lanvinix.android.screens.apply

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lanvinix.android.R
import com.lanvinix.android.screens.BaseFragmentActivity

import timber.log.Timber

class ESignWebViewActivity : BaseFragmentActivity() {

    /**
     * SIGN_LINK is used to build the request path, while SUCCESS and ERROR are matched as suffixes
     * of visited URLs.
     */
    private enum class ESignUrlEnding(val ending: String) {
        SIGN_LINK("sign-contract/"),
        SUCCESS("/u/properties"),
        ERROR("/contract-error")
    }

    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // the query holds the signing key, so it is left out of the log
            Timber.d("onPageStarted ${url?.substringBefore('?')}")
            // Both success and error pages set RESULT_OK, so the caller cannot tell them apart by
            // the result code.
            if (url?.endsWith(ESignUrlEnding.SUCCESS.ending) == true
                    || url?.endsWith(ESignUrlEnding.ERROR.ending) == true) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    companion object {

        private const val EXTRA_CONTRACT_ID = "com.lanvinix.android.extras.CONTRACT_ID"
        private const val EXTRA_TOKEN = "com.lanvinix.android.extras.TOKEN"

        fun createIntent(context: Context, contractId: Long, token: String): Intent {
            val intent = Intent(context, ESignWebViewActivity::class.java)
            intent.putExtra(EXTRA_CONTRACT_ID, contractId)
            intent.putExtra(EXTRA_TOKEN, token)
            return intent
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // getLong returns 0 when the key is absent, so a missing id counts as invalid through the
        // zero check below.
        val contractId: Long? = intent?.extras?.getLong(EXTRA_CONTRACT_ID)
        val token: String? = intent?.extras?.getString(EXTRA_TOKEN)

        if (contractId == null || contractId == 0.toLong() || token.isNullOrEmpty()) {
            Timber.e(IllegalArgumentException("CONTRACT_ID and token can't be empty"))
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            // For contractId 42, the URL is the configured base followed by sign-contract/42?key=
            // and then the token.
            val url = "${System.getProperty("lanvinix.esign.url", "https://esign.example/")}${ESignUrlEnding.SIGN_LINK.ending}$contractId?key=$token"
            // The client is set before loadUrl, so the first page start is already observed.
            findViewById<WebView>(R.id.webView).webViewClient = webViewClient
            /*clear previous user data*/
            findViewById<WebView>(R.id.webView).clearCache(true)
            findViewById<WebView>(R.id.webView).clearHistory()
            findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
            findViewById<WebView>(R.id.webView).settings.javaScriptCanOpenWindowsAutomatically = true
            findViewById<WebView>(R.id.webView).loadUrl(url)
        }

        // Back goes through onBackPressed, which finishes with whatever result has been set. If
        // none was set, that is the default RESULT_CANCELED.
        findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener {
            onBackPressed()
        }
    }


}
