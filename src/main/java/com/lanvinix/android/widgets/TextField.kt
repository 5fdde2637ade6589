/*
 * Labelled text input that groups a fading label, an edit text, help text and a character counter,
 * and can switch into an error look. It watches its own edit text: every edit may clear an error,
 * fade the label in or out and refresh the counter. The setters and these callbacks share
 * hintText, isInErrorState and isLabelVisible, so the label and hint show either the stored hint
 * or the current error message. Styled attributes read at construction feed the same setters used
 * at run time.
 */
package com.lanvinix.android.widgets

import android.content.Context
import android.graphics.Color
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.lanvinix.android.R
import com.lanvinix.android.extention.afterTextChanged
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.safe
import kotlin.jvm.JvmOverloads

class TextField @JvmOverloads constructor(
        context: Context? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TextWatcher {

    companion object {
        private const val ALPHA_INVISIBLE = 0F
        private const val ALPHA_VISIBLE = 1F
        private const val ANIMATION_DURATION = 200L
    }

    enum class FieldType {
        TEXT, PASSWORD, DECIMAL, NUMBER, DATE, MULTILINE
    }

    private val label: AppCompatTextView by bind(R.id.label)
    private val editText: AppCompatEditText by bind(R.id.edit_text)
    private val textHelp: AppCompatTextView by bind(R.id.text_help)
    private val textCount: AppCompatTextView by bind(R.id.text_count)

    /**
     * Tracks whether the label is faded in, so onTextChanged starts an animation only when
     * emptiness flips rather than on every keystroke.
     */
    private var isLabelVisible: Boolean = false
    private var isInErrorState: Boolean = false

    /**
     * Last hint given to seHint, restored to the label and hint when an error clears.
     */
    private var hintText: String? = null
    private var isCounterEnable: Boolean = false
    private var maxTextLength: Int? = null

    /**
     * Keeps the inner edit text's focusability in step with the container's.
     */
    override fun setFocusable(focusable: Boolean) {
        super.setFocusable(focusable)
        editText.isFocusable = focusable
    }

    fun setOnEditClickListener(listener: (View) -> Unit) {
        editText.setOnClickListener { listener(it) }
    }

    fun setOnTextChangeListener(afterTextChanged: (String) -> Unit) {
        editText.afterTextChanged(afterTextChanged)
    }

    fun seHint(hint: String) {
        this.hintText = hint
        // While an error is shown, the label (or the empty field's hint) holds its message; the
        // hint returns when the error clears.
        if (isInErrorState) return
        editText.hint = hint
        label.text = hint
    }

    fun setHelpText(help: String?) {
        if (help != null) {
            textHelp.text = help
            textHelp.visibility = View.VISIBLE
        } else {
            textHelp.visibility = View.GONE
        }
    }

    val text get() = editText.text.toString()

    fun setText(text: String) {
        editText.setText(text)
    }

    fun setFieldType(type: FieldType) {
        when (type) {
            // DATE only adds a drop-down arrow and leaves the input type as it was.
            FieldType.DATE -> editText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_drop_down, 0)
            FieldType.NUMBER -> editText.inputType = InputType.TYPE_CLASS_NUMBER
            FieldType.DECIMAL -> editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            FieldType.PASSWORD -> editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            FieldType.TEXT -> editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            FieldType.MULTILINE -> editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
        // Applied after every type change, so all field types end up with the same font.
        val typeface = ResourcesCompat.getFont(context, R.font.proxima_regular)
        editText.typeface = typeface
    }

    fun setCounterEnable(enable: Boolean) {
        this.isCounterEnable = enable
        textCount.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setMaxTextLength(length: Int?) {
        this.maxTextLength = length
        // Replaces all filters with one length filter; a null or non-positive length leaves the
        // current filters as they are.
        if (length != null && length > 0) {
            val maxLengthFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
            editText.filters = maxLengthFilters
        }
    }

    fun setErrorMessage(message: String?) {
        if (!message.isNullOrEmpty()) {
            isInErrorState = true
            // With an empty field the message replaces the hint and the label stays hidden; with
            // text present the label is shown and carries the message.
            if (editText.text.isNullOrEmpty()) {
                label.alpha = ALPHA_INVISIBLE
                editText.hint = message
            } else {
                label.alpha = ALPHA_VISIBLE
                label.text = message
            }
            changeViewColors(R.color.red, R.drawable.text_field_background_error, true)
        } else {
            isInErrorState = false
            // Clearing restores the stored hint in both places, even if seHint skipped them during
            // the error.
            label.text = hintText
            editText.hint = hintText
            changeViewColors(R.color.grey_text, R.drawable.grey_bottom_divider_background, false)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (isCounterEnable) {
            // Example: 5 characters with a maximum of 140 shows "5/140"; the counter text is only
            // refreshed after an edit.
            if (maxTextLength != null && maxTextLength.safe() > 0) {
                textCount.text = String.format("%d/%d", s?.length, maxTextLength)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // s holds the text before the edit, so an error clears only on an edit made while the
        // field already had text.
        if (isInErrorState && (s?.length).safe() > 0) {
            setErrorMessage(null)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty() && isLabelVisible) {
            // The label fades out as the field empties and fades in with the first character, like
            // a floating hint.
            label.animate().alpha(ALPHA_INVISIBLE).setDuration(ANIMATION_DURATION)
            isLabelVisible = false
        } else if (!s.isNullOrEmpty() && !isLabelVisible) {
            label.animate().alpha(ALPHA_VISIBLE).setDuration(ANIMATION_DURATION)
            isLabelVisible = true
        }
    }

    private fun changeViewColors(@ColorRes textColor: Int, @DrawableRes background: Int, isError: Boolean) {
        val color = ContextCompat.getColor(context, textColor)
        label.setTextColor(color)
        editText.setHintTextColor(color)
        editText.setBackgroundResource(background)
        when {
            // In error the entered text takes the error color too; otherwise it goes back to
            // black.
            isError -> editText.setTextColor(color)
            !isError -> editText.setTextColor(Color.BLACK)
        }
    }

    /**
     * This block sits below the field declarations because Kotlin runs initializers in source
     * order; a field declared after it would reset values set here, such as the hintText stored by
     * seHint.
     */
    init {
        inflate(context, R.layout.view_text_field, this)
        if (attrs != null) {
            // Attribute indices within R.styleable.TextField
            val a = context?.obtainStyledAttributes(attrs, R.styleable.TextField, 0, 0)
            val hintResId = a?.getResourceId(3, 0)
            if (hintResId != null && hintResId > 0) {
                seHint(context!!.getString(hintResId))
            }
            val helpText = a?.getResourceId(2, 0)
            setHelpText(if (helpText != null && helpText != 0) context!!.getString(helpText) else null)
            // The integer is used as an enum ordinal: 0 is TEXT, which is also the default,
            // through 5 for MULTILINE.
            val fieldType: FieldType = a?.getInt(1, 0).safe()
                    .let { FieldType.values()[it] }
            setFieldType(fieldType)
            val isCounterEnable: Boolean? = a?.getBoolean(0, false)
            setCounterEnable(isCounterEnable.safe())
            // The default of 0 adds no length filter.
            setMaxTextLength(a?.getInt(4, 0))
            // recycle returns the TypedArray for reuse once all attributes are read.
            a?.recycle()
        }
        orientation = VERTICAL
        editText.addTextChangedListener(this)
        // Starts hidden to match isLabelVisible being false.
        label.alpha = 0F
    }
}
