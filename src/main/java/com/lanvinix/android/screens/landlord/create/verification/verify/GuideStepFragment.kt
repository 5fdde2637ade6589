package com.lanvinix.android.screens.landlord.create.verification.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvinix.android.R
import com.lanvinix.android.screens.landlord.create.verification.VerifySubStepFragment

/**
 * Explains how to photograph the ID document before the upload step. It has no input, so it is
 * always valid and saves nothing; Next ("Got it") moves on to the upload step.
 */
class GuideStepFragment : VerifySubStepFragment() {

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_step_guide, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        validateScreen()
    }

    override fun validateScreen() {
        viewModel.isValidCurrentStep.value = true
    }

    override fun saveData() {
    }
}
