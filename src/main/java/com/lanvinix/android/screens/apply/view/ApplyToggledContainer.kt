/*
 * A switch-driven container: turning the switch on inflates a layout into a view stub through data
 * binding and binds the view model to it, and turning it off hides that layout. The binding
 * adapters supply the title text and the four dependencies: the layout, the lifecycle owner, the
 * enabled LiveData and the view model. Saved state records the switch position and, for an
 * ApplyRestorableStateView child, that child's bundle. On restore these values are held until
 * setVars runs checkRestore. Setting the switch then goes through toggleState, so inflation
 * happens and the held bundle reaches the new child.
 */
package com.lanvinix.android.screens.apply.view

import android.content.Context
import android.databinding.BindingAdapter
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.LayoutRes
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.SwitchCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import android.arch.lifecycle.MutableLiveData

import com.lanvinix.android.R
import com.lanvinix.android.databinding.ViewApplyComplementedContainerBinding
import com.lanvinix.android.databinding.ViewApplyDocumentContainerBinding
import com.lanvinix.android.databinding.ViewApplyNotesAddBinding
import com.lanvinix.android.databinding.ViewApplyToggledContainerBinding
import com.lanvinix.android.screens.apply.info.ApplyInfoViewModel

class ApplyToggledContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var lifecycleOwner: Fragment? = null
    @LayoutRes
    private var innerLayout: Int? = null
    private var containerView: View? = null
    private var viewModel: ApplyInfoViewModel? = null
    private var isEnabledListener: MutableLiveData<Boolean>? = null
    /**
     * A restored switch position that has not been applied yet; a non-null value means a restore
     * is pending.
     */
    private var restoreInflated: Boolean? = null
    /**
     * A restored child bundle that waits for the stub to inflate, then is handed to the child once
     * and cleared.
     */
    private var childStateBundle: Bundle? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout must contain switchButton; every checked change on it goes through
        // toggleState.
        findViewById<SwitchCompat>(R.id.switchButton).setOnCheckedChangeListener { _, isChecked ->
            toggleState(isChecked)
        }
    }

    private fun checkRestore() {
        val isInflated = restoreInflated
        // Restore runs only once all dependencies are known; because this is called only from
        // setVars, a restore that arrives after setVars stays pending.
        if (isInflated != null && viewModel != null && innerLayout != null && isEnabledListener != null) {
            isEnabledListener?.value = isInflated
            val switchButton = findViewById<SwitchCompat>(R.id.switchButton)
            // Changing isChecked fires the listener, so a restored true runs showContainer and
            // inflates the stub; if the switch already has that value, only the LiveData update
            // above takes effect.
            switchButton.isChecked = restoreInflated == true
            // Cleared so a later rebind through setVars does not apply the restore again.
            restoreInflated = null
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("title", "description")
        fun setTitleAndDescription(
            view: ApplyToggledContainer, title: String?, description: String?
        ) {
            if (description != null && title != null) {
                val spToDisplay = SpannableString("$title $description")
                val startText = title.length
                // For title "Pets" and description "optional" the text is "Pets optional" (13
                // chars), so the span runs from 4 to 4+8+1=13 and greys and shrinks the space plus
                // the description.
                val endText = startText + description.length + 1
                val grayColor =
                    ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.grey_text))
                val smallerSize = RelativeSizeSpan(0.8f)
                spToDisplay.setSpan(grayColor, startText, endText, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spToDisplay.setSpan(smallerSize, startText, endText, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                view.findViewById<AppCompatTextView>(R.id.titleText).text = spToDisplay
            } else title?.let {
                view.findViewById<AppCompatTextView>(R.id.titleText).text = title
            }
        }

        @JvmStatic
        @BindingAdapter("innerLayout", "lifecycleOwner", "isEnabledListener", "viewModel")
        fun setVars(
            view: ApplyToggledContainer,
            innerLayout: Int?,
            lifecycleOwner: Fragment,
            isEnabledListener: MutableLiveData<Boolean>,
            viewModel: ApplyInfoViewModel
        ) {
            view.innerLayout = innerLayout
            view.lifecycleOwner = lifecycleOwner
            view.isEnabledListener = isEnabledListener
            view.viewModel = viewModel
            // Run last, because checkRestore needs all four fields that were just assigned.
            view.checkRestore()
        }
    }

    private fun toggleState(isChecked: Boolean) {
        if (isChecked) {
            showContainer()
            isEnabledListener?.value = true
        } else {
            hideContainer()
            isEnabledListener?.value = false
        }
    }

    private fun hideContainer() {
        containerView?.visibility = View.GONE
    }

    // The inner layout is inflated lazily on first show; afterwards it is only made visible again.
    private fun showContainer() {
        val dataBinding = DataBindingUtil.getBinding<ViewApplyToggledContainerBinding>(this)
        val layout = innerLayout
        // Inflation happens only the first time and only once the view model and layout are set;
        // otherwise the else branch just unhides containerView, which stays null (a no-op) if
        // nothing was ever inflated.
        if (viewModel != null && dataBinding != null && dataBinding.viewStub?.isInflated == false && layout != null) {
            // This listener runs inside inflate() below, before containerView is assigned, and
            // binds whichever of the three known binding types the layout produced.
            dataBinding.viewStub.setOnInflateListener { stub, view ->
                if (view != null) {
                    val binding = DataBindingUtil.bind<ViewDataBinding>(view)
                    if (binding is ViewApplyComplementedContainerBinding) {
                        binding.viewModel = viewModel
                        binding.setLifecycleOwner(dataBinding.lifecycleOwner)
                        // The container type comes from the outer binding; its text resource
                        // becomes the "add another" label.
                        val type = dataBinding.complementedContainerType
                        binding.containerType = type
                        if (type != null) {
                            binding.addAnotherText = resources.getString(type.text)
                        }
                    } else if (binding is ViewApplyDocumentContainerBinding) {
                        binding.setLifecycleOwner(dataBinding.lifecycleOwner)
                        binding.viewModel = viewModel
                    } else if (binding is ViewApplyNotesAddBinding) {
                        binding.editTextListener = viewModel?.notes
                        binding.isInErrorState = viewModel?.noteError
                    }
                    binding?.executePendingBindings()
                    val childState = childStateBundle
                    val childView = binding?.root
                    // A restored bundle takes priority; only a fresh ApplyComplementedContainer
                    // without saved state gets an initial child from addChild.
                    if (childState != null && childView is ApplyRestorableStateView) {
                        childView.restoreState(childState)
                        childStateBundle = null
                    } else if (childView is ApplyComplementedContainer) {
                        childView.addChild()
                    }
                    // Applies the outer lifecycle owner to every binding type, including the notes
                    // binding, which did not get it above.
                    binding?.lifecycleOwner = dataBinding.lifecycleOwner
                }
            }
            // The layout resource has to be set on the stub before inflate() is called.
            dataBinding.viewStub.viewStub?.layoutResource = layout
            containerView = dataBinding.viewStub.viewStub?.inflate()
        } else {
            containerView?.visibility = View.VISIBLE
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is ApplyToggledContainer.SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        // Stored rather than applied, because the view model and layout may not be bound yet;
        // checkRestore applies them later.
        restoreInflated = state.isInflated
        childStateBundle = state.childData
        super.onRestoreInstanceState(state.superState)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // If the superclass saves nothing, neither the switch position nor the child state is
        // saved.
        if (superState != null) {
            val savedState = SavedState(superState)
            val switchButton = findViewById<SwitchCompat>(R.id.switchButton)
            savedState.isInflated = switchButton.isChecked
            // Child state is saved only when the inflated child can restore itself.
            if (containerView is ApplyRestorableStateView) {
                savedState.childData = (containerView as ApplyRestorableStateView).getSavedState()
            }
            return savedState
        }

        return null
    }


    /**
     * Parcel layout after the super state: one byte for isInflated (null is written as false),
     * then a flag byte, then the child bundle only when the flag is set.
     */
    class SavedState : View.BaseSavedState {
        var isInflated: Boolean? = null
        var childData: Bundle? = null
        private val trueVal: Byte = 0x1
        private var falseVal: Byte = 0x0

        @Suppress("DEPRECATION")
        constructor(parcel: Parcel) : super(parcel) {
            // Reads must follow the same order as writeToParcel, or the bytes and the bundle get
            // misaligned.
            isInflated = parcel.readByte() == trueVal
            if (parcel.readByte() == trueVal) {
                childData = parcel.readBundle(Bundle::class.java.classLoader)
            }
        }

        constructor(parcelable: Parcelable) : super(parcelable)

        override fun writeToParcel(out: Parcel?, flags: Int) {
            super.writeToParcel(out, flags)
            if (isInflated == true) out?.writeByte(trueVal) else out?.writeByte(falseVal)
            // A flag byte tells whether a child bundle follows
            if (childData != null) {
                out?.writeByte(trueVal)
                out?.writeBundle(childData)
            } else {
                out?.writeByte(falseVal)
            }

        }

        /**
         * Named CREATOR so it appears as the static CREATOR field that Parcelable unmarshalling
         * looks up.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }

}
