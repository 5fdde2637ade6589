/*
 * Null floats become 0; toDecimal keeps at most one decimal, so 3.0 gives "3".
 */
package com.lanvinix.android.extention

import java.text.DecimalFormat

fun Float?.safe(): Float = this ?: 0f

fun Float?.toDecimal(): String {
    return DecimalFormat("#.#").format(this.safe())
}
