/*
 * Tests nullable flags, with null counting as false; with no arguments, anyTrue gives false and
 * allTrue gives true.
 */
package com.lanvinix.android.extention

fun anyTrue(vararg values: Boolean?): Boolean {
    values.forEach {
        if (it == true) return true
    }
    return false
}

fun allTrue(vararg values: Boolean?): Boolean {
    values.forEach {
        if (it != true) return false
    }
    return true
}
