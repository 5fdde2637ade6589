/*
 * Builds a read-only list of an applicant's details for the landlord by adding views one after
 * another to this BaseApplyDetailView. setApplicant is the only entry point. It walks personal
 * fields, income files, employment, rental history, references, pets and notes in that fixed
 * order, so the screen order is the call order. Most fields become a grey title over a black value
 * through addTitledTextPair, and gaps use the two cached margin sizes. Nothing here removes
 * existing children, so each call adds to what is already shown.
 */
package com.lanvinix.android.screens.landlord.apply.view

import android.content.Context
import android.support.annotation.StringRes
import android.support.v4.widget.TextViewCompat
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import com.lanvinix.android.R
import com.lanvinix.android.extention.toCurrencyPrice
import com.lanvinix.android.extention.toDateStr
import com.lanvinix.android.model.api.apply.ApplyApplicant
import com.lanvinix.android.model.api.apply.ApplyEmploymentType
import com.lanvinix.android.model.support.DatePattern
import com.lanvinix.android.model.support.Validator
import com.lanvinix.android.screens.apply.view.BaseApplyDetailView
import com.lanvinix.android.util.ViewUtils

class LandlordApplicantInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseApplyDetailView(context, attrs, defStyleAttr) {

    /**
     * Gap placed after every title/value pair and after the unemployed label.
     */
    private val smallHeight = resources.getDimensionPixelSize(R.dimen.margin_small)
    /**
     * Gap placed before the employment block, each rental-history entry and each reference, so
     * entries stand apart more than rows inside one entry.
     */
    private val largeHeight = resources.getDimensionPixelSize(R.dimen.margin_large)

    /**
     * Birthday and phone need null checks here because they are converted before display. Email is
     * passed straight through, since addTitledTextPair drops a null or empty username.
     */
    fun setApplicant(applicant: ApplyApplicant, currencySymbol: String?, notes: String?) {
        if (applicant.user?.birthday != null) {
            addTitledTextPair(
                    R.string.landlord_user_date_of_birth,
                    applicant.user!!.birthday!!.toDateStr(DatePattern.DATE)
            )
        }
        if (applicant.user?.phone != null) {
            addTitledTextPair(
                    R.string.phone,
                    Validator.formatPhone(applicant.user!!.phone!!.toLong().toString())
            )
        }
        addTitledTextPair(
                R.string.hint_email,
                applicant.user?.username
        )

        if (!applicant.proofIncomes.isNullOrEmpty()) {
            addFiles(applicant.proofIncomes)
        }

        addEmploymentInfo(applicant, currencySymbol)

        addMonthlyRent(applicant, currencySymbol)

        addReferences(applicant)

        if (!applicant.petList.isNullOrEmpty()) {
            addTitleView(R.string.apply_detail_title_pets)
            addPets(applicant.petList)
        }
        // Notes only need to be non-null, so an empty string still adds the notes title and an
        // empty text row.
        if (notes != null) {
            addTitleView(R.string.apply_add_notes_title)

            val textView = AppCompatTextView(context)
            TextViewCompat.setTextAppearance(textView, R.style.Text_Black_Large)
            textView.text = notes
            addView(textView)
        }
    }

    private fun addReferences(applicant: ApplyApplicant) {
        if (!applicant.references.isNullOrEmpty()) {
            addTitleView(R.string.landlord_user_references_title)
            applicant.references!!.forEach {
                // Each reference starts with a large gap. Blank name or email rows are skipped one
                // by one, so a reference with only a phone shows just the gap and the phone row.
                addSpace(largeHeight)
                addTitledTextPair(R.string.landlord_user_friend_hint, it.name)
                addTitledTextPair(R.string.hint_email, it.email)
                if (it.phone != null) {
                    addTitledTextPair(R.string.hint_phone, Validator.formatPhone(it.phone!!.toLong().toString()))
                }
            }
        }
    }

    /**
     * The label depends on the type. STUDENT shows employmentName under the university hint.
     * UNEMPLOYED shows only the grey unemployed label and ignores employmentName. Any other value,
     * null included, uses the employer hint. Title, income and source rows follow for any type
     * when present.
     */
    private fun addEmploymentInfo(applicant: ApplyApplicant, currencySymbol: String?) {
        if (applicant.hasEmploymentInfo()) {
            addTitleView(R.string.apply_employment_title)
            addSpace(largeHeight)
            if (applicant.employmentType == ApplyEmploymentType.STUDENT) {
                addTitledTextPair(R.string.apply_employment_university_hint, applicant.employmentName)
            } else if (applicant.employmentType == ApplyEmploymentType.UNEMPLOYED) {
                addGreyTitleOnly(R.string.apply_employment_unemployed)
            } else {
                addTitledTextPair(R.string.apply_employment_employer_hint, applicant.employmentName)
            }
            if (!applicant.employmentTitle.isNullOrEmpty()) {
                addTitledTextPair(R.string.hint_title, applicant.employmentTitle)
            }

            if (applicant.employmentIncome != null) {
                addTitledTextPair(R.string.apply_employment_income_hint, applicant.employmentIncome!!.toCurrencyPrice(currencySymbol))
            }
            if (applicant.employmentSourceIncome != null) {
                // capitalize upper-cases only the first character, e.g. "salary" becomes "Salary".
                addTitledTextPair(R.string.apply_source_of_income_hint, applicant.employmentSourceIncome!!.capitalize())
            }
        }
    }

    /**
     * Shows rental history. Each entry gets a large gap, then address, city, the rent if present,
     * and the term text from ViewUtils.getTermString.
     */
    private fun addMonthlyRent(applicant: ApplyApplicant, currencySymbol: String?) {
        if(!applicant.rentalHistory.isNullOrEmpty()) {
            addTitleView(R.string.landlord_user_rental_history_title)
            applicant.rentalHistory!!.forEach {
                addSpace(largeHeight)
                addTitledTextPair(R.string.hint_address, it.address)
                addTitledTextPair(R.string.apply_add_rental_history_city_hint, it.city)
                if (it.price != null) {
                    addTitledTextPair(R.string.apply_detail_title_monthly_rent, it.price!!.toCurrencyPrice(currencySymbol))
                }
                addTitledTextPair(R.string.apply_move_in_term, ViewUtils.getTermString(context, it.term))
            }
        }
    }

    private fun addSpace(height: Int) {
        val space = Space(context)
        space.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        addView(space)
    }

    /**
     * A label with no value, followed by the small gap so its spacing matches a title/value pair.
     */
    private fun addGreyTitleOnly(@StringRes titleRes: Int) {
        val textViewTitle = AppCompatTextView(context)
        TextViewCompat.setTextAppearance(textViewTitle, R.style.Text_Grey_Medium)
        textViewTitle.setText(titleRes)
        addView(textViewTitle)
        addSpace(smallHeight)
    }

    /**
     * No views are created for a null or "" value, not even the trailing gap. This lets callers
     * pass optional fields without checking them.
     */
    private fun addTitledTextPair(@StringRes titleRes: Int, value: String?) {
        if (value != null && value.isNotEmpty()) {
            val textViewTitle = AppCompatTextView(context)
            TextViewCompat.setTextAppearance(textViewTitle, R.style.Text_Grey_Medium)
            textViewTitle.setText(titleRes)

            val textViewValue = AppCompatTextView(context)
            TextViewCompat.setTextAppearance(textViewValue, R.style.Text_Black_Large)
            textViewValue.text = value

            addView(textViewTitle)
            addView(textViewValue)
            addSpace(smallHeight)
        }
    }
}
