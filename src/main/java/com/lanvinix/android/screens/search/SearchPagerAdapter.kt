/*
 * Supplies the two pages of the search screen's tab pager: position 0 is the result list and
 * position 1 is the map, each with a title read from string resources. Both fragments are created
 * once, when the adapter is built, and getItem hands back those same instances. Any position other
 * than 0 or 1 throws IllegalArgumentException.
 */
package com.lanvinix.android.screens.search

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.lanvinix.android.R
import com.lanvinix.android.screens.search.list.ListResultFragment
import com.lanvinix.android.screens.search.map.MapResultsFragment

class SearchPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context
) : FragmentStatePagerAdapter(fragmentManager) {

    companion object {
        /**
         * Must equal the number of positions handled in getItem and getPageTitle, or the pager
         * will ask for a position that throws.
         */
        const val SIZE = 2
    }

    private val mapFragment = MapResultsFragment.newInstance()
    private val listFragment = ListResultFragment.newInstance()

    override fun getItem(position: Int): Fragment =
        when (position) {
            // Keep this order in step with getPageTitle, so that list is at 0 and map is at 1 in
            // both.
            0 -> listFragment
            1 -> mapFragment
            else -> throw IllegalArgumentException("position $position not supported")
        }

    override fun getPageTitle(position: Int): CharSequence? =
        when (position) {
            0 -> context.getString(R.string.search_tab_list_title)
            1 -> context.getString(R.string.search_tab_map_title)
            else -> throw IllegalArgumentException("position $position not supported")
        }

    override fun getCount() = SIZE


}
