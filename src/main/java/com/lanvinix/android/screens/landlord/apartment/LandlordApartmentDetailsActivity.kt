/*
 * Shows one apartment to its landlord, with a list of the people who applied, driven by
 * LandlordApartmentViewModel LiveData. onCreate registers observers for the applier count, applier
 * load failures and the apartment detail, then asks the view model to load the detail. The first
 * non-null detail runs initViews, which sets up the toolbar, the paged applier list and observers
 * for status changes and deletion. The listing status and the applier count together decide, in
 * showApartmentStateIfNeed, whether the list or an empty-state message is shown. The overflow menu
 * opens a bottom sheet whose delete entry appears only for inactive or expired listings.
 */
package com.lanvinix.android.screens.landlord.apartment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.Snackbar
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import com.lanvinix.android.App
import com.lanvinix.android.R
import com.lanvinix.android.extention.showDefaultErrorSnack
import com.lanvinix.android.extention.showSnackWithRetryAction
import com.lanvinix.android.extention.show
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.toCurrencyPrice
import com.lanvinix.android.extention.toCurrencySymbol
import com.lanvinix.android.extention.scrollToView
import com.lanvinix.android.model.api.apartment.ApartmentListingStatus
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.support.BottomSheetDialogItem
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.BaseFragmentActivity
import com.lanvinix.android.screens.apartment.ApartmentDetailActivity
import com.lanvinix.android.util.DialogUtil
import kotlinx.android.synthetic.main.activity_landlord_apartment.*
import java.util.concurrent.TimeUnit

class LandlordApartmentDetailsActivity : BaseFragmentActivity() {

    companion object {
        private const val EXTRA_APARTMENT_ID = "com.lanvinix.android.extras.APARTMENT_ID"

        /**
         * Builds the launch intent; the id it stores is read back by apartmentId.
         */
        fun createIntent(context: Context, apartmentId: Long): Intent {
            return Intent(context, LandlordApartmentDetailsActivity::class.java)
                    .putExtra(EXTRA_APARTMENT_ID, apartmentId);
        }
    }

    /**
     * Read lazily from the launch intent on first access; it also keys the view model factory
     * below, so viewModel always uses the id this activity was started with.
     */
    val apartmentId: Long by lazy { intent?.extras?.getLong(EXTRA_APARTMENT_ID).safe() }
    val viewModel: LandlordApartmentViewModel by lazy {
        val app = application as App
        val factory = LandlordApartmentViewModelFactory(app, apartmentId)
        // ViewModelProviders returns the same view model for this activity across configuration
        // changes, so the factory is used only when none exists yet.
        ViewModelProviders.of(this, factory).get(LandlordApartmentViewModel::class.java)
    }

    /**
     * Stays null until the first count arrives, and showApartmentStateIfNeed treats null (not yet
     * known) differently from zero.
     */
    private var itemsCount: Int? = null
    lateinit var adapter: LandlordApartmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landlord_apartment)

        // The progress stays visible until a non-null count arrives or the applier load fails.
        progressView.visibility = View.VISIBLE
        viewModel.totalCountData.observe(this, Observer { count ->
            itemsCount = count
            // The count and the detail can arrive in either order: if the detail is already here,
            // state and scroll are refreshed now; otherwise the detail observer later picks up the
            // stored count.
            val detail = viewModel.apartmentDetail.value
            detail?.let {
                showApartmentStateIfNeed(it, itemsCount)
                scrollStatusView(it)
            }
            if (count != null) {
                progressView.visibility = View.GONE
            }
        })

        // A failed load of the appliers ends the progress and offers to load them again.
        viewModel.appliersLoadFailed.observe(this, Observer { failed ->
            if (failed == true) {
                progressView.visibility = View.GONE
                // The snack stays until tapped; retry clears the failure flag, restores the
                // progress and invalidates the current list's data source so the appliers are
                // loaded again.
                showSnackWithRetryAction(R.string.err_msg_something_wrong, Snackbar.LENGTH_INDEFINITE) {
                    viewModel.appliersLoadFailed.value = false
                    progressView.visibility = View.VISIBLE
                    viewModel.appliersList.value?.dataSource?.invalidate()
                }
            }
        })

        // Only the first non-null detail builds the views; every later one only refreshes the
        // visible state.
        var updated = false
        viewModel.apartmentDetail.observe(this, Observer { apartment ->
            if (apartment == null) {
                return@Observer
            }

            if (!updated) {
                initViews(apartment)
                updated = true
            } else {
                showApartmentStateIfNeed(apartment, itemsCount)
            }

            // The status view is rebound on every non-null detail, including the first.
            apartmentStatusView.setApartment(viewModel)
        })

        // Starts loading the detail; the result reaches the apartmentDetail observer registered
        // above.
        viewModel.updateApartmentDetails()
    }

    private fun initViews(detailApartment: DetailApartment) {
        setSupportActionBar(appbar.findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        appbar.findViewById<Toolbar>(R.id.toolbar).title = detailApartment.address?.shortAddress

        val price = detailApartment.price
        val currencySymbol = detailApartment.currency.toCurrencySymbol()

        val layoutManager = LinearLayoutManager(this)

        // The adapter gets the price as an Int together with the currency symbol also used for the
        // price view below.
        adapter = LandlordApartmentAdapter(this, viewModel, price?.toInt(), currencySymbol)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // With no item animator, list updates appear without change animations.
        recyclerView.itemAnimator = null

        apartmentPriceView.findViewById<AppCompatTextView>(R.id.landlordOriginalPriceView)?.text = price?.toInt()
                .toCurrencyPrice(currencySymbol)

        // Registered here because submitList needs the lateinit adapter created just above;
        // touching it earlier would throw.
        viewModel.appliersList.observe(this, Observer { appliers ->
            if (appliers == null) return@Observer
            adapter.submitList(appliers)
        })

        viewModel.statusChangingData.observe(this, Observer {
            // The spinner inside the status view shows only while the status change is LOADING;
            // null data hides it.
            apartmentStatusView.findViewById<FrameLayout>(R.id.statusLoading).visibility =
                    if (it?.responseStatus == ResponseStatus.LOADING) View.VISIBLE else View.GONE
        })

        viewModel.deleteApartmentResult.observe(this, Observer {
            // Success leaves the screen through onBackPressed, ERROR shows the default error
            // snack, and LOADING or null does nothing.
            when (it?.responseStatus) {
                ResponseStatus.SUCCESS -> {
                    onBackPressed()
                }
                ResponseStatus.ERROR -> {
                    showDefaultErrorSnack()
                }
                else -> {}
            }
        })
    }

    /**
     * Scrolls statusView to top if they are more than 5 days left.
     * To make it work we must know that there are applies > 0.
     */
    private fun scrollStatusView(detailApartment: DetailApartment) {
        if (detailApartment.listingStatus != ApartmentListingStatus.ACTIVE) return

        // Example: expireAt 518400 gives 144 hours, 144 / 24f = 6.0, rounded to 6, which passes
        // the check below; a null expireAt gives 0 and no scroll.
        val journeyLeftDays = Math.round(TimeUnit.SECONDS.toHours(detailApartment.expireAt ?: 0) / 24f)
        val itemsCount = itemsCount

        if (journeyLeftDays > 5 && itemsCount != null && itemsCount > 0) {
            val nestedScrollViewHeight = nestedScrollView.height
            // The spacer fills the scroll view height left after the status view, giving the
            // content enough room for scrollToView to reach its target.
            val spacerViewHeight = nestedScrollViewHeight - apartmentStatusView.height

            spaceView.layoutParams.height = spacerViewHeight
            spaceView.requestLayout()

            // Posting runs the scroll on a later turn of the main thread queue, after the layout
            // requested above.
            nestedScrollView.post {
                nestedScrollView.scrollToView(apartmentPriceView)
            }
        }
    }

    /**
     * Inactive and expired listings win over the count; otherwise a null count hides everything,
     * zero shows the no-applications message and a positive count shows the list. getTenantsButton
     * is hidden in every branch.
     */
    private fun showApartmentStateIfNeed(detailApartment: DetailApartment, itemsCount: Int?) {
        if (detailApartment.listingStatus == ApartmentListingStatus.INACTIVE) {

            recyclerView.visibility = View.GONE
            spaceView.visibility = View.GONE
            emptyStateView.visibility = View.VISIBLE
            emptyStateDescriptionView.visibility = View.VISIBLE
            emptyStateView.setText(R.string.landlord_apartment_inactive_title)
            emptyStateDescriptionView.setText(R.string.landlord_apartment_inactive_description)
            getTenantsButton.visibility = View.GONE

        } else if (detailApartment.listingStatus == ApartmentListingStatus.EXPIRED) {

            recyclerView.visibility = View.GONE
            spaceView.visibility = View.GONE
            emptyStateView.visibility = View.VISIBLE
            emptyStateDescriptionView.visibility = View.VISIBLE
            emptyStateView.setText(R.string.landlord_apartment_expired_title)
            emptyStateDescriptionView.setText(R.string.landlord_apartment_expired_description)
            getTenantsButton.visibility = View.GONE

        } else if (itemsCount == null) {
            recyclerView.visibility = View.GONE
            spaceView.visibility = View.GONE
            emptyStateView.visibility = View.GONE
            emptyStateDescriptionView.visibility = View.GONE
            getTenantsButton.visibility = View.GONE

        } else if (itemsCount == 0) {

            recyclerView.visibility = View.GONE
            spaceView.visibility = View.GONE
            emptyStateView.visibility = View.VISIBLE
            emptyStateDescriptionView.visibility = View.GONE
            emptyStateView.setText(R.string.landlord_apartment_no_applications)
            getTenantsButton.visibility = View.GONE

        } else {

            recyclerView.visibility = View.VISIBLE
            spaceView.visibility = View.VISIBLE
            emptyStateView.visibility = View.GONE
            emptyStateDescriptionView.visibility = View.GONE
            getTenantsButton.visibility = View.GONE

        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.apartment_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            // The overflow item opens the bottom sheet instead of a plain menu.
            R.id.action_more -> {
                openActionSheet()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun openActionSheet() {
        val dialog = BottomSheetDialog(this)

        val views = mutableListOf<BottomSheetDialogItem>()

        // The view-property entry is always first and opens the public detail screen for the same
        // apartment id.
        getString(R.string.apply_detail_title_view_property).let {
            views.add(BottomSheetDialogItem(it) {
                startActivity(ApartmentDetailActivity.createIntent(this, apartmentId))
            })
        }

        // The detail is read when the sheet opens, so a null detail leaves out the delete entry.
        val apartment = viewModel.apartmentDetail.value
        val status = apartment?.listingStatus
        if (status == ApartmentListingStatus.INACTIVE || status == ApartmentListingStatus.EXPIRED) {
            getString(R.string.action_delete_property).let {
                views.add(BottomSheetDialogItem(it) {
                    // Deletion runs from the dialog's click listener, and its outcome is handled
                    // by the deleteApartmentResult observer set up in initViews.
                    DialogUtil.showDialog(this,
                            R.string.msg_delete_property_title,
                            R.string.msg_delete_property_desc,
                            R.string.action_delete_property,
                            R.string.action_cancel,
                            DialogInterface.OnClickListener { _, _ -> viewModel.deleteApartment() })
                })
            }
        }

        getString(R.string.action_cancel).let {
            views.add(BottomSheetDialogItem(it) {
                // The cancel entry is always last and only closes the sheet.
                dialog.cancel()
            })
        }

        dialog.show(*views.toTypedArray())
    }
}
