package com.lanvinix.android.util

import android.support.v7.util.DiffUtil
import com.lanvinix.android.model.api.general.IdentifiableModel

/**
 * Items match by id, and are rebound only when equals reports changed content.
 */
class IdentifiableDiffUtil<T : IdentifiableModel> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}
