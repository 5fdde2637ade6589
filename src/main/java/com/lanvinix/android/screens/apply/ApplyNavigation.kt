/*
 * Declares the screen moves and upload start/stop that the apply flow's screens ask their host to
 * perform.
 */
package com.lanvinix.android.screens.apply

import com.lanvinix.android.model.api.apply.ApartmentApply

interface ApplyNavigation {
    fun showStepTwo(apply: ApartmentApply)

    fun showLastStep()

    fun stopUploading()

    fun startUploading(applySessionId: String)

    fun close()

    fun closeFragment()

    fun submittedApplyDoneClicked()
}
