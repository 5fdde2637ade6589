/*
 * Inflates a layout with this group's layout params but does not attach it.
 */
package com.lanvinix.android.extention

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, this, false)
