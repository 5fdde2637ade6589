package com.lanvinix.android.screens.properties

import android.support.v7.util.DiffUtil

/**
 * Items match by model id and view type, and are rebound only when equals reports changed
 * content.
 */
class PropertiesDiffUtilCallback<T : Property> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.modelId == newItem.modelId && oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}
