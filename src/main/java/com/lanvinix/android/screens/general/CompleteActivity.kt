/*
 * Shows a completion screen whose title and optional description come from intent extras. Its
 * single Done button sets `RESULT_OK` and finishes. A caller that started it for a result, for
 * example with `COMPLETE_REQUEST_CODE`, therefore receives OK only through that button.
 */
package com.lanvinix.android.screens.general

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatTextView
import android.widget.Button
import com.lanvinix.android.R
import com.lanvinix.android.extention.bind

class CompleteActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_TITLE = "com.lanvinix.android.extras.TITLE"
        private const val EXTRA_DESCRIPTION = "com.lanvinix.android.extras.DESCRIPTION"
        /**
         * Request code for callers; nothing in this class reads it.
         */
        const val COMPLETE_REQUEST_CODE = 145

        fun createIntent(context: Context, title: String, description: String? = null): Intent {
            return Intent(context, CompleteActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_DESCRIPTION, description)
        }
    }

    private val textTitle by bind<AppCompatTextView>(R.id.text_title)
    private val textDescription by bind<AppCompatTextView>(R.id.text_description)
    private val btnDone by bind<Button>(R.id.btn_done)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complete)

        // Text is set only when the extra is present; otherwise the layout defaults stay.
        intent?.extras?.getString(EXTRA_TITLE)?.let { textTitle.text = it }
        intent?.extras?.getString(EXTRA_DESCRIPTION)?.let { textDescription.text = it }
        btnDone.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }
}
