/*
 * Fills a vertical detail screen for one application by appending child views in a fixed order:
 * proof-of-income files, the contact user, property details, other roommates, pets, notes and a
 * closing spacer. For a declined or deleted application, a zero-width spacer is added before the
 * property details, and every child from it onward is dimmed at the end. Contracts are added
 * later, after the action card, through setContracts, and only when the inherited navigation is
 * set.
 */
package com.lanvinix.android.screens.apply.view

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.CardView
import android.util.AttributeSet
import android.view.View

import com.lanvinix.android.R
import com.lanvinix.android.extention.toCurrencyPrice
import com.lanvinix.android.extention.toCurrencySymbol
import com.lanvinix.android.extention.toDateStr
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.api.apply.ApplyContract
import com.lanvinix.android.model.api.apply.ContractStatus
import com.lanvinix.android.model.api.apply.SignatureStatus
import com.lanvinix.android.model.api.general.User
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.api.support.PaginatedItems
import com.lanvinix.android.model.support.DatePattern
import com.lanvinix.android.screens.apply.details.FileDownloadingNavigation
import com.lanvinix.android.screens.profile.open.OpenProfileActivity
import com.lanvinix.android.widgets.UserView

/**
 * Main container view for displaying details of an application.
 *
 * Builds views according to an application detail model:
 * * files of proof of income (for accepted applications)
 * * [UserView] for information about users
 * * property details
 * * pets
 * * notes
 *
 * Call [setApplyDetail] function for setup of the view.
 * If [FileDownloadingNavigation] is provided add contracts using [ApplyDetailContainerView.setContracts].
 */
class ApplyDetailContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseApplyDetailView(context, attrs, defStyleAttr) {

    /**
     * Each call appends views and never removes existing ones, so calling it twice duplicates the
     * content.
     */
    fun setApplyDetail(
        applyDetail: ApartmentApply?,
        userForContact: User?,
        currentUserId: Long?,
        isUserTenant: Boolean = false
    ){
        // A null detail adds nothing at all.
        applyDetail ?: return
        // Only for accepted applications: every applicant's proof-of-income list is flattened into
        // one list, and a null list counts as empty.
        if (needToShowFiles(applyDetail)) addFiles(applyDetail.applicantList?.flatMap { it.proofIncomes ?: emptyList() } ?: listOf())

        userForContact?.let { addUserView(it, applyDetail.detailApartment?.id, true, isCurrentUserTenant = isUserTenant) }

        // The spacer has zero width, so it takes no room; it serves as a marker for the index
        // where dimming starts, which leaves the files and the contact user at full opacity.
        var spaceView: View? = null
        if (needToAddAlphaToInfo(applyDetail)) {
            spaceView = inflater.inflate(R.layout.view_apply_detail_space, this, false)
            spaceView.layoutParams.width = 0
            addView(spaceView)
        }

        addPropertyDetails(applyDetail)

        // The roommate section appears only with two or more applicants; the contact user and the
        // current user are left out of it.
        applyDetail.applicantList?.let {
            if (it.size > 1) {
                addTitleView(R.string.apply_detail_title_roommates)

                inflater.inflate(R.layout.view_apply_detail_space, this, true)
                it.forEachIndexed { index, applicant ->
                    if (applicant.user?.id != userForContact?.id && applicant.user?.id != currentUserId) {
                        applicant.user?.let { user ->
                            addUserView(
                                user,
                                applyDetail.apartmentId,
                                isContactable = applicant.isContactable && isUserTenant.not(),
                                withHeader = false,
                                isCurrentUserTenant = true
                            )
                            // The spacer is skipped after the applicant at the last index of the
                            // whole list, not of the users actually shown.
                            if (index != it.size - 1) inflater.inflate(R.layout.view_apply_detail_space, this, true)
                        }
                    }
                }
            }
        }

        // The application's own pets take priority; applicants' pets are used only as a fallback,
        // under a single shared title.
        var petsTitleAdded = false
        applyDetail.petList?.let {
            if (it.isNotEmpty()) {
                petsTitleAdded = true
                addTitleView(R.string.apply_detail_title_pets)
                addPets(it)
            }
        }

        // Applicants' pets are shown only when the application itself has no pets
        if (petsTitleAdded.not()) {
            // Several applicants' pets are appended one after another under the one title that the
            // first non-empty list created.
            applyDetail.applicantList?.forEach {
                if (it.petList?.isNotEmpty() == true) {
                    if (petsTitleAdded.not()) {
                        addTitleView(R.string.apply_detail_title_pets)
                        petsTitleAdded = true
                    }
                    it.petList?.let { pets -> addPets(pets) }
                }
            }
        }

        addNotes(applyDetail)

        // This trailing spacer also falls inside the dimmed range when dimming applies.
        inflater.inflate(R.layout.view_apply_detail_space, this, true)

        if (needToAddAlphaToInfo(applyDetail))
            spaceView?.let { setAlphaToInfoViews(it) }
    }

    private fun needToShowFiles(applyDetail: ApartmentApply): Boolean {
        return applyDetail.accepted == true
    }

    private fun needToAddAlphaToInfo(applyDetail: ApartmentApply): Boolean {
        return applyDetail.declined == true || applyDetail.deleted == true
    }

    /**
     * Sets alpha 0.5 on every child from the marker view to the end. If the marker is not a child,
     * indexOfChild gives -1 and the range then starts at -1, where getChildAt returns null.
     */
    private fun setAlphaToInfoViews(fromView: View) {
        val subloopRange = indexOfChild(fromView) until childCount
        for (i in subloopRange) {
            getChildAt(i)?.alpha = 0.5f
        }
    }

    private fun addPropertyDetails(applyDetail: ApartmentApply){
        addTitleView(R.string.apply_detail_title_property_details)

        val layout = inflater.inflate(R.layout.view_apply_detail_property_details, this, false)
        val views = listOf<View>(
            layout.findViewById(R.id.block1View),
            layout.findViewById(R.id.block2View),
            layout.findViewById(R.id.block3View),
            layout.findViewById(R.id.block4View)
        )
        // Holds up to four entries, one for each of the four prebuilt blocks in the layout.
        val details = mutableListOf<Pair<String?, String?>>()
        // A missing deposit, pet deposit or move-in date is treated as zero, and zero values
        // produce no row.
        val deposit = applyDetail.deposit ?: 0
        val depositPet = applyDetail.detailApartment?.depositPet ?: 0
        val moveInTimestamp = applyDetail.moveIn ?: 0L

        val priceAdditionSign = applyDetail.detailApartment?.currency.toCurrencySymbol()
        // Monthly rent is always the first row, even when the price is missing.
        details += resources.getString(R.string.apply_detail_title_monthly_rent) to
                applyDetail.price.toCurrencyPrice(priceAdditionSign)
        if (deposit > 0)
            details += resources.getString(R.string.apply_detail_title_security_deposit) to
                    deposit.toCurrencyPrice(priceAdditionSign)
        if (depositPet > 0)
            details += resources.getString(R.string.apply_detail_title_pet_deposit) to
                    depositPet.toCurrencyPrice(priceAdditionSign)

        if (moveInTimestamp > 0) details += resources.getString(R.string.apply_detail_title_move_in) to
                moveInTimestamp.toDateStr(DatePattern.DATE)


        // Rows fill the blocks in order. Example: with no deposits and a move-in date, rent goes
        // into block 1 and the date into block 2, so blocks 3 and 4 are hidden.
        details.forEachIndexed { index, (title, description) ->
            val blockViewGroup = views[index]
            blockViewGroup.findViewById<AppCompatTextView>(R.id.blockTitle).text = title
            blockViewGroup.findViewById<AppCompatTextView>(R.id.blockDescription).text = description
        }
        for (i in details.size until views.size) views[i]?.visibility = View.GONE

        addView(layout)
    }

    /**
     * Adding to the layout label and user view with information
     * about applyApplication owner (possible tenant).
     * @param withHeader - need to add a label
     */
    private fun addUserView(
        user: User,
        apartmentId: Long? = null,
        isContactable: Boolean = false,
        withHeader: Boolean = true,
        isCurrentUserTenant: Boolean = true
    ) {
        val userView = UserView(context)
        userView.setUser(user)
        apartmentId?.let { userView.setApartmentId(it) }
        userView.setContactable(isContactable)
        // Tapping the avatar opens the user's profile, but only if the user has an id.
        userView.setOnAvatarClickListener {
            user.id?.let { id ->
                context.startActivity(OpenProfileActivity.createIntent(context, id))
            }
        }
        userView.setHeaderVisible(withHeader)
        addView(userView)

        // The top margin is set after addView, because only then are the layout params of this
        // LinearLayout present.
        if (withHeader) {
            val params = userView.layoutParams as MarginLayoutParams
            params.topMargin = context.resources.getDimensionPixelOffset(R.dimen.margin_xlarge)
        }
    }

    /**
     * Does nothing when navigation is null, because navigation is needed to download the files.
     */
    fun setContracts(rentalContractItems: PaginatedItems<ApplyContract>, currentUserProfile: Profile) {
        navigation?.let { navigation ->

            val availableContracts = mutableListOf<ApplyContract>()

            val signAvailableContracts = mutableListOf<ApplyContract>()

            // A contract counts only if the current profile has a SIGNED signature on it. Fully
            // signed contracts go to the first list and the rest go to the list still awaiting
            // signatures; contracts the user has not signed are dropped.
            rentalContractItems.items.forEach { contract ->
                contract.let {
                    var isSigned = false
                    val signatures = it.contractSignatures.orEmpty()
                    for (signature in signatures) {
                        if (signature.userId == currentUserProfile.id && signature.status == SignatureStatus.SIGNED) {
                            isSigned = true
                            break
                        }
                    }
                    if (isSigned && it.status == ContractStatus.SIGNED) {
                        availableContracts.add(contract)
                    } else if (isSigned) {
                        signAvailableContracts.add(contract)
                    }
                }
            }

            // With nothing to show, no documents title or grid is created.
            if (availableContracts.isEmpty() && signAvailableContracts.isEmpty()) {
                return
            }

            // Reuses an existing grid so that repeated calls add to it instead of creating a
            // second section.
            val documentsView = findViewById<ApplyDetailDocumentsGridView>(R.id.filesView)
            if (documentsView == null) {
                val filesView =
                    inflater.inflate(R.layout.view_apply_detail_files, this, false) as ApplyDetailDocumentsGridView
                filesView.id = R.id.filesView
                // The title goes right after the action card and the grid right after the title.
                // Example: a card at index 3 puts the title at 4 and the grid at 5. With no card,
                // the index is -1, so they go to positions 0 and 1.
                val cardViewIndex = indexOfChild(findViewById<CardView>(R.id.actionCardView))
                addTitleView(R.string.apply_detail_title_documents, cardViewIndex + 1)
                // Adding the contracts is deferred to the next animation frame, after the grid has
                // been added to the layout.
                filesView.postOnAnimation { filesView.addContracts(availableContracts, signAvailableContracts, navigation) }
                addView(filesView, cardViewIndex + 2)
            } else {
                documentsView.addContracts(availableContracts, signAvailableContracts, navigation)
            }
        }
    }
}
