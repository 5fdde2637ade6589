/*
 * Turns a null Double into 0.0 and leaves other values unchanged.
 */
package com.lanvinix.android.extention

fun Double?.safe(): Double = this ?: 0.0
