/*
 * Backs a currency amount field with minus and plus buttons. Button taps and typing both end in
 * formatAndSet, which writes the amount formatted with the currency, and values that settle go
 * through notifyListener to the LiveData listener and the colour theme. lastFormattedString is
 * shared between the text watcher and formatAndSet, so the watcher can tell its own formatted text
 * from user input. Child views are looked up by id each time they are used, so the inflated layout
 * must hold minusButton, plusButton, editText and controlsContainerView.
 */
package com.lanvinix.android.screens.apply.view

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.lanvinix.android.R
import com.lanvinix.android.extention.afterTextChanged
import com.lanvinix.android.extention.clearToInt
import com.lanvinix.android.extention.clearToLong
import com.lanvinix.android.extention.isNullOrZero
import com.lanvinix.android.extention.toCurrencyPrice

import timber.log.Timber

class ApplyBetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Amount added or removed per button tap; with a value of 10, minus gives -15, which
     * decreaseValue clamps to zero.
     */
    private val step = 25
    /**
     * Upper bound for both taps and typed input; increaseValue on 9999990 gives 10000015 and
     * clamps to this.
     */
    private val maxValue = 9999999
    /**
     * Lower bound, and the value written when the field is empty or cannot be parsed.
     */
    private var zero = 0
    private var isRequired = false
    private var currency = context.getString(R.string.currency_dollar)
    /**
     * Amounts below this switch the field to the WARNING theme; at 0 no non-negative amount warns.
     */
    private var warningValue = 0
    /**
     * Text most recently written by formatAndSet; the watcher compares input against it to avoid
     * reformatting its own output, and restores it when input goes over maxValue.
     */
    private var lastFormattedString: String? = null

    private var listener: MutableLiveData<Int>? = null
    /**
     * Starts as NORMAL, so a first NORMAL result leaves the layout's own colours untouched.
     */
    private var currentState = State.NORMAL

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<AppCompatTextView>(R.id.minusButton).setOnClickListener {
            decreaseValue()
        }
        findViewById<AppCompatTextView>(R.id.plusButton).setOnClickListener {
            increaseValue()
        }
        findViewById<AppCompatEditText>(R.id.editText)
            .afterTextChanged {
                val integer = getCurrentValue()
                val startValue = zero.toCurrencyPrice(currency)
                // Order matters. Empty or unparsable text resets to zero, and a blank currency
                // skips formatting. Text missing the prefix, or text extending the formatted zero,
                // is reformatted. Range checks run next, and only text equal to what formatAndSet
                // last wrote is reported.
                when {
                    integer == null -> {
                        formatAndSet(zero)
                        notifyListener(0)
                    }
                    (currency.isEmpty()) -> notifyListener(integer)
                    (!it.startsWith(currency)) -> formatAndSet(integer)
                    ((it.startsWith(startValue) && it.length > startValue.length)) -> formatAndSet(integer)
                    (integer < zero) -> formatAndSet(zero)
                    (integer > maxValue) -> {
                        // Over the limit: the previous formatted text is put back, dropping the
                        // keystroke, when that text is still in range; otherwise the value is
                        // clamped to maxValue.
                        if (lastFormattedString != null && lastFormattedString!!.clearToLong() <= maxValue) {
                            setTextAndSelection(lastFormattedString)
                        } else formatAndSet(maxValue)
                    }
                    // Text written by formatAndSet equals lastFormattedString and falls to the
                    // else branch, so reformatting settles after one pass instead of repeating.
                    lastFormattedString != it -> formatAndSet(integer)
                    else -> notifyListener(integer)
                }
            }
    }

    fun setRequired(required: Boolean) {
        isRequired = required
    }

    fun setCurrency(currency: String) {
        this.currency = currency
    }

    /**
     * Returns null for blank text, for text that is only the currency, or for text that clearToInt
     * rejects with NumberFormatException, which is logged; callers treat null as zero.
     */
    private fun getCurrentValue(): Int? {
        val editText = findViewById<AppCompatEditText>(R.id.editText)
        val str = editText.text.toString()
        if (str.isNotBlank() && str != currency) {
            try {
                return str.clearToInt()
            } catch (e: NumberFormatException) {
                Timber.e(e)
            }
        }
        return null
    }

    /**
     * A null value resets the threshold to zero; a value for which isNullOrZero is false is also
     * written into the field as the current amount.
     */
    fun setWarningValue(value: Int?) {
        warningValue = value ?: zero
        if (!value.isNullOrZero()) {
            formatAndSet(value)
        }
    }

    fun setListener(listener: MutableLiveData<Int>?) {
        this.listener = listener
    }

    /**
     * ERROR takes priority over WARNING, so a required field at 0 shows ERROR even when 0 is below
     * warningValue. With warningValue 500, an amount of 300 gives WARNING and 500 gives NORMAL.
     * The listener is updated after the theme.
     */
    private fun notifyListener(value: Int) {
        when {
            (value == 0 && isRequired) -> changeTheme(State.ERROR)
            (value < warningValue) -> changeTheme(State.WARNING)
            else -> changeTheme(State.NORMAL)
        }
        listener?.value = value
    }

    private fun changeTheme(state: State) {
        // Skipping an unchanged state avoids resetting the colours and background on every
        // keystroke.
        if (currentState == state) return
        var textColor = 0
        var hintTextColor = 0
        when (state) {
            State.NORMAL -> {
                textColor = ContextCompat.getColor(context, R.color.black_text)
                hintTextColor = ContextCompat.getColor(context, R.color.grey_text)
                findViewById<RelativeLayout>(R.id.controlsContainerView)
                    .setBackgroundResource(R.drawable.apply_bet_buttons_block_background)
            }
            State.WARNING -> {
                textColor = ContextCompat.getColor(context, R.color.rusty_text)
                hintTextColor = ContextCompat.getColor(context, R.color.rusty_text)
                findViewById<RelativeLayout>(R.id.controlsContainerView)
                    .setBackgroundResource(R.drawable.apply_bet_buttons_block_background)
            }
            State.ERROR -> {
                textColor = ContextCompat.getColor(context, R.color.red)
                hintTextColor = ContextCompat.getColor(context, R.color.red)
                findViewById<RelativeLayout>(R.id.controlsContainerView)
                    .setBackgroundResource(R.drawable.apply_bet_buttons_block_error_background)
            }
        }
        findViewById<AppCompatEditText>(R.id.editText).setTextColor(textColor)
        findViewById<AppCompatEditText>(R.id.editText).setHintTextColor(hintTextColor)
        currentState = state

    }

    private fun decreaseValue() {
        val integer = getCurrentValue()
        val newValue = (integer ?: 0) - step
        val valueToSet = when {
            newValue < zero -> {
                zero
            }
            else -> newValue
        }
        formatAndSet(valueToSet)
    }

    private fun increaseValue() {
        val integer = getCurrentValue()
        val newValue = (integer ?: 0) + step
        val valueToSet = when {
            newValue > maxValue -> {
                maxValue
            }
            else -> newValue
        }
        formatAndSet(valueToSet)
    }

    private fun formatAndSet(count: Int?) {
        lastFormattedString = count.toCurrencyPrice(currency)
        setTextAndSelection(lastFormattedString)
    }

    /**
     * Moves the cursor to the end so further typing goes after the formatted amount.
     */
    private fun setTextAndSelection(text: String?) {
        findViewById<AppCompatEditText>(R.id.editText).setText(text)
        if (text != null && text.isNotEmpty()) {
            findViewById<AppCompatEditText>(R.id.editText).setSelection(text.length)
        }
    }

    /**
     * Returns the displayed text with its currency formatting, not the parsed number.
     */
    fun getValue(): String {
        return findViewById<AppCompatEditText>(R.id.editText).text.toString()
    }

    /**
     * Sets raw text without formatting; any reformatting and listener update come only from the
     * text watcher set in onFinishInflate.
     */
    fun setValue(value: String?) {
        findViewById<AppCompatEditText>(R.id.editText).setText(value)
    }

    enum class State {
        NORMAL, WARNING, ERROR
    }
}
