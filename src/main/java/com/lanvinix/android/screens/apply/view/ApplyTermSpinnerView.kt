/*
 * Shows every TermOfRent value in a spinner and reports the chosen item's api value through the
 * MutableLiveData held by this view's data binding.
 */
package com.lanvinix.android.screens.apply.view

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.AppCompatSpinner
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import com.lanvinix.android.R
import com.lanvinix.android.databinding.ViewApplyTermSpinnerBinding
import com.lanvinix.android.model.api.apply.TermOfRent
import com.lanvinix.android.widgets.labeled.LabeledEditTextSource
import com.lanvinix.android.widgets.labeled.LabeledEditTextSpinnerAdapter

class ApplyTermSpinnerView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    // Looked up from the binding on each access, so selection events are dropped while no binding
    // or listener is set.
    private val listener: MutableLiveData<String>?
        get() = DataBindingUtil.getBinding<ViewApplyTermSpinnerBinding>(this)?.listener

    override fun onFinishInflate() {
        super.onFinishInflate()
        val adapter = LabeledEditTextSpinnerAdapter(context, TermOfRent.values().asList(),
                R.layout.view_purple_spinner_text)

        findViewById<AppCompatSpinner>(R.id.termSpinnerView).apply {
            setAdapter(adapter)
            // Starts on the first term in the enum's declaration order.
            setSelection(0)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Clearing the selection writes null, so observers must accept a missing term.
                    listener?.value = null
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The position indexes the adapter's list; a null item gives a null value.
                    listener?.value = (adapter.getItem(position) as LabeledEditTextSource?)?.api
                }
            }
        }
    }

}
