/*
 * Bottom sheet that lists the apartments whose ids were passed to newInstance. onCreate gets the
 * view model and observes its list, onViewCreated reads the ids, attaches the adapter and asks the
 * view model to load them, and each list that arrives is submitted to the adapter. Tapping a row
 * opens its detail screen, and tapping an address opens a map screen.
 */
package com.lanvinix.android.screens.search.map.preview

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.BottomSheetDialogFragment
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.lanvinix.android.R
import com.lanvinix.android.screens.apartment.ApartmentDetailActivity
import com.lanvinix.android.util.IntentUtils
import timber.log.Timber

class ApartmentListPreviewFragment : BottomSheetDialogFragment() {
    companion object {
        private const val ARGUMENT_ID = "ID"

        /**
         * The ids travel as a long array in the arguments so they survive the fragment being
         * recreated.
         */
        fun newInstance(ids: List<Long>) = ApartmentListPreviewFragment().apply {
            arguments = Bundle().apply {
                putLongArray(ARGUMENT_ID, ids.toLongArray())
            }
        }
    }

    private lateinit var viewModel: ApartmentListPreviewViewModel

    /**
     * Lazy, because requireActivity and requireContext fail until the fragment is attached; it is
     * first used in onViewCreated or when the first list arrives.
     */
    private val adapter: ApartmentListAdapter by lazy {
        ApartmentListAdapter(
            {
                startActivity(ApartmentDetailActivity.createIntent(requireContext(), it))
            },
            { address ->
                IntentUtils.openMapScreen(requireContext(), address)
            },
            requireActivity()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(ApartmentListPreviewViewModel::class.java)

        subscribeToViewModel(viewModel)

        // setStyle must run before the dialog is created in onCreateDialog to take effect.
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_apartment_preview_list, container, false)

    /**
     * The bottom sheet's FrameLayout exists only once the dialog is shown, so the peek height is
     * set in the show listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { di ->
                val sheetDialog = di as BottomSheetDialog
                val parentLayout = sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behaviour = BottomSheetBehavior.from<FrameLayout>(parentLayout!!)

                val wm = this@ApartmentListPreviewFragment.context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = wm.defaultDisplay
                val metrics = DisplayMetrics()
                display.getMetrics(metrics)

                // Peeking at the full screen height makes the sheet open at its full size instead
                // of half way up.
                behaviour.peekHeight = metrics.heightPixels

            }

            // requestFeature has to be called before the dialog's content is added.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an id array, no list is loaded and the recycler gets no adapter, but the close
        // button below still works.
        arguments?.getLongArray(ARGUMENT_ID)?.asList()?.let {
            view.findViewById<RecyclerView>(R.id.recycler).apply {
                layoutManager = LinearLayoutManager(this@ApartmentListPreviewFragment.context, LinearLayoutManager.VERTICAL, false)
            }

            view.findViewById<RecyclerView>(R.id.recycler).apply {
                adapter = this@ApartmentListPreviewFragment.adapter
            }

            viewModel.getApartment(it)
        }

        view.findViewById<FloatingActionButton>(R.id.fabClose).setOnClickListener {
            dismiss()
        }
    }

    private fun subscribeToViewModel(viewModel: ApartmentListPreviewViewModel) {
        // The fragment itself is the lifecycle owner, so updates arrive only while it is started;
        // a null list is logged and leaves the shown rows as they are.
        viewModel.apartments.observe(this, Observer { apartments ->
            if (apartments == null) {
                Timber.w("apartments are null")
                return@Observer
            }

            adapter.submitList(apartments)
        })
    }
}
