/*
 * Runs the password recovery screen. It optionally prefills an email from its arguments, binds the
 * layout to a view model scoped to the activity, and reacts to that view model's LiveData: a
 * successful recovery opens a confirmation dialog and an error message shows a snackbar.
 * `navigation` must be assigned in onCreate before onCreateView reads it, and it is used again by
 * the dialog and the back link.
 */
package com.lanvinix.android.screens.auth.reset

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatTextView
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanvinix.android.R
import com.lanvinix.android.databinding.FragmentPasswordRecoveryBinding
import com.lanvinix.android.extention.showSnack
import com.lanvinix.android.screens.auth.AuthNavigation
import com.lanvinix.android.util.DialogUtil
import com.lanvinix.android.util.ViewUtils
import com.lanvinix.android.widgets.BarrierSelectionEditText

import java.lang.ref.WeakReference

class PasswordRecoveryFragment : Fragment() {

    private lateinit var binding: FragmentPasswordRecoveryBinding
    /**
     * The view model is obtained from the activity, so every fragment in the same activity that
     * asks for it shares its state, and that state outlives this fragment's view.
     */
    private val viewModel: PasswordRecoveryViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(PasswordRecoveryViewModel::class.java)
    }

    private lateinit var navigation: AuthNavigation

    companion object {
        private const val ARGUMENT_EMAIL = "EMAIL"
        fun newInstance(email: String?): Fragment {
            val fragment = PasswordRecoveryFragment()
            val args = Bundle()
            args.putString(ARGUMENT_EMAIL,email)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the host activity does not implement AuthNavigation, `navigation` stays unset and the
        // read in onCreateView throws UninitializedPropertyAccessException.
        if (activity is AuthNavigation) {
            navigation = activity as AuthNavigation
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPasswordRecoveryBinding.inflate(inflater, container, false)
        binding.navigation = navigation
        // The binding needs a lifecycle owner so that its expressions can observe the view model's
        // LiveData and refresh the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If newInstance was given a null email, null is written to both the view model and the
        // text field.
        if (arguments != null){
            val email = arguments!!.getString(ARGUMENT_EMAIL)
            viewModel.email.value = email
            // Finds the inner editText inside the authEditText view and sets its text directly, in
            // addition to setting the view model's value.
            this.view!!.findViewById<View>(R.id.authEditText).findViewById<BarrierSelectionEditText>(R.id.editText).setText(email)
        }
        viewModel.recoverySuccessful.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                // The message uses the email held by the view model at the moment the dialog is
                // shown, and the listener passed here calls navigation.closeAll.
                DialogUtil.showDialog(requireContext(),
                        getString(R.string.msg_password_recovery_title),
                        getString(R.string.msg_password_recovery_desc, viewModel.email.value),
                        getString(R.string.action_ok),
                        getString(R.string.action_cancel),
                        DialogInterface.OnClickListener { _, _ ->
                            navigation.closeAll()
                        })
            }
        })

        viewModel.emailErrorMessage.observe(viewLifecycleOwner, Observer {
            // A null message, such as one cleared by a passing validation, shows nothing.
            it?.let { activity?.showSnack(it, 0) }
        })

        // A weak reference keeps the clickable span from holding the navigation object strongly.
        // If it has been collected, the click does nothing.
        val reference = WeakReference(navigation)
        val view1 = this.view!!.findViewById<AppCompatTextView>(R.id.backToSignIn)
        view1.text = ViewUtils.createSpannableWithClickableEnd(
                requireContext(),
                R.string.back_to_body,
                R.string.back_to_action,
                View.OnClickListener { reference.get()?.close() })
        // Without LinkMovementMethod, the clickable span in the text would not receive taps.
        view1.movementMethod = LinkMovementMethod.getInstance()
    }

}
