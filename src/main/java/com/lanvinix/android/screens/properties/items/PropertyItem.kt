/*
 * Base for the property cards: a CardView tied to one Property subtype, with a setData that each
 * subclass implements to fill its views, and an optional userId.
 */
package com.lanvinix.android.screens.properties.items

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.CardView
import android.util.AttributeSet
import com.lanvinix.android.screens.properties.Property

abstract class PropertyItem<T : Property> @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    abstract fun setData(property: T, activity: FragmentActivity, userId: Long? = null)
}
