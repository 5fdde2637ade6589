package com.lanvinix.android.screens.search

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.interfaces.StatusBarHelper
import com.lanvinix.android.model.api.CountrySettings
import com.lanvinix.android.screens.BaseFragment
import com.lanvinix.android.screens.search.filter.OnFilterIconClickListener
import com.lanvinix.android.screens.search.map.MapResultsFragment
import com.lanvinix.android.screens.search.place.SearchPlaceActivity

/**
 * Search tab: a search bar with the current place and result count, the filter icon, and the
 * results as a list page and a map page. The search itself lives in the activity-scoped
 * SearchViewModel, which the list and map pages share.
 */
class SearchFragment : BaseFragment(), StatusBarHelper {

    //region Bind
    private val searchBar by bind<LinearLayout>(R.id.searchBar)
    private val searchAddress by bind<TextView>(R.id.searchAddress)
    private val searchTotal by bind<TextView>(R.id.searchTotal)
    private val searchProgress by bind<ProgressBar>(R.id.searchProgress)
    private val filterIcon by bind<ImageView>(R.id.filterIcon)
    private val tabs by bind<TabLayout>(R.id.tabs)
    private val viewPager by bind<ViewPager>(R.id.viewPager)
    private val layoutError by bind<LinearLayout>(R.id.layoutError)
    private val btnRetry by bind<Button>(R.id.btnRetry)
    //endregion

    override val fragmentTag: String = "SearchFragment"

    /**
     * Scoped to the activity, so the list and map pages get the same instance. Lazy, because
     * MainActivity may hand a deep-link result to this fragment before its view exists.
     */
    private val searchViewModel: SearchViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)
    }

    /**
     * Taken from the latest result, for the filter screen.
     */
    private var countrySettings: CountrySettings? = null
    private var address: String? = null
    private var total: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A selection from the filter screen starts a new search with it.
        searchViewModel.filterSelection.observe(this, Observer {
            if (it == null) return@Observer
            searchViewModel.applyFilters(it)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pages live in this fragment's own fragment manager (the activity's): the map page
        // looks up the map fragment its layout inflates there.
        viewPager.adapter = SearchPagerAdapter(requireFragmentManager(), requireContext())
        tabs.setupWithViewPager(viewPager)

        searchBar.setOnClickListener {
            startActivityForResult(SearchPlaceActivity.createIntent(requireContext(), address.orEmpty()), SEARCH_PLACE_REQUEST_CODE)
            // The place screen opens and closes without animation.
            activity?.overridePendingTransition(0, 0)
        }

        filterIcon.setOnClickListener {
            (activity as? OnFilterIconClickListener)?.onFilterIconClick(countrySettings, address, total)
        }

        btnRetry.setOnClickListener {
            layoutError.visibility = View.GONE
            searchViewModel.retryFailedSearch()
        }

        searchViewModel.searchResult.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            countrySettings = it.searchResult.countrySettings
            address = it.searchResult.address
            total = it.searchResult.properties.total
            searchAddress.text = address
            searchTotal.text = resources.getQuantityString(R.plurals.search_results_total, total, total)
            searchTotal.visibility = View.VISIBLE
        })

        searchViewModel.progress.observe(viewLifecycleOwner, Observer {
            searchProgress.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        searchViewModel.error.observe(viewLifecycleOwner, Observer {
            layoutError.visibility = if (it == true) View.VISIBLE else View.GONE
        })
    }

    /**
     * Also called directly by MainActivity: with SEARCH_PLACE_REQUEST_CODE for a search deep link,
     * and with the login request code after a sign-in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            SEARCH_PLACE_REQUEST_CODE -> {
                val placeId = data?.getStringExtra(EXTRA_PLACE_ID)
                val nearbyPlaceId = data?.getStringExtra(EXTRA_NEARBY_PLACE_ID)
                when {
                    !placeId.isNullOrEmpty() -> {
                        getMapFragment()?.onNewPlaceSelected()
                        searchViewModel.findApartments(placeId!!)
                    }
                    !nearbyPlaceId.isNullOrEmpty() -> {
                        getMapFragment()?.let {
                            it.onNewPlaceSelected()
                            if (it.view != null) it.nearbyPlaceSelected()
                        }
                        searchViewModel.findApartments(nearbyPlaceId!!)
                    }
                }
            }
            // Signed in: results are searched again, so they show the user's own state.
            LOGIN_REQUEST_CODE -> searchViewModel.repeatLastSuccessfulSearch()
        }
    }

    /**
     * The map page as the fragment manager holds it; null before the pager has added it.
     */
    private fun getMapFragment(): MapResultsFragment? =
        fragmentManager?.fragments?.firstOrNull { it is MapResultsFragment } as MapResultsFragment?

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun isStatusBarIconsWhite(): Boolean {
        return false
    }

    companion object {
        const val SEARCH_PLACE_REQUEST_CODE = 3001
        private const val LOGIN_REQUEST_CODE = 12
        private const val EXTRA_PLACE_ID = "com.lanvinix.android.extras.extra_place_id"
        private const val EXTRA_NEARBY_PLACE_ID = "com.lanvinix.android.extras.nearby_place_id"

        fun newInstance(): SearchFragment = SearchFragment()
    }
}
