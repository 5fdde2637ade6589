/*
 * Shows apartment applications in two paged lists, active and archived, each with a show-more
 * button. The activity observes one LiveData per list from ApplyPropertyListViewModel. On success
 * it stores any new page in the view model's lists, then gives the adapter whatever it does not
 * yet show. It also updates the count and loading flags in the binding. The view model asks for
 * page 1 of both lists when it is created, so loading starts the first time the activity touches
 * it.
 */
package com.lanvinix.android.screens.properties.list.apply

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem

import com.lanvinix.android.R
import com.lanvinix.android.databinding.ActivityPropertyApplyListBinding
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.apply.details.ApplyDetailActivity
import com.lanvinix.android.screens.properties.list.PropertiesAdapter

class ApplyPropertyListActivity : AppCompatActivity() {

    /**
     * Page number of the last successful response for each list; the show-more buttons ask for the
     * page after it. It starts at 0, so a tap before any success asks for page 1.
     */
    private var currentPageActiveProperties = 0
    private var currentPageArchiveProperties = 0


    companion object {
        fun createIntent(context: Context) = Intent(context, ApplyPropertyListActivity::class.java)
    }

    /**
     * First accessed in onCreate through the adapters' use of config. The view model outlives
     * recreation, so its first-page loads run once per view model, not once per activity.
     */
    internal val viewModel by lazy { ViewModelProviders.of(this).get(ApplyPropertyListViewModel::class.java) }

    private val binding: ActivityPropertyApplyListBinding by lazy {
        DataBindingUtil.setContentView<ActivityPropertyApplyListBinding>(this, R.layout.activity_property_apply_list)
    }
    private val adapterActiveApplyProperties: PropertiesAdapter<ApartmentApply> by lazy {
        // A tapped item opens its detail screen with the id the adapter passes back; the two
        // adapters are built the same way and differ only in the list they hold.
        PropertiesAdapter<ApartmentApply>(this, viewModel.config.currentUserId, { id ->
            startActivity(ApplyDetailActivity.createIntent(this, id))
        })
    }

    private val adapterArchiveApplyProperties: PropertiesAdapter<ApartmentApply> by lazy {
        PropertiesAdapter<ApartmentApply>(this, viewModel.config.currentUserId, { id ->
            startActivity(ApplyDetailActivity.createIntent(this, id))
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here is its first access, so the lazy setContentView runs after
        // super.onCreate; the owner lets LiveData bound in the layout follow this activity's
        // lifecycle.
        binding.lifecycleOwner = this

        setSupportActionBar(binding.appbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        binding.recyclerActiveApply.layoutManager = LinearLayoutManager(this)
        binding.recyclerActiveApply.adapter = adapterActiveApplyProperties
        binding.buttonShowMoreActive.setOnClickListener {
            // Example: after page 2 arrives, currentPageActiveProperties is 2 and a tap asks for
            // page 3.
            viewModel.loadActiveApplyProperties(currentPageActiveProperties + 1)
        }
        binding.recyclerArchiveApply.layoutManager = LinearLayoutManager(this)
        binding.recyclerArchiveApply.adapter = adapterArchiveApplyProperties
        binding.buttonShowMoreArchive.setOnClickListener {
            viewModel.loadArchiveApplyProperties(currentPageArchiveProperties + 1)
        }


        // Observing also delivers the current value, so after recreation the last result is
        // handled again; LOADING and ERROR only switch the loading flag, and a null value or any
        // other status does nothing.
        viewModel.activeApplyPropertiesResult.observe(this, Observer {
            when (it?.responseStatus) {
                ResponseStatus.LOADING -> {
                    binding.activeLoading = true
                }
                ResponseStatus.ERROR -> {
                    binding.activeLoading = false
                }
                ResponseStatus.SUCCESS -> {
                    // Inside run, this is the response body, so page further down is the body's
                    // page; it still means the observed result until let rebinds it to the body.
                    it?.data?.body?.run {
                        it.data?.body?.let {
                            // Items are appended, so the current count is cumulative across pages
                            // while the total comes from the response. A recreated screen is
                            // handed the last page again; the view model keeps each page once, and
                            // the adapter gets the items it lacks.
                            if (it.page > viewModel.activeLoadedPage) {
                                viewModel.activeApplies.addAll(it.items)
                                viewModel.activeLoadedPage = it.page
                            }
                            // drop skips what the adapter already holds, so only the new tail is
                            // added. Example: with 10 items shown, page 2 brings the stored list
                            // to 20 and drop(10) adds items 11 to 20; a fresh adapter after
                            // recreation gets drop(0), all 20.
                            adapterActiveApplyProperties.addItems(viewModel.activeApplies.drop(adapterActiveApplyProperties.itemCount))
                            binding.activeApplyCurrentCount = adapterActiveApplyProperties.itemCount
                            binding.activeApplyTotalCount = it.total
                            binding.showActiveApply = true
                        }

                        // Set even when the page was already stored, so the next show-more asks
                        // for the page after the one just received.
                        currentPageActiveProperties = page
                    }
                    // Cleared after the body is handled, and also when the body is null.
                    binding.activeLoading = false
                }
                else -> {}
            }
        })

        // Mirrors the active observer step for step, using the archive fields of the view model
        // and binding.
        viewModel.archiveApplyPropertiesResult.observe(this, Observer {
            when (it?.responseStatus) {
                ResponseStatus.LOADING -> {
                    binding.archiveLoading = true
                }
                ResponseStatus.ERROR -> {
                    binding.archiveLoading = false
                }
                ResponseStatus.SUCCESS -> {
                    it?.data?.body?.run {
                        it.data?.body?.let {
                            // Same guard as the active list: a page that is delivered again is not
                            // stored twice.
                            if (it.page > viewModel.archiveLoadedPage) {
                                viewModel.archiveApplies.addAll(it.items)
                                viewModel.archiveLoadedPage = it.page
                            }
                            adapterArchiveApplyProperties.addItems(viewModel.archiveApplies.drop(adapterArchiveApplyProperties.itemCount))
                            binding.archiveApplyCurrentCount = adapterArchiveApplyProperties.itemCount
                            binding.archiveApplyTotalCount = it.total
                            binding.showArchiveApply = true
                        }
                        currentPageArchiveProperties = page
                    }
                    binding.archiveLoading = false
                }
                else -> {}
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The toolbar's up arrow, enabled in onCreate, goes back like the system back button
            // and reports the item as handled.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

}
