/*
 * Shows the user's favored apartments as a paged list and keeps the stored favorites in step with
 * each apartment's favored state. The view model's paged list feeds the adapter, and its initial
 * load status drives the progress bar. As the adapter hands over each apartment, the activity
 * observes that apartment's favored-sync data once per id. When that data reports the apartment as
 * no longer favorite, FavoriteObserver asks the view model to remove it after a one-second delay
 * on the main thread. A report of favorite inside that delay cancels the removal.
 */
package com.lanvinix.android.screens.properties.list.favorite

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.apartment.Apartment
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.apartment.ApartmentDetailActivity
import com.lanvinix.android.screens.properties.list.PropertiesPagedAdapter
import com.lanvinix.android.sync.FavoredSyncModel
import com.lanvinix.android.sync.SyncProvider

import timber.log.Timber

class FavoritePropertyListActivity : AppCompatActivity() {
    private val toolbar: Toolbar by bind(R.id.toolbar)
    private val recyclerView: RecyclerView by bind(R.id.recycler_view)
    private val progress: ProgressBar by bind(R.id.progress_bar)
    private val viewModel: FavoritePropertyListViewModel by lazy {
        ViewModelProviders.of(this).get(FavoritePropertyListViewModel::class.java)
    }

    /**
     * Bound to the main looper, so every delayed removal posted by a FavoriteObserver runs on the
     * main thread; one handler is shared by all observers of this activity.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Ids already observed by this activity instance; add returns false for a duplicate, so
     * binding the same apartment again registers no second observer.
     */
    private val apartmentIdSet = HashSet<Long>()

    /**
     * Given to the adapter as its first callback; for a new valid id it observes that id's
     * favored-sync data for as long as this activity's lifecycle allows.
     */
    val observeEachApartment: (Apartment) -> Unit = { apartment ->

        val apartmentId = apartment.id.safe()

        if (apartmentId < 1) {
            Timber.e("Invalid apartment id = $apartmentId")
        } else {
            if (apartmentIdSet.add(apartmentId)) {
                SyncProvider.getFavoredSyncViewModel(this@FavoritePropertyListActivity, apartmentId).favoredSyncData
                    .observe(this@FavoritePropertyListActivity, FavoriteObserver(handler, apartment, viewModel))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_property_list)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        recyclerView.layoutManager = LinearLayoutManager(this)
        // The lazy adapter is first built here.
        recyclerView.adapter = adapter

        // Each paged list the view model emits replaces the adapter's contents.
        viewModel.favoriteApartments.observe(this, Observer {
            adapter.submitList(it)
        })

        viewModel.initialLoadState.observe(this, Observer {
            // Visible only while the status is LOADING; SUCCESS, ERROR or a null value all hide
            // it.
            progress.visibility = if (it == ResponseStatus.LOADING) View.VISIBLE else View.GONE

        })
    }

    /**
     * The toolbar's up button behaves like back and is reported as handled; any other item goes to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean =
        when (item?.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    /**
     * The second callback receives an apartment id and opens its detail screen.
     */
    private val adapter by lazy {
        PropertiesPagedAdapter<Apartment>(this@FavoritePropertyListActivity, { apartment ->

            observeEachApartment(apartment)

        }, { id ->

            startActivity(ApartmentDetailActivity.createIntent(this@FavoritePropertyListActivity, id))

        })
    }

    /**
     * Example: not favorite at 0 ms and favorite again at 500 ms removes nothing; not favorite at
     * 0 ms and again at 800 ms removes once, at 1800 ms.
     */
    class FavoriteObserver(private val handler: Handler,
                           private val item: Apartment,
                           private val viewModel: FavoritePropertyListViewModel) : Observer<FavoredSyncModel> {

        /**
         * The pending removal, kept so a later change can cancel it through the handler.
         */
        var runnable: Runnable? = null

        override fun onChanged(model: FavoredSyncModel?) {
            // A null value leaves any pending removal in place.
            if (model == null) {
                return
            }

            if (model.isFavorite) {
                runnable?.let { handler.removeCallbacks(it) }
            } else {

                // The earlier pending removal is cancelled first, so each observer has at most one
                // queued.
                runnable?.let { handler.removeCallbacks(it) }
                runnable = Runnable {
                    viewModel.removeFromFavoredDB(item)
                }

                handler.postDelayed(runnable, 1000)
            }
        }
    }

    companion object {

        /**
         * The intent carries no extras; the screen needs no arguments.
         */
        public fun createIntent(context: Context): Intent {
            return Intent(context, FavoritePropertyListActivity::class.java)
        }
    }
}
