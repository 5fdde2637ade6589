/*
 * Gives every verification step fragment the activity-scoped VerifyLandlordViewModel, so all steps
 * share one set of inputs.
 */
package com.lanvinix.android.screens.landlord.create.verification

import android.arch.lifecycle.ViewModelProviders

import com.lanvinix.android.screens.landlord.create.SubStepFragment

abstract class VerifySubStepFragment : SubStepFragment() {

    protected val viewModel: VerifyLandlordViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(VerifyLandlordViewModel::class.java)
    }
}
