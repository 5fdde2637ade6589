/*
 * Base fragment requiring each subclass to supply a fragmentTag string.
 */
package com.lanvinix.android.screens

import android.support.v4.app.Fragment

abstract class BaseFragment : Fragment() {
    abstract val fragmentTag: String
}
