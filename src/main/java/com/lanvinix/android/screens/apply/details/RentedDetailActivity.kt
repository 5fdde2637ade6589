/*
 * Shows a rented apartment's detail screen and drives its e-sign flow. The profile and contract
 * list come from RentedDetailViewModel, and the e-sign view comes from the base class through
 * bindActionView. checkBinding fills the views only once all three are present. openSign remembers
 * the contract id and starts the signing web view for a result. On success, onActivityResult shows
 * a progress layout, fetches signatures and recreates the activity once that fetch stops loading.
 * A back-stack listener repaints the status bar from whichever fragment is on top.
 */
package com.lanvinix.android.screens.apply.details

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.view.View
import com.lanvinix.android.R
import com.lanvinix.android.extention.get
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.showDefaultErrorSnack
import com.lanvinix.android.interfaces.StatusBarHelper
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.api.apply.ApplyContract
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.api.support.PaginatedItems
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.apply.ESignWebViewActivity
import com.lanvinix.android.screens.apply.maintenance.MaintenanceNavigation
import com.lanvinix.android.screens.apply.view.ApplyDetailContainerView
import com.lanvinix.android.screens.apply.view.ApplyDetailESignView
import com.lanvinix.android.screens.apply.view.EsignAction

class RentedDetailActivity : BaseDetailActivity(), FileDownloadingNavigation, EsignAction {

    companion object {
        private const val EXTRA_RENTAL_ID = "com.lanvinix.android.extras.EXTRA_RENTAL_ID"
        /**
         * Ties the result in onActivityResult to the signing screen started by openSign.
         */
        private const val REQUEST_CODE = 4324

        fun createIntent(context: Context, rentalId: Long) = Intent(context, RentedDetailActivity::class.java)
                .putExtra(EXTRA_RENTAL_ID, rentalId)
    }

    /**
     * Id of the contract being signed, set in openSign and read in onActivityResult; it is cleared
     * only when signing is cancelled.
     */
    private var contractId: Long? = null

    /**
     * If the intent or its extras are null this falls back to 0L, and Bundle.getLong also returns
     * 0 for a missing key.
     */
    private val rentalId: Long by lazy { intent?.extras?.getLong(EXTRA_RENTAL_ID) ?: 0L }

    private val viewModel: RentedDetailViewModel by lazy {
        // The factory is needed because the view model's constructor takes the rental id, which a
        // default factory cannot supply.
        val factory = RentedDetailViewModelFactory(application, rentalId)
        ViewModelProviders.of(this, factory).get(RentedDetailViewModel::class.java, rentalId)
    }

    private var currentProfile: Profile? = null
    private var rentalContractItems: PaginatedItems<ApplyContract>? = null
    private var rentalContractView: ApplyDetailESignView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The profile is cached and checkBinding re-run, since the e-sign view or contracts may
        // still be missing.
        viewModel.profile.observe(this, Observer { profile ->
            this.currentProfile = profile
            checkBinding()
        })

        // getContracts() starts a new fetch. Only SUCCESS results
        // are stored, so loading or error results keep the view in its loading state.
        viewModel.getContracts().observe(this, Observer { result ->
            if(result?.responseStatus == ResponseStatus.SUCCESS){
                rentalContractItems = result.data
                checkBinding()
            }
        })

        // Fragments that implement StatusBarHelper choose their own colour and icon style; any
        // other top fragment, or none, gets white with dark icons.
        supportFragmentManager.addOnBackStackChangedListener(
                object: FragmentManager.OnBackStackChangedListener {
                    override fun onBackStackChanged() {
                        val fragment = getTopFragment()
                        when(fragment) {
                            is StatusBarHelper -> paintStatusBar(fragment.getStatusBarColor(), fragment.isStatusBarIconsWhite())
                            else -> paintStatusBar(R.color.white, false)
                        }
                    }
                }
        )
    }

    override fun bindActionView(inflated: View, applyDetail: ApartmentApply){
        // Only an ApplyDetailESignView is kept; other inflated views are ignored here.
        if(inflated is ApplyDetailESignView) {
            inflated.setApplyDetail(applyDetail, this as MaintenanceNavigation)
            rentalContractView = inflated
            checkBinding()
        }
    }

    /**
     * Views are filled only when view, contracts and profile are all set, in whatever order they
     * arrive. For example, if the profile arrives first the view is still null, so nothing
     * happens. If the view is bound while contracts are pending, it shows loading. The non-null
     * assertions below rely on this check.
     */
    private fun checkBinding() {
        if(rentalContractView == null || rentalContractItems == null || currentProfile == null) {
            rentalContractView?.setLoading(true)
        } else {
            rentalContractView?.setESignAction(this)
            rentalContractView?.setLoading(false)
            rentalContractView?.setContracts(rentalContractItems!!, currentProfile!!)

            // If the container is not in the current layout, the safe calls skip it.
            val containerView = findViewById<ApplyDetailContainerView>(R.id.detailContainerView)
            containerView?.navigation = this
            containerView?.setContracts(rentalContractItems!!, currentProfile!!)
        }
    }

    override fun getChildViewModel(): ApplyDetailGetterInterface = viewModel

    override fun openSign(contractId: Long) {
        // Without an auth token the tap does nothing and contractId stays unchanged.
        val authToken = viewModel.config.authToken
        if (authToken != null) {
            this.contractId = contractId
            startActivityForResult(ESignWebViewActivity.createIntent(this, contractId, authToken), REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Replaces the whole layout with a progress bar while signatures load; recreate then
            // rebuilds the screen.
            setContentView(R.layout.view_progress_bar)
            viewModel.getSignatures(contractId.safe()).observe(this, Observer { response ->
                if (response?.responseStatus != ResponseStatus.LOADING) {
                    this.recreate()
                }
            })

        } else if (requestCode == REQUEST_CODE && resultCode == RESULT_CANCELED) {
            // Other result codes leave contractId as it was.
            this.contractId = null
        }
    }

    override fun sendInviteToLandLord() {
        // The button is disabled and shows the done text before the request. It is restored only
        // if the request reports ERROR.
        rentalContractView?.setContactButtonEnabled(false)
        rentalContractView?.setContactButtonText(R.string.apply_detail_e_sign_documents_request_done)
        viewModel.sendInviteToLandLord()
                .observe(this@RentedDetailActivity, Observer {
                    if (it?.responseStatus == ResponseStatus.ERROR) {
                        showDefaultErrorSnack()
                        rentalContractView?.setContactButtonText(R.string.apply_detail_e_sign_documents_action)
                        rentalContractView?.setContactButtonEnabled(true)
                    }
                })
    }

    /**
     * Rentals cannot be deleted here, so deleteApply returns null.
     */
    override fun canBeDeleted(applyDeleted: Boolean?) = false
    override fun deleteApply(): LiveData<DataResult<Any>>? = null
}
