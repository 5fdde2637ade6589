/*
 * Runs a three-step apartment application flow inside one activity: an offer step, an info step
 * and a submitted screen, each in its own container. Fragments call back through the
 * ApplyNavigation methods. These move currentStep forward, copy bid data from the offer view model
 * into the info view model, and start or stop the document upload service. onBackPressed reads
 * currentStep to decide whether to confirm the exit, hide the info step or close. Intent extras
 * feed the lazy fields and the view model factories, while the step and bid fields survive
 * recreation through onSaveInstanceState and the else branch of onCreate.
 */
package com.lanvinix.android.screens.apply

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.crashlytics.android.Crashlytics
import com.lanvinix.android.R
import com.lanvinix.android.extention.get
import com.lanvinix.android.extention.showDefaultErrorSnack
import com.lanvinix.android.extention.toCurrencySymbol
import com.lanvinix.android.model.api.CountrySettings
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.screens.BaseFragmentActivity
import com.lanvinix.android.screens.apply.info.ApplyInfoFragment
import com.lanvinix.android.screens.apply.info.ApplyInfoViewModel
import com.lanvinix.android.screens.apply.info.ApplyInfoViewModelFactory
import com.lanvinix.android.screens.apply.offer.ApplyOfferFragment
import com.lanvinix.android.screens.apply.offer.ApplyOfferViewModel
import com.lanvinix.android.screens.apply.offer.ApplyOfferViewModelFactory
import com.lanvinix.android.screens.apply.submited.FragmentApplySubmitted
import com.lanvinix.android.screens.main.MainActivity
import com.lanvinix.android.screens.main.MainNavItem
import com.lanvinix.android.util.DialogUtil
import java.util.UUID
import timber.log.Timber

class ApplyActivity : BaseFragmentActivity(), ApplyNavigation {

    /**
     * Bundle.getInt returns 0 for a missing or null entry, so price, deposit and petDeposit are
     * null only when the intent has no extras at all.
     */
    private val price: Int? by lazy { intent?.extras?.getInt(EXTRA_ASKING_PRICE) }
    private val deposit: Int? by lazy { intent?.extras?.getInt(EXTRA_ASKING_DEPOSIT) }
    private val currency: String? by lazy { intent?.extras?.getString(EXTRA_CURRENCY) }
    private val petDeposit: Int? by lazy { intent?.extras?.getInt(EXTRA_PET_DEPOSIT) }
    private val apartmentAddress: String? by lazy { intent?.extras?.getString(EXTRA_APARTMENT_ADDRESS) }
    /**
     * 0L doubles as "no id", and onCreate refuses to show the offer step for it.
     */
    private val apartmentId: Long by lazy { intent?.extras?.getLong(EXTRA_ID, 0L) ?: 0L }
    /**
     * createIntent generates a fresh value for every launch. The intent is kept across recreation,
     * so the id stays the same for the info view model and fragment. It is empty when the extra is
     * absent.
     */
    private val applySessionId: String by lazy {
        intent?.extras?.getString(EXTRA_APPLY_SESSION_ID).orEmpty()
    }

    /**
     * Drives onBackPressed. showStepTwo and showLastStep advance it, onBackPressed moves it back,
     * and onCreate restores it.
     */
    private var currentStep = CurrentStep.BET
    /**
     * Kept so stopUploading stops the same service that startUploading started; it is null when
     * none was started here.
     */
    private var uploadServiceIntent: Intent? = null

    /**
     * Created on first access, which may happen in the onCreate restore, showStepTwo, close or
     * onSaveInstanceState.
     */
    private val applyInfoViewModel: ApplyInfoViewModel by lazy {
        ViewModelProviders
            .of(
                this,
                ApplyInfoViewModelFactory(
                    application,
                    applySessionId,
                    apartmentId,
                    currency.toCurrencySymbol()
                )
            )
            .get(ApplyInfoViewModel::class.java)
    }
    /**
     * Its countrySettings is the source that showStepTwo copies into the info view model.
     */
    private val applyOfferViewModel: ApplyOfferViewModel by lazy {
        ViewModelProviders
            .of(
                this,
                ApplyOfferViewModelFactory(
                    application,
                    apartmentId,
                    currency.toCurrencySymbol()
                )
            )
            .get(ApplyOfferViewModel::class.java, apartmentId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply)

        // Only the first creation commits the offer fragment. On recreation the fragment manager
        // restores the fragments, and only the step and view model fields saved in
        // onSaveInstanceState are put back.
        if (savedInstanceState == null) {
            // An id of 0 means the extra was absent. The error is only logged and no fragment is
            // added, so the screen stays empty.
            if (apartmentId != 0L) {
                commitFragment(
                    ApplyOfferFragment.newInstance(apartmentId, currency, price, deposit),
                    false,
                    false,
                    R.id.betFragmentContainer
                )
            } else {
                Timber.e(IllegalStateException("Can't start without ID"))
            }
        } else {
            // Country settings are saved once, from the info view model, but given back to both
            // view models because the offer view model's value is not written separately.
            val savedCountrySettings: CountrySettings? = savedInstanceState.getParcelable(EXTRA_COUNTRY_SETTINGS)
            // A missing step falls back to BET. The getLong and getInt calls below give 0 for
            // values that were saved as null.
            currentStep = savedInstanceState.getSerializable(EXTRA_CURRENT_STEP) as? CurrentStep ?: CurrentStep.BET
            applyInfoViewModel.apply {
                applyId = savedInstanceState.getLong(EXTRA_APPLY_ID)
                bid = savedInstanceState.getInt(EXTRA_BID)
                depositBid = savedInstanceState.getInt(EXTRA_DEPOSIT_BID)
                countrySettings = savedCountrySettings
            }
            applyOfferViewModel.apply {
                countrySettings = savedCountrySettings
            }
        }
    }

    /**
     * Setting DONE first makes a later back press close the activity instead of asking for
     * confirmation.
     */
    override fun showLastStep() {
        currentStep = CurrentStep.DONE
        commitFragment(
            FragmentApplySubmitted.newInstance(apartmentAddress),
            false,
            true,
            R.id.doneScreenFragmentContainer
        )
    }

    /**
     * Goes through onBackPressed so fragments get the same step-dependent behaviour as the system
     * back button.
     */
    override fun closeFragment() {
        onBackPressed()
    }

    override fun onBackPressed() {
        when (currentStep) {
            CurrentStep.BET -> {
                // close runs only from the dialog's positive action; cancelling leaves the user on
                // the offer step.
                DialogUtil.showDialog(this, R.string.msg_apply_info_exit_title, R.string.msg_apply_info_exit_desc, R.string.action_close, R.string.action_cancel,
                    DialogInterface.OnClickListener { _, _ ->
                        close()
                    })
            }

            CurrentStep.INFO -> {
                // The info fragment is hidden, not removed, so its state stays and showStepTwo can
                // just make the container visible again.
                findViewById<FrameLayout>(R.id.infoFragmentContainer).visibility = View.GONE
                currentStep = CurrentStep.BET
            }
            CurrentStep.DONE -> {
                close()
            }
        }
    }

    override fun showStepTwo(apply: ApartmentApply) {
        if (apply.id != null) {
            // Bid values reach the info view model before its fragment is added or shown, so the
            // fragment finds them ready.
            applyInfoViewModel.apply {
                applyId = apply.id
                bid = apply.price
                depositBid = apply.deposit
                detailApartment = apply.detailApartment
                countrySettings = applyOfferViewModel.countrySettings
                trackApplyDetailView()
            }

            // An empty container means this is the first visit to the info step. Otherwise the
            // fragment from an earlier visit, hidden by onBackPressed, is reused.
            if (findViewById<FrameLayout>(R.id.infoFragmentContainer).childCount == 0) {
                commitFragment(
                    ApplyInfoFragment.newInstance(apartmentId, applySessionId, currency, petDeposit, applyOfferViewModel.countrySettings),
                    false,
                    true,
                    R.id.infoFragmentContainer
                )
            } else {
                findViewById<FrameLayout>(R.id.infoFragmentContainer).visibility = View.VISIBLE
            }

            currentStep = CurrentStep.INFO
        } else {
            // Without an apply id the flow cannot continue: currentStep keeps its value and the
            // user only sees a generic error snack.
            Crashlytics.logException(IllegalStateException("Can't be null"))
            Timber.e(IllegalStateException("Can't be null"))
            showDefaultErrorSnack()
        }
    }

    override fun startUploading(applySessionId: String) {
        // Holding on to the intent is what lets stopUploading target this service later.
        uploadServiceIntent = ApplyDocumentLoadingService.createIntent(this, applySessionId)
            .also { startService(it) }
    }

    override fun stopUploading() {
        uploadServiceIntent?.also {
        stopService(it)
            uploadServiceIntent = null
        }
    }

    override fun close() {
        // Every exit that goes through close clears the info view model's local data first: the
        // confirmed exit, back from DONE and the ApplyNavigation call.
        applyInfoViewModel.clearLocalData()
        finish()
    }

    /**
     * Opens MainActivity on the properties item; this method does not call finish.
     */
    override fun submittedApplyDoneClicked() {
        startActivity(
            MainActivity.createIntentWithCleanTopAndTask(this, MainNavItem.ITEM_PROPERTIES)
        )
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // The apply id and bids are written with putSerializable and read back in onCreate with
        // getLong and getInt. Country settings are written only when non-null.
        outState?.putSerializable(EXTRA_CURRENT_STEP, currentStep)
        outState?.putSerializable(EXTRA_APPLY_ID, applyInfoViewModel.applyId)
        outState?.putSerializable(EXTRA_BID, applyInfoViewModel.bid)
        outState?.putSerializable(EXTRA_DEPOSIT_BID, applyInfoViewModel.depositBid)
        applyInfoViewModel.countrySettings?.let { outState?.putParcelable(EXTRA_COUNTRY_SETTINGS, it) }
    }

    /**
     * Steps in flow order: BET is the offer step in betFragmentContainer, INFO is the info step,
     * and DONE is the submitted screen.
     */
    enum class CurrentStep {
        BET, INFO, DONE
    }

    companion object {

        /**
         * Intent extra keys, read by the lazy fields above.
         */
        private const val EXTRA_ID = "com.lanvinix.android.extras.ID"
        private const val EXTRA_ASKING_PRICE = "com.lanvinix.android.extras.ASKING_PRICE"
        private const val EXTRA_ASKING_DEPOSIT = "com.lanvinix.android.extras.ASKING_DEPOSIT"
        private const val EXTRA_APARTMENT_ADDRESS = "com.lanvinix.android.extras.APARTMENT_ADDRESS"
        private const val EXTRA_CURRENCY = "com.lanvinix.android.extras.CURRENCY"
        private const val EXTRA_PET_DEPOSIT = "com.lanvinix.android.extras.PET_DEPOSIT"
        private const val EXTRA_APPLY_SESSION_ID = "com.lanvinix.android.extras.EXTRA_APPLY_SESSION_ID"

        /**
         * Keys for the saved-instance bundle, not for intent extras.
         */
        private const val EXTRA_CURRENT_STEP = "com.lanvinix.android.extras.EXTRA_CURRENT_STEP"
        private const val EXTRA_APPLY_ID = "com.lanvinix.android.extras.APPLY_ID"
        private const val EXTRA_BID = "com.lanvinix.android.extras.BID"
        private const val EXTRA_DEPOSIT_BID = "com.lanvinix.android.extras.DEPOSIT_BID"
        private const val EXTRA_COUNTRY_SETTINGS = "com.lanvinix.android.extras.COUNTRY_SETTINGS"

        /**
         * Each call puts a new random UUID in as the apply session id, so two intents for the same
         * apartment start separate sessions.
         */
        fun createIntent(context: Context, id: Long, askingPrice: Int?, askingDeposit: Int?, apartmentAddress: String?, currency: String?, petDeposit: Int?): Intent {
            return Intent(context, ApplyActivity::class.java)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_ASKING_PRICE, askingPrice)
                .putExtra(EXTRA_ASKING_DEPOSIT, askingDeposit)
                .putExtra(EXTRA_APARTMENT_ADDRESS, apartmentAddress)
                .putExtra(EXTRA_CURRENCY, currency)
                .putExtra(EXTRA_PET_DEPOSIT, petDeposit)
                .putExtra(EXTRA_APPLY_SESSION_ID, UUID.randomUUID().toString())
        }
    }
}
