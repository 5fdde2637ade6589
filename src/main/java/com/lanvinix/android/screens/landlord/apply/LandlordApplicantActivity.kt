/*
 * Shows a landlord one rental application and lets them accept or decline it. The activity starts
 * on a bare progress layout, asks its view model to load the application, and only after a
 * successful load swaps in the full layout, fills it and wires the accept and decline buttons.
 * Both actions go through bottom-sheet dialogs that hide the action buttons before calling the
 * view model. Its live results then restore the buttons with an error snackbar, close the screen,
 * or open the rented-apartment screen. Applicant rows choose whose details appear below, and
 * document downloads run in a fragment before the file is handed to a chooser.
 */
package com.lanvinix.android.screens.landlord.apply

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.Snackbar
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import com.lanvinix.android.App
import com.lanvinix.android.R
import com.lanvinix.android.extention.openFileChooser
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.showSnack
import com.lanvinix.android.extention.showSnackWithRetryAction
import com.lanvinix.android.extention.toCurrencyPrice
import com.lanvinix.android.extention.toCurrencySymbol
import com.lanvinix.android.extention.toDateStr
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.api.apply.ApplyApplicant
import com.lanvinix.android.model.api.apply.LocalIngoingDocument
import com.lanvinix.android.model.support.DatePattern
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.BaseFragmentActivity
import com.lanvinix.android.screens.apply.details.FileDownloadingFragment
import com.lanvinix.android.screens.apply.details.FileDownloadingNavigation
import com.lanvinix.android.screens.landlord.apply.view.LandlordApplicantInfoView
import com.lanvinix.android.screens.landlord.apply.view.LandlordApplicantShortInfoItemView
import com.lanvinix.android.screens.landlord.rented.LandlordRentedApartmentActivity
import com.lanvinix.android.screens.main.MainActivity
import com.lanvinix.android.util.ViewUtils
import kotlinx.android.synthetic.main.activity_landlord_applicant.*
import kotlinx.android.synthetic.main.dialog_landlord_apply_applicant_confirm.view.*
import kotlinx.android.synthetic.main.dialog_landlord_apply_applicant_decline.view.*
import java.io.File

/**
 * The identity comparison of the Int radio-button id with -1 in the decline dialog triggers
 * Kotlin's deprecated identity-equality warning, which this annotation silences.
 */
@Suppress("DEPRECATED_IDENTITY_EQUALS")
class LandlordApplicantActivity : BaseFragmentActivity(), FileDownloadingNavigation {

    companion object {
        private const val EXTRA_APPLY_ID = "com.lanvinix.android.extras.APPLY_ID"

        /**
         * Builds the only intent this screen reads; the id travels under EXTRA_APPLY_ID.
         */
        fun createIntent(context: Context, applyId: Long) =
            Intent(context, LandlordApplicantActivity::class.java)
                .putExtra(EXTRA_APPLY_ID, applyId)
    }

    /**
     * Read once on first use; a missing intent, missing extras or an absent key all end up as 0L,
     * because Bundle.getLong also returns 0 for an absent key.
     */
    private val applyId: Long by lazy {
        intent?.extras?.getLong(EXTRA_APPLY_ID) ?: 0L
    }

    /**
     * The factory binds the view model to applyId. ViewModelProviders hands back the same instance
     * for this activity across configuration changes, so loaded data and pending requests survive
     * rotation.
     */
    internal val applierViewModel: LandlordApplicantViewModel by lazy {
        ViewModelProviders.of(
            this,
            LandlordApplicantViewModelFactory(application as App, applyId)
        ).get(LandlordApplicantViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.view_progress_bar)

        applierViewModel.getApplyData.observe(this, Observer {
            // Loading and error states keep the progress layout; an error offers to load again.
            // The real layout is swapped in only once data arrives, so the synthetic views used
            // by fillView and the listeners exist only after this call.
            if (it?.responseStatus == ResponseStatus.SUCCESS && it.data !== null) {
                // The data is already checked to be non-null above, so the fields read in fillView
                // come from a real application.
                val apply = it.data
                setContentView(R.layout.activity_landlord_applicant)
                // The toolbar sits inside the appbar view of the new layout, so it can only be
                // looked up after the setContentView call just above.
                setSupportActionBar(appbar.findViewById<Toolbar>(R.id.toolbar))
                appbar.findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.landlord_applier_application_detail)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

                fillView(apply)
                addApplyDeclineListeners(apply)
            } else if (it?.responseStatus == ResponseStatus.ERROR) {
                // The snackbar stays until tapped, and a retry feeds its new result back through
                // this same observer.
                showSnackWithRetryAction(R.string.err_msg_something_wrong, Snackbar.LENGTH_INDEFINITE) {
                    applierViewModel.loadApply()
                }
            }
        })

        // Called after the data observer is registered, so the loading and result states of the
        // first request reach it.
        applierViewModel.loadApply()

        // Decline results: the spinner shows only while loading. Success leaves the screen, and an
        // error brings back the buttons that the dialog hid.
        applierViewModel.declineData.observe(this, Observer {
            findViewById<ProgressBar>(R.id.progressBar).visibility = when (it?.responseStatus) {
                ResponseStatus.LOADING -> View.VISIBLE
                else -> View.GONE
            }
            if (it?.responseStatus == ResponseStatus.SUCCESS) {
                onBackPressed()
            } else if (it?.responseStatus == ResponseStatus.ERROR) {
                setVisibilityToApplyButtons(View.VISIBLE)
                showSnack(R.string.err_msg_something_wrong)
            }
        })

        // Accept results use the same spinner handling. The error branch and the id branch are
        // checked independently.
        applierViewModel.acceptData.observe(this, Observer {
            findViewById<ProgressBar>(R.id.progressBar).visibility = when (it?.responseStatus) {
                ResponseStatus.LOADING -> View.VISIBLE
                else -> View.GONE
            }
            if (it?.responseStatus == ResponseStatus.ERROR) {
                setVisibilityToApplyButtons(View.VISIBLE)
                showSnack(R.string.err_msg_something_wrong)
            }
            // Navigation happens only when the response carries an id. For example, an accepted
            // apply returning id 42 opens the rented-apartment screen for 42, with a MainActivity
            // intent attached under the parent-intent extra.
            it?.data?.id?.let { id ->
                val rentedApartmentActivity =
                    LandlordRentedApartmentActivity.createIntentWithClearTask(applicationContext, id)
                rentedApartmentActivity.putExtra(
                    "com.lanvinix.android.extras.PARENT_INTENT",
                    MainActivity.createIntentWithClean(this)
                )
                // Finishing before starting the next screen removes this screen from the back
                // stack.
                finish()
                startActivity(rentedApartmentActivity)
            }
        })

    }

    /**
     * The dialog layouts are inflated with a null root because no parent exists before the dialog
     * takes the view, which is what the lint suppression covers.
     */
    @SuppressLint("InflateParams")
    private fun addApplyDeclineListeners(apply: ApartmentApply) {

        applyButton.setOnClickListener {

            val bottomSheetDialog = BottomSheetDialog(this)
            val layoutInflater = LayoutInflater.from(this)

            val dialogContentView =
                layoutInflater.inflate(R.layout.dialog_landlord_apply_applicant_confirm, null, false)
            bottomSheetDialog.setContentView(dialogContentView)

            // Only the first entry of the applicant list supplies the name shown in the
            // confirmation text.
            val applyConfirmText = ViewUtils.getSpannedWithArg(
                this,
                R.string.landlord_applicant_apply_dialog_text,
                apply.applicantList?.getOrNull(0)?.user?.fullName.safe()
            )
            dialogContentView.applyConfirmTextView.text = applyConfirmText

            // Hiding the buttons and declined text before confirm keeps the action from being
            // started twice; acceptData restores the buttons only on error.
            dialogContentView.applyConfirmButton.setOnClickListener {
                setVisibilityToApplyButtons(View.GONE)
                setVisibilityToDeclinedText(View.GONE)
                bottomSheetDialog.cancel()
                applierViewModel.confirm()
            }

            dialogContentView.closeButton.setOnClickListener {
                bottomSheetDialog.cancel()
            }

            bottomSheetDialog.show()
        }


        declineButton.setOnClickListener {
            val bottomSheetDialog = BottomSheetDialog(this)
            val layoutInflater = LayoutInflater.from(this)

            val dialogContentView =
                layoutInflater.inflate(R.layout.dialog_landlord_apply_applicant_decline, null, false)
            bottomSheetDialog.setContentView(dialogContentView)

            // These four radio buttons are the selectable decline reasons in the dialog's radio
            // group.
            val declineRadioButtons =
                arrayListOf(
                    dialogContentView.otherView,
                    dialogContentView.smallOfferView,
                    dialogContentView.insufficientView,
                    dialogContentView.rentedView
                )
            // The decline button becomes usable once a reason is picked
            declineRadioButtons.forEach { radioButton ->
                radioButton.setOnClickListener {
                    dialogContentView.applyDeclineButton.isEnabled = true
                }
            }

            // checkedRadioButtonId is -1 when nothing is checked, so the request is sent only
            // after a reason is chosen. The reason sent is the chosen button's visible label text.
            dialogContentView.applyDeclineButton.setOnClickListener {
                val radioGroup = dialogContentView.radioGroupView
                val selectedId = radioGroup.checkedRadioButtonId
                if (selectedId !== -1) {
                    val radioButton = radioGroup.findViewById<RadioButton>(selectedId)
                    setVisibilityToApplyButtons(View.GONE)
                    setVisibilityToDeclinedText(View.GONE)
                    bottomSheetDialog.cancel()
                    applierViewModel.decline(radioButton.text.toString())
                }
            }

            dialogContentView.declineCloseButton.setOnClickListener {
                bottomSheetDialog.cancel()
            }

            bottomSheetDialog.show()
        }
    }


    /**
     * Makes the toolbar's home arrow act exactly like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Accept and decline are always shown or hidden together.
     */
    internal fun setVisibilityToApplyButtons(visibility: Int) {
        applyButton.visibility = visibility
        declineButton.visibility = visibility
    }

    /**
     * The declined label and its reason line are always toggled as a pair.
     */
    internal fun setVisibilityToDeclinedText(visibility: Int) {
        declinedText.visibility = visibility
        declinedReason.visibility = visibility
    }

    /**
     * Optional fields hide both their label and value when absent. For example, a null moveIn
     * hides moveInLabel and moveInValue, and a null term hides the contract term pair.
     */
    private fun fillView(apply: ApartmentApply?) {

        apply?.moveIn.let {
            it?.let {
                moveInValue.text = it.toDateStr(DatePattern.DATE)
            } ?: run {
                moveInLabel.visibility = View.GONE
                moveInValue.visibility = View.GONE
            }
        }

        apply?.term.let {
            it?.let {
                contractTermValue.text = ViewUtils.getTermString(this, it)
            } ?: run {
                contractTermLabel.visibility = View.GONE
                contractTermValue.visibility = View.GONE
            }
        }

        // Withdrawal is checked first, so an apply flagged both deleted and declined shows the
        // withdrawn text with an empty reason.
        if (apply?.deleted == true) {
            setVisibilityToApplyButtons(View.GONE)
            setVisibilityToDeclinedText(View.VISIBLE)
            declinedText.setText(R.string.landlord_apply_withdrawn)
            declinedReason.text = ""
        } else if (apply?.declined == true) {
            setVisibilityToApplyButtons(View.GONE)
            setVisibilityToDeclinedText(View.VISIBLE)
            // The reason line is filled only when a reason exists; otherwise it keeps whatever
            // text the layout gives it.
            apply.declinedReason?.let {
                declinedReason.text = getString(R.string.landlord_apply_declined_reason, it)
            }
        } else {
            setVisibilityToApplyButtons(View.VISIBLE)
            setVisibilityToDeclinedText(View.GONE)
        }

        if (apply != null) {
            // Price, deposit, address, unit and pet deposit are filled only when the apply carries
            // apartment details, all using that apartment's currency symbol.
            apply.detailApartment?.let { apartment ->

                val currency = apartment.currency.toCurrencySymbol()

                // Compares the applied price with the apartment's listed price, which is converted
                // to Int.
                additionalTitleView.setDifference(
                    apply.price,
                    apartment.price?.toInt(),
                    currency
                )

                priceView.text = apply.price.toCurrencyPrice(currency)


                securityDepositValue.text = apply.deposit.toCurrencyPrice(currency)


                addressView.text = apartment.address?.toFullText(this, false)

                val unitValue = apartment.address?.getUnitText(this)
                // The unit row is hidden when the unit text is null or empty.
                if (!unitValue.isNullOrEmpty()) {
                    unitView.text = unitValue
                } else {
                    unitView.visibility = View.GONE
                }

                // The pet deposit comes from the apartment, not from the apply, unlike the
                // security deposit above.
                if (apartment.depositPet != null) {
                    petDepositValue.text = apartment.depositPet.toCurrencyPrice(currency)
                } else {
                    petDepositLabel.visibility = View.GONE
                    petDepositValue.visibility = View.GONE
                }
            }
        }

        // Rows get 0L as the apartment id when the apply has no apartment details.
        val mainApartmentId = apply?.detailApartment?.id ?: 0L
        val layoutInflater = LayoutInflater.from(this)
        apply?.let { apartmentApply ->
            apartmentApply.applicantList?.forEachIndexed { index, applicant ->
                if (applicant.user !== null) {
                    // The first applicant is highlighted and shown initially
                    val active = index == 0
                    // Inflated with the container as parent only for layout parameters, not
                    // attached; it is added explicitly once it is set up.
                    val applicantView =
                        layoutInflater.inflate(
                            R.layout.view_landlord_applicant_short_info,
                            applicantContainer,
                            false
                        ) as LandlordApplicantShortInfoItemView
                    applicantView.setApplicant(applicant.user, applicant.isContactable, mainApartmentId)
                    // A tap makes the tapped row fully opaque, dims every other row in the
                    // container to 0.4, then replaces the detail panel.
                    applicantView.setOnClickListener { clicked ->
                        clicked.alpha = 1f
                        for (i in 0 until applicantContainer.childCount) {
                            val child = applicantContainer.getChildAt(i)
                            if (child !== clicked)
                                child.alpha = 0.4f
                        }
                        showUserInfo(applicant, apartmentApply)
                    }
                    // Applicants without a user get no row at all. If the first applicant lacks a
                    // user, no row starts highlighted and no details are shown until a row is
                    // tapped.
                    applicantView.alpha = if (active) 1f else 0.4f
                    applicantContainer.addView(applicantView)
                    if (active) showUserInfo(applicant, apartmentApply)
                }
            }
        }


    }

    /**
     * The container is cleared on each call, so it only ever holds the selected applicant's
     * details. An applicant whose active flag is not true gets the inactive placeholder instead.
     */
    internal fun showUserInfo(applicant: ApplyApplicant, apartmentApply: ApartmentApply) {
        applierInfoContainerView.removeAllViews()
        if (applicant.active == true) {
            val applierInfoView = LandlordApplicantInfoView(this)
            applierInfoView.orientation = LinearLayout.VERTICAL
            // Download requests from the info view come back to this activity through
            // FileDownloadingNavigation.
            applierInfoView.navigation = this
            // The application notes are passed only for the applicant marked as creator; other
            // applicants get no comment.
            val commentString = if (applicant.creator == true) apartmentApply.notes else null
            val currency = apartmentApply.detailApartment?.currency?.let { currency ->
                currency.toCurrencySymbol()
            }
            applierInfoView.setApplicant(applicant, currency, commentString)
            applierInfoContainerView.addView(applierInfoView)
        } else {
            // The placeholder is attached directly to the container because attachToRoot is true.
            LayoutInflater.from(this).inflate(
                R.layout.view_landlord_applicant_info_inactive,
                applierInfoContainerView,
                true
            )
        }
    }

    /**
     * The download runs inside a fragment committed over this screen; that fragment later calls
     * openFile or close.
     */
    override fun downloadAndOpenFile(applyId: Long, type: LocalIngoingDocument.Type, fileName: String, updatedAt: Long?) {
        commitFragment(FileDownloadingFragment.newInstance(applyId, type, fileName, updatedAt))
    }

    /**
     * The fragment is popped first, and the chooser is posted to run 500 ms later on the UI
     * thread, after the pop.
     */
    override fun openFile(localPath: String?) {
        popFragment()
        applyButton.postDelayed({
            openFileChooser(File(localPath), R.string.application_not_found)
        }, 500)
    }

    /**
     * Drops the download fragment without opening anything.
     */
    override fun close() {
        popFragment()
    }

}
