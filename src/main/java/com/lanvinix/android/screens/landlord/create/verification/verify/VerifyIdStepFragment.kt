/*
 * Collects the landlord's first and last name and marks this verification step valid only when
 * both names are non-blank and the phone is verified. Every text change in either name field, and
 * every change of the phone view model's verified flag, re-runs validateScreen. That method writes
 * the combined result into the inherited step view model's isValidCurrentStep, and saveData later
 * copies both names into that same view model. The binding is assigned in onCreateView, so
 * validateScreen must not run before then.
 */
package com.lanvinix.android.screens.landlord.create.verification.verify

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanvinix.android.databinding.FragmentStepVerifyIdBinding
import com.lanvinix.android.extention.allTrue
import com.lanvinix.android.screens.landlord.create.verification.VerifySubStepFragment
import com.lanvinix.android.screens.verify.VerifyPhoneViewModel

class VerifyIdStepFragment: VerifySubStepFragment() {

    /**
     * Scoped to this fragment rather than its activity.
     */
    private val verifyPhoneViewModel: VerifyPhoneViewModel by lazy {
        ViewModelProviders.of(this).get(VerifyPhoneViewModel::class.java)
    }

    private lateinit var binding: FragmentStepVerifyIdBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentStepVerifyIdBinding.inflate(inflater, container, false)
        binding.verifyPhoneViewModel = verifyPhoneViewModel
        binding.lifecycleOwner = this
        binding.fieldFirstName.setOnTextChangeListener {
            validateScreen()
        }
        binding.fieldLastName.setOnTextChangeListener {
            validateScreen()
        }
        // Re-validates when phone verification changes, so the step can become valid without
        // another name edit.
        verifyPhoneViewModel.isVerified.observe(this, Observer { validateScreen() })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        verifyPhoneViewModel.updateCountrySource()
        // Sets the step's validity once before any field is edited.
        validateScreen()
    }

    override fun validateScreen() {
        viewModel.isValidCurrentStep.value = allTrue(
                binding.fieldFirstName.text.isNotBlank(),
                binding.fieldLastName.text.isNotBlank(),
                verifyPhoneViewModel.isVerified.value
        )
    }

    /**
     * Copies the raw field text, relying on validateScreen having already required non-blank
     * names.
     */
    override fun saveData() {
        viewModel.setFirstName(binding.fieldFirstName.text)
        viewModel.setLastName(binding.fieldLastName.text)
    }
}
