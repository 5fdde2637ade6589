/*
 * Extension properties that data-binding layouts set by attribute name; each setter maps the bound
 * value onto visibility, image or padding.
 */
package com.lanvinix.android.binding

import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable
import android.support.v7.widget.AppCompatImageView
import android.view.View

var View.visibleOrGone: Boolean
    @BindingAdapter("visibleOrGone")
    set(visible) {
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }
    get() = visibility == View.VISIBLE

/**
 * Unlike visibleOrGone, false uses INVISIBLE, so the view keeps its space.
 */
var View.visible: Boolean
    @BindingAdapter("visible")
    set(visible) {
        this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
    get() = visibility == View.VISIBLE

var AppCompatImageView.imageDrawable: Drawable
    get() = drawable
    @BindingAdapter("imageDrawable")
    set(value) {
        setImageDrawable(value)
    }

var AppCompatImageView.paddingValue: Number
    get() = paddingLeft
    @BindingAdapter("paddingValue")
    set(value) {
        // Truncates to whole pixels and applies the value to all four sides, so the getter reads
        // only the left.
        this.setPadding(value.toInt(), value.toInt(), value.toInt(), value.toInt())
    }
