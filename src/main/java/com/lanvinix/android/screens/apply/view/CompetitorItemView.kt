/*
 * Shows one competing rental application as a card that expands or collapses on tap. setCompetitor
 * fills income, deposit, rent, pet icons and roommate icons from the competitor's first applicant.
 * setCurrentUserMonthlyRentBet tints the demand mark by comparing the user's rent with that
 * competitor's price. Both read their currency or competitor from the data binding attached to
 * this view, so the result depends on what the binding holds at call time. Each tap runs
 * toggleView, which animates two heights, one width and a triangle rotation together, then flips
 * isOpened.
 */
package com.lanvinix.android.screens.apply.view

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.lanvinix.android.R
import com.lanvinix.android.animation.ResizeHeightAnimation
import com.lanvinix.android.animation.ResizeWidthAnimation
import com.lanvinix.android.databinding.ViewCompetitorItemBinding
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.toCurrencyPrice
import com.lanvinix.android.model.api.apply.CompetitorItem
import com.lanvinix.android.model.api.apply.PetType

class CompetitorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Length in milliseconds shared by every resize and rotate animation started through the
     * startAnimation helper.
     */
    private val duration = 300L
    /**
     * Pixel height the inner container grows to when opened; the demand view grows to this plus
     * competitorDemandViewHeight.
     */
    private val openedHeight =
        context.resources.getDimensionPixelSize(R.dimen.competitor_item_inner_content_height)
    private val competitorDemandViewHeight =
        context.resources.getDimensionPixelSize(R.dimen.competitor_cell_height)
    private val competitorDemandViewWidth =
        context.resources.getDimensionPixelSize(R.dimen.competitor_demand_view_width)
    /**
     * Uses getDimensionPixelOffset, which truncates, while the sizes above use
     * getDimensionPixelSize, which rounds.
     */
    private val competitorTriangleBackgroundWidth =
        context.resources.getDimensionPixelOffset(R.dimen.competitor_cell_triangle_background_width)

    /**
     * Height the inner container shrinks back to when collapsing; it starts at 0.
     */
    private var closedHeight = 0
    /**
     * True while expanded; toggleView reads it to pick every target and updates it at the end.
     */
    private var isOpened = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener { toggleView() }
    }

    /**
     * Red means the user's rent is missing or below the competitor's price, orange means equal,
     * green means above. Example: with a competitor price of 1000, a bet of 900 gives red, 1000
     * gives orange and 1200 gives green. Without a bound competitor, a non-zero bet leaves the
     * mark untinted.
     */
    fun setCurrentUserMonthlyRentBet(currentUserMonthlyRentBet: Int?) {
        // Wrapping lets setTint work through the compat drawable on older platform versions.
        val demandDrawable = AppCompatResources.getDrawable(context, R.drawable.competitor_item_demand_mark)
            ?.run { DrawableCompat.wrap(this) }

        when (currentUserMonthlyRentBet) {
            // A missing or zero bet counts as no offer and is shown red without any comparison.
            null, 0 -> demandDrawable?.setTint(ContextCompat.getColor(context, R.color.red))
            else -> binding?.competitor?.let { competitor ->
                when {
                    currentUserMonthlyRentBet < competitor.price.safe() -> {
                        demandDrawable?.setTint(ContextCompat.getColor(context, R.color.red))
                    }
                    currentUserMonthlyRentBet == competitor.price.safe() -> {
                        demandDrawable?.setTint(ContextCompat.getColor(context, R.color.orange))
                    }
                    currentUserMonthlyRentBet > competitor.price.safe() -> {
                        demandDrawable?.setTint(ContextCompat.getColor(context, R.color.green))
                    }
                    else -> {}
                }
            }
        }

        // The drawable is applied even when no branch tinted it.
        findViewById<View>(R.id.competitorDemandView).background = demandDrawable
    }

    fun setCompetitor(competitor: CompetitorItem?) {
        // A null competitor leaves whatever the view showed before unchanged.
        if (competitor == null) return
        // Read once and passed to every price formatter below.
        val currency = binding?.currency.toString()
        // Only the first applicant is shown. An empty applicants list is treated as no
        // applicant.
        val applicant = competitor.applicants?.firstOrNull()

        findViewById<AppCompatTextView>(R.id.employmentIncomeView).text =
            applicant?.employmentIncome.toCurrencyPrice(currency)

        val pets = applicant?.pets
        val petsType = mutableListOf<PetType>()
        // Pets without a type are skipped; duplicate types are harmless because checkPetType only
        // tests membership.
        pets?.forEach { pet -> pet.type?.let { petsType.add(it) } }

        // currentUserApply is nullable, so null counts as another applicant's offer. The user's
        // own offer gets a flat divider-coloured background and the label, while other offers get
        // the triangle drawable.
        if (competitor.currentUserApply == true) {
            val color = ContextCompat.getColor(context, R.color.divider)
            findViewById<View>(R.id.triangleBackgroundView).setBackgroundColor(color)
            findViewById<TextView>(R.id.yourOfferLabelView).visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            findViewById<TextView>(R.id.yourOfferLabelView).visibility = View.INVISIBLE
            findViewById<View>(R.id.triangleBackgroundView)
                .setBackgroundResource(R.drawable.competitor_item_triangle_background)
        }
        findViewById<AppCompatTextView>(R.id.depositOffer).text =
            competitor.deposit.toCurrencyPrice(currency)
        findViewById<AppCompatTextView>(R.id.rentOffer).text =
            competitor.price.toCurrencyPrice(currency)

        // Each icon is active if any of the applicant's pets has that type; PetType.OTHER drives
        // the unicorn icon.
        checkPetType(
            PetType.DOG, petsType, findViewById(R.id.competitorDogsView),
            R.drawable.ic_dogs_active, R.drawable.ic_dogs_inactive
        )
        checkPetType(
            PetType.CAT, petsType, findViewById(R.id.competitorCatsView),
            R.drawable.ic_cats_active, R.drawable.ic_cats_inactive
        )
        checkPetType(
            PetType.OTHER, petsType, findViewById(R.id.competitorUnicornView),
            R.drawable.ic_unicorn_active, R.drawable.ic_unicorn_inactive
        )
        // Null when there is no applicant or no roommates list; checkRoomMates treats that like
        // zero.
        checkRoomMates(applicant?.roommates?.size)
    }


    private fun checkRoomMates(size: Int?) {
        // Cleared first so a view reused from the four-or-more case does not keep its old count
        // text.
        findViewById<AppCompatTextView>(R.id.roommatesCountView).text = ""
        // Icons fill from the right: one roommate lights roommate3, and two light roommate2 and
        // roommate3. The helpers set VISIBLE, which brings roommate1 back after the else branch
        // hid it.
        when (size) {
            null -> showRoommateItemsAsInActive(
                findViewById(R.id.competitorRoommate1View),
                findViewById(R.id.competitorRoommate2View),
                findViewById(R.id.competitorRoommate3View)
            )
            0 -> showRoommateItemsAsInActive(
                findViewById(R.id.competitorRoommate1View),
                findViewById(R.id.competitorRoommate2View),
                findViewById(R.id.competitorRoommate3View)
            )
            1 -> {
                showRoommateItemsAsActive(
                    findViewById(R.id.competitorRoommate3View)
                )
                showRoommateItemsAsInActive(
                    findViewById(R.id.competitorRoommate1View),
                    findViewById(R.id.competitorRoommate2View)
                )
            }
            2 -> {
                showRoommateItemsAsActive(
                    findViewById(R.id.competitorRoommate2View),
                    findViewById(R.id.competitorRoommate3View)
                )
                showRoommateItemsAsInActive(
                    findViewById(R.id.competitorRoommate1View)
                )
            }
            3 -> showRoommateItemsAsActive(
                findViewById(R.id.competitorRoommate1View),
                findViewById(R.id.competitorRoommate2View),
                findViewById(R.id.competitorRoommate3View)
            )
            else -> {
                // Reached for four or more roommates: roommate1 is hidden, and two active icons
                // plus a count stand for the rest. Example: a size of 5 passes 3 to the plus-count
                // string.
                findViewById<AppCompatImageView>(R.id.competitorRoommate1View)
                    .visibility = View.GONE
                showRoommateItemsAsActive(
                    findViewById(R.id.competitorRoommate2View),
                    findViewById(R.id.competitorRoommate3View)
                )
                findViewById<AppCompatTextView>(R.id.roommatesCountView).text =
                    resources.getString(
                        R.string.competitor_roommate_count_plus,
                        size.minus(2)
                    )
            }
        }
    }

    private fun showRoommateItemsAsInActive(vararg views: AppCompatImageView) {
        views.forEach {
            it.setImageResource(R.drawable.ic_roommate_inactive)
            it.visibility = View.VISIBLE
        }
    }

    private fun showRoommateItemsAsActive(vararg views: AppCompatImageView) {
        views.forEach {
            it.setImageResource(R.drawable.ic_roommate_active)
            it.visibility = View.VISIBLE
        }
    }

    private fun checkPetType(
        petType: PetType, petTypes: List<PetType>,
        imageView: ImageView, @DrawableRes activeDrawable: Int, @DrawableRes inActiveDrawable: Int
    ) {
        imageView.setImageResource(
            if (petTypes.contains(petType)) {
                activeDrawable
            } else {
                inActiveDrawable
            }
        )
    }

    /**
     * One isOpened value drives four animations at once, so every target is computed before the
     * flag changes at the end.
     */
    private fun toggleView() {
        val newHeight = if (isOpened) closedHeight else openedHeight
        startResizeHeightAnimation(newHeight, findViewById(R.id.itemInnerContainer))
        // The demand view stays competitorDemandViewHeight taller than the inner container in both
        // states.
        startResizeHeightAnimation(
            newHeight + competitorDemandViewHeight,
            findViewById(R.id.competitorDemandView)
        )

        // The opened width reaches past the number container to half the demand view, using the
        // container's current laid-out width. Example: a 40 px background, a 200 px container and
        // a 60 px demand view give 40 + 200 + 30 = 270 px.
        val newWidth = if (isOpened) {
            competitorTriangleBackgroundWidth
        } else {
            competitorTriangleBackgroundWidth +
                    findViewById<LinearLayout>(R.id.numberContainerView).width +
                    competitorDemandViewWidth / 2
        }
        startResizeWidthAnimation(newWidth, findViewById(R.id.triangleBackgroundView))

        val triangle = findViewById<AppCompatImageView>(R.id.triangleView)
        // The pivot sits at the triangle's centre so it turns in place.
        val pivotX = triangle.width / 2f
        val pivotY = triangle.height / 2f

        // Opening turns the triangle from 0 to 90 degrees and closing turns it back; fillAfter
        // keeps the end angle after the animation finishes.
        val animation = if (isOpened) {
            RotateAnimation(90f, 0f, pivotX, pivotY)
        } else {
            RotateAnimation(0f, 90f, pivotX, pivotY)
        }.apply { fillAfter = true }

        startAnimation(animation, findViewById(R.id.triangleView))

        // Compared with openedHeight rather than negated, so the flag follows the height target
        // just animated to.
        isOpened = newHeight == openedHeight
    }

    private fun startResizeHeightAnimation(targetHeight: Int, view: View) {
        startAnimation(ResizeHeightAnimation(targetHeight, view), view)
    }

    private fun startResizeWidthAnimation(targetWidth: Int, view: View) {
        startAnimation(ResizeWidthAnimation(targetWidth, view), view)
    }

    /**
     * Every animation here gets the shared duration and a decelerating interpolator.
     */
    private fun startAnimation(animation: Animation, view: View) {
        animation
            .apply {
                this.duration = this@CompetitorItemView.duration
                interpolator = DecelerateInterpolator()
            }
        view.apply {
            // clearAnimation stops any animation still running on that view, so a quick second tap
            // replaces it. Inside view.apply, the one-argument startAnimation resolves to
            // View.startAnimation on that view, not to this two-argument helper.
            clearAnimation()
            startAnimation(animation)
        }
    }

    /**
     * Looked up on each access; null when the view was not inflated through data binding.
     */
    private val binding: ViewCompetitorItemBinding?
        get() = DataBindingUtil.getBinding(this)

}
