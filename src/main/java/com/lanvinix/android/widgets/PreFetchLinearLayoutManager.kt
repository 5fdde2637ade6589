package com.lanvinix.android.widgets

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

/**
 * A vertical LinearLayoutManager that lays out one extra screen of rows beyond the visible area,
 * so rows (and their images) are ready before they scroll into view.
 */
class PreFetchLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
        val screen = if (orientation == VERTICAL) height else width
        return if (screen > 0) screen else super.getExtraLayoutSpace(state)
    }
}
