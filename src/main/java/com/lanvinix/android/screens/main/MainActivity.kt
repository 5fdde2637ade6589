/*
 * Hosts the main screen, where a bottom navigation bar switches between fragments that all live in
 * one container and are shown or hidden rather than replaced. The tabs depend on the user type:
 * landlords get three fragments and tenants get four, with search first. Every tab switch goes
 * through onTabSelected. When a logged-out user picks a protected tab, it opens the auth screen
 * and keeps the requested position until onActivityResult. Counters from MainViewModel drive the
 * badges on the tabs. ACTION_VIEW intents either open an apartment by numeric id or resolve a
 * place through SearchSuggestionViewModel and PlaceIdObserver into the search fragment.
 */
package com.lanvinix.android.screens.main

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.lanvinix.android.R
import com.lanvinix.android.extention.isNullOrZero
import com.lanvinix.android.interfaces.StatusBarHelper
import com.lanvinix.android.model.api.CountrySettings
import com.lanvinix.android.model.api.auth.NotificationCounters
import com.lanvinix.android.model.support.AppUserType
import com.lanvinix.android.screens.BaseActivity
import com.lanvinix.android.screens.BaseFragment
import com.lanvinix.android.screens.apartment.ApartmentDetailActivity
import com.lanvinix.android.screens.auth.AuthActivity
import com.lanvinix.android.screens.messages.conversations.ConversationsFragment
import com.lanvinix.android.screens.profile.own.ProfileFragment
import com.lanvinix.android.screens.properties.landlord.LandlordPropertiesFragment
import com.lanvinix.android.screens.properties.tenant.TenantPropertiesFragment
import com.lanvinix.android.screens.search.SearchFragment
import com.lanvinix.android.screens.search.filter.FiltersFragment
import com.lanvinix.android.screens.search.filter.OnFilterIconClickListener
import com.lanvinix.android.screens.search.place.suggestion.SearchSuggestionViewModel
import kotlinx.android.synthetic.main.activity_main.*
import timber.log.Timber

class MainActivity : BaseActivity(), OnFilterIconClickListener, AHBottomNavigation.OnTabSelectedListener {

    /**
     * Tab position last requested in onTabSelected, read back after the auth screen returns
     * RESULT_OK; it is never cleared.
     */
    private var nextItemPosition: Int? = null

    private val viewModel: MainViewModel by lazy {
        ViewModelProviders.of(this).get(MainViewModel::class.java)
    }

    /**
     * Scoped to this activity, so the observers that executeDeepLinking registers with this as
     * owner live as long as the screen.
     */
    private val searchSuggestionViewModel: SearchSuggestionViewModel by lazy {
        ViewModelProviders.of(this@MainActivity).get(SearchSuggestionViewModel::class.java)
    }

    /**
     * The index equals the tab position, so the order must match the menu built in
     * setupMainNavItems; for tenants index 0 is the SearchFragment that onActivityResult and
     * executeDeepLinking look up.
     */
    private val fragmentList = arrayListOf<BaseFragment>()

    /**
     * Records the filter opening, then lays the filters fragment over rootMain and puts it on the
     * back stack, using the class simple name as both tag and back stack entry.
     */
    override fun onFilterIconClick(countrySettings: CountrySettings?, address: String?, total: Int) {
        viewModel.trackFiltersShowing(address, total)
        val fragment = FiltersFragment.newInstance(countrySettings)
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_down, R.anim.slide_out_up, R.anim.slide_in_down, R.anim.slide_out_up
                )
                .add(R.id.rootMain, fragment, fragment::class.java.simpleName)
                .addToBackStack(fragment::class.java.simpleName)
                .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.purple_filter)))

        // The order matters: the bar must hold the ITEM_UNKNOWN position before setupMainNavItems
        // makes the first real selection, which then has no previous fragment to hide.
        setupBottomNavigation()
        setupMainNavItems()

        // After the first layout pass, in which the search tab starts its first search: the link's
        // search starts after that one and replaces it, so the linked place is shown.
        if (intent?.action == Intent.ACTION_VIEW) {
            bottomNavigation.post { executeDeepLinking(intent) }
        }

        viewModel.refreshAuthData()
        // Null counter values are ignored, so the badges keep their last state.
        viewModel.getNotificationCounters().observe(this, Observer {
            if (it != null) {
                updateNotificationBadges(it)
            }
        })
    }

    private fun setupBottomNavigation() {

        bottomNavigation.setOnTabSelectedListener(this)
        bottomNavigation.setUseElevation(false)
        bottomNavigation.setDefaultBackgroundResource(R.color.white)
        bottomNavigation.accentColor = ContextCompat.getColor(this, R.color.accent)
        bottomNavigation.inactiveColor = ContextCompat.getColor(this, R.color.grey)
        bottomNavigation.titleState = AHBottomNavigation.TitleState.ALWAYS_SHOW
        val size: Float = resources.getDimension(R.dimen.text_size_small)
        bottomNavigation.setTitleTextSize(size, size)
        bottomNavigation.setNotificationBackgroundColorResource(R.color.red)
        bottomNavigation.setNotificationTextColorResource(R.color.white)
        bottomNavigation.setNotificationTypeface(ResourcesCompat.getFont(this, R.font.proxima_bold))

        // Passing false selects the placeholder position without calling onTabSelected, so no
        // fragment is added for it.
        bottomNavigation.setCurrentItem(getIndexByUserType(MainNavItem.ITEM_UNKNOWN), false)
    }

    private fun setupMainNavItems() {
        val menu: Int
        // Cleared first so a second call does not append a second set of fragments after the
        // first.
        fragmentList.clear()
        if (viewModel.config.appUserType == AppUserType.LANDLORD) {
            menu = R.menu.main_navigation_landlord
            fragmentList.addAll(
                    listOf(LandlordPropertiesFragment.newInstance(),
                            ConversationsFragment.newInstance(),
                            ProfileFragment.newInstance()))
        } else {
            menu = R.menu.main_navigation_tenant
            fragmentList.addAll(
                    listOf(SearchFragment.newInstance(),
                            ConversationsFragment.newInstance(),
                            TenantPropertiesFragment.newInstance(),
                            ProfileFragment.newInstance())
            )
        }
        AHBottomNavigationAdapter(this, menu).setupWithBottomNavigation(bottomNavigation)
        // A missing extra, or one that is not a MainNavItem, falls back to ITEM_DEFAULT; this
        // setCurrentItem goes through onTabSelected.
        val item = intent?.extras?.getSerializable(EXTRA_NAV_ITEM) as? MainNavItem ?: MainNavItem.ITEM_DEFAULT
        bottomNavigation.setCurrentItem(getIndexByUserType(item))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.action == Intent.ACTION_VIEW) {
            // Runs at once here, unlike in onCreate, because the tabs and fragments already exist.
            executeDeepLinking(intent)
        } else {
            val item = intent?.extras?.getSerializable(EXTRA_NAV_ITEM) as? MainNavItem ?: MainNavItem.ITEM_DEFAULT
            bottomNavigation.setCurrentItem(getIndexByUserType(item))
        }
    }

    override fun onBackPressed() {
        // Back first returns to the default tab and only leaves the activity from that tab; for
        // example, back on the profile tab shows the default tab, and a second back goes to super.
        if (bottomNavigation.currentItem != getIndexByUserType(MainNavItem.ITEM_DEFAULT)) {
            bottomNavigation.currentItem = getIndexByUserType(MainNavItem.ITEM_DEFAULT)
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The auth screen started from onTabSelected
        if (requestCode == AuthActivity.AUTH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Selects the tab that triggered the auth screen, then passes the result on to the
            // search fragment when index 0 holds one.
            nextItemPosition?.apply {
                bottomNavigation.currentItem = this
                val fragment = fragmentList[0]
                if (fragment is SearchFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        // Picking the tab that is already shown does nothing.
        if (wasSelected) return false
        nextItemPosition = position

        if (isNeedAuthorisation(position)) {
            startActivityForResult(AuthActivity.createIntent(this), AuthActivity.AUTH_REQUEST_CODE)
            // Returning false refuses the switch, so the bar stays on the old tab while the auth
            // screen is open.
            return false
        } else {
            val ft = supportFragmentManager.beginTransaction()
            val newFragment = fragmentList[position]

            // The fragment is added only on its first visit, found by its tag; later visits only
            // show it.
            if (supportFragmentManager.findFragmentByTag(newFragment.fragmentTag) == null) {
                ft.add(R.id.container, newFragment, newFragment.fragmentTag)
            }

            // The code treats currentItem as the tab being left; it is null while the bar is still
            // on the ITEM_UNKNOWN position.
            val currentFragment = if (bottomNavigation.currentItem == getIndexByUserType(MainNavItem.ITEM_UNKNOWN)) null
            else fragmentList[bottomNavigation.currentItem]

            currentFragment?.apply { ft.hide(this) }
            ft.show(newFragment)
            // A fragment that implements StatusBarHelper sets the status bar color and icon shade
            // for its tab.
            if (newFragment is StatusBarHelper) {
                val statusBarHelper = newFragment as StatusBarHelper
                paintStatusBar(statusBarHelper.getStatusBarColor(), statusBarHelper.isStatusBarIconsWhite())
            }
            // commitAllowingStateLoss does not throw if the activity state has already been saved,
            // for example when this runs from onActivityResult.
            ft.commitAllowingStateLoss()
            // The hints are changed after the commit, so only the newly shown fragment is marked
            // visible.
            newFragment.userVisibleHint = true
            currentFragment?.userVisibleHint = false
        }
        return true
    }

    private fun updateNotificationBadges(counters: NotificationCounters) {
        // Only TENANT and LANDLORD users get badges, each from their own pair of counters.
        when (viewModel.config.appUserType) {
            AppUserType.TENANT -> {
                showBadge(counters.messagesTenant, MainNavItem.ITEM_MESSAGES)
                showBadge(counters.propertiesTenant, MainNavItem.ITEM_PROPERTIES)
            }
            AppUserType.LANDLORD -> {
                showBadge(counters.messagesHomeowner, MainNavItem.ITEM_MESSAGES)
                showBadge(counters.propertiesHomeowner, MainNavItem.ITEM_PROPERTIES)
            }
        }
    }

    private fun showBadge(count: Int?, item: MainNavItem) {
        // A null or zero count, as judged by isNullOrZero, sets the text to "" instead of a
        // number.
        bottomNavigation.setNotification(if (count.isNullOrZero()) "" else count.toString(),
                getIndexByUserType(item)
        )
    }

    private fun executeDeepLinking(intent: Intent) {
        // Two kinds of link are handled. A path containing "/apartments/s/" means its last segment
        // is a place query; any other path is read as a property link.
        if (intent.data != null && intent.data?.path != null) {
            val uriPath = intent.data?.path!!
            if (uriPath.contains("/apartments/s/")) {
                intent.data?.lastPathSegment?.let {

                    // Takes only the first autocomplete prediction and hands it on to be resolved
                    // into a place result.
                    val sugObserver = Observer<List<AutocompletePrediction>> { data ->
                        if (data == null || data.isEmpty()) return@Observer
                        searchSuggestionViewModel.handleAutocomplete(data[0])
                    }

                    // With no SearchFragment at index 0, as in the landlord layout, nothing is
                    // registered and the link is dropped.
                    val searchFragment = fragmentList[0] as? SearchFragment ?: return@let
                    val placeIdObserver = PlaceIdObserver(
                            searchSuggestionViewModel,
                            bottomNavigation,
                            sugObserver,
                            searchFragment)
                    // Both observers are registered before findPlaces runs, so the predictions and
                    // place result it produces are received.
                    searchSuggestionViewModel.suggestions.observe(this, sugObserver)
                    searchSuggestionViewModel.placeResult.observe(this, placeIdObserver)
                    searchSuggestionViewModel.findPlaces(it)
                }
            } else {
                val propertyId = getPropertyId(intent.data)
                if (propertyId != null) {
                    startActivity(ApartmentDetailActivity.createIntent(this, propertyId))
                } else {
                    Timber.w("Could'nt execute deep linking from uri = ${intent.data}")
                }
            }
        }
    }

    /**
     * Takes the text of the last path segment before the first "-". For example,
     * "/apartments/12345-nice-flat" gives "12345", which becomes 12345L, while "flat-12" gives
     * null.
     */
    private fun getPropertyId(uri: Uri?): Long? {
        if (uri == null) return null
        return uri.lastPathSegment?.split("-")?.get(0)?.toLongOrNull()
    }

    /**
     * Maps a logical item to its position in the current user type's bar; any other user type gets
     * ITEM_UNKNOWN's tenant position.
     */
    private fun getIndexByUserType(navItem: MainNavItem) = when (viewModel.config.appUserType) {
        AppUserType.TENANT -> navItem.forTenant
        AppUserType.LANDLORD -> navItem.forLandlord
        else -> MainNavItem.ITEM_UNKNOWN.forTenant
    }

    /**
     * Logged-in users never need it. Logged out, the messages, properties and profile tabs need
     * the auth screen, but the search position never does, even if another item shares its index.
     */
    private fun isNeedAuthorisation(itemIndex: Int) = if (viewModel.config.isLogged) false
            else itemIndex != getIndexByUserType(MainNavItem.ITEM_SEARCH)
                && (itemIndex == getIndexByUserType(MainNavItem.ITEM_MESSAGES)
                || itemIndex == getIndexByUserType(MainNavItem.ITEM_PROPERTIES)
                || itemIndex == getIndexByUserType(MainNavItem.ITEM_PROFILE))

    /**
     * Observes placeResult once. For a non-null place id it stops the deep link's suggestion
     * observer, selects tab 0 and delivers the id to the search fragment as an onActivityResult
     * with request code 3001 and an extra holding the id.
     */
    class PlaceIdObserver(private val searchSuggestionViewModel: SearchSuggestionViewModel,
                          private val bottomNavigation: AHBottomNavigation,
                          private val suggestionsObserver: Observer<List<AutocompletePrediction>>,
                          private val fragment: SearchFragment): Observer<String> {
        override fun onChanged(it: String?) {
            it?.apply {
                searchSuggestionViewModel.suggestions.removeObserver(suggestionsObserver)

                bottomNavigation.currentItem = 0
                fragment.onActivityResult(3001, Activity.RESULT_OK,
                        Intent().putExtra("com.lanvinix.android.extras.extra_place_id", it))
            }
            // Removes itself on every emission, including a null one, so only the first place
            // result is handled.
            searchSuggestionViewModel.placeResult.removeObserver(this)
        }
    }

    companion object {
        private const val EXTRA_NAV_ITEM = "com.lanvinix.android.extras.NAV_ITEM"

        /**
         * Starts the activity in a fresh task with nothing below it; there is no nav item extra,
         * so setupMainNavItems picks ITEM_DEFAULT.
         */
        fun createIntentWithClean(context: Context): Intent {
            return Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        /**
         * Clears the existing task and carries navItem, which setupMainNavItems or onNewIntent
         * turns into the tab to select.
         */
        fun createIntentWithCleanTopAndTask(context: Context,
                                            navItem: MainNavItem = MainNavItem.ITEM_DEFAULT): Intent {
            return Intent(context, MainActivity::class.java).apply {
                flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra(EXTRA_NAV_ITEM, navItem)
            }
        }
    }
}
