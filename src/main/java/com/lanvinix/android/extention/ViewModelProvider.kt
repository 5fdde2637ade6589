/*
 * Keys each view model by its class simple name, an underscore and the id, so each id gets its own
 * instance.
 */
package com.lanvinix.android.extention

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

fun  <T : ViewModel?> ViewModelProvider.get(clazz: Class<T>, id: Long) : T = get(clazz.simpleName+"_"+id, clazz)
