/*
 * Shows the e-signature panel of an application. Contracts the current user still has to sign
 * become buttons in a horizontal strip with a count badge; otherwise a contact button is shown.
 * setContracts rebuilds the strip on each call and first leaves the loading state through
 * setLoading, which toggles every child's visibility against the progress bar. Button taps go to a
 * MaintenanceNavigation set in setApplyDetail and to an EsignAction set separately.
 */
package com.lanvinix.android.screens.apply.view

import android.content.Context
import android.support.annotation.StringRes
import android.support.constraint.ConstraintLayout
import android.support.design.button.MaterialButton
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.lanvinix.android.R
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.api.apply.ApplyContract
import com.lanvinix.android.model.api.apply.SignatureStatus
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.api.support.PaginatedItems
import com.lanvinix.android.screens.apply.maintenance.MaintenanceNavigation
import com.lanvinix.android.widgets.NotificationView

class ApplyDetailESignView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        ConstraintLayout(context, attrs, defStyleAttr) {
    private val inflater = LayoutInflater.from(context)

    /**
     * Stays null until setESignAction is called; a sign button tapped before then does nothing
     * because of the safe call in addSignatureView.
     */
    private var eSignAction: EsignAction? = null

    /**
     * Starts true so that the first setLoading(false) is not skipped and actually reveals the
     * children and hides the progress bar.
     */
    private var inProgressState = true

    /**
     * Each call replaces both click listeners, and the maintenance listener captures this apply's
     * ids.
     */
    fun setApplyDetail(apply: ApartmentApply, navigation: MaintenanceNavigation) {
        findViewById<AppCompatButton>(R.id.contactButton).setOnClickListener {
            navigation.sendInviteToLandLord()
        }
        findViewById<MaterialButton>(R.id.maintenanceButton).setOnClickListener {
            navigation.openMaintenance(apply.apartmentId.safe(), apply.id.safe())
        }
    }

    fun setContactButtonEnabled(isEnabled: Boolean) {
        findViewById<AppCompatButton>(R.id.contactButton).isEnabled = isEnabled
    }

    fun setESignAction(eSignAction: EsignAction) {
        this.eSignAction = eSignAction
    }

    fun setContracts(items: PaginatedItems<ApplyContract>?, currentProfile: Profile) {
        findViewById<LinearLayout>(R.id.eSignDocContainer).removeAllViews()
        // Must run before the branches below, because leaving the loading state makes every child
        // visible and would undo their GONE settings if done afterwards.
        setLoading(false)
        var signDocsCount = 0
        items?.items?.forEach { contract ->
            val contractSignatures = contract.contractSignatures
            if (contractSignatures != null) {
                // Count each contract once if the current user still has to sign it
                for (signature in contractSignatures) {
                    // Example: with three contracts where the user's signature is pending on two
                    // and SIGNED on one, this gives two buttons and a badge of 2.
                    if (signature.userId == currentProfile.id && signature.status != SignatureStatus.SIGNED) {
                        addSignatureView(contract)
                        signDocsCount++
                        break
                    }
                }
            }
        }
        if (signDocsCount > 0) {
            val description = resources.getString(R.string.apply_detail_e_sign_documents_description_sign, currentProfile.username.safe())
            findViewById<AppCompatTextView>(R.id.eSignDescriptionView).text = description
            findViewById<NotificationView>(R.id.notificationIconView).text = signDocsCount.toString()
            findViewById<AppCompatButton>(R.id.contactButton).visibility = View.GONE
            findViewById<HorizontalScrollView>(R.id.eSignDocScrollView).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.eSignDescriptionView).setText(R.string.apply_detail_e_sign_documents_description)
            findViewById<NotificationView>(R.id.notificationIconView).visibility = View.GONE
            findViewById<AppCompatButton>(R.id.contactButton).visibility = View.VISIBLE
            findViewById<HorizontalScrollView>(R.id.eSignDocScrollView).visibility = View.GONE
        }
    }

    private fun addSignatureView(contract: ApplyContract) {
        // Inflated against the container without attaching, so it gets the container's layout
        // params before the addView below.
        val signView = inflater.inflate(R.layout.view_sign_document_button, findViewById<LinearLayout>(R.id.eSignDocContainer), false)
        signView.findViewById<AppCompatTextView>(R.id.fileNameView).text = contract.name.safe()
        // Only an explicit true blocks signing; false or null leaves the row tappable.
        if (contract.isEmail == true) {
            signView.findViewById<AppCompatTextView>(R.id.bottomAnchor).isEnabled = false
            signView.findViewById<AppCompatTextView>(R.id.bottomAnchor).text = resources.getString(R.string.apply_detail_e_sign_action_blocked)
        } else {
            signView.setOnClickListener { eSignAction?.openSign(contract.id.safe()) }
        }
        findViewById<LinearLayout>(R.id.eSignDocContainer).addView(signView)
    }

    fun setLoading(inProgress: Boolean) {
        // A repeated call with the same state does nothing, so the visibilities set by
        // setContracts stay as they are.
        if (inProgressState != inProgress) {
            val stateToVisibility = if (inProgress) View.GONE else View.VISIBLE

            // This loop also covers the progress bar, so its own visibility is set after the loop
            // to override it.
            for (index in 0 until childCount) {
                getChildAt(index).visibility = stateToVisibility
            }
            if (inProgress) {
                findViewById<ProgressBar>(R.id.eSignProgressBar).visibility = View.VISIBLE
            } else {
                findViewById<ProgressBar>(R.id.eSignProgressBar).visibility = View.GONE
            }
            inProgressState = inProgress
        }
    }

    fun setContactButtonText(@StringRes textId: Int) {
        findViewById<AppCompatButton>(R.id.contactButton).setText(textId)
    }
}
