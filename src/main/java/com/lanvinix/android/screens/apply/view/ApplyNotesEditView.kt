/*
 * Wraps a notes text field with a label and a character counter, and mirrors the typed text into
 * an optional MutableLiveData. Each edit shows the label only while there is text, pushes the text
 * to the LiveData, refreshes the count and clears any error styling. The text is saved to and
 * restored from a Bundle under TEXT_KEY.
 */
package com.lanvinix.android.screens.apply.view

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.widget.LinearLayout
import com.lanvinix.android.R
import com.lanvinix.android.extention.afterTextChanged

class ApplyNotesEditView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), ApplyRestorableStateView {

    companion object {
        const val TEXT_KEY = "NOTES_TEXT_KEY"
    }

    private val errorColor = ContextCompat.getColor(context, R.color.red)
    private val normalHintColor = ContextCompat.getColor(context, R.color.grey_text)
    private val normalTextColor = ContextCompat.getColor(context, R.color.black_text)

    // Last applied hint color; starting at 0 makes the first setIsInErrorState call restyle the
    // field unless the picked color is itself 0.
    private var noteColor = 0
    private var listener: MutableLiveData<String>? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Hidden at inflate because the field starts empty; INVISIBLE rather than GONE keeps the
        // label's space so the layout does not shift when it appears.
        findViewById<AppCompatTextView>(R.id.labelView).visibility = INVISIBLE

        findViewById<AppCompatEditText>(R.id.notesView).afterTextChanged {
            if (it.isEmpty()) findViewById<AppCompatTextView>(R.id.labelView).visibility = INVISIBLE
            else findViewById<AppCompatTextView>(R.id.labelView).visibility = VISIBLE
            listener?.value = it
            val length = it.length
            findViewById<AppCompatTextView>(R.id.textCount).text = resources.getString(R.string.apply_add_notes_text_count, length)
            // Any edit ends the error state, so the caller must set it again if the new text is
            // still invalid.
            setIsInErrorState(false)
        }

        findViewById<AppCompatTextView>(R.id.textCount).text = resources.getString(R.string.apply_add_notes_text_count, 0)
    }

    fun setIsInErrorState(inError: Boolean?) {
        // A null argument is treated like false.
        val textColor = if (inError == true) errorColor else normalHintColor
        val hintColor = if (inError == true) errorColor else normalTextColor
        val backgroundResource = if (inError == true) R.drawable.red_bottom_divider_background else R.drawable.grey_bottom_divider_background
        // Restyle only when the state actually changes
        if (noteColor != textColor) {
            findViewById<AppCompatEditText>(R.id.notesView).setTextColor(hintColor)
            findViewById<AppCompatEditText>(R.id.notesView).setHintTextColor(textColor)
            findViewById<AppCompatEditText>(R.id.notesView).setBackgroundResource(backgroundResource)
            noteColor = textColor
        }
    }

    fun setEditTextListener(listener: MutableLiveData<String>?) {
        // Passing the same LiveData again does nothing; a new one at once receives any existing
        // non-empty text, so text entered or restored before it was attached still reaches it,
        // while empty text leaves its value as it was.
        if (this.listener != listener) {
            this.listener = listener
            if (findViewById<AppCompatEditText>(R.id.notesView).text.toString().isNotEmpty()) listener?.value = findViewById<AppCompatEditText>(R.id.notesView).text.toString()
        }
    }

    override fun getSavedState(): Bundle {
        return Bundle().apply {
            putString(TEXT_KEY, findViewById<AppCompatEditText>(R.id.notesView).text.toString())
        }
    }

    override fun restoreState(bundle: Bundle) {
        val text = bundle.getString(TEXT_KEY)
        findViewById<AppCompatEditText>(R.id.notesView).setText(text)
    }
}
