/*
 * Shows the sign-up screen, bound to a SignUpViewModel and a FacebookLoginViewModel that are both
 * scoped to the host activity, so their state outlives this fragment's view. The activity must
 * implement AuthNavigation: onCreate captures it, and onCreateView binds it into the layout.
 * onViewCreated builds the sign-in and terms/privacy links, wires the Facebook button, and
 * observes the view models' LiveData. A successful sign-up hands control to
 * navigation.authorizationCompleted. Facebook activity results are forwarded to their view model,
 * and onDestroy clears the sign-up state.
 */
package com.lanvinix.android.screens.auth.register

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvinix.android.R
import com.lanvinix.android.databinding.FragmentSignUpBinding
import com.lanvinix.android.extention.showErrorDialog
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.auth.AuthNavigation
import com.lanvinix.android.screens.auth.facebook.FacebookLoginViewModel
import com.lanvinix.android.util.ViewUtils
import kotlinx.android.synthetic.main.fragment_sign_up.view.*
import java.lang.ref.WeakReference

class SignUpFragment : Fragment() {

    private val viewModel: SignUpViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(SignUpViewModel::class.java)
    }

    private val facebookViewModel: FacebookLoginViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(FacebookLoginViewModel::class.java)
    }

    private lateinit var navigation: AuthNavigation
    private lateinit var binding: FragmentSignUpBinding

    companion object {

        fun newInstance(): Fragment {
            return SignUpFragment()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is not an AuthNavigation, navigation stays unset and the access in
        // onCreateView throws UninitializedPropertyAccessException.
        if (activity is AuthNavigation) navigation = activity as AuthNavigation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSignUpBinding.inflate(inflater, container, false)
        binding.navigation = navigation
        // Setting a lifecycle owner lets LiveData expressions in the layout update the views.
        binding.lifecycleOwner = this
        binding.signUpViewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSignInButton()
        initTermsAndPrivacy()
        viewModel.trackShowing()

        this.view!!.facebookLoginButton.setOnClickListener {
            facebookViewModel.login(this)
        }

        // LOADING shows the progress view. ERROR, or SUCCESS with CONFIRM_REQUIRED, hides it. Any
        // other result leaves its visibility unchanged.
        facebookViewModel.loginResultData.observe(viewLifecycleOwner, Observer {
            when {
                it?.responseStatus == ResponseStatus.LOADING -> this.view!!.progressView.visibility = View.VISIBLE
                // Elvis binds tighter than == and && tighter than ||, so this reads as ERROR ||
                // (SUCCESS && CONFIRM_REQUIRED).
                it?.responseStatus == ResponseStatus.ERROR ||
                        it?.responseStatus ?: null == ResponseStatus.SUCCESS &&
                        it?.data == FacebookLoginViewModel.FacebookAuthResult.CONFIRM_REQUIRED -> {
                    this.view!!.progressView.visibility = View.GONE
                }
            }
        })

        // LOADING exits early. Only a SUCCESS that carries non-null data completes authorization.
        // Other results are ignored by this observer.
        viewModel.signUnResult.observe(viewLifecycleOwner, Observer {
            when {
                it?.responseStatus == ResponseStatus.LOADING ->
                    return@Observer
                it?.responseStatus == ResponseStatus.SUCCESS &&
                        it?.data != null ->
                    navigation.authorizationCompleted()
            }

        })

        viewModel.showErrorDialog.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // clearError runs before the dialog is shown, for every non-null error value.
                viewModel.clearError()
                showErrorDialog(requireActivity(), it)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // login receives this fragment, so the result of the activity it starts arrives here and
        // must be passed on to the view model.
        facebookViewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs in onDestroy rather than onDestroyView, so the activity-scoped sign-up state
        // survives view recreation but is cleared when the fragment goes away.
        viewModel.clearSignUp()
    }

    private fun initSignInButton() {
        val signInSpannable = ViewUtils.createSpannableWithClickableEnd(
                requireContext(),
                R.string.sign_up_already_have_account,
                R.string.sign_in_button_title,
                View.OnClickListener { navigation.showSignIn() })

        view!!.signInText.text = signInSpannable
        // ClickableSpan clicks only register when the TextView uses LinkMovementMethod.
        view!!.signInText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initTermsAndPrivacy() {
        // The spans hold the navigation through a WeakReference, so text kept by the TextView does
        // not strongly reference the activity.
        val navigationReference = WeakReference(navigation)

        // 1. Prepare base texts
        val begin = getString(R.string.sign_up_terms_and_privacy_begin)
        val terms = getString(R.string.general_terms_of_use)
        val and = getString(R.string.sign_up_terms_and_privacy_and)
        val policy = getString(R.string.sign_up_terms_and_privacy_policy)
        // Single spaces join the parts, and the span offsets below depend on exactly this layout.
        val full = "$begin $terms $and $policy"

        val spannable = SpannableString(full)

        val termsSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                navigationReference.get()?.showTermsOfUse()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The parent sets link colour and underline, and the underline is then switched
                // off while the colour is kept.
                ds.isUnderlineText = false
            }
        }

        val policySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                navigationReference.get()?.showPrivacyPolicy()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // 2. Add clickable spans
        var index = begin.length + 1
        // The terms span starts after begin plus one space; if begin is 10 characters and terms is
        // 12, it covers offsets 11 to 23.
        spannable.setSpan(termsSpan, index, index + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This skips terms, a space, the "and" text and another space; with and being 3
        // characters, the policy starts at 11 + 12 + 1 + 3 + 1 = 28.
        index += terms.length + 1 + and.length + 1

        spannable.setSpan(policySpan, index, index + policy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 3. Apply to view
        view!!.privacyAndTermsView.text = spannable
        view!!.privacyAndTermsView.movementMethod = LinkMovementMethod.getInstance()
    }
}
