/*
 * Shows a title, a horizontally paging list of properties and a see-all button, and hides itself
 * when there is nothing to show. Callers store item counts through the setters and then call
 * updateView, which alone turns those counts into visibility; no setter touches a view.
 */
package com.lanvinix.android.widgets

import android.content.Context
import android.support.annotation.StringRes
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.screens.properties.Property
import com.lanvinix.android.screens.properties.PropertyPageAdapter
import kotlin.jvm.JvmOverloads

class PropertiesView @JvmOverloads constructor(
    context: Context? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Used until setShouldShowSeeAllCount is called: with this value, 11 or more primary items
         * bring up the see-all button.
         */
        private const val DEFAULT_SEE_ALL_SIZE = 10
    }

    private val textTitle: TextView by bind(R.id.text_title)
    private val recyclerView: RecyclerView by bind(R.id.recycler_view)
    private val btnSeeAll: Button by bind(R.id.btn_see_all)

    /**
     * Stored only; they take effect at the next updateView call.
     */
    private var primaryTotalItemCount = 0
    private var secondaryTotalItemCount = 0

    init {
        inflate(context, R.layout.view_properties, this)
    }

    fun <T : Property> setAdapter(adapter: PropertyPageAdapter<T>) {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Each fling settles on a single item, so the list pages one item at a time.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
    }

    fun setSeeAllClickListener(listener: (View) -> Unit) {
        btnSeeAll.setOnClickListener { listener(it) }
    }

    fun setTitle(@StringRes resId: Int) {
        textTitle.setText(resId)
    }

    fun setPrimaryTotalItemCount(count: Int) {
        primaryTotalItemCount = count
    }

    fun setSecondaryTotalItemCount(count: Int) {
        secondaryTotalItemCount = count
    }

    private var shouldShowSeeAllCount: Int = DEFAULT_SEE_ALL_SIZE

    fun setShouldShowSeeAllCount(count: Int) {
        shouldShowSeeAllCount = count
    }

    fun updateView() {
        // With no primary items the whole view is gone, whatever the button's state.
        visibility = if (primaryTotalItemCount > 0) View.VISIBLE else View.GONE
        // Example with the default threshold of 10: primary 12 shows the button, primary 5 with
        // secondary 0 hides it, and primary 5 with secondary 3 shows it.
        btnSeeAll.visibility =
                if (primaryTotalItemCount > shouldShowSeeAllCount || secondaryTotalItemCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * Reads the last stored primary count, not the adapter's item count.
     */
    fun isEmpty() = primaryTotalItemCount == 0

}
