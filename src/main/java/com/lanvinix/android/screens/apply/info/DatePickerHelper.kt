/*
 * Contract for opening a date picker with an optional default value and a maximum.
 */
package com.lanvinix.android.screens.apply.info

interface DatePickerHelper {

    fun callDatePicker(defaultValue: Long?, maxValue: Int = 0)
}
