/*
 * Contract for views that save their content into a Bundle and later restore it.
 */
package com.lanvinix.android.screens.apply.view

import android.os.Bundle

interface ApplyRestorableStateView {
    fun getSavedState(): Bundle
    fun restoreState(bundle: Bundle)
}
