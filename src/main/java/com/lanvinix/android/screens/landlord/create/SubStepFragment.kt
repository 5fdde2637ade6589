/*
 * Base fragment for a creation sub-step, which must save its data and validate its screen.
 */
package com.lanvinix.android.screens.landlord.create

import android.support.v4.app.Fragment

abstract class SubStepFragment : Fragment() {

    abstract fun saveData()

    protected abstract fun validateScreen()

}
