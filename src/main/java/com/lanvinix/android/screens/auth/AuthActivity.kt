/*
 * Hosts the sign-in and sign-up flow, opening with the sign-up screen and swapping fragments as
 * child screens call the AuthNavigation methods on it. A FacebookLoginViewModel scoped to this
 * activity is observed for three outcomes: a finished login ends the flow, a required confirmation
 * opens the confirm screen with the returned profile fields, and error messages appear as
 * snackbars. The flow always ends through authorizationCompleted, which sets RESULT_OK and
 * finishes. Its callers are a Facebook login, a successful VERIFY_CODE result and the confirm
 * screen's sign-up.
 */
package com.lanvinix.android.screens.auth

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvinix.android.R
import com.lanvinix.android.extention.showSnack
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.BaseFragmentActivity
import com.lanvinix.android.screens.WebViewActivity
import com.lanvinix.android.screens.auth.facebook.FacebookConfirmFragment
import com.lanvinix.android.screens.auth.facebook.FacebookLoginViewModel
import com.lanvinix.android.screens.auth.register.SignUpFragment
import com.lanvinix.android.screens.auth.reset.PasswordRecoveryFragment
import com.lanvinix.android.screens.auth.signin.SignInFragment
import com.lanvinix.android.util.IntentUtils

class AuthActivity : BaseFragmentActivity(), AuthNavigation {
    /**
     * Created on first use in onCreate and scoped to this activity, so it outlives configuration
     * changes and the observers below attach to the same instance again.
     */
    private val facebookViewModel by lazy {
        ViewModelProviders.of(this).get(FacebookLoginViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragments, and committing again would stack a second sign-up screen.
        if (savedInstanceState == null) {
            commitFragment(SignUpFragment.newInstance(), false, false)
        }

        facebookViewModel.loginResultData.observe(this, Observer {
            // A null emission fails the ?. check; a SUCCESS status carrying any result other than
            // LOGIN_SUCCESSFUL does nothing here.
            if (it?.responseStatus == ResponseStatus.SUCCESS &&
                    it.data == FacebookLoginViewModel.FacebookAuthResult.LOGIN_SUCCESSFUL
            ) {
                authorizationCompleted()
            }
        })

        facebookViewModel.confirmRequiredData.observe(this, Observer {
            // Without a connect id there is nothing to confirm, so the emission is ignored. Each
            // user field may be null and is passed on as is, with the username going into the
            // email position.
            if (it?.facebookConnectId != null) {
                val user = it.user
                openFacebookConfirm(
                    it.facebookConnectId,
                    user?.nameLast,
                    user?.nameFirst,
                    user?.username,
                    user?.pictureUrl
                )
            }
        })

        facebookViewModel.errorSnack.observe(this, Observer {
            if (it != null) {
                showSnack(it)
            }
        })
    }

    override fun showSignIn() {
        commitFragment(SignInFragment.newInstance())
    }

    override fun authorizationCompleted() {
        // The result is set before finishing so the caller that started this activity receives
        // RESULT_OK.
        setResult(Activity.RESULT_OK)
        closeAll()
    }

    override fun showForgotPassword(email: String?) {
        commitFragment(PasswordRecoveryFragment.newInstance(email))
    }

    override fun showTermsOfUse() {
        // A system property overrides the built-in address when set; the privacy page below
        // follows the same rule.
        startActivity(WebViewActivity.createIntent(this, System.getProperty("lanvinix.terms.url", "https://lettings.example/mobile-terms")))
    }

    override fun showPrivacyPolicy() {
        startActivity(WebViewActivity.createIntent(this, System.getProperty("lanvinix.privacy.url", "https://lettings.example/mobile-privacy")))
    }

    /**
     * Goes back one screen, while closeAll ends the whole flow without setting a result.
     */
    override fun close() {
        popFragment()
    }

    override fun closeAll() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful VERIFY_CODE result ends the flow; cancellations and other request
        // codes are only passed to super.
        if (requestCode == VERIFY_CODE && resultCode == Activity.RESULT_OK) {
            authorizationCompleted()
        }
    }

    override fun contactSupport() {
        IntentUtils.openEmailScreen(this, "support@lettings.example")
    }

    override fun openFacebookConfirm(facebookConnectId: String, lastName: String?, firstName: String?,
                                     email: String?, pictureUrl: String?) {
        commitFragment(FacebookConfirmFragment.newInstance(facebookConnectId, lastName, firstName, email, pictureUrl))
    }

    companion object {
        const val AUTH_REQUEST_CODE = 12
        const val VERIFY_CODE = 5435

        fun createIntent(context: Context) = Intent(context, AuthActivity::class.java)
    }
}
