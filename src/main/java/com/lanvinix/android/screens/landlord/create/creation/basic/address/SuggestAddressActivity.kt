/*
 * Lets the user type an address, shows matching place suggestions and returns the chosen place to
 * the caller as an activity result. Each text edit goes to the view model, whose suggestionsResult
 * LiveData feeds the list adapter. Tapping a suggestion asks the view model's placesClient for
 * that place's coordinates. The place id, full address text, latitude and longitude are then sent
 * back under the EXTRA_ keys. Callers start it through createIntent.
 */
package com.lanvinix.android.screens.landlord.create.creation.basic.address

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.widget.EditText

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.lanvinix.android.R
import com.lanvinix.android.extention.afterTextChanged
import com.lanvinix.android.extention.bind
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.general.adapters.SuggestionsAdapter

@SuppressLint("MissingPermission")
class SuggestAddressActivity : AppCompatActivity() {

    private val toolbar by bind<Toolbar>(R.id.toolbar)
    private val inputAddress by bind<EditText>(R.id.input_address)
    private val recyclerView by bind<RecyclerView>(R.id.recycler_view)

    /**
     * Scoped to this activity by ViewModelProviders, so it survives configuration changes; the
     * adapter's click handler also borrows its injected placesClient.
     */
    internal val viewModel by lazy { ViewModelProviders.of(this).get(SuggestAddressViewModel::class.java) }
    /**
     * Click handler: the id and address go into the intent at once, but setResult and finish run
     * only inside the fetchPlace success listener, so the screen closes only once the coordinates
     * have come back.
     */
    private val adapter by lazy {
        SuggestionsAdapter<AutocompletePrediction>(1) { item ->
            val intent = Intent()
            intent.putExtra(EXTRA_PLACE_ID, item.placeId)
            // Passing null as the style argument yields the full text with no span styling on the
            // matched parts.
            intent.putExtra(EXTRA_ADDRESS, item.getFullText(null).toString())
            // Only ID and LAT_LNG are requested, since the coordinates are the only place data
            // read from the response.
            val placeFields = listOf(Place.Field.ID, Place.Field.LAT_LNG)
            val request = FetchPlaceRequest.builder(item.placeId, placeFields).build()
            viewModel.placesClient.fetchPlace(request)
                .addOnSuccessListener { response ->
                    val place: Place = response.place
                    val latLng = place.latLng
                    intent.putExtra(EXTRA_LATITUDE, latLng?.latitude)
                    intent.putExtra(EXTRA_LONGITUNE, latLng?.longitude)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suggest_address)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        inputAddress.requestFocus()

        // Only SUCCESS results replace the list, so loading and error states leave the previous
        // suggestions on screen; the empty success sent for short queries clears it.
        viewModel.suggestionsResult.observe(this, Observer {
            if (it != null && it.responseStatus == ResponseStatus.SUCCESS) {
                adapter.submitList(it.data)
            }
        })
        // Every edit is forwarded unfiltered; debouncing and the three-character minimum are
        // applied in the view model.
        inputAddress.afterTextChanged {
            viewModel.acceptQuery(it.toString())
        }
    }

    /**
     * The toolbar's up arrow behaves like the back button, which finishes without setResult, so
     * the caller gets RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean = when (item?.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_PLACE_ID = "com.lanvinix.android.extras.PLACE_ID"
        const val EXTRA_ADDRESS = "com.lanvinix.android.extras.ADDRESS"
        const val EXTRA_LATITUDE = "com.lanvinix.android.extras.LATITUDE"
        const val EXTRA_LONGITUNE = "com.lanvinix.android.extras.LONGITUDE"

        const val SEARCH_ADDRESS_REQUEST_CODE = 14

        /**
         * FLAG_ACTIVITY_REORDER_TO_FRONT brings an instance already in the task to the front
         * instead of stacking a second one.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SuggestAddressActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
    }
}
