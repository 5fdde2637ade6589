/*
 * Shows the confirmation screen after an application is submitted. The screen displays the
 * apartment address that newInstance stores in the arguments and passes the Done click to the host
 * activity when that activity implements ApplyNavigation.
 */
package com.lanvinix.android.screens.apply.submited

import android.os.Bundle
import android.support.design.button.MaterialButton
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanvinix.android.R
import com.lanvinix.android.databinding.FragmentApplySubmitedBinding
import com.lanvinix.android.screens.apply.ApplyNavigation

class FragmentApplySubmitted : Fragment() {
    /**
     * Set in onCreateView, so any use before then throws.
     */
    lateinit var binding: FragmentApplySubmitedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FragmentApplySubmitedBinding.inflate(inflater, container, false).apply {
            binding = this
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Null when newInstance got a null or blank address, because that key is then never
            // stored.
            addressText = arguments?.getString(ARGUMENT_APARTMENT_ADDRESS)
        }

        this.view!!.findViewById<MaterialButton>(R.id.doneButton).setOnClickListener {
            // With any other host activity the click does nothing.
            if (activity is ApplyNavigation)
                (activity as ApplyNavigation).submittedApplyDoneClicked()
        }
    }

    companion object {

        private const val ARGUMENT_APARTMENT_ADDRESS = "APARTMENT_ADDRESS"

        fun newInstance(apartmentAddress: String?): FragmentApplySubmitted {
            return FragmentApplySubmitted().apply {
                arguments = Bundle().apply {
                    // For example, "  " is left out, so addressText ends up null.
                    if (!apartmentAddress.isNullOrBlank()) putString(ARGUMENT_APARTMENT_ADDRESS, apartmentAddress)
                }
            }
        }
    }
}
