/*
 * Holds a growing list of sub-forms of one kind, such as pets or roommates. Each item is added
 * before the container's last child and paired with a holder created by the bound view model.
 * Clicking addAnotherView calls addChild, which inflates the item layout for the current type,
 * records the item in viewToHolderMap and inserts remove buttons, so that every item has one once
 * there are two or more. Removing an item drops its holder from the view model and its view and
 * button from the layout. getSavedState and restoreState save and rebuild the items in insertion
 * order through Bundles; setContainerType must run before items are added, since an unset type
 * yields the notes layout.
 */
package com.lanvinix.android.screens.apply.view

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.lanvinix.android.R
import com.lanvinix.android.databinding.ViewApplyComplementedContainerBinding
import com.lanvinix.android.databinding.ViewApplyPetItemBinding
import com.lanvinix.android.databinding.ViewApplyReferenceItemBinding
import com.lanvinix.android.databinding.ViewApplyRentalHistoryItemBinding
import com.lanvinix.android.databinding.ViewApplyRoommateItemBinding
import com.lanvinix.android.model.api.apply.ApplySubmitForm
import com.lanvinix.android.screens.apply.info.ApplyComplementedHolder

import java.util.LinkedHashMap

class ApplyComplementedContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    ApplyRestorableStateView {
    /**
     * Bundle keys: SIZE_KEY stores the saved item count, and ITEM_IN_POSITION plus an index stores
     * each item's own state.
     */
    companion object {
        const val SIZE_KEY = "ContainersCount"
        const val ITEM_IN_POSITION = "ItemInPosition_"
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var type: ApplyComplementedContainerType? = null
    /**
     * Maps each item root to its view model holder so removal can find it; the linked map keeps
     * insertion order, which getSavedState relies on to save items in the order they were added.
     */
    private val viewToHolderMap: MutableMap<View, ApplyComplementedHolder> = LinkedHashMap()

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<AppCompatTextView>(R.id.addAnotherView)
            .setOnClickListener {
                addChild()
            }
    }

    fun setContainerType(type: ApplyComplementedContainerType?) {
        // A null type is ignored and the previous type is kept.
        type ?: return
        this.type = type
    }

    /**
     * New items go just before the last child. Trace from [A, last]: childCount is 2, so a remove
     * button goes at 1, giving [A, x, last]. The new item B goes at index 2, giving [A, x, B,
     * last]. childCount is then 4, so a button is added at 3, giving [A, x, B, x, last]. A lone
     * item therefore has no remove button.
     */
    fun addChild(savedState: Bundle? = null) {
        if (childCount == 2) {
            addRemoveButton(1)
        }
        val childView = createAndBindView(savedState)
        val index = childCount - 1
        this.addView(childView, index)
        if (childCount > 2) {
            addRemoveButton(childCount - 1)

        }
    }

    private fun createAndBindView(savedState: Bundle? = null): View {
        // Items need the container's own binding and its view model; without them a blank View is
        // returned that is not in viewToHolderMap, so it is never saved and never removed from a
        // view model.
        val binding = DataBindingUtil.getBinding<ViewApplyComplementedContainerBinding>(this)
        val viewModel = binding?.viewModel
        val view = if (binding == null || viewModel == null) {
            View(context!!)
        } else {
            val holder: ApplyComplementedHolder
            val viewDataBinding =
                when (type) {
                    ApplyComplementedContainerType.PETS -> {
                        DataBindingUtil.inflate<ViewApplyPetItemBinding>(
                            inflater,
                            type!!.layout,
                            this,
                            false
                        )
                            .apply {
                                // Each created view asks the view model for a new holder and binds
                                // it, so the view model gains one entry per item view.
                                holder = viewModel.addPet()
                                holder.let { setHolder(it) }
                            }
                    }
                    ApplyComplementedContainerType.ROOMMATE -> {
                        DataBindingUtil.inflate<ViewApplyRoommateItemBinding>(
                            inflater,
                            type!!.layout,
                            this,
                            false
                        )
                            .apply {
                                holder = viewModel.addRoommate()
                                holder.let { setHolder(it) }
                            }
                    }
                    ApplyComplementedContainerType.REFERENCE -> {
                        DataBindingUtil.inflate<ViewApplyReferenceItemBinding>(
                            inflater,
                            type!!.layout,
                            this,
                            false
                        )
                            .apply {
                                holder = viewModel.addReference()
                                holder.let { setHolder(it) }
                            }
                    }
                    ApplyComplementedContainerType.RENTAL_HISTORY -> {
                        DataBindingUtil.inflate<ViewApplyRentalHistoryItemBinding>(
                            inflater,
                            type!!.layout,
                            this,
                            false
                        )
                            .apply {
                                holder = viewModel.addRentalHistory()
                                holder.let { setHolder(it) }
                            }
                    }
                    else -> {
                        // For an unset or other type, this holder never reports errors and always
                        // validates, and it is paired with the notes layout.
                        holder = object : ApplyComplementedHolder {
                            override fun fillError(field: ApplySubmitForm.SectionField, value: String) {}
                            override fun clearErrors() {}
                            override fun isValid(context: Context) = true
                        }
                        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.view_apply_notes_add, this, false)
                    }
                }
            // Gives the item binding the container's lifecycle owner, so LiveData bound in the
            // item layout updates.
            viewDataBinding.setLifecycleOwner(binding.lifecycleOwner)
            val root = viewDataBinding.root
            viewToHolderMap[root] = holder
            // Saved state is applied only to roots that implement ApplyComplementedContainerItem.
            if (savedState != null && root is ApplyComplementedContainerItem) {
                root.restoreState(savedState)
            }
            root
        }
        return view
    }

    override fun getSavedState(): Bundle {
        val bundle = Bundle()
        var counter = 0
        // Only items whose root implements ApplyRestorableStateView are saved, and counter numbers
        // them consecutively, so the saved count can be lower than the number of items.
        viewToHolderMap.forEach {
            val itemView = it.key
            if (itemView is ApplyRestorableStateView) {
                bundle.putBundle(ITEM_IN_POSITION + counter, itemView.getSavedState())
                counter++
            }
        }
        bundle.putInt(SIZE_KEY, counter)
        return bundle
    }

    override fun restoreState(bundle: Bundle) {
        val containersCount = bundle.getInt(SIZE_KEY, 0)
        // Each saved entry is re-added through addChild, which also recreates remove buttons and
        // view model holders; a missing entry bundle comes back as null and yields a fresh item.
        for (i in 0 until containersCount) {
            val itemState = bundle.getBundle(ITEM_IN_POSITION + i)
            addChild(itemState)
        }
    }

    private fun deleteFromViewModel(view: View) {
        val binding = DataBindingUtil.getBinding<ViewApplyComplementedContainerBinding>(this)
        binding?.viewModel?.removeComplementedValue(viewToHolderMap[view])
    }

    private fun addRemoveButton(position: Int) {
        val button = inflater.inflate(R.layout.view_apply_complemented_container_remove, this, false)
        this.addView(button, position)
        button.setOnClickListener {
            removeItemView(it)
        }
    }

    /**
     * The clicked view is a remove button, and its item sits directly before it. The button is
     * removed first, so the lower containerIndex stays valid. When three children remain (one
     * item, its button and the last child), the lone button at index 1 is removed too: [A, x, B,
     * x, last] without B leaves [A, x, last], then [A, last].
     */
    private fun removeItemView(view: View) {
        val buttonIndex = this.indexOfChild(view)
        val containerIndex = buttonIndex - 1
        val container = this.getChildAt(containerIndex)
        deleteFromViewModel(container)
        viewToHolderMap.remove(container)
        this.removeViewAt(buttonIndex)
        this.removeViewAt(containerIndex)
        if (childCount == 3) {
            this.removeViewAt(1)
        }
    }
}
