/*
 * Runs the sign-in screen: it inflates a data-bound layout and wires it to a shared
 * SignInViewModel, a FacebookLoginViewModel and the host activity's AuthNavigation. Taps on the
 * privacy, terms and sign-up views go to the navigation, and the Facebook button starts a login
 * whose activity result comes back through onActivityResult. Observers on view-model LiveData
 * finish authorization on success, show a one-time error dialog and toggle a progress view. The
 * navigation is read in onCreate, so it is in place before onCreateView hands it to the binding
 * and before the sign-up span captures it.
 */
package com.lanvinix.android.screens.auth.signin

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.design.button.MaterialButton
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatTextView
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvinix.android.R
import com.lanvinix.android.databinding.FragmentSignInBinding
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.auth.AuthNavigation
import com.lanvinix.android.screens.auth.facebook.FacebookLoginViewModel
import com.lanvinix.android.util.DialogUtil
import com.lanvinix.android.util.ViewUtils
import java.lang.ref.WeakReference

class SignInFragment : Fragment() {

    private lateinit var binding: FragmentSignInBinding
    private lateinit var navigation: AuthNavigation

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance, and
     * it outlives recreation of this fragment; lazy because requireActivity only works once the
     * fragment is attached.
     */
    private val viewModel: SignInViewModel by lazy {
        ViewModelProviders.of(requireActivity())[SignInViewModel::class.java]
    }
    private val facebookViewModel: FacebookLoginViewModel by lazy {
        ViewModelProviders.of(requireActivity())[FacebookLoginViewModel::class.java]
    }

    companion object {
        fun newInstance(): Fragment {
            return SignInFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which binds this lateinit field, and before
        // initSignUpButton, which captures it.
        if (activity is AuthNavigation) { navigation = activity as AuthNavigation }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSignInBinding.inflate(inflater, container, false)
        binding.navigation = navigation
        // Lets the binding observe the view models' LiveData from the layout expressions.
        binding.lifecycleOwner = this
        binding.signInViewModel = viewModel
        binding.facebookViewModel = facebookViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSignUpButton()
        // Runs on every view creation, so returning to this screen logs another view event.
        viewModel.trackShowing()

        this.view!!.findViewById<AppCompatTextView>(R.id.privacyView).setOnClickListener {
            navigation.showPrivacyPolicy()
        }
        this.view!!.findViewById<AppCompatTextView>(R.id.termsView).setOnClickListener {
            navigation.showTermsOfUse()
        }
        this.view!!.findViewById<MaterialButton>(R.id.facebookLoginButton).setOnClickListener {
            // Passes the fragment so the login flow can start its activity from here; the result
            // comes back through onActivityResult below.
            facebookViewModel.login(this)
        }

        // Observers use viewLifecycleOwner so they are dropped when the view is destroyed and not
        // stacked again when it is rebuilt.
        viewModel.signInResult.observe(viewLifecycleOwner, Observer {
            // Only SUCCESS moves on; errors reach the user through the view model's field messages
            // and dialog text instead.
            if (it?.responseStatus == ResponseStatus.SUCCESS) {
                navigation.authorizationCompleted()
            }
        })
        viewModel.dialogTextData.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrEmpty()) {
                // Cleared, as LiveData replays its last value to the observer of a rebuilt view.
                viewModel.dialogTextData.value = null
                DialogUtil.showDialog(requireContext(), getString(R.string.sign_in_wrong_dialog_title), it)
            }
        })

        // LOADING shows the progress view; ERROR, or SUCCESS with CONFIRM_REQUIRED, hides it; any
        // other SUCCESS leaves it shown.
        facebookViewModel.loginResultData.observe(viewLifecycleOwner, Observer {
            if (it?.responseStatus == ResponseStatus.LOADING) {
                this.view!!.findViewById<View>(R.id.progressView).visibility = View.VISIBLE
            } else if (it?.responseStatus == ResponseStatus.ERROR ||
                    (it?.responseStatus == ResponseStatus.SUCCESS && it.data == FacebookLoginViewModel.FacebookAuthResult.CONFIRM_REQUIRED)) {
                this.view!!.findViewById<View>(R.id.progressView).visibility = View.GONE
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the Facebook view model receives the result of the login started from this
        // fragment.
        facebookViewModel.onActivityResult(requestCode, resultCode, data)
    }

    private fun initSignUpButton() {
        // The span's listener holds the navigation only weakly, so the spannable text keeps no
        // strong reference to it.
        val weakNavigation = WeakReference(navigation)
        val spannableString = ViewUtils.createSpannableWithClickableEnd(requireContext(),
                R.string.sign_in_no_account_label,
                R.string.sign_in_no_account_label_action,
                object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        weakNavigation.get()?.close()
                    }
                })
        binding.btnSignUp.text = spannableString
        // Without LinkMovementMethod the clickable span at the end of the text would not receive
        // taps.
        binding.btnSignUp.movementMethod = LinkMovementMethod.getInstance()
    }
}
