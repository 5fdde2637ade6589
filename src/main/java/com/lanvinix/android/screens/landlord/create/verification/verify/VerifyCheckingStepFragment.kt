/*
 * Shows the outcome of the verification request held in the shared view model. A progress layout
 * is shown while loading. A failure layout with a retry button appears when the request errors or
 * succeeds with status "not_approved". For HTTP errors the JSON error body is parsed, and either
 * each entry of body.errors, the single error.message, or a generic text is listed as red centered
 * lines. Retry sends the host VerifyStepsActivity back to its start.
 */
package com.lanvinix.android.screens.landlord.create.verification.verify

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.lanvinix.android.R
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.landlord.create.verification.VerifyStepsActivity
import com.lanvinix.android.screens.landlord.create.verification.VerifySubStepFragment
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException

class VerifyCheckingStepFragment : VerifySubStepFragment() {

    private lateinit var layoutProgress: LinearLayout
    private lateinit var layoutFailed: LinearLayout
    private lateinit var layoutErrors: LinearLayout
    private lateinit var btnTryAgain: Button
    /**
     * Caches the last HttpException and its body text, because a response error body can be read
     * only once, and LiveData redelivers the last value when the observer re-attaches.
     */
    private var cachedErrorException: HttpException? = null
    private var cachedErrorBody: String? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_step_verify_checking, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutProgress = view.findViewById(R.id.layout_progress)
        layoutFailed = view.findViewById(R.id.layout_failed)
        layoutErrors = view.findViewById(R.id.layout_errors)
        btnTryAgain = view.findViewById(R.id.btn_try_again)

        // Assumes the host activity is a VerifyStepsActivity; the cast fails under any other host.
        btnTryAgain.setOnClickListener {
            (activity as VerifyStepsActivity).navigateToStart()
        }

        viewModel.verificationResult.observe(
            viewLifecycleOwner,
            Observer { result ->
                when (result?.responseStatus) {
                    ResponseStatus.LOADING -> {
                        layoutProgress.visibility = View.VISIBLE
                        layoutFailed.visibility = View.GONE
                        btnTryAgain.visibility = View.GONE
                    }
                    ResponseStatus.SUCCESS -> {
                        // Any other status, or a missing "status" field, leaves the current
                        // visibility unchanged.
                        if (result?.data?.get(("status"))?.asString == "not_approved") {
                            layoutProgress.visibility = View.GONE
                            layoutFailed.visibility = View.VISIBLE
                            btnTryAgain.visibility = View.VISIBLE
                        }
                    }
                    ResponseStatus.ERROR -> {
                        layoutProgress.visibility = View.GONE
                        layoutFailed.visibility = View.VISIBLE
                        btnTryAgain.visibility = View.VISIBLE

                        val throwable = result?.throwable
                        // Non-HTTP errors show the failure panel but leave any error lines already
                        // listed.
                        if (throwable is HttpException) {
                            // Uses identity comparison, so only a repeat delivery of the same
                            // exception reuses the cached text.
                            val errorJsonString = if (throwable === cachedErrorException) cachedErrorBody
                            else runCatching { throwable.response().errorBody()?.string() }.getOrNull()
                                .also { cachedErrorException = throwable; cachedErrorBody = it }
                            // A missing or unparsable body becomes an empty object, which leads to
                            // the generic message.
                            val jsonObject = errorJsonString?.let { runCatching { JSONObject(it) }.getOrNull() }
                                ?: JSONObject()
                            // For a body like {"body":{"errors":[{"error":"X"}]}}, the line "X" is
                            // shown.
                            if (jsonObject.has("body") && !jsonObject.isNull("body") && jsonObject.getJSONObject(
                                    "body"
                                ).has("errors") && !jsonObject.getJSONObject("body")
                                    .isNull("errors")
                            ) {
                                val errorsArray =
                                    jsonObject.getJSONObject("body").getJSONArray("errors")

                                showVerificationErrors(errorsArray)
                            } else if (jsonObject.has("error") && !jsonObject.isNull("error") && jsonObject.optJSONObject(
                                    "error"
                                )?.has("message") == true && !jsonObject.getJSONObject("error").isNull("message")
                            ) {
                                // For a body like {"error":{"message":"M"}}, the single line "M"
                                // is shown.
                                val errorMessage =
                                    jsonObject.getJSONObject("error").getString("message")

                                // Clears lines from any earlier error before adding the new one.
                                layoutErrors.removeAllViews()
                                displayError(errorMessage)
                            } else {
                                layoutErrors.removeAllViews()
                                displayError(getString(R.string.verify_step_failed_desc))
                            }
                        }
                    }
                    else -> {}
                }
            }
        )
    }

    /**
     * This step has no user input, so there is nothing to validate or save.
     */
    override fun validateScreen() = Unit

    override fun saveData() = Unit

    private fun showVerificationErrors(errors: JSONArray) {
        // Replaces earlier lines with one line per entry, taken from each object's "error" string.
        layoutErrors.removeAllViews()
        for (index in 0 until errors.length()) {
            val errorMessage = errors.getJSONObject(index).getString("error")
            displayError(errorMessage)
        }
    }

    private fun displayError(errorText: String) {
        // The ContextThemeWrapper with defStyleAttr 0 makes the text take its look from
        // BoldText_Red_Large.
        val textView = TextView(
            ContextThemeWrapper(
                requireContext(),
                R.style.BoldText_Red_Large
            ), null, 0
        )
        textView.text = errorText
        textView.gravity = Gravity.CENTER
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The bottom margin spaces consecutive error lines apart.
        params.bottomMargin = resources.getDimensionPixelOffset(R.dimen.margin_medium)
        layoutErrors.addView(textView, params)
    }
}
