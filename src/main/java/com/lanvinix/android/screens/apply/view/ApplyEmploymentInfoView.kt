/*
 * Three radio buttons choose an employment type. They work as a group by hand: checking one
 * unchecks the others, shows only the input fields that type needs, writes the type into the bound
 * holder's employmentType and clears its errors. The holder is read through this view's data
 * binding on each change, so with no binding or holder only visibility changes. Employed is
 * checked on inflation, and setDefaultType can then switch the choice from a stored enum name.
 */
package com.lanvinix.android.screens.apply.view

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.AppCompatRadioButton
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout

import com.lanvinix.android.R
import com.lanvinix.android.databinding.ViewApplyEmploymentInfoBinding
import com.lanvinix.android.model.api.apply.ApplyEmploymentType
import com.lanvinix.android.screens.apply.info.ApplyInfoEmploymentHolder

class ApplyEmploymentInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
        CompoundButton.OnCheckedChangeListener {

    private val employedRadio: AppCompatRadioButton
        get() = findViewById(R.id.employedRadio)

    private val unemployedRadio: AppCompatRadioButton
        get() = findViewById(R.id.unemployedRadio)

    private val studentRadio: AppCompatRadioButton
        get() = findViewById(R.id.studentRadio)

    private val employerEdit: View
        get() = findViewById(R.id.employerEdit)

    private val titleEdit: View
        get() = findViewById(R.id.titleEdit)

    private val incomeEdit: View
        get() = findViewById(R.id.incomeEdit)

    private val universityEdit: View
        get() = findViewById(R.id.universityEdit)

    private val sourceEdit: View
        get() = findViewById(R.id.sourceEdit)

    override fun onFinishInflate() {
        super.onFinishInflate()
        employedRadio.setOnCheckedChangeListener(this)
        unemployedRadio.setOnCheckedChangeListener(this)
        studentRadio.setOnCheckedChangeListener(this)
        // This triggers onCheckedChanged, so the employed field set is visible from the start.
        employedRadio.isChecked = true
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Unchecking the other buttons calls this listener again with isChecked false, which does
        // nothing, so the calls do not loop.
        if (isChecked) {
            arrayListOf(employedRadio, unemployedRadio, studentRadio)
                    .filter { it != buttonView }
                    .forEach { it.isChecked = false }
            showFieldsForRadio(buttonView)
            getViewModel()?.clearErrors()
        }
    }


    private fun showFieldsForRadio(checkedRadio: CompoundButton?) {
        // Employed shows employer, title and income. Unemployed shows income and source. Student
        // shows income, university and source. Any other button changes nothing.
        when (checkedRadio) {
            employedRadio -> {
                setVisibilityForElements(
                        true, true,
                        true, false, false
                )
                getViewModel()?.employmentType?.value = ApplyEmploymentType.EMPLOYED
            }
            unemployedRadio -> {
                setVisibilityForElements(
                        false, false,
                        true, false, true
                )
                getViewModel()?.employmentType?.value = ApplyEmploymentType.UNEMPLOYED
            }
            studentRadio -> {
                setVisibilityForElements(
                        false, false,
                        true, true, true
                )
                getViewModel()?.employmentType?.value = ApplyEmploymentType.STUDENT
            }
        }
    }

    fun setDefaultType(type: String?) {
        // Null or empty keeps the current choice. valueOf throws IllegalArgumentException for a
        // name that is not a constant of ApplyEmploymentType.
        if (!type.isNullOrEmpty()) {
            when (ApplyEmploymentType.valueOf(type!!)) {
                // Checking the button runs onCheckedChanged, which updates the fields and the
                // holder.
                ApplyEmploymentType.EMPLOYED -> employedRadio.isChecked = true
                ApplyEmploymentType.STUDENT -> studentRadio.isChecked = true
                ApplyEmploymentType.UNEMPLOYED -> unemployedRadio.isChecked = true
            }
        }
    }

    private fun setVisibilityForElements(
            employer: Boolean, title: Boolean, income: Boolean,
            university: Boolean, source: Boolean
    ) {
        // GONE also frees the field's space in the layout, not just hides it.
        employerEdit.visibility = if (employer) View.VISIBLE else View.GONE
        titleEdit.visibility = if (title) View.VISIBLE else View.GONE
        incomeEdit.visibility = if (income) View.VISIBLE else View.GONE
        universityEdit.visibility = if (university) View.VISIBLE else View.GONE
        sourceEdit.visibility = if (source) View.VISIBLE else View.GONE
    }

    private fun getViewModel(): ApplyInfoEmploymentHolder? {
        // This returns null unless this view is the root of a data binding.
        val binding = DataBindingUtil.getBinding<ViewApplyEmploymentInfoBinding>(this)
        return binding?.viewModel
    }
}
