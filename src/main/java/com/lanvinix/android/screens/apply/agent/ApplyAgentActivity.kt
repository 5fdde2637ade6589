/*
 * Screen where the user sends a request to an apartment's agent, started through createIntent with
 * the apartment, agent and logo details as extras. Extras are read lazily, and the view model is
 * built from the apartment id and URL and bound to the layout, which handles the form input.
 * onCreate then watches three LiveData values from the view model: error messages open a dialog, a
 * successful result swaps in the request-sent panel, and message changes update a character
 * counter.
 */
package com.lanvinix.android.screens.apply.agent

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.AppCompatTextView
import android.view.View

import com.crashlytics.android.Crashlytics
import com.lanvinix.android.App
import com.lanvinix.android.R
import com.lanvinix.android.databinding.ActivityApplyAgentBinding
import com.lanvinix.android.extention.get
import com.lanvinix.android.extention.loadWithGlide
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.showSnack
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.model.support.Validator
import com.lanvinix.android.screens.BaseActivity
import com.lanvinix.android.util.DialogUtil
import com.lanvinix.android.util.IntentUtils
import com.lanvinix.android.util.ViewUtils
import com.lanvinix.android.widgets.RequestSentView

class ApplyAgentActivity : BaseActivity() {

    companion object {
        private const val EXTRA_APARTMENT_ID = "com.lanvinix.android.extras.APARTMENT_ID"
        private const val EXTRA_AGENT_NAME = "com.lanvinix.android.extras.AGENT_NAME"
        private const val EXTRA_AGENT_PHONE = "com.lanvinix.android.extras.AGENT_PHONE"
        private const val EXTRA_APARTMENT_URL = "com.lanvinix.android.extras.APARTMENT_URL"
        private const val EXTRA_LOGO_URL = "com.lanvinix.android.extras.LOGO_URL"

        /**
         * Packs all five values as extras under the keys above; the agent name and phone are read
         * straight from the intent later rather than through lazy fields.
         */
        fun createIntent(context: Context, apartmentId: Long, url: String?, agentName: String?, agentPhone: Long?, logoUrl: String?): Intent =
            Intent(context, ApplyAgentActivity::class.java)
                .putExtra(EXTRA_APARTMENT_ID, apartmentId)
                .putExtra(EXTRA_APARTMENT_URL, url)
                .putExtra(EXTRA_AGENT_NAME, agentName)
                .putExtra(EXTRA_AGENT_PHONE, agentPhone)
                .putExtra(EXTRA_LOGO_URL, logoUrl)
    }

    /**
     * Lazy, so the intent is first read on first access in onCreate, after the activity has its
     * intent.
     */
    private val apartmentId: Long by lazy { intent?.extras?.getLong(EXTRA_APARTMENT_ID).safe() }
    private val apartmentUrl: String by lazy { intent?.extras?.getString(EXTRA_APARTMENT_URL).safe() }
    private val logoUrl: String by lazy { intent?.extras?.getString(EXTRA_LOGO_URL).safe() }

    // One view model per apartment, keyed by its id
    private val viewModel: ApplyAgentViewModel by lazy {
        ViewModelProviders.of(this, ApplyAgentViewModelFactory(application as App, apartmentId, apartmentUrl))
            .get(ApplyAgentViewModel::class.java, apartmentId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityApplyAgentBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_agent)
        binding.viewModel = viewModel
        // Without a lifecycle owner, layout expressions bound to the view model's LiveData would
        // not refresh.
        binding.lifecycleOwner = this
        binding.closeBtn.setOnClickListener { onBackPressed() }

        // Bundle.getLong gives 0 for a missing key, so 0 here covers both an absent id and an
        // explicit 0; the screen reports it, shows an error snack and finishes.
        if (apartmentId == 0L) {
            Crashlytics.logException(IllegalStateException("apartmentId cant be 0"))
            showSnack(R.string.err_msg_something_wrong)
            finish()
        }

        findViewById<AppCompatTextView>(R.id.agentName).text = intent?.extras?.getString(EXTRA_AGENT_NAME)

        // With an empty logo URL the logo view keeps the visibility set in the layout.
        if (logoUrl.isNotEmpty()) {
            binding.providerLogo.loadWithGlide(logoUrl)
            binding.providerLogo.visibility = View.VISIBLE
        }

        viewModel.errorDialog.observe(this, Observer {
            it?.let { message -> DialogUtil.showDialog(this, message) }
        })

        viewModel.requestResult.observe(this, Observer {
            // Only a SUCCESS status changes the screen; any other result, or null, leaves the form
            // as it is.
            if (it?.responseStatus == ResponseStatus.SUCCESS) {
                val doneContainer = findViewById<View>(R.id.doneContainer) as RequestSentView
                findViewById<FloatingActionButton>(R.id.closeBtn).hide()
                doneContainer.setTitle(R.string.apply_agent_form_sent_title)
                // The stored agent phone is turned into text and formatted; if formatting yields
                // an empty string, the short description without a number is used.
                val phone = intent?.extras?.getLong(EXTRA_AGENT_PHONE)?.let { Validator.formatPhone(it.toString()) }
                phone?.let {
                    if (phone.isEmpty()) {
                        val description = getString(R.string.apply_agent_form_sent_description_short)
                        doneContainer.setDescription(description)
                    } else {
                        // The formatted number becomes a clickable end of the description, and
                        // tapping it opens the call screen with that number.
                        val description = ViewUtils.createSpannableWithClickableEnd(this, R.string.apply_agent_form_sent_description, phone,
                            View.OnClickListener { IntentUtils.openCallScreen(this, phone) })
                        doneContainer.setDescription(description)
                    }
                }
                // The done button leaves the screen the same way the close button does.
                doneContainer.setDoneListener(View.OnClickListener { onBackPressed() })
                doneContainer.show()
            }
        })

        viewModel.message.observe(this, Observer {
            findViewById<AppCompatTextView>(R.id.messageCounterView).text =
                getString(R.string.apply_add_notes_text_count, it?.length ?: 0)
        })
    }
}
