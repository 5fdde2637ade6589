/*
 * Shows place autocomplete suggestions in a list and hands the chosen place id back to the host
 * activity. It shares SearchSuggestionViewModel with that activity, so suggestions produced there
 * appear here. A tapped row goes to handleAutocomplete; the fragment then observes the chosen
 * prediction, forwarding its full text to the host as a hint, and observes the place id, finishing
 * the activity with RESULT_OK.
 */
package com.lanvinix.android.screens.search.place.suggestion

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.lanvinix.android.R
import com.lanvinix.android.databinding.FragmentSearchSuggestionBinding
import com.lanvinix.android.screens.general.adapters.SuggestionsAdapter

class SearchSuggestionFragment : Fragment() {

    /**
     * Scoped to the activity in onCreate, so the host and this fragment read and write the same
     * LiveData.
     */
    lateinit var viewModel: SearchSuggestionViewModel

    lateinit var binding: FragmentSearchSuggestionBinding

    private lateinit var adapter: SuggestionsAdapter<AutocompletePrediction>

    /**
     * Set only when the host context implements the interface, yet the lastAutocompletePrediction
     * observer reads it, so the host is expected to implement it.
     */
    private lateinit var hintListener: SearchSuggestionHintListener

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is SearchSuggestionHintListener) {
            this.hintListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { fragmentActivity ->
            viewModel = ViewModelProviders.of(fragmentActivity).get(SearchSuggestionViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSearchSuggestionBinding.inflate(inflater, container, false)
        // Lets data-bound expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created first because the suggestions observer submits lists to it.
        setupAdapter()
        setupViewModelListeners()
    }

    private fun setupViewModelListeners() {
        viewModel.suggestions.observe(viewLifecycleOwner, Observer { suggestions ->
            if (suggestions != null && suggestions.isNotEmpty()) {
                adapter.submitList(suggestions)
            }
        })
        viewModel.lastAutocompletePrediction.observe(viewLifecycleOwner, Observer {autocompletePrediction ->
            hintListener.changeHint(autocompletePrediction?.getFullText(null).toString())
        })
        viewModel.placeResult.observe(viewLifecycleOwner, Observer { placeId->
            if (placeId != null && placeId.isNotEmpty()) {
                val activity = requireActivity()
                activity.setResult(Activity.RESULT_OK,
                        Intent().putExtra("com.lanvinix.android.extras.extra_place_id", placeId))
                activity.finish()
                activity.overridePendingTransition(0,0)
            }
        })
    }

    private fun setupAdapter() {
        adapter = SuggestionsAdapter(2) { viewModel.handleAutocomplete(it) }
        // The view is non-null here because this runs from onViewCreated.
        val view = this.view!!.findViewById<RecyclerView>(R.id.rvSuggestions)
        view.adapter = adapter
    }

    companion object {
        fun newInstance(): SearchSuggestionFragment {
            return SearchSuggestionFragment()
        }
    }
}
