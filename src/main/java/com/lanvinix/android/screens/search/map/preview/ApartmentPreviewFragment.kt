/*
 * Shows a bottom-sheet preview of a single apartment chosen by id. newInstance puts the id into
 * the arguments, and onViewCreated reads it back. onViewCreated then wires the favourite icon to a
 * shared favourite-sync model and sets up a horizontal photo gallery that snaps to each photo.
 * Last, it asks ApartmentPreviewViewModel to load the apartment. The observer registered in
 * onCreate gets the loaded apartment and fills in the price, badge, address, metrics and gallery,
 * so the load call must come only after the view exists.
 */
package com.lanvinix.android.screens.search.map.preview

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.DialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.lanvinix.android.R
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.toCurrencyPrice
import com.lanvinix.android.extention.toCurrencySymbol
import com.lanvinix.android.screens.apartment.ApartmentDetailActivity
import com.lanvinix.android.sync.FavoredSyncViewModel
import com.lanvinix.android.sync.SyncProvider
import com.lanvinix.android.util.IntentUtils
import com.lanvinix.android.widgets.ApartmentMetricsView
import com.lanvinix.android.widgets.CirclePagerIndicatorDecoration
import com.lanvinix.android.widgets.PreviewGalleryAdapter

import timber.log.Timber

class ApartmentPreviewFragment : BottomSheetDialogFragment() {
    //  region == Fields ==

    private var id: Long = 0

    /**
     * Scoped to this fragment. It holds the apartment LiveData that subscribeToViewModel observes.
     */
    private lateinit var viewModel: ApartmentPreviewViewModel

    /**
     * Favourite state for the current id. It is set in onViewCreated, so it cannot be used before
     * the view is created.
     */
    private lateinit var syncViewModel: FavoredSyncViewModel

    //  endregion

    //  region == Lifecycle ==

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered here, once per fragment instance rather than once per view,
        // so a recreated view does not add a second observer.
        viewModel = ViewModelProviders.of(this).get(ApartmentPreviewViewModel::class.java)
        subscribeToViewModel(viewModel)

        // setStyle has to be called before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_apartment_preview, container, false)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns 0 when the key is missing. If there is no arguments bundle at all, the !!
        // throws, so the fragment has to be created through newInstance.
        id = arguments?.getLong(ARGUMENT_ID, 0)!!

        syncViewModel = SyncProvider.getFavoredSyncViewModel(requireActivity(), id)
        // Uses the view lifecycle owner, so updates stop when the view is destroyed and do not
        // reach a view that no longer exists.
        syncViewModel.favoredSyncData.observe(viewLifecycleOwner,
                Observer {
                    // Null emissions are ignored, so the icon keeps its last selected state.
                    val model = it ?: return@Observer
                    getView()!!.findViewById<ImageView>(R.id.favorite).isSelected = model.isFavorite
                })

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        getView()!!.findViewById<RecyclerView>(R.id.gallery).layoutManager = layoutManager
        // Makes a swipe come to rest on exactly one photo, like a pager.
        PagerSnapHelper().attachToRecyclerView(getView()!!.findViewById(R.id.gallery))

        getView()!!.findViewById<TextView>(R.id.address).setOnClickListener {
            // Reads whatever address text is on screen when clicked. This is empty until the
            // apartment has loaded.
            IntentUtils.openMapScreen(requireContext(), getView()!!.findViewById<TextView>(R.id.address).text.toString())
        }
        getView()!!.findViewById<ImageView>(R.id.favorite).setOnClickListener {
            // The icon is not changed here. Its new state comes back through the favoredSyncData
            // observer above.
            syncViewModel.toggle(requireActivity())
        }

        // The result arrives asynchronously through the apartment LiveData observer registered in
        // onCreate.
        viewModel.getApartment(id)

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        getView()!!.findViewById<FloatingActionButton>(R.id.fabClose).setOnClickListener {
            dismiss()
        }
    }

    //  endregion

    //  region == Methods ==

    private fun subscribeToViewModel(viewModel: ApartmentPreviewViewModel) {
        // Owned by the fragment, not by the view lifecycle, so this observer outlives view
        // recreation.
        viewModel.apartment.observe(this, Observer {
            if (it == null) {
                Timber.w("apartment is null")
                return@Observer
            }

            with(getView()!!) {
                val price = it.price

                // A null price stays null and is passed on to toCurrencyPrice as null.
                findViewById<TextView>(R.id.price).text = price?.toInt()
                        .toCurrencyPrice(it.currency.toCurrencySymbol())

                val isPromoted = it.promoted.safe()
                // The badge takes up no space unless the apartment is promoted.
                findViewById<TextView>(R.id.badgeTop).visibility =
                        if (isPromoted) View.VISIBLE else View.GONE

                findViewById<TextView>(R.id.address).text = it.address?.shortAddress
                findViewById<ApartmentMetricsView>(R.id.metrics).setData(it.bedrooms,
                        it.baths, it.space)
            }

            // A new adapter is built on every emission. A photo click opens the detail screen for
            // this fragment's id.
            val adapter = PreviewGalleryAdapter(
                    onPhotoClick = {
                        startActivity(ApartmentDetailActivity.createIntent(requireContext(), id))
                    }
            )
            getView()!!.findViewById<RecyclerView>(R.id.gallery).adapter = adapter
            getView()!!.findViewById<RecyclerView>(R.id.gallery)
                    .addItemDecoration(CirclePagerIndicatorDecoration(requireContext()))

            // If there are no pictures, the new adapter is left empty.
            if (it.apartmentPictures != null) {
                adapter.submitList(it.apartmentPictures)
            }
        })
    }

    //  endregion

    companion object {
        //  region == Constants ==

        private const val ARGUMENT_ID = "ID"

        //  endregion

        //  region == Constructors ==

        fun newInstance(id: Long): ApartmentPreviewFragment {
            // Keeping the id in the arguments lets it survive fragment recreation, unlike a
            // constructor parameter.
            return ApartmentPreviewFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARGUMENT_ID, id)
                }
            }
        }

        //  endregion
    }
}
