/*
 * Shows a tenant's rented places, applications and favorites, loaded through
 * TenantPropertiesViewModel and drawn by three PropertiesView sections, each fed by its own
 * PropertyPageAdapter. onCreate obtains the view model, and onViewCreated styles the toolbar,
 * wires the sections and observes tenantAllPropertiesResult, which drives the progress, empty and
 * content views. A refresh runs on resume while the user visible hint is set, or when the hint
 * turns true while resumed; a false hint cancels the load. Each loaded favorite also gets a sync
 * observer that removes the item one second after it is unfavored, through a main-thread handler.
 */
package com.lanvinix.android.screens.properties.tenant

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.lanvinix.android.R
import com.lanvinix.android.extention.allTrue
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.showDefaultErrorSnack
import com.lanvinix.android.interfaces.StatusBarHelper
import com.lanvinix.android.model.api.apartment.Apartment
import com.lanvinix.android.model.api.apartment.ApartmentPlace
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.api.properties.TenantAllProperties
import com.lanvinix.android.model.api.support.PaginatedItems
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.BaseFragment
import com.lanvinix.android.screens.apartment.ApartmentDetailActivity
import com.lanvinix.android.screens.apply.details.ApplyDetailActivity
import com.lanvinix.android.screens.apply.details.RentedDetailActivity
import com.lanvinix.android.screens.properties.PropertyPageAdapter
import com.lanvinix.android.screens.properties.list.apply.ApplyPropertyListActivity
import com.lanvinix.android.screens.properties.list.favorite.FavoritePropertyListActivity
import com.lanvinix.android.screens.properties.list.place.PlacePropertyListActivity
import com.lanvinix.android.sync.FavoredSyncModel
import com.lanvinix.android.sync.SyncProvider
import com.lanvinix.android.widgets.PropertiesView

import timber.log.Timber

class TenantPropertiesFragment : BaseFragment(), StatusBarHelper {

    //region Bind
    private val collapsingToolbar by bind<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)
    private val toolbar by bind<Toolbar>(R.id.toolbar)
    private val progress by bind<ProgressBar>(R.id.progress)
    private val progressToolbar by bind<ProgressBar>(R.id.progress_toolbar)
    private val layoutContent by bind<LinearLayout>(R.id.layout_content)
    private val layoutEmpty by bind<LinearLayout>(R.id.layout_empty)
    private val propertiesPlaces by bind<PropertiesView>(R.id.properties_places)
    private val propertiesApplications by bind<PropertiesView>(R.id.properties_applications)
    private val propertiesFavorites by bind<PropertiesView>(R.id.properties_favorites)
    //endregion

    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Created lazily on first use in setUpPropertiesViews, after the fragment is attached, so
     * requireActivity succeeds; a tapped item opens its matching detail screen.
     */
    private val adapterPlaceProperties by lazy {
        PropertyPageAdapter<ApartmentPlace>(requireActivity()) {
            startActivity(RentedDetailActivity.createIntent(requireContext(), it))
        }
    }
    private val adapterApplyProperties by lazy {
        PropertyPageAdapter<ApartmentApply>(requireActivity()) {
            startActivity(ApplyDetailActivity.createIntent(requireContext(), it))
        }
    }
    private val adapterFavoriteProperties by lazy {
        PropertyPageAdapter<Apartment>(requireActivity()) {
            startActivity(ApartmentDetailActivity.createIntent(requireContext(), it))
        }
    }
    private lateinit var viewModel: TenantPropertiesViewModel

    /**
     * Chooses between full-screen and toolbar progress and keeps layoutContent hidden until the
     * first SUCCESS or ERROR arrives.
     */
    private var isFirstLoad: Boolean = true

    override val fragmentTag: String = "TenantPropertiesFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model is scoped to this fragment, so it outlives configuration changes;
        // setUserVisibleHint guards on isInitialized because it can run before this line.
        viewModel = ViewModelProviders.of(this).get(TenantPropertiesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_properties_tenant, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireContext()) {
            val font: Typeface? = ResourcesCompat.getFont(this, R.font.proxima_bold)
            collapsingToolbar.setCollapsedTitleTypeface(font)
            collapsingToolbar.setExpandedTitleTypeface(font)
        }
        toolbar.title = resources.getString(R.string.properties_title)

        setUpPropertiesViews()

        // A null result or an unlisted status falls into the empty else branch and changes
        // nothing.
        viewModel.tenantAllPropertiesResult.observe(viewLifecycleOwner, Observer { result ->
            when (result?.responseStatus) {
                ResponseStatus.LOADING -> {
                    showProgress()
                }
                ResponseStatus.SUCCESS -> {
                    // If data is null, the spinner stays visible and no view is updated.
                    result.data?.apply {
                        propertiesPlaces.setPrimaryTotalItemCount(rentedApartments.body.total)
                        adapterPlaceProperties.submitList(rentedApartments.body.items)
                        propertiesApplications.setPrimaryTotalItemCount(activeApplyApartments.body.total)
                        // The applications section shows the active total as primary and the
                        // archived total as secondary, but lists only active items.
                        propertiesApplications.setSecondaryTotalItemCount(archiveApplyApartments.body.total)
                        adapterApplyProperties.setUserId(userId)
                        adapterApplyProperties.submitList(activeApplyApartments.body.items)
                        propertiesFavorites.setPrimaryTotalItemCount(favoriteApartments.body.total)

                        val favoriteItems = favoriteApartments.body.items
                        // Each load re-subscribes every favorite so that removals elsewhere also
                        // show up in this list.
                        subscribeToFavoriteChanges(favoriteItems)
                        adapterFavoriteProperties.submitList(favoriteItems)

                        // Cleared before updateContent so the content layout turns visible on this
                        // pass, and later loads use the toolbar spinner.
                        isFirstLoad = false

                        hideProgress()
                        updateEmptyView()
                        updateContent()
                    }
                }
                ResponseStatus.ERROR -> {
                    // An error does not recompute the empty view, so the previous empty state
                    // remains.
                    activity?.showDefaultErrorSnack()

                    isFirstLoad = false

                    hideProgress()
                    updateContent()
                }
                else -> {}
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The support fragment's hint defaults to true, so a fragment that is never hidden through
        // this hint refreshes on every resume.
        if (userVisibleHint) {
            refreshData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (::viewModel.isInitialized) {
            // Visible but not yet resumed does nothing here, because onResume will refresh once
            // the fragment resumes.
            if (isVisibleToUser && isResumed) {
                refreshData()
            } else if (!isVisibleToUser) {
                viewModel.cancelLoadAllProperties()
            }
        }
    }

    private fun refreshData() {
        viewModel.refreshTenantAllProperties()
        viewModel.refreshAuthData()
    }

    private fun setUpPropertiesViews() {
        propertiesPlaces.apply {
            setTitle(R.string.properties_my_place_title)
            setAdapter(adapterPlaceProperties)
            setSeeAllClickListener {
                startActivity(PlacePropertyListActivity.createIntent(requireContext()))
            }
            // Places pass 3 to this setter and the other two sections pass 10.
            setShouldShowSeeAllCount(3)
        }

        propertiesApplications.apply {
            setTitle(R.string.properties_applications_title)
            setAdapter(adapterApplyProperties)
            setSeeAllClickListener {
                startActivity(ApplyPropertyListActivity.createIntent(requireContext()))
            }
            setShouldShowSeeAllCount(10)
        }

        propertiesFavorites.apply {
            setTitle(R.string.properties_favorites_title)
            setAdapter(adapterFavoriteProperties)
            setSeeAllClickListener {
                startActivity(FavoritePropertyListActivity.createIntent(requireContext()))
            }
            setShouldShowSeeAllCount(10)
        }
    }

    private fun showProgress() {
        // For example, the first LOADING shows the full-screen bar, and a LOADING after any result
        // shows only the toolbar bar.
        if (isFirstLoad) {
            progress.visibility = View.VISIBLE
        } else {
            progressToolbar.visibility = View.VISIBLE
        }
    }

    private fun hideProgress() {
        // Both bars are hidden, whichever one was shown.
        progress.visibility = View.GONE
        progressToolbar.visibility = View.GONE
    }

    private fun updateEmptyView() {
        // The empty layout is shown only when all three sections report empty through allTrue.
        layoutEmpty.visibility = if (isNoApartments()) View.VISIBLE else View.GONE
    }

    private fun updateContent() {
        // Each section then recomputes its own view from the counts and items already set.
        layoutContent.visibility = if (isFirstLoad) View.GONE else View.VISIBLE
        propertiesPlaces.updateView()
        propertiesApplications.updateView()
        propertiesFavorites.updateView()
    }

    private fun isNoApartments(): Boolean = allTrue(
        propertiesPlaces.isEmpty(),
        propertiesApplications.isEmpty(),
        propertiesFavorites.isEmpty()
    )

    // Removes an apartment from the favorites list shortly after it is unfavored elsewhere,
    // unless it is favored again within the delay.
    private fun subscribeToFavoriteChanges(favoriteItems: List<Apartment>) {
        favoriteItems.forEach { favoredApartment ->
            val apartmentId = favoredApartment.id.safe()
            if (apartmentId < 1) {
                Timber.e("Invalid apartment id = $apartmentId")
                // An id below 1 is logged and skipped, so later favorites still get a sync
                // observer.
                return@forEach
            }
            val favoredSyncViewModel = SyncProvider.getFavoredSyncViewModel(
                requireActivity(),
                apartmentId
            )

            // Declared per apartment, so each observer cancels only its own pending removal.
            var runnable: Runnable? = null
            // Clears any observer this fragment left on the apartment's data from an earlier load,
            // so repeated loads do not stack up removal callbacks.
            favoredSyncViewModel.favoredSyncData.removeObservers(this)
            favoredSyncViewModel.favoredSyncData.observe(
                this,
                Observer<FavoredSyncModel?> { syncModel ->
                    syncModel ?: return@Observer

                    // Re-favoring within the delay cancels the removal: unfavored at 0 s and
                    // favored again at 0.6 s keeps the item; favored again at 1.2 s finds it
                    // already gone.
                    if (syncModel.isFavorite) {
                        runnable?.also(handler::removeCallbacks)
                    } else {
                        runnable = Runnable {
                            adapterFavoriteProperties.deleteItem(favoredApartment)
                            // The total comes from the adapter after deletion, so five favorites
                            // become four.
                            propertiesFavorites.setPrimaryTotalItemCount(
                                adapterFavoriteProperties.itemCount
                            )
                            // This refreshes the sections and content visibility but not the empty
                            // layout.
                            updateContent()
                        }
                        handler.postDelayed(runnable, 1000L)
                    }
                })
        }
    }

    /**
     * Status bar uses the primary color with dark icons.
     */
    override fun getStatusBarColor(): Int = R.color.primary

    override fun isStatusBarIconsWhite(): Boolean = false

    companion object {

        /**
         * Factory with no arguments; the fragment reads no bundle.
         */
        fun newInstance(): BaseFragment = TenantPropertiesFragment()
    }
}
