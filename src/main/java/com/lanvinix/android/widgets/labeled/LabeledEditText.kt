/*
 * Wraps an edit field or a spinner in a layout with a label that fades in over the field once it
 * has text, and sends each value it produces into a MutableLiveData listener. As the field's own
 * TextWatcher, it formats phone input around a country-code prefix, rewrites price input as a
 * currency string, and clears any error state before each edit. After inflation, setInputType sets
 * up the field and setSpinnerSource fills the spinner. setEditTextListener connects the LiveData
 * and sends it the current text or the text restored from saved state.
 */
package com.lanvinix.android.widgets.labeled

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.AppCompatSpinner
import android.support.v7.widget.AppCompatTextView
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import com.lanvinix.android.R
import com.lanvinix.android.extention.clearToLong
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.toCurrencyPrice
import com.lanvinix.android.model.support.Validator
import com.lanvinix.android.widgets.BarrierSelectionEditText

class LabeledEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), TextWatcher {

    private val animationFast = 200L

    private val alphaVisible = 1f
    private val alphaInvisible = 0f

    /**
     * Set as a LengthFilter for PRICE, so it counts every character of the formatted price shown,
     * not just the digits.
     */
    private val maxPriceLength = 16

    /**
     * Holds the text last written by price formatting. The setText that writes it runs
     * onTextChanged again, and comparing against it stops that pass from formatting again.
     */
    private var lastFormattedPrice: String? = null

    /**
     * Holds where the last fade was heading, so a fade starts only when the text changes between
     * empty and non-empty. setErrorMessage and setInputType change the label's alpha directly and
     * leave this flag as it was.
     */
    private var isLabelVisible = false

    private var type: LabeledEditTextInputType? = null

    private var hint: String? = null

    private var listener: MutableLiveData<String>? = null

    private var countryCode: String? = null

    private var currency: String? = null

    /**
     * Holds the text from saved state until setEditTextListener runs. It is applied only if the
     * field is empty at that point.
     */
    private var restoredText: String? = null

    var isInErrorState = false
        private set

    /**
     * These child views are looked up by id on every access and are not cached.
     */
    private val editText: BarrierSelectionEditText
        get() = findViewById(R.id.editText)

    private val label: AppCompatTextView
        get() = findViewById(R.id.label)

    private val spinnerView: AppCompatSpinner
        get() = findViewById(R.id.spinnerView)

    /**
     * Hides the label and gives it the hint from the layout. From this point on, every edit goes
     * through this view's watcher methods.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        editText.addTextChangedListener(this)
        label.alpha = alphaInvisible
        label.text = editText.hint
    }

    /**
     * A null or empty message clears the error and puts the stored hint back on the label. Any
     * other message goes into the hint when the field is empty, with the label hidden, or into the
     * label when the field has text. afterTextChanged puts the stored hint back after the next
     * edit.
     */
    fun setErrorMessage(message: String?) {
        if (message.isNullOrEmpty()) {
            isInErrorState = false
            label.text = hint
            changeTheme(R.color.grey_text, R.drawable.grey_bottom_divider_background, isError = false)
        } else {
            isInErrorState = true
            if (editText.text.toString().isEmpty()) {
                label.alpha = alphaInvisible
                editText.hint = message
            } else {
                label.alpha = alphaVisible
                label.text = message
            }
            changeTheme(R.color.red, R.drawable.text_field_background_error, isError = true)
        }
    }

    /**
     * Stores the code with a leading "+" and blocks selection before it: "44" becomes "+44", with
     * the barrier at 3. When the code changes and the listener's value starts with the old prefix,
     * only the prefix is swapped, so "+1555" becomes "+44555". That setText runs the PHONE
     * formatting in onTextChanged.
     */
    fun setPhoneCountryCode(code: String?) {
        if (code != null) {
            val oldCountryCode = countryCode
            countryCode = "+$code"
            val length = countryCode?.length
            if (length != null && length > 0) {
                editText.setSelectionBarrier(length)
                val inputNumber = listener?.value
                if (inputNumber != null &&
                    oldCountryCode != null &&
                    countryCode != oldCountryCode &&
                    inputNumber.startsWith(oldCountryCode) && oldCountryCode.length <= inputNumber.length
                ) {
                    val phone = inputNumber.substring(oldCountryCode.length, inputNumber.length)
                    val newNumber = countryCode + phone
                    editText.setText(newNumber)
                    editText.setSelection(editText.text.length)
                }
            }
        } else {
            countryCode = null
        }
    }

    /**
     * Null and the listener already set are ignored. Existing text is sent to the new LiveData
     * directly. Restored text goes through setText, so onTextChanged formats it and sends it to
     * the listener.
     */
    fun setEditTextListener(listener: MutableLiveData<String>?) {
        if (listener != null && this.listener != listener) {
            this.listener = listener

            val previousValue = editText.text.toString()
            if (previousValue.isNotEmpty()) {
                listener.value = previousValue
            } else if (restoredText != null) {
                editText.setText(restoredText)
                restoredText = null
            }
        }
    }

    /**
     * For SPINNER, this selects the first item whose api equals the string, and a value with no
     * match leaves the selection as it was. For other types, a null string is ignored and any
     * other string goes through the watcher like typed text.
     */
    fun setEditTextValue(string: String?) {
        if (type == LabeledEditTextInputType.SPINNER) {
            val adapter = spinnerView.adapter
            if (adapter != null) {
                for (i in 0 until adapter.count) {
                    val item = adapter.getItem(i)
                    if (item is LabeledEditTextSource && string == item.api) {
                        spinnerView.setSelection(i)
                        break
                    }
                }
            }
        } else if (string != null) {
            editText.setText(string)
        }
    }

    /**
     * Replaces every filter on the field, including the price LengthFilter, so whichever of this
     * and setInputType runs last decides the limit.
     */
    fun setMaxChars(max: Int?) {
        if (max != null) {
            editText.filters = arrayOf(InputFilter.LengthFilter(max))
        }
    }

    /**
     * The inputType is applied first, and each branch then adds settings for its type. Only
     * SPINNER and TEXT switch which view is visible, so other types keep the visibility they had
     * before. The font is set for every type.
     */
    fun setInputType(type: LabeledEditTextInputType) {
        this.type = type
        editText.inputType = type.type

        when (type) {
            LabeledEditTextInputType.SPINNER -> {
                editText.visibility = View.GONE
                spinnerView.visibility = View.VISIBLE
                label.alpha = alphaVisible
            }
            LabeledEditTextInputType.PRICE -> {
                editText.filters = arrayOf(InputFilter.LengthFilter(maxPriceLength))
            }
            LabeledEditTextInputType.PHONE -> {
                editText.keyListener = DigitsKeyListener.getInstance("0123456789 +()")
            }
            LabeledEditTextInputType.TEXT -> {
                editText.visibility = View.VISIBLE
                spinnerView.visibility = View.GONE
                label.alpha = alphaInvisible
            }
            LabeledEditTextInputType.MULTILINE -> {
                editText.maxLines = Integer.MAX_VALUE
                editText.inputType = LabeledEditTextInputType.MULTILINE.type
                editText.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
            }
            LabeledEditTextInputType.NULL -> editText.setTextIsSelectable(false)
            LabeledEditTextInputType.DATE -> {
                label.alpha = alphaInvisible
                editText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_drop_down,
                    0
                )
            }
            else -> {
            }
        }

        editText.typeface = ResourcesCompat.getFont(context, R.font.proxima_regular)
    }

    /**
     * Each item marked as the default calls setSelection, so when several are marked, the last one
     * stays selected. A selection sends the item's api to the listener, and no selection sends
     * null.
     */
    fun setSpinnerSource(sources: List<LabeledEditTextSource>?) {
        if (sources != null) {
            val adapter = LabeledEditTextSpinnerAdapter(context, sources)
            spinnerView.adapter = adapter

            sources.forEachIndexed { index, item ->
                if (item.isSelectedByDefault) {
                    spinnerView.setSelection(index)
                }
            }
            spinnerView.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    listener?.value = (adapter.getItem(position) as LabeledEditTextSource?)?.api
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    listener?.value = null
                }
            }
        }
    }


    fun setCurrency(currency: String?) {
        this.currency = currency
    }

    fun setHint(hint: String?) {
        this.hint = hint
    }

    /**
     * The label and hint take the given color. The entered text uses that color only in the error
     * state and is black otherwise.
     */
    private fun changeTheme(
        @ColorRes textColor: Int,
        @DrawableRes background: Int,
        isError: Boolean
    ) {
        val color = ContextCompat.getColor(context, textColor)
        label.setTextColor(color)
        editText.setHintTextColor(color)
        editText.setBackgroundResource(background)

        if (isError) {
            editText.setTextColor(color)
        } else if (!isError) {
            editText.setTextColor(Color.BLACK)
        }
    }

    /**
     * Replaces a hint that setErrorMessage swapped for an error message.
     */
    override fun afterTextChanged(s: Editable?) {
        if (editText.hint != hint) {
            editText.hint = hint
        }
    }

    /**
     * Clears the error state before the text changes, so the error look is gone for the new input.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (isInErrorState) setErrorMessage(null)
    }

    /**
     * Fades the label, then handles the input by type. PHONE and the first PRICE pass return
     * early, so only the final value reaches the listener.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val input = s.toString()

        if (s.isNullOrEmpty() && isLabelVisible) {
            label
                    .animate()
                    .alpha(alphaInvisible)
                    .setDuration(animationFast)
            isLabelVisible = false
        } else if (!s.isNullOrEmpty() && !isLabelVisible) {
            label
                    .animate()
                    .alpha(alphaVisible)
                    .setDuration(animationFast)
            isLabelVisible = true
        }

        if (type == LabeledEditTextInputType.PHONE) {
            val oldInput = listener?.value
            val currentCountryCode = countryCode
            // Input that lost the country code prefix is reverted to the previous value
            val value: String = if (currentCountryCode != null && !input.startsWith(currentCountryCode) &&
                oldInput != null && oldInput.isNotEmpty() && oldInput.startsWith(currentCountryCode)
            ) {
                oldInput
            } else if (currentCountryCode != null) {
                Validator.formatPhone(input, currentCountryCode.safe())
            } else {
                Validator.formatPhone(input)
            }

            // setText runs this method again with the value that is already formatted, which then
            // needs no change.
            if (input != value) {
                editText.setText(value)
                editText.setSelection(value.length)
            }

            listener?.value = value
            return
        } else if (type == LabeledEditTextInputType.PRICE && lastFormattedPrice != input) {
            // The number is read out of the input, negatives become 0, and it is formatted with
            // the currency. The setText runs this method again with input equal to
            // lastFormattedPrice, so that pass sends the formatted string to the listener. Without
            // a currency, the raw input is sent instead.
            if (!currency.isNullOrEmpty()) {
                val price = input.clearToLong().let { if (it < 0) 0L else it }
                lastFormattedPrice = price.toCurrencyPrice(currency!!)
                editText.setText(lastFormattedPrice)
                editText.setSelection(lastFormattedPrice!!.length)
                return
            }
        }

        listener?.value = input
    }

    fun requestEditFocus() {
        editText.requestFocus()
    }

    /**
     * The text is kept aside rather than set here, because setEditTextListener applies it once a
     * listener exists.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            restoredText = state.text
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * When the parent returns no state, this returns null and the text is not saved.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()?.let {
            SavedState(it).apply {
                text = editText.text.toString()
            }
        }
    }

    /**
     * Reads only the edit field, so for SPINNER it does not show the current selection.
     */
    val value: String
        get() = this.editText.text.toString()

    /**
     * The text is read after the parent's fields and written in the same order. The two orders
     * have to stay matched.
     */
    class SavedState : BaseSavedState {
        var text: String? = null

        constructor(parcelable: Parcelable) : super(parcelable)

        constructor(input: Parcel) : super(input) {
            text = input.readString()
        }

        override fun writeToParcel(out: Parcel?, flags: Int) {
            super.writeToParcel(out, flags)
            out?.writeString(text)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)
            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }
}
