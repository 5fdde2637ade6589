/*
 * Shows one web page whose URL arrives as the extra set by createIntent, with a back button that
 * closes the screen.
 */
package com.lanvinix.android.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.webkit.WebView
import com.lanvinix.android.R

class WebViewActivity : BaseFragmentActivity() {

    companion object {
        private const val EXTRA_URL = "com.lanvinix.android.extras.URL"

        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val url = intent?.extras?.getString(EXTRA_URL)
        // A missing or empty URL closes the activity instead of loading a page. The code after
        // finish still runs, so the back button below is wired either way.
        if (url.isNullOrEmpty()) {
            finish()
        } else {
            val webView = findViewById<WebView>(R.id.webView)
            webView.loadUrl(url)
        }

        val backButton = findViewById<AppCompatImageView>(R.id.backButton)
        backButton.setOnClickListener { finish() }
    }
}
