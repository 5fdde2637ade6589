/*
 * Serves as the base for screens that list properties page by page. A subclass supplies the
 * PropertyListViewModel, and the activity sets up the toolbar with a back arrow and the
 * RecyclerView with a PropertiesPagedAdapter. It then observes the model's paged list and its
 * initial load state. Tapping an item opens RentedDetailActivity unless a subclass overrides
 * startPropertyActivity.
 */
package com.lanvinix.android.screens.properties.list

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.apply.details.RentedDetailActivity
import com.lanvinix.android.screens.properties.Property

abstract class PropertyListActivity<T : Property> : AppCompatActivity() {

    abstract val viewModel: PropertyListViewModel<T>

    private val toolbar: Toolbar by bind(R.id.toolbar)
    private val recyclerView: RecyclerView by bind(R.id.recycler_view)
    private val progress: ProgressBar by bind(R.id.progress)

    /**
     * Built lazily, on first use in onCreate, because it needs this activity. The null argument
     * means no per-item onBind hook.
     */
    protected val adapter: PropertiesPagedAdapter<T> by lazy {
        PropertiesPagedAdapter<T>(this, null) { id ->
            startPropertyActivity(id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_property_list)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // Each new PagedList goes to submitList, which diffs it against the previous list.
        viewModel.properties.observe(this, Observer { adapter.submitList(it) })
        viewModel.initialLoadState.observe(this, Observer {
            // The progress bar is visible only while the initial load is LOADING, and any other
            // status hides it.
            progress.visibility = if (it == ResponseStatus.LOADING) View.VISIBLE else View.GONE
        })
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // This is the toolbar's up arrow enabled in onCreate, and it behaves like the back button.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    protected open fun startPropertyActivity(id: Long) {
        // The id is the one the adapter's click callback receives for the tapped item.
        startActivity(RentedDetailActivity.createIntent(this, id))
    }
}
