/*
 * Shows search results as a paged list that has placeholder rows, using this fragment's own
 * ListResultViewModel and a SearchViewModel scoped to the activity. When the shared progress flag
 * becomes true, the fragment hides the empty message, asks for a placeholder list and scrolls to
 * the top. When a search result arrives, it either shows the empty state for a total of 0 or
 * starts a new paged search. Each new paged-list LiveData gets a fresh adapter, its pages are
 * submitted to that adapter, and next-page loading is forwarded to whichever adapter is current.
 */
package com.lanvinix.android.screens.search.list

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.arch.paging.PagedList
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvinix.android.R
import com.lanvinix.android.extention.inflate
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.apartment.SearchApartment
import com.lanvinix.android.screens.apartment.ApartmentDetailActivity
import com.lanvinix.android.screens.search.SearchViewModel
import com.lanvinix.android.util.IntentUtils
import com.lanvinix.android.widgets.PreFetchLinearLayoutManager
import kotlinx.android.synthetic.main.fragment_list_results.view.*
import timber.log.Timber

class ListResultFragment : Fragment() {

    companion object {

        fun newInstance() = ListResultFragment()
    }

    private lateinit var viewModel: ListResultViewModel
    private lateinit var searchViewModel: SearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the paged list survives configuration changes but is not
        // shared.
        viewModel = ViewModelProviders.of(this).get(ListResultViewModel::class.java)
        // Scoped to the activity, so progress and searchResult come from the same instance that
        // other users of this activity see.
        searchViewModel = ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // With a null container nothing is inflated and the fragment has no view.
        return container?.inflate(R.layout.fragment_list_results)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = PreFetchLinearLayoutManager(requireContext())
        this.view!!.list.layoutManager = layoutManager

        // Each emission is a whole new paged stream, such as placeholders or a new search, so a
        // new adapter with the detail and map callbacks replaces the old one.
        viewModel.apartments.observe(viewLifecycleOwner, Observer<LiveData<PagedList<SearchApartment>>> {
            if (it == null) return@Observer

            val adapter = ListResultAdapter({ id ->
                startActivity(ApartmentDetailActivity.createIntent(requireContext(), id))
            }, { address ->
                IntentUtils.openMapScreen(requireContext(), address)
            }, requireActivity())
            this.view!!.list.adapter = adapter
            layoutManager.initialPrefetchItemCount = 3

            // Drops this owner's existing observers on the inner stream first, so re-observing the
            // same LiveData does not attach a second observer that submits every page twice.
            it.removeObservers(viewLifecycleOwner)
            it.observe(viewLifecycleOwner, Observer { pagedList ->
                this.view!!.list.visibility = View.VISIBLE
                adapter.submitList(pagedList)
            })
        })

        searchViewModel.progress.observe(viewLifecycleOwner, Observer {
            // Only true starts the reset; false and null are ignored.
            if (it == true) {
                // It is a new search, scroll to top
                Timber.d("new search")
                this.view!!.nothingFound.visibility = View.GONE
                viewModel.showPlaceholders()
                this.view!!.list.scrollToPosition(0)
            }
        })

        searchViewModel.searchResult.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            // An empty result skips performNewSearch, so the placeholder list stays bound but
            // hidden behind the empty message.
            if (it.searchResult.properties.total == 0) {
                showEmptyResults()
            } else {
                viewModel.performNewSearch(it.searchResult.properties.searchApartments)
            }
        })

        viewModel.nextPageLoading.observe(viewLifecycleOwner, Observer {
            (this.view!!.list.adapter as ListResultAdapter?)?.setNextPageLoading(it.safe())
        })
    }

    private fun showEmptyResults() {
        // INVISIBLE keeps the list's layout space while the empty message is shown.
        view!!.list.visibility = View.INVISIBLE
        view!!.nothingFound.visibility = View.VISIBLE
    }
}
