/*
 * Shows apartment search results as price markers on a Google map and runs a new search each time
 * the user stops moving the camera. onViewCreated requests the map asynchronously and, once the
 * view is laid out, passes its size to the activity-scoped SearchViewModel and repeats the last
 * search. onMapReady then configures the map and starts observing results. ResultObserver clears
 * the map, may move the camera to the result's area, and adds one tagged marker per bucket, while
 * SearchWhenMovedListener sends each settled camera position back to the view model. The
 * own-location button is driven by a local LiveData, and seenApartmentIds is shared with
 * MarkerOptionsFactory.
 */
package com.lanvinix.android.screens.search.map

import android.Manifest
import android.annotation.SuppressLint
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.OnCompleteListener
import com.lanvinix.android.R
import com.lanvinix.android.extention.inflate
import com.lanvinix.android.extention.isLocationGranted
import com.lanvinix.android.extention.noLocationSnackbar
import com.lanvinix.android.extention.toCurrencySymbol
import com.lanvinix.android.model.api.search.Bucket
import com.lanvinix.android.model.api.search.SearchResultModel
import com.lanvinix.android.screens.search.LocationState
import com.lanvinix.android.screens.search.SearchViewModel
import com.lanvinix.android.screens.search.map.preview.ApartmentListPreviewFragment
import com.lanvinix.android.screens.search.map.preview.ApartmentPreviewFragment
import com.lanvinix.android.util.IntentUtils
import com.lanvinix.android.widgets.LocationButton

import timber.log.Timber

class MapResultsFragment : Fragment(),
    OnMapReadyCallback {

    companion object {
        /**
         * Takes no arguments because all search state comes from the activity-scoped view model.
         */
        fun newInstance(): MapResultsFragment {
            return MapResultsFragment()
        }
        /**
         * Matched in onRequestPermissionsResult; results carrying any other request code are
         * ignored.
         */
        const val LOCATION_PERMISSION_CODE = 2
        /**
         * Applied as map zoom preferences in setupMap; the own-location jump uses zoom 18, which
         * equals ZOOM_MAX.
         */
        const val ZOOM_MIN = 11f
        const val ZOOM_MAX = 18f
    }

    /**
     * Obtained from the activity scope in onCreate, so the search state outlives this fragment's
     * view.
     */
    private lateinit var searchViewModel: SearchViewModel
    internal lateinit var fusedLocationClient: FusedLocationProviderClient
    internal var googleMap: GoogleMap? = null
    /**
     * Ids of apartments whose single-apartment marker was tapped; the same set instance is passed
     * to markerOptionsFactory and nothing here ever clears it.
     */
    internal val seenApartmentIds = mutableSetOf<Long>()
    internal val markerOptionsFactory = MarkerOptionsFactory(seenApartmentIds)
    /**
     * Set just before the camera jumps to the user's last location; the next idle callback reads
     * it to choose SELECTED and then resets it.
     */
    internal var isOwnLocation = false
    /**
     * Observed in onViewCreated to update the own-location button; written by onResume and
     * SearchWhenMovedListener.
     */
    private val locationState = MutableLiveData<LocationState>()
    /**
     * Starts from a string resource in onCreate and is replaced by the first apartment's currency
     * in each non-empty result.
     */
    internal lateinit var currencySymbol: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchViewModel = ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)
        currencySymbol = getString(R.string.currency_dollar)
    }

    /**
     * When container is null this returns null, so the fragment has no view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        container?.inflate(R.layout.fragment_map_results)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map fragment is looked up in the manager that hosts this fragment; if it is missing,
        // the safe calls skip getMapAsync and onMapReady never runs.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        (fragmentManager?.findFragmentById(R.id.map) as SupportMapFragment?)
            ?.getMapAsync(this@MapResultsFragment)

        // Posting defers the work until after layout, so width and height hold measured sizes
        // rather than 0.
        view.post {
            Timber.d("Initial search")
            searchViewModel.setMapSize(view.width, view.height, resources.displayMetrics.density)
            searchViewModel.repeatLastSuccessfulSearch()
        }

        // Hides the "nothing found" panel whenever a search starts; showEmptyResults makes it
        // visible again.
        searchViewModel.progress.observe(viewLifecycleOwner, Observer<Boolean> {  progress ->
            if (progress == true) {
                view!!.findViewById<View>(R.id.nothingFound).visibility = View.GONE
            }
        })
        locationState.observe(viewLifecycleOwner, Observer<LocationState> { it ->
            if (it != null) {
                view!!.findViewById<LocationButton>(R.id.ownLocation).setState(it)
            }
        })
        // After an error, markers are cleared and the search-on-move listener is reinstalled,
        // replacing any one-shot listener left by ResultObserver so the next camera move searches
        // again.
        searchViewModel.error.observe(viewLifecycleOwner, Observer<Boolean> {
            googleMap?.clear()
            googleMap?.setOnCameraIdleListener(SearchWhenMovedListener())
        })
    }

    /**
     * Permission is re-checked on every resume, so returning from the settings screen opened by
     * the Snackbar updates the button.
     */
    override fun onResume() {
        super.onResume()
        context?.let {
            locationState.value = if (it.isLocationGranted()) {
                LocationState.ACTIVE
            } else {
                LocationState.NO_PERMISSION
            }
        }
    }

    /**
     * setupMap must run before observing so googleMap is set when the latest result is delivered;
     * the observer's owner is the fragment itself, not viewLifecycleOwner.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        setupOwnLocation()
        googleMap?.let { setupMap(it) }
        searchViewModel.searchResult.observe(this@MapResultsFragment,
            ResultObserver()
        )
    }

    /**
     * Detaching the listener keeps camera events after the view is gone from starting searches.
     */
    override fun onDestroyView() {
        googleMap?.setOnCameraIdleListener(null)
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != LOCATION_PERMISSION_CODE) {
            return
        }
        // Only ACCESS_FINE_LOCATION entries are handled; grantResults is indexed in step with
        // permissions.
        permissions.forEachIndexed { index, permission ->
            if (permission != Manifest.permission.ACCESS_FINE_LOCATION) {
                return@forEachIndexed
            }
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                // After a denial, a false rationale flag means the system will not ask again, so
                // the user is pointed to the settings screen instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(), permission)) {
                    view?.let {
                        Snackbar.make(it, R.string.search_tab_location_disabled_rationale, Snackbar.LENGTH_LONG)
                            .setAction(R.string.action_settings) {
                                IntentUtils.openSettingsScreen(requireContext())
                            }.show()
                    }
                }
            }
            else {
                // On grant the button becomes active and its active handler runs at once, so the
                // camera moves to the user's location without a second tap.
                view!!.findViewById<LocationButton>(R.id.ownLocation).setState(LocationState.ACTIVE)
                view!!.findViewById<LocationButton>(R.id.ownLocation).onActiveClick?.invoke()
            }
        }


    }

    /**
     * Removes the search listener so the camera move for a chosen place does not start a position
     * search; a later result with moveCamera, or an error, installs it again.
     */
    fun onNewPlaceSelected() {
        googleMap?.setOnCameraIdleListener(null)
    }

    @SuppressLint("MissingPermission")
    private fun setupOwnLocation() {
        view!!.findViewById<LocationButton>(R.id.ownLocation).onActiveClick = {
            context?.let { context ->
                if (context.isLocationGranted()) {
                    // lastLocation can complete with a null location when no fix is cached; both
                    // that case and a failed task show the same snackbar.
                    fusedLocationClient.lastLocation
                        .addOnCompleteListener(OnCompleteListener { task ->
                            if (task.isSuccessful) {
                                val location = task.result
                                if (location == null) {
                                    showNullLocationReceived()
                                    return@OnCompleteListener
                                }
                                isOwnLocation = true
                                // Moving the camera fires the idle listener, which then searches
                                // around this position.
                                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 18f))
                            } else {
                                Timber.e(task.exception, "Failed to get last known location")
                                showNullLocationReceived()
                            }
                        })
                }
            }
        }
        view!!.findViewById<LocationButton>(R.id.ownLocation).onNoPermissionClick = {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_CODE)
        }
    }

    /**
     * Shown only while both the activity and the view still exist.
     */
    internal fun showNullLocationReceived() {
        activity?.let {
            view?.let { view ->
                view.noLocationSnackbar(it)?.show()
            }
        }
    }

    private fun setupMap(map: GoogleMap) {
        googleMap = map
        map.setMinZoomPreference(ZOOM_MIN)
        map.setMaxZoomPreference(ZOOM_MAX)
        map.setOnCameraIdleListener(SearchWhenMovedListener())
        // Every marker gets its Bucket tag in ResultObserver, which this cast relies on.
        map.setOnMarkerClickListener { marker ->
            val bucket = marker.tag as Bucket
            when {
                // A cluster without ids: zoom in one step on it
                bucket.ids == null -> {
                    // For example, a cluster tapped at zoom 12 moves the camera to zoom 13 on that
                    // spot, and the idle listener then searches the smaller area.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(marker.position.latitude, marker.position.longitude), map.cameraPosition.zoom + 1))
                }
                // Skipped when the fragment is detached, since the icon and dialogs below need the
                // fragment's context and manager.
                context != null -> {
                    val ids = bucket.ids ?: emptyList<Long>()
                    when {
                        ids.isEmpty() -> Timber.e("ids is empty")
                        ids.size == 1 -> {
                            // The id is recorded before the icon is rebuilt, so the factory
                            // already sees it in the shared set.
                            seenApartmentIds.add(ids[0])
                            marker.setIcon(markerOptionsFactory.markerBitmapDescriptor(bucket, currencySymbol, layoutInflater))
                            ApartmentPreviewFragment.newInstance(ids[0])
                                .show(fragmentManager, "ApartmentPreviewFragment")
                        }
                        else -> {
                            ApartmentListPreviewFragment.newInstance(ids)
                                .show(fragmentManager, "ApartmentListPreviewFragment")
                        }
                    }
                }
            }
            // Returning true consumes the click, so the map's default marker behaviour does not
            // run.
            true
        }
    }

    private fun showEmptyResults() {
        view!!.findViewById<View>(R.id.nothingFound).visibility = View.VISIBLE
    }

    fun nearbyPlaceSelected() {
        view!!.findViewById<LocationButton>(R.id.ownLocation).setState(LocationState.SELECTED)
    }

    /**
     * Each result replaces all markers; camera moves requested by the result are kept from
     * starting a search of their own.
     */
    inner class ResultObserver : Observer<SearchResultModel> {

        override fun onChanged(it: SearchResultModel?) {
            if (it == null) return
            // Clearing first leaves only this result's buckets on the map.
            googleMap?.clear()

            if (it.moveCamera) {
                // Skip the search for the camera move made here, then search on later moves again
                googleMap?.setOnCameraIdleListener {
                    googleMap?.setOnCameraIdleListener(SearchWhenMovedListener())
                }
                // Bounds from the result are fitted with 50 px padding; otherwise the result's
                // centre and zoom are used.
                if (it.searchResult.mapSettings.bounds != null) {
                    val bounds = LatLngBounds(
                        LatLng(
                            it.searchResult.mapSettings.bounds.southwest.latitude,
                            it.searchResult.mapSettings.bounds.southwest.longitude
                        ), LatLng(
                            it.searchResult.mapSettings.bounds.northeast.latitude,
                            it.searchResult.mapSettings.bounds.northeast.longitude
                        )
                    )
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
                } else {
                    googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                it.searchResult.mapSettings.center.lat.toDouble(),
                                it.searchResult.mapSettings.center.lng.toDouble()
                            ),
                            it.searchResult.mapSettings.zoom.toFloat()
                        )
                    )
                }
            }

            // A total of 0 only shows the empty panel, and no buckets are drawn.
            if (it.searchResult.properties.total == 0) {
                showEmptyResults()
            } else {
                if (it.searchResult.properties.searchApartments.isNotEmpty()) {
                    val apartment = it.searchResult.properties.searchApartments[0]
                    // The first apartment's currency is used for every marker in this result and
                    // for later tap icons.
                    currencySymbol = apartment.currency.toCurrencySymbol()
                }
                for (bucket in it.searchResult.properties.buckets) {
                    googleMap?.let { map ->
                        val marker = map.addMarker(
                            markerOptionsFactory.defaultMarkerOptions(
                                bucket,
                                currencySymbol,
                                layoutInflater
                            )
                        )
                        // The tag is what the marker click listener reads back as a Bucket.
                        marker?.tag = bucket
                    }
                }

            }

        }
    }

    /**
     * Each idle camera position updates the button state, clears markers and searches the visible
     * region.
     */
    inner class SearchWhenMovedListener : GoogleMap.OnCameraIdleListener {
        override fun onCameraIdle() {
            googleMap?.let {
                Timber.d("target: ${it.cameraPosition.target}, zoom: ${it.cameraPosition.zoom}")
                // A target with latitude or longitude exactly 0.0 is ignored: no state change, no
                // clearing and no search.
                if (it.cameraPosition.target.latitude == 0.0 || it.cameraPosition.target.longitude == 0.0) return
                // For example, with permission granted and isOwnLocation true the state is
                // SELECTED; with a null context it falls back to NO_PERMISSION.
                locationState.value =(context?.let {
                    if (it.isLocationGranted()) {
                        if (isOwnLocation) {
                            LocationState.SELECTED
                        } else {
                            LocationState.ACTIVE
                        }
                    } else {
                        LocationState.NO_PERMISSION
                    }
                } ?: LocationState.NO_PERMISSION)
                // Reset so that only the first idle after the own-location jump reports SELECTED.
                isOwnLocation = false
                it.clear()
                // The search uses both the camera position and the bounds of the visible region.
                searchViewModel.findApartmentsByPosition(it.cameraPosition, it.projection.visibleRegion.latLngBounds)

            }
        }
    }

}
