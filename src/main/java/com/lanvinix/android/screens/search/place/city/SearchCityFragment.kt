/*
 * Shows popular cities and a nearby action, then closes the host activity with an OK result
 * carrying a place id. The view model is shared at activity scope. Clicks write into its LiveData
 * fields. Observers registered here react by finishing the activity, showing a snackbar or
 * swapping the nearby icon. Observers are tied to the view lifecycle, so they detach when the view
 * is destroyed.
 */
package com.lanvinix.android.screens.search.place.city

import android.Manifest
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lanvinix.android.R
import com.lanvinix.android.databinding.FragmentSearchCityBinding
import com.lanvinix.android.extention.isLocationGranted
import com.lanvinix.android.extention.noLocationSnackbar
import com.lanvinix.android.model.api.search.PopularCity
import com.lanvinix.android.screens.general.adapters.SuggestionsAdapter
import com.lanvinix.android.screens.search.LocationState

class SearchCityFragment : Fragment(), SearchCityNavigation {

    companion object {

        fun newInstance(): SearchCityFragment {
            return SearchCityFragment()
        }
    }

    private lateinit var binding: FragmentSearchCityBinding
    /**
     * Obtained from the activity's ViewModelProvider, so other fragments of the same activity
     * share this instance and its last LiveData values.
     */
    private lateinit var viewModel: SearchCityViewModel

    private val fragmentActivity: Activity by lazy {
        requireActivity()
    }

    private lateinit var adapter: SuggestionsAdapter<PopularCity>

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(requireActivity()).get(SearchCityViewModel::class.java)
    }

    @Override
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        binding = FragmentSearchCityBinding.inflate(inflater, container, false)
        // Gives the layout this fragment as its navigation variable, which the layout can use to
        // call nearbyClick.
        binding.setNavigation(this)
        binding.setLifecycleOwner(this)
        return binding.root
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before the observers are added. The popularCities observer uses
        // the lateinit adapter, and LiveData delivers a stored value as soon as it is observed.
        setupCitiesAdapter()
        setupViewModelListeners()

        viewModel.getPopularCities(resources)
    }

    private fun setupViewModelListeners() {
        viewModel.popularCities.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                return@Observer
            }

            adapter.submitList(it)
        })

        viewModel.placeResult.observe(viewLifecycleOwner, Observer {
            if (it.isNullOrEmpty()) {
                return@Observer
            }

            // The chosen city's id is returned under extra_place_id. The nearby path below uses a
            // different key, so the caller can tell the two apart.
            fragmentActivity.setResult(Activity.RESULT_OK, Intent()
                    .putExtra("com.lanvinix.android.extras.extra_place_id", it))
            fragmentActivity.finish()
            // Zero for both animations suppresses the transition when the activity closes.
            fragmentActivity.overridePendingTransition(0, 0)
        })

        viewModel.nearbyPlaceResult.observe(viewLifecycleOwner, Observer {
            if (it.isNullOrEmpty()) {
                return@Observer
            }

            fragmentActivity.setResult(Activity.RESULT_OK, Intent()
                    .putExtra("com.lanvinix.android.extras.nearby_place_id", it))
            fragmentActivity.finish()
            fragmentActivity.overridePendingTransition(0, 0)
        })

        // Any non-empty message shows the same no-location snackbar, and the text itself is not
        // displayed. A null message shows nothing.
        viewModel.errors.observe(viewLifecycleOwner, Observer {
            if (it.isNullOrEmpty()) {
                return@Observer
            }

            view!!.findViewById<NestedScrollView>(R.id.nsvRoot)
                    .noLocationSnackbar(fragmentActivity)
                    .show()
        })

        viewModel.locationState.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                return@Observer
            }

            changeLocationIcon(it)
        })

        // Lets other code holding the shared view model start the nearby flow by posting true.
        // Null and false are ignored.
        viewModel.nearbyListener.observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                nearbyClick()
            }
        })
    }

    private fun changeLocationIcon(it: LocationState) {
        // Only NO_PERMISSION maps to ic_no_location. Every other state shows ic_location, drawn
        // left of the nearby text.
        val resId = when (it) {
            LocationState.NO_PERMISSION -> R.drawable.ic_no_location
            else -> R.drawable.ic_location
        }
        view!!.findViewById<TextView>(R.id.nearby)
                .setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
    }

    override fun nearbyClick() {
        // With permission this queries the current place. Without it, fine location is requested
        // with code 1 through the activity, so the answer goes to the activity's
        // onRequestPermissionsResult, not to this fragment.
        if (fragmentActivity.isLocationGranted()) {
            viewModel.findNearbyPlace()
        } else {
            ActivityCompat.requestPermissions(fragmentActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }
    }

    private fun setupCitiesAdapter() {
        // On a city tap, locationState becomes ACTIVE first if permission is granted. Then
        // placeResult is set, and its observer finishes the activity.
        adapter = SuggestionsAdapter(2) {
            if (fragmentActivity.isLocationGranted()) {
                viewModel.locationState.value = LocationState.ACTIVE
            }

            viewModel.placeResult.value = it.placeId
        }
        view!!.findViewById<RecyclerView>(R.id.cities).apply {
            adapter = this@SearchCityFragment.adapter
        }
    }
}
