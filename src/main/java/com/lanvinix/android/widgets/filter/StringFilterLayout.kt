/*
 * Fixes the value type to String so bind takes Filter<String> items; the constructors forward
 * unchanged, giving the concrete class layout inflation needs.
 */
package com.lanvinix.android.widgets.filter

import android.content.Context
import android.util.AttributeSet

class StringFilterLayout : FilterLayout<String> {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes)

}
