/*
 * Treats a nullable Boolean as true only when it is exactly true.
 */
package com.lanvinix.android.extention

fun Boolean?.safe(): Boolean = this == true
