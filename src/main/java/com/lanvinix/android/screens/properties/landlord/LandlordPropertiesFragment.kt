/*
 * Shows a landlord's apartments in three sections (in progress, listed, inactive), each a
 * PropertiesView fed by its own PropertyPageAdapter. The view model's landlordAllPropertiesResult
 * drives the screen. LOADING shows a spinner. SUCCESS fills the adapters and section counts, and
 * both SUCCESS and ERROR then hide the spinners and recompute which layouts are visible. Loading
 * starts in onResume when the fragment is visible to the user, or when it becomes visible while
 * resumed, and is cancelled when it is hidden. The isFirstLoad flag is shared by the observer,
 * showProgress and updateContent, so it must flip before updateContent runs.
 */
package com.lanvinix.android.screens.properties.landlord

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.lanvinix.android.R
import com.lanvinix.android.extention.allTrue
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.showDefaultErrorSnack
import com.lanvinix.android.interfaces.StatusBarHelper
import com.lanvinix.android.model.api.apartment.ApartmentLandlord
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.properties.LandlordAllProperties
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.BaseFragment
import com.lanvinix.android.screens.landlord.apartment.LandlordApartmentDetailsActivity
import com.lanvinix.android.screens.landlord.create.CreateApartmentActivity
import com.lanvinix.android.screens.landlord.rented.LandlordRentedApartmentActivity
import com.lanvinix.android.screens.properties.PropertyPageAdapter
import com.lanvinix.android.screens.properties.list.landlord.LandlordPropertyListActivity
import com.lanvinix.android.widgets.PropertiesView

/**
 * Also reports a status bar colour resource and dark status bar icons through StatusBarHelper.
 */
class LandlordPropertiesFragment : BaseFragment(), StatusBarHelper {

    companion object {
        fun newInstance(): BaseFragment = LandlordPropertiesFragment()
    }

    override val fragmentTag: String = "LandlordPropertiesFragment"

    private val collapsingToolbar: CollapsingToolbarLayout by bind(R.id.collapsing_toolbar_layout)
    private val toolbar: Toolbar by bind(R.id.toolbar)
    private val progress: ProgressBar by bind(R.id.progress)
    private val progressToolbar: ProgressBar by bind(R.id.progress_toolbar)
    private val layoutContent: LinearLayout by bind(R.id.layout_content)
    private val layoutEmpty: LinearLayout by bind(R.id.layout_empty)
    private val btnListProperty: Button by bind(R.id.btn_list_property)
    private val propertiesInProgress: PropertiesView by bind(R.id.properties_in_progress)
    private val propertiesListed: PropertiesView by bind(R.id.properties_listed)
    private val propertiesInactive: PropertiesView by bind(R.id.properties_inactive)

    private lateinit var viewModel: LandlordPropertiesViewModel

    /**
     * Stays true until the first ERROR, or the first SUCCESS that carries data. It decides which
     * spinner shows and whether the content layout is visible.
     */
    private var isFirstLoad = true

    /**
     * Lazy because requireActivity() throws before the fragment is attached. The first access
     * comes from setUpPropertiesViews in onViewCreated.
     */
    private val adapterListedProperties by lazy {
        PropertyPageAdapter<ApartmentLandlord>(requireActivity()) { id ->
            listedItemClick(id)
        }
    }

    private val adapterInProgressProperties by lazy {
        PropertyPageAdapter<DetailApartment>(requireActivity()) { id ->
            startActivity(CreateApartmentActivity.createIntent(requireContext(), id))
        }
    }

    private val adapterInactiveProperties by lazy {
        PropertyPageAdapter<ApartmentLandlord>(requireActivity()) { id ->
            startActivity(
                LandlordApartmentDetailsActivity.createIntent(
                    requireContext(),
                    id
                )
            )
        }
    }

    /**
     * Finds the clicked item by its apartment id. A rented item opens the rented screen, or does
     * nothing if its rentalId is null. An item that is not rented, or is not found, opens the
     * details screen with that id.
     */
    fun listedItemClick(id: Long) {
        val item = getApartmentLandlordFromAdapter(id, adapterListedProperties)
        if (item?.detailApartment?.rented == true) {
            item.rentalId?.let { rentalId ->
                startActivity(
                    LandlordRentedApartmentActivity.createIntent(
                        requireContext(),
                        rentalId
                    )
                )
            }
        } else {
            startActivity(
                LandlordApartmentDetailsActivity.createIntent(
                    requireContext(),
                    id
                )
            )
        }
    }

    /**
     * Linear scan that matches on detailApartment.id rather than on the ApartmentLandlord itself.
     * Items with a null detailApartment never match, the first match wins, and an empty adapter
     * yields null.
     */
    private fun getApartmentLandlordFromAdapter(
        id: Long,
        adapter: PropertyPageAdapter<ApartmentLandlord>
    ): ApartmentLandlord? {
        for (i in 0 until adapter.itemCount) {
            val landlord = adapter.getItem(i)
            if (landlord.detailApartment?.id == id) return landlord
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model instance is kept across configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(LandlordPropertiesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_properties_landlord, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same bold font is used for both the collapsed and the expanded title so the title
        // does not change style while collapsing.
        val proximaBold = ResourcesCompat.getFont(requireContext(), R.font.proxima_bold)
        collapsingToolbar.setCollapsedTitleTypeface(proximaBold)
        collapsingToolbar.setExpandedTitleTypeface(proximaBold)

        toolbar.title = resources.getString(R.string.properties_title)
        toolbar.inflateMenu(R.menu.properties_landlord)
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_add) {
                // Starts a new apartment, passing System.currentTimeMillis() where in-progress
                // items pass their id.
                startActivity(
                    CreateApartmentActivity.createIntent(
                        requireContext(),
                        System.currentTimeMillis()
                    )
                )
                // Returning true marks the action consumed; any other menu item returns false and
                // is left to default handling.
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }

        // The empty-state button starts the same creation flow as the toolbar add action.
        btnListProperty.setOnClickListener {
            startActivity(
                CreateApartmentActivity.createIntent(
                    requireContext(),
                    System.currentTimeMillis()
                )
            )
        }

        setUpPropertiesViews()

        // Tied to viewLifecycleOwner so the observer is removed with the view and is not added
        // twice when the view is recreated.
        viewModel.landlordAllPropertiesResult.observe(
            viewLifecycleOwner,
            Observer<DataResult<LandlordAllProperties>> { result ->
                when (result?.responseStatus) {

                    ResponseStatus.SUCCESS -> {
                        // A SUCCESS with null data does nothing, so a spinner shown for LOADING
                        // stays visible and isFirstLoad stays unchanged.
                        result.data?.let { landlordAllProperties ->
                            val inProgressApartments = landlordAllProperties.inProgressApartments
                            // The in-progress count is the list size, while listed and inactive
                            // use the server's body.total, which can exceed the items submitted;
                            // for example total 25 with 10 items.
                            propertiesInProgress.setPrimaryTotalItemCount(inProgressApartments.size)
                            adapterInProgressProperties.submitList(inProgressApartments)

                            val listedApartments = landlordAllProperties.listedApartments
                            propertiesListed.setPrimaryTotalItemCount(listedApartments.body.total)
                            adapterListedProperties.submitList(listedApartments.body.items)

                            val inactiveApartments = landlordAllProperties.inactiveApartments
                            propertiesInactive.setPrimaryTotalItemCount(inactiveApartments.body.total)
                            adapterInactiveProperties.submitList(inactiveApartments.body.items)

                            // Must happen before updateContent, or the content layout would stay
                            // GONE.
                            isFirstLoad = false

                            hideProgress()
                            updateContent()
                        }
                    }
                    ResponseStatus.ERROR -> {
                        // The adapters keep their previous lists, and the empty state is
                        // recomputed from whatever the sections already hold.
                        activity?.showDefaultErrorSnack()
                        isFirstLoad = false

                        hideProgress()
                        updateContent()
                    }
                    ResponseStatus.LOADING -> {
                        showProgress()
                    }
                    else -> {
                        // ignore
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // userVisibleHint is true unless a pager sets it otherwise, so within a pager only the
        // visible page loads on resume.
        if (userVisibleHint) {
            refreshData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (this::viewModel.isInitialized) {
            // If the fragment is visible but not yet resumed, onResume performs the refresh later
            // instead.
            if (isVisibleToUser && isResumed) {
                refreshData()
            } else if (!isVisibleToUser) {
                viewModel.cancelLoadAllProperties()
            }
        }
    }

    /**
     * Requests the properties and the auth data together on every refresh.
     */
    private fun refreshData() {
        viewModel.refreshLandlordAllProperties()
        viewModel.refreshAuthData()
    }

    /**
     * Binds each section to its adapter. Only the listed and inactive sections get a see-all
     * click, which opens the list screen with true for listed or false for inactive.
     */
    private fun setUpPropertiesViews() {
        propertiesInProgress.setTitle(R.string.properties_in_progress_title)
        propertiesInProgress.setAdapter(adapterInProgressProperties)
        propertiesInProgress.setShouldShowSeeAllCount(10)

        propertiesListed.setTitle(R.string.properties_listed_title)
        propertiesListed.setAdapter(adapterListedProperties)
        propertiesListed.setSeeAllClickListener {
            startActivity(LandlordPropertyListActivity.createIntent(requireContext(), true))
        }
        propertiesListed.setShouldShowSeeAllCount(10)

        propertiesInactive.setTitle(R.string.properties_inactive_title)
        propertiesInactive.setAdapter(adapterInactiveProperties)
        propertiesInactive.setSeeAllClickListener {
            startActivity(LandlordPropertyListActivity.createIntent(requireContext(), false))
        }
        propertiesInactive.setShouldShowSeeAllCount(10)
    }

    /**
     * The first load uses the full-screen spinner. Later loads use the toolbar spinner, so the
     * existing content stays on screen.
     */
    private fun showProgress() {
        if (isFirstLoad) {
            progress.visibility = View.VISIBLE
        } else {
            progressToolbar.visibility = View.VISIBLE
        }
    }

    /**
     * Hides both spinners regardless of which one was shown.
     */
    private fun hideProgress() {
        progress.visibility = View.GONE
        progressToolbar.visibility = View.GONE
    }

    /**
     * The empty layout follows isNoApartments, independently of the content layout, which depends
     * only on isFirstLoad. The sections then redraw from their adapters.
     */
    private fun updateContent() {
        layoutEmpty.visibility = if (isNoApartments()) View.VISIBLE else View.GONE
        layoutContent.visibility = if (isFirstLoad) View.GONE else View.VISIBLE

        propertiesInProgress.updateView()
        propertiesListed.updateView()
        propertiesInactive.updateView()
    }

    private fun isNoApartments(): Boolean {
        return allTrue(
            propertiesInProgress.isEmpty(),
            propertiesListed.isEmpty(),
            propertiesInactive.isEmpty()
        )
    }

    /**
     * Returns a colour resource id, not a resolved colour value.
     */
    override fun getStatusBarColor(): Int {
        return R.color.primary
    }

    override fun isStatusBarIconsWhite(): Boolean {
        return false
    }
}
