/*
 * Hosts a place search screen: a text field whose input picks which of two fragments is shown,
 * plus location permission state kept in a shared view model. Each text change cancels any pending
 * work on the main-thread handler and schedules a check after a short delay. Trimmed input of
 * three or more characters asks the suggestion view model to find places; shorter input puts the
 * city fragment back. When the suggestion view model publishes results, its observer swaps in the
 * suggestion fragment. Location state in the city view model is set on every resume and again
 * after a location permission result.
 */
package com.lanvinix.android.screens.search.place

import android.Manifest
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.design.widget.Snackbar
import android.support.v4.app.ActivityCompat
import android.support.v4.app.NavUtils
import android.view.View

import com.lanvinix.android.R
import com.lanvinix.android.extention.afterTextChanged
import com.lanvinix.android.extention.isLocationGranted
import com.lanvinix.android.screens.BaseFragmentActivity
import com.lanvinix.android.screens.search.LocationState
import com.lanvinix.android.screens.search.place.city.SearchCityFragment
import com.lanvinix.android.screens.search.place.city.SearchCityViewModel
import com.lanvinix.android.screens.search.place.suggestion.SearchSuggestionFragment
import com.lanvinix.android.screens.search.place.suggestion.SearchSuggestionHintListener
import com.lanvinix.android.screens.search.place.suggestion.SearchSuggestionViewModel
import com.lanvinix.android.util.IntentUtils
import kotlinx.android.synthetic.main.activity_search_place.*

class SearchPlaceActivity : BaseFragmentActivity(), SearchSuggestionHintListener {


    companion object {
        /**
         * Debounce window: any edit within 400 ms of the previous one restarts the timer, so only
         * the last edit in a burst triggers a search.
         */
        const val DELAY_BETWEEN_REQUESTS_MS = 400L
        /**
         * Only permission results carrying this request code are handled in
         * onRequestPermissionsResult; all others are ignored.
         */
        const val LOCATION_PERMISSION_CODE = 1
        private const val EXTRA_QUERY = "com.lanvinix.android.extras.QUERY"

        /**
         * The query placed here is written into etSearch by setupText when the activity is
         * created.
         */
        fun createIntent(context: Context, query: String): Intent {
            return Intent(context, SearchPlaceActivity::class.java).putExtra(EXTRA_QUERY, query)
        }
    }


    internal val viewModelSuggestion: SearchSuggestionViewModel by lazy {
        ViewModelProviders.of(this).get(SearchSuggestionViewModel::class.java)
    }

    private val viewModelCity: SearchCityViewModel by lazy {
        ViewModelProviders.of(this).get(SearchCityViewModel::class.java)
    }

    // Bound to the main looper so the delayed search callbacks run on the UI thread, where they
    // may touch views and fragments.
    internal val handler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_place)
        setupText()
        setupBackBtn()
        // Both fragments are created once per onCreate; only the city fragment is committed now,
        // and the suggestion fragment is shown later by the observer.
        val cityFragment = SearchCityFragment.newInstance()
        val suggestionFragment = SearchSuggestionFragment.newInstance()
        commitFragment(cityFragment, false, false)
        // Attached after setupText, so the prefilled query from the intent does not schedule a
        // search by itself.
        setupSearchTextListener(cityFragment)
        clear.setOnClickListener {
            etSearch.text = null
        }
        setupViewModelListeners(suggestionFragment)
    }

    private fun setupViewModelListeners(suggestionsFragment: SearchSuggestionFragment) {
        viewModelSuggestion.suggestions.observe(this, Observer {
            // Any new value triggers this, so the isAdded check keeps repeated results from
            // replacing an already shown fragment.
            if (suggestionsFragment.isAdded.not()) {
                replaceFragmentAndClearStack(suggestionsFragment)
            }
        })
    }

    private fun setupSearchTextListener(cityFragment: SearchCityFragment) {
        etSearch.afterTextChanged { str ->
            clear.visibility = if (str.isEmpty()) View.GONE else View.VISIBLE
            // Делаем небольшую паузу между запросами
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                // The string is the one captured at the time of the edit. Example: "  ab " trims
                // to "ab" (length 2) and shows the city fragment, while "abc" calls
                // findPlaces("abc").
                if (str.trim().length >= 3) {
                    viewModelSuggestion.findPlaces(str.trim())
                } else {
                    replaceFragmentAndClearStack(cityFragment)
                }
            }, DELAY_BETWEEN_REQUESTS_MS)
        }
    }

    private fun setupText() {
        // A missing extra or an empty string leaves the field untouched.
        intent?.extras?.getString(EXTRA_QUERY, "")?.let { str ->
            if (str.isNotEmpty()) {
                etSearch.setText(str)
                // Puts the cursor after the prefilled text.
                etSearch.setSelection(str.length)
                clear.visibility = View.VISIBLE
            }
        }
    }

    private fun setupBackBtn() {
        ivBack.setOnClickListener {
            NavUtils.navigateUpFromSameTask(this)
            // Passing 0 for both animations makes the up navigation switch without a transition.
            overridePendingTransition(0, 0)
        }
    }


    override fun onResume() {
        super.onResume()
        // Recomputed on each resume, so a permission granted elsewhere, such as in system
        // settings, takes effect on return.
        viewModelCity.locationState.value = if (this.isLocationGranted()) {
            LocationState.ACTIVE
        } else {
            LocationState.NO_PERMISSION
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == LOCATION_PERMISSION_CODE) {
            for ((i, perm) in permissions.withIndex()) {
                // Acts only while the city fragment is found under its simple class name tag, and
                // only for the fine location entry.
                if (supportFragmentManager.findFragmentByTag(SearchCityFragment::class.simpleName) is SearchCityFragment
                        && perm == Manifest.permission.ACCESS_FINE_LOCATION) {
                    // NO_PERMISSION is written first and is replaced by SELECTED only when the
                    // permission was granted.
                    viewModelCity.locationState.value = LocationState.NO_PERMISSION
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        val showRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, perm)
                        // If no rationale should be shown after a denial, asking again is
                        // pointless, so the snackbar offers the settings screen instead.
                        if (!showRequestPermissionRationale) {
                            Snackbar.make(root, R.string.search_tab_location_disabled_rationale, Snackbar.LENGTH_LONG)
                                    .setAction(R.string.action_settings, {
                                        IntentUtils.openSettingsScreen(this)
                                    })
                                    .show()
                        }
                    } else {
                        viewModelCity.locationState.value = LocationState.SELECTED
                        viewModelCity.nearbyListener.value = true
                    }
                }
            }
        }
    }

    // Called through SearchSuggestionHintListener to replace the search field's hint.
    override fun changeHint(hint: String) {
        etSearch.hint = hint
    }
}
