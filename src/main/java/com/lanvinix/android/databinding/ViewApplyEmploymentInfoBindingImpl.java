/*
 * Binds an ApplyInfoEmploymentHolder view model to an employment-info screen built from five
 * included labeled edit-text bindings, one text view and three radio buttons. Each observed
 * LiveData or child binding owns one bit of a 64-bit dirty mask. Change callbacks set that bit
 * through onFieldChange, setViewModel sets bit 21, and invalidateAll resets the mask to bit 22
 * alone. executeBindings takes and clears the mask under the object lock, re-reads only the holder
 * properties whose bits are set, re-registers their observers and pushes the values into the
 * children. The five child bindings then run their own pending bindings last, so data flows from
 * LiveData to a dirty bit to a scheduled pass to the child setters.
 */
package com.lanvinix.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvinix.android.BR;
import com.lanvinix.android.R;

/**
 * Child binding fields and mViewModel are used here but declared in the superclass; this class
 * adds only the dirty-bit bookkeeping, the change dispatch and the binding pass.
 */
public class ViewApplyEmploymentInfoBindingImpl extends ViewApplyEmploymentInfoBinding  {

    /**
     * Describes the five layouts included under the root, which sits in slot 0. Each
     * view_labeled_edit_text include is stored in binding slots 1 to 5 of the shared slot array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that are not includes to their slots, so mapBindings can place them
     * during its single walk over the view tree.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: the root at 0, the five includes at 1 to 5 and the four id-mapped
        // views at 6 to 9. The constructor's casts read exactly these indices, so adding a view
        // means growing this count and the casts together.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                        new String[] {"view_labeled_edit_text", "view_labeled_edit_text", "view_labeled_edit_text", "view_labeled_edit_text", "view_labeled_edit_text"},
                        new int[] {1, 2, 3, 4, 5}, new int[] {com.lanvinix.android.R.layout.view_labeled_edit_text, com.lanvinix.android.R.layout.view_labeled_edit_text, com.lanvinix.android.R.layout.view_labeled_edit_text, com.lanvinix.android.R.layout.view_labeled_edit_text, com.lanvinix.android.R.layout.view_labeled_edit_text});
        // The switch text view goes to slot 6 and the three radio buttons to slots 7, 8 and 9,
        // matching the AppCompatTextView and AppCompatRadioButton casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanvinix.android.R.id.apply_income_type_switch, 6);
        sViewsWithIds.put(com.lanvinix.android.R.id.checkbox_employed, 7);
        sViewsWithIds.put(com.lanvinix.android.R.id.checkbox_student, 8);
        sViewsWithIds.put(com.lanvinix.android.R.id.checkbox_selfEmployed, 9);
    }
    // views
    @NonNull
    private final com.lanvinix.android.screens.apply.view.ApplyEmploymentInfoView applyEmploymentInfoView;

    /**
     * Walks the inflated root once with mapBindings to fill the ten slots, then hands the filled
     * array to the private constructor, which does the casting.
     */
    public ViewApplyEmploymentInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewApplyEmploymentInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 equals the number of local field ids, 0 to 20, that onFieldChange dispatches and
        // updateLiveDataRegistration uses. Each cast must match the view type placed in that slot
        // by the static block, or it throws when the layout is bound.
        super(bindingComponent, root, 21
            , (android.support.v7.widget.AppCompatRadioButton) bindings[7]
            , (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[1]
            , (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[4]
            , (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[5]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[8]
            , (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[9]
            , (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[2]
            );
        // Slot 0 is the root itself, cast to the custom view that later receives the default
        // employment type in executeBindings.
        this.applyEmploymentInfoView = (com.lanvinix.android.screens.apply.view.ApplyEmploymentInfoView) bindings[0];
        // Clears the marker tag that mapBindings relied on to recognise the root, so it does not
        // stay on the view; setRootTag then links the root to this binding.
        this.applyEmploymentInfoView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass. The field starts as all ones, and invalidateAll
        // overwrites it with bit 22 alone, which every read group and the constant-settings block
        // in executeBindings test.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this binding and of all five children, without running the pass
     * synchronously.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits. Bit 22 alone is enough
                // because every group mask in executeBindings includes 0x400000, so all holder
                // properties are re-read and the constant input types and source hint are
                // reapplied.
                mDirtyFlags = 0x400000L;
        }
        // Children are invalidated as well so their own views refresh; requestRebind then queues
        // the pass, so several invalidations before the frame produce a single binding pass.
        employerEdit.invalidateAll();
        universityEdit.invalidateAll();
        titleEdit.invalidateAll();
        incomeEdit.invalidateAll();
        sourceEdit.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's mask or any child has pending work. The own mask is
     * read under the lock first, and a child is only queried while this binding is clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (employerEdit.hasPendingBindings()) {
            return true;
        }
        if (universityEdit.hasPendingBindings()) {
            return true;
        }
        if (titleEdit.hasPendingBindings()) {
            return true;
        }
        if (incomeEdit.hasPendingBindings()) {
            return true;
        }
        if (sourceEdit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 38, the holder, and returns false for any other id so the caller
     * can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the id of the viewModel variable
        if (38 == variableId) {
            // The unchecked cast throws if a non-null object of another type is supplied for id
            // 38; null passes through and clears the holder.
            setViewModel((com.lanvinix.android.screens.apply.info.ApplyInfoEmploymentHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new holder and marks bit 21. Because 0x200000 is part of every read-group mask,
     * the next pass re-reads every property from the new holder.
     */
    @Override
    public void setViewModel(@Nullable com.lanvinix.android.screens.apply.info.ApplyInfoEmploymentHolder ViewModel) {
        // With a null holder every read in executeBindings is skipped, so each setter receives
        // null and each updateLiveDataRegistration call is made with null for its id.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        // Notifies observers of this binding that property 38 changed, then queues a rebind
        // instead of binding immediately.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * The owner is forwarded to all five children so that their LiveData bindings observe under
     * the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        employerEdit.setLifecycleOwner(lifecycleOwner);
        universityEdit.setLifecycleOwner(lifecycleOwner);
        titleEdit.setLifecycleOwner(lifecycleOwner);
        incomeEdit.setLifecycleOwner(lifecycleOwner);
        sourceEdit.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notice to the handler for its local id. The id is the one passed to
     * updateLiveDataRegistration, and each handler sets the dirty bit of the same number; for
     * example, id 7, the income default value, sets 0x80. Cases 4, 10, 11, 12 and 15 receive a
     * child binding rather than a LiveData. An id outside 0 to 20 returns false, and true means a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSourceErrorMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIncomeValue((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUniversityErrorMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIncomeErrorMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTitleEdit((com.lanvinix.android.databinding.ViewLabeledEditTextBinding) object, fieldId);
            case 5 :
                return onChangeViewModelEmploymentDefaultType((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelUniversityValue((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIncomeDefaultValue((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTitleDefaultValue((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelSourceDefaultValue((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeIncomeEdit((com.lanvinix.android.databinding.ViewLabeledEditTextBinding) object, fieldId);
            case 11 :
                return onChangeSourceEdit((com.lanvinix.android.databinding.ViewLabeledEditTextBinding) object, fieldId);
            case 12 :
                return onChangeUniversityEdit((com.lanvinix.android.databinding.ViewLabeledEditTextBinding) object, fieldId);
            case 13 :
                return onChangeViewModelTitleErrorMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelEmployerValue((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeEmployerEdit((com.lanvinix.android.databinding.ViewLabeledEditTextBinding) object, fieldId);
            case 16 :
                return onChangeViewModelEmployerDefaultValue((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelEmployerErrorMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelTitleValue((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelUniversityDefaultValue((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelSourceValue((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice, BR._all, sets bit 0 and asks for a rebind. A notice naming any
     * single field id returns false and leaves the mask unchanged. Every handler below follows
     * this same pattern with its own bit.
     */
    private boolean onChangeViewModelSourceErrorMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelSourceErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 feeds the incomeValue group, whose pass re-registers this LiveData and hands it again
     * to incomeEdit as its edit-text listener.
     */
    private boolean onChangeViewModelIncomeValue(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelIncomeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 leads to a fresh read of the university error text and a setErrorMessage call on
     * universityEdit.
     */
    private boolean onChangeViewModelUniversityErrorMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelUniversityErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 leads to a fresh read of the income error text and a setErrorMessage call on
     * incomeEdit.
     */
    private boolean onChangeViewModelIncomeErrorMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelIncomeErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 marks a change in the titleEdit child itself. No mask in executeBindings includes
     * 0x10, so such a pass skips every holder read; the child's own state is refreshed by
     * executeBindingsOn at the end of the pass.
     */
    private boolean onChangeTitleEdit(com.lanvinix.android.databinding.ViewLabeledEditTextBinding TitleEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 leads to a fresh read of the default employment type, which goes to the root view
     * rather than to a child binding.
     */
    private boolean onChangeViewModelEmploymentDefaultType(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelEmploymentDefaultType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 re-registers the university LiveData and hands it again to universityEdit as its
     * listener.
     */
    private boolean onChangeViewModelUniversityValue(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelUniversityValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 pushes the current income default string into incomeEdit through setEditTextValue.
     */
    private boolean onChangeViewModelIncomeDefaultValue(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelIncomeDefaultValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 pushes the current title default string into titleEdit.
     */
    private boolean onChangeViewModelTitleDefaultValue(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleDefaultValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 pushes the current source default string into sourceEdit.
     */
    private boolean onChangeViewModelSourceDefaultValue(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelSourceDefaultValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 marks a change in the incomeEdit child; like bit 4, no read group tests it.
     */
    private boolean onChangeIncomeEdit(com.lanvinix.android.databinding.ViewLabeledEditTextBinding IncomeEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 marks a change in the sourceEdit child and is likewise tested by no read group.
     */
    private boolean onChangeSourceEdit(com.lanvinix.android.databinding.ViewLabeledEditTextBinding SourceEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 marks a change in the universityEdit child and is likewise tested by no read group.
     */
    private boolean onChangeUniversityEdit(com.lanvinix.android.databinding.ViewLabeledEditTextBinding UniversityEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 leads to a fresh read of the title error text and a setErrorMessage call on
     * titleEdit.
     */
    private boolean onChangeViewModelTitleErrorMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 re-registers the employer LiveData and hands it again to employerEdit as its
     * listener.
     */
    private boolean onChangeViewModelEmployerValue(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelEmployerValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 marks a change in the employerEdit child and is likewise tested by no read group.
     */
    private boolean onChangeEmployerEdit(com.lanvinix.android.databinding.ViewLabeledEditTextBinding EmployerEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 pushes the current employer default string into employerEdit.
     */
    private boolean onChangeViewModelEmployerDefaultValue(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelEmployerDefaultValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 pushes the current employer error text into employerEdit.
     */
    private boolean onChangeViewModelEmployerErrorMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelEmployerErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 re-registers the title LiveData and hands it again to titleEdit as its listener.
     */
    private boolean onChangeViewModelTitleValue(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 pushes the current university default string into universityEdit.
     */
    private boolean onChangeViewModelUniversityDefaultValue(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelUniversityDefaultValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 is the highest LiveData bit; combined with 0x600000 it gives the 0x700000 mask of the
     * sourceValue group.
     */
    private boolean onChangeViewModelSourceValue(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelSourceValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in three phases: take and clear the dirty mask, read the dirty holder
     * properties and re-register their LiveData, then apply the values to the views and let the
     * children bind.
     */
    @Override
    protected void executeBindings() {
        // Copies and zeroes the mask in one locked step, so a change that arrives during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one holder; a setViewModel that runs
        // meanwhile has already set bit 21 for the next pass.
        com.lanvinix.android.screens.apply.info.ApplyInfoEmploymentHolder viewModel = mViewModel;
        // Every local starts null and stays null when its group is not dirty or the holder is
        // null. Setters below run only for dirty groups, so a view whose group is clean keeps its
        // last value.
        java.lang.String viewModelCurrency = null;
        java.lang.String viewModelUniversityHint = null;
        java.util.List<com.lanvinix.android.widgets.labeled.LabeledEditTextSource> viewModelSpinnerSource = null;
        java.lang.String viewModelTitleHint = null;
        java.lang.String viewModelIncomeHint = null;
        java.lang.String viewModelEmployerHint = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelSourceErrorMessage = null;
        java.lang.String viewModelSourceErrorMessageValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelIncomeValue = null;
        java.lang.String viewModelIncomeValueValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelUniversityErrorMessage = null;
        java.lang.String viewModelUniversityErrorMessageValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelIncomeErrorMessage = null;
        java.lang.String viewModelIncomeErrorMessageValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEmploymentDefaultType = null;
        java.lang.String viewModelEmploymentDefaultTypeValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelUniversityValue = null;
        java.lang.String viewModelUniversityValueValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelIncomeDefaultValue = null;
        java.lang.String viewModelIncomeDefaultValueValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelTitleDefaultValue = null;
        java.lang.String viewModelTitleDefaultValueValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelSourceDefaultValue = null;
        java.lang.String viewModelSourceDefaultValueValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelTitleErrorMessage = null;
        java.lang.String viewModelTitleErrorMessageValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEmployerValue = null;
        java.lang.String viewModelEmployerValueValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEmployerDefaultValue = null;
        java.lang.String viewModelEmployerDefaultValueValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEmployerErrorMessage = null;
        java.lang.String viewModelEmployerErrorMessageValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelTitleValue = null;
        java.lang.String viewModelTitleValueValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelUniversityDefaultValue = null;
        java.lang.String viewModelUniversityDefaultValueValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelSourceValue = null;
        java.lang.String viewModelSourceValueValue = null;

        // 0x7f63ef is the OR of all read groups: LiveData bits 0 to 3, 5 to 9, 13, 14 and 16 to
        // 20, plus 21 and 22. The child bits 4, 10, 11, 12 and 15 are excluded, so a pass
        // triggered only by a child skips every holder read.
        if ((dirtyFlags & 0x7f63efL) != 0) {
            // Hints, currency and the spinner list are plain values, not LiveData, so they are
            // read only on a new holder (bit 21) or a full invalidation (bit 22). No observer is
            // registered for them, so later changes inside the holder reach the views only after
            // another setViewModel or invalidateAll.
            if ((dirtyFlags & 0x600000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currency
                    viewModelCurrency = viewModel.getCurrency();
                    // read viewModel.universityHint
                    viewModelUniversityHint = viewModel.getUniversityHint();
                    // read viewModel.spinnerSource
                    viewModelSpinnerSource = viewModel.getSpinnerSource();
                    // read viewModel.titleHint
                    viewModelTitleHint = viewModel.getTitleHint();
                    // read viewModel.incomeHint
                    viewModelIncomeHint = viewModel.getIncomeHint();
                    // read viewModel.employerHint
                    viewModelEmployerHint = viewModel.getEmployerHint();
                }
            }
            // Each LiveData group tests its own bit together with 0x600000. For example, a source
            // error change sets 0x1, and 0x1 & 0x600001 is non-zero, so only this group and its
            // matching setter below run.
            if ((dirtyFlags & 0x600001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sourceErrorMessage
                    viewModelSourceErrorMessage = viewModel.getSourceErrorMessage();
                }
                // Registers the LiveData under local id 0, matching case 0 of onFieldChange, so
                // its next change sets bit 0 again. The call runs even when the holder is null,
                // and then passes null for that id.
                updateLiveDataRegistration(0, viewModelSourceErrorMessage);
                if (viewModelSourceErrorMessage != null) {
                    // read viewModel.sourceErrorMessage.getValue()
                    viewModelSourceErrorMessageValue = viewModelSourceErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x600002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.incomeValue
                    viewModelIncomeValue = viewModel.getIncomeValue();
                }
                // Id 1 matches case 1 of onFieldChange. The LiveData object itself is kept, not
                // just its value, because incomeEdit receives it as the edit-text listener further
                // down.
                updateLiveDataRegistration(1, viewModelIncomeValue);
                if (viewModelIncomeValue != null) {
                    // read viewModel.incomeValue.getValue()
                    viewModelIncomeValueValue = viewModelIncomeValue.getValue();
                }
            }
            if ((dirtyFlags & 0x600004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.universityErrorMessage
                    viewModelUniversityErrorMessage = viewModel.getUniversityErrorMessage();
                }
                updateLiveDataRegistration(2, viewModelUniversityErrorMessage);
                if (viewModelUniversityErrorMessage != null) {
                    // read viewModel.universityErrorMessage.getValue()
                    viewModelUniversityErrorMessageValue = viewModelUniversityErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x600008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.incomeErrorMessage
                    viewModelIncomeErrorMessage = viewModel.getIncomeErrorMessage();
                }
                updateLiveDataRegistration(3, viewModelIncomeErrorMessage);
                if (viewModelIncomeErrorMessage != null) {
                    // read viewModel.incomeErrorMessage.getValue()
                    viewModelIncomeErrorMessageValue = viewModelIncomeErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x600020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.employmentDefaultType
                    viewModelEmploymentDefaultType = viewModel.getEmploymentDefaultType();
                }
                // Id 5 feeds the root view's default employment type rather than one of the child
                // bindings.
                updateLiveDataRegistration(5, viewModelEmploymentDefaultType);
                if (viewModelEmploymentDefaultType != null) {
                    // read viewModel.employmentDefaultType.getValue()
                    viewModelEmploymentDefaultTypeValue = viewModelEmploymentDefaultType.getValue();
                }
            }
            if ((dirtyFlags & 0x600040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.universityValue
                    viewModelUniversityValue = viewModel.getUniversityValue();
                }
                updateLiveDataRegistration(6, viewModelUniversityValue);
                if (viewModelUniversityValue != null) {
                    // read viewModel.universityValue.getValue()
                    viewModelUniversityValueValue = viewModelUniversityValue.getValue();
                }
            }
            if ((dirtyFlags & 0x600080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.incomeDefaultValue
                    viewModelIncomeDefaultValue = viewModel.getIncomeDefaultValue();
                }
                updateLiveDataRegistration(7, viewModelIncomeDefaultValue);
                if (viewModelIncomeDefaultValue != null) {
                    // read viewModel.incomeDefaultValue.getValue()
                    viewModelIncomeDefaultValueValue = viewModelIncomeDefaultValue.getValue();
                }
            }
            if ((dirtyFlags & 0x600100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleDefaultValue
                    viewModelTitleDefaultValue = viewModel.getTitleDefaultValue();
                }
                updateLiveDataRegistration(8, viewModelTitleDefaultValue);
                if (viewModelTitleDefaultValue != null) {
                    // read viewModel.titleDefaultValue.getValue()
                    viewModelTitleDefaultValueValue = viewModelTitleDefaultValue.getValue();
                }
            }
            if ((dirtyFlags & 0x600200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sourceDefaultValue
                    viewModelSourceDefaultValue = viewModel.getSourceDefaultValue();
                }
                updateLiveDataRegistration(9, viewModelSourceDefaultValue);
                if (viewModelSourceDefaultValue != null) {
                    // read viewModel.sourceDefaultValue.getValue()
                    viewModelSourceDefaultValueValue = viewModelSourceDefaultValue.getValue();
                }
            }
            if ((dirtyFlags & 0x602000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleErrorMessage
                    viewModelTitleErrorMessage = viewModel.getTitleErrorMessage();
                }
                // Ids jump from 9 to 13 because 10 to 12 belong to child bindings. The
                // registration id and the dirty bit must stay equal for onFieldChange to mark the
                // right group.
                updateLiveDataRegistration(13, viewModelTitleErrorMessage);
                if (viewModelTitleErrorMessage != null) {
                    // read viewModel.titleErrorMessage.getValue()
                    viewModelTitleErrorMessageValue = viewModelTitleErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x604000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.employerValue
                    viewModelEmployerValue = viewModel.getEmployerValue();
                }
                updateLiveDataRegistration(14, viewModelEmployerValue);
                if (viewModelEmployerValue != null) {
                    // read viewModel.employerValue.getValue()
                    viewModelEmployerValueValue = viewModelEmployerValue.getValue();
                }
            }
            if ((dirtyFlags & 0x610000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.employerDefaultValue
                    viewModelEmployerDefaultValue = viewModel.getEmployerDefaultValue();
                }
                // Id 16 follows 14 because 15 belongs to the employerEdit child.
                updateLiveDataRegistration(16, viewModelEmployerDefaultValue);
                if (viewModelEmployerDefaultValue != null) {
                    // read viewModel.employerDefaultValue.getValue()
                    viewModelEmployerDefaultValueValue = viewModelEmployerDefaultValue.getValue();
                }
            }
            if ((dirtyFlags & 0x620000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.employerErrorMessage
                    viewModelEmployerErrorMessage = viewModel.getEmployerErrorMessage();
                }
                updateLiveDataRegistration(17, viewModelEmployerErrorMessage);
                if (viewModelEmployerErrorMessage != null) {
                    // read viewModel.employerErrorMessage.getValue()
                    viewModelEmployerErrorMessageValue = viewModelEmployerErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x640000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleValue
                    viewModelTitleValue = viewModel.getTitleValue();
                }
                updateLiveDataRegistration(18, viewModelTitleValue);
                if (viewModelTitleValue != null) {
                    // read viewModel.titleValue.getValue()
                    viewModelTitleValueValue = viewModelTitleValue.getValue();
                }
            }
            if ((dirtyFlags & 0x680000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.universityDefaultValue
                    viewModelUniversityDefaultValue = viewModel.getUniversityDefaultValue();
                }
                updateLiveDataRegistration(19, viewModelUniversityDefaultValue);
                if (viewModelUniversityDefaultValue != null) {
                    // read viewModel.universityDefaultValue.getValue()
                    viewModelUniversityDefaultValueValue = viewModelUniversityDefaultValue.getValue();
                }
            }
            if ((dirtyFlags & 0x700000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sourceValue
                    viewModelSourceValue = viewModel.getSourceValue();
                }
                // Registers the source LiveData under id 20; it is later handed to sourceEdit as
                // its listener in the same way as the other value LiveData.
                updateLiveDataRegistration(20, viewModelSourceValue);
                if (viewModelSourceValue != null) {
                    // read viewModel.sourceValue.getValue()
                    viewModelSourceValueValue = viewModelSourceValue.getValue();
                }
            }
        }
        // Setters run only for groups that are dirty in this pass. Listener groups pass the
        // LiveData object to the child, while value and error groups pass its current String,
        // which may be null.
        if ((dirtyFlags & 0x604000L) != 0) {
            this.employerEdit.setEditTextListener(viewModelEmployerValue);
        }
        if ((dirtyFlags & 0x610000L) != 0) {
            this.employerEdit.setEditTextValue(viewModelEmployerDefaultValueValue);
        }
        if ((dirtyFlags & 0x620000L) != 0) {
            this.employerEdit.setErrorMessage(viewModelEmployerErrorMessageValue);
        }
        // Runs on a new holder or after a full invalidation. sourceEdit receives the spinner list
        // here instead of a hint, because its hint comes from a string resource in the block
        // below.
        if ((dirtyFlags & 0x600000L) != 0) {
            this.employerEdit.setHint(viewModelEmployerHint);
            this.incomeEdit.setCurrency(viewModelCurrency);
            this.incomeEdit.setHint(viewModelIncomeHint);
            this.sourceEdit.setSpinnerSource(viewModelSpinnerSource);
            this.titleEdit.setHint(viewModelTitleHint);
            this.universityEdit.setHint(viewModelUniversityHint);
        }
        // Bit 22 only: these input types and the source hint do not depend on the holder, so they
        // are applied only after invalidateAll, which the constructor triggers once.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.employerEdit.setInputType(com.lanvinix.android.widgets.labeled.LabeledEditTextInputType.PERSON_NAME);
            this.incomeEdit.setInputType(com.lanvinix.android.widgets.labeled.LabeledEditTextInputType.PRICE);
            // The hint is resolved through the root view's resources, that is, those of the
            // context that inflated this layout.
            this.sourceEdit.setHint(getRoot().getResources().getString(R.string.apply_source_of_income_hint));
            this.sourceEdit.setInputType(com.lanvinix.android.widgets.labeled.LabeledEditTextInputType.SPINNER);
            this.titleEdit.setInputType(com.lanvinix.android.widgets.labeled.LabeledEditTextInputType.PERSON_NAME);
            this.universityEdit.setInputType(com.lanvinix.android.widgets.labeled.LabeledEditTextInputType.PERSON_NAME);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            // For example, after setViewModel the mask is 0x200000, and 0x200000 & 0x600002 is
            // non-zero, so incomeEdit receives the new holder's incomeValue LiveData as its
            // listener.
            this.incomeEdit.setEditTextListener(viewModelIncomeValue);
        }
        if ((dirtyFlags & 0x600080L) != 0) {
            this.incomeEdit.setEditTextValue(viewModelIncomeDefaultValueValue);
        }
        if ((dirtyFlags & 0x600008L) != 0) {
            this.incomeEdit.setErrorMessage(viewModelIncomeErrorMessageValue);
        }
        if ((dirtyFlags & 0x600020L) != 0) {
            // The root view receives the current value of the default-type LiveData, which may be
            // null when the holder is null or the value is not set.
            this.applyEmploymentInfoView.setDefaultType(viewModelEmploymentDefaultTypeValue);
        }
        if ((dirtyFlags & 0x700000L) != 0) {
            // The mask 0x700000 joins bit 20 with bits 21 and 22, so sourceEdit gets a new
            // listener on a source value change, on a new holder, or on a full invalidation.
            this.sourceEdit.setEditTextListener(viewModelSourceValue);
        }
        if ((dirtyFlags & 0x600200L) != 0) {
            this.sourceEdit.setEditTextValue(viewModelSourceDefaultValueValue);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            this.sourceEdit.setErrorMessage(viewModelSourceErrorMessageValue);
        }
        if ((dirtyFlags & 0x640000L) != 0) {
            this.titleEdit.setEditTextListener(viewModelTitleValue);
        }
        if ((dirtyFlags & 0x600100L) != 0) {
            this.titleEdit.setEditTextValue(viewModelTitleDefaultValueValue);
        }
        if ((dirtyFlags & 0x602000L) != 0) {
            this.titleEdit.setErrorMessage(viewModelTitleErrorMessageValue);
        }
        if ((dirtyFlags & 0x600040L) != 0) {
            this.universityEdit.setEditTextListener(viewModelUniversityValue);
        }
        if ((dirtyFlags & 0x680000L) != 0) {
            this.universityEdit.setEditTextValue(viewModelUniversityDefaultValueValue);
        }
        if ((dirtyFlags & 0x600004L) != 0) {
            this.universityEdit.setErrorMessage(viewModelUniversityErrorMessageValue);
        }
        // Children run their pending bindings last, after every variable for this pass has been
        // set on them, so each child binds once with the final values.
        executeBindingsOn(employerEdit);
        executeBindingsOn(universityEdit);
        executeBindingsOn(titleEdit);
        executeBindingsOn(incomeEdit);
        executeBindingsOn(sourceEdit);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sourceErrorMessage
        flag 1 (0x2L): viewModel.incomeValue
        flag 2 (0x4L): viewModel.universityErrorMessage
        flag 3 (0x8L): viewModel.incomeErrorMessage
        flag 4 (0x10L): titleEdit
        flag 5 (0x20L): viewModel.employmentDefaultType
        flag 6 (0x40L): viewModel.universityValue
        flag 7 (0x80L): viewModel.incomeDefaultValue
        flag 8 (0x100L): viewModel.titleDefaultValue
        flag 9 (0x200L): viewModel.sourceDefaultValue
        flag 10 (0x400L): incomeEdit
        flag 11 (0x800L): sourceEdit
        flag 12 (0x1000L): universityEdit
        flag 13 (0x2000L): viewModel.titleErrorMessage
        flag 14 (0x4000L): viewModel.employerValue
        flag 15 (0x8000L): employerEdit
        flag 16 (0x10000L): viewModel.employerDefaultValue
        flag 17 (0x20000L): viewModel.employerErrorMessage
        flag 18 (0x40000L): viewModel.titleValue
        flag 19 (0x80000L): viewModel.universityDefaultValue
        flag 20 (0x100000L): viewModel.sourceValue
        flag 21 (0x200000L): viewModel
        flag 22 (0x400000L): null
    flag mapping end*/
}
