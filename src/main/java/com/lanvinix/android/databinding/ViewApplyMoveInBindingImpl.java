/*
 * Connects the move-in layout to an ApplyInfoViewModel by observing the model's moveInTerm and
 * moveInDate LiveData and recording changed inputs as bits in mDirtyFlags. On each rebind it
 * pushes only the affected values into the included date field and term spinner. Setters and
 * LiveData callbacks set bits and request a rebind. executeBindings then takes and clears the
 * bits, reads the model and runs both included bindings.
 */
package com.lanvinix.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvinix.android.R;
import com.lanvinix.android.widgets.labeled.LabeledEditTextInputType;

public class ViewApplyMoveInBindingImpl extends ViewApplyMoveInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: the root at 0, the two included layouts inside it at 1 and
        // 2, and the title view found by id at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_labeled_edit_text", "view_apply_term_spinner"},
            new int[] {1, 2},
            new int[] {R.layout.view_labeled_edit_text,
                R.layout.view_apply_term_spinner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moveInTitle, 3);
    }
    // views
    @NonNull
    private final com.lanvinix.android.screens.apply.view.ApplyMoveInView mboundView0;
    @Nullable
    private final com.lanvinix.android.databinding.ViewApplyTermSpinnerBinding mboundView01;

    public ViewApplyMoveInBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The three local field slots match the cases of onFieldChange. Array slots 1 and 3 go to the
     * superclass as the date binding and the title.
     */
    private ViewApplyMoveInBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (com.lanvinix.android.screens.apply.view.ApplyMoveInView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.lanvinix.android.databinding.ViewApplyTermSpinnerBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Sets the initial-bind bit so the first pass fills in the date hint and input type.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only 0x20 remains. That bit is in every mask of
                // executeBindings, so the next pass redoes everything.
                mDirtyFlags = 0x20L;
        }
        // The includes keep their own flags, so each one is invalidated as well.
        moveInDate.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (moveInDate.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not declare return false; 38 matches the id that setViewModel
        // notifies.
        boolean variableSet = true;
        if (34 == variableId) {
            setDatePickerHelper((com.lanvinix.android.screens.apply.info.DatePickerHelper) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.lanvinix.android.screens.apply.info.ApplyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDatePickerHelper(@Nullable com.lanvinix.android.screens.apply.info.DatePickerHelper DatePickerHelper) {
        // Only stores the helper. It sets no dirty bit and requests no rebind, and executeBindings
        // never reads it.
        this.mDatePickerHelper = DatePickerHelper;
    }
    @Override
    public void setViewModel(@Nullable com.lanvinix.android.screens.apply.info.ApplyInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model sets 0x10, which lies in both the 0x32 and 0x34 masks. Both LiveData
            // fields are therefore read again and re-registered from the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        moveInDate.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases are registration slots; 1 and 2 are the slots passed to updateLiveDataRegistration
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeMoveInDate((com.lanvinix.android.databinding.ViewLabeledEditTextBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMoveInTerm((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMoveInDate((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoveInDate(ViewLabeledEditTextBinding MoveInDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x1, so this bit only makes the binding
                    // count as pending. The include is still run by executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoveInTerm(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelMoveInTerm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoveInDate(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelMoveInDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvinix.android.screens.apply.info.ApplyInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelMoveInTermGetValue = null;
        java.lang.String viewModelMoveInDateGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelMoveInTerm = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelMoveInDate = null;

        // 0x36 covers the initial bind, a new model and either LiveData change. For example, a
        // moveInTerm change sets only 0x2, so the 0x32 branch runs and the 0x34 branch does not,
        // leaving the date text alone.
        if ((dirtyFlags & 0x36L) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moveInTerm
                        viewModelMoveInTerm = viewModel.getMoveInTerm();
                    }
                    // Re-registering slot 1 moves the observer to the current LiveData. When the
                    // model is null, null is registered and the old observer is dropped.
                    updateLiveDataRegistration(1, viewModelMoveInTerm);


                    if (viewModelMoveInTerm != null) {
                        // read viewModel.moveInTerm.getValue()
                        viewModelMoveInTermGetValue = viewModelMoveInTerm.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moveInDate
                        viewModelMoveInDate = viewModel.getMoveInDate();
                    }
                    updateLiveDataRegistration(2, viewModelMoveInDate);


                    if (viewModelMoveInDate != null) {
                        // read viewModel.moveInDate.getValue()
                        viewModelMoveInDateGetValue = viewModelMoveInDate.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView01.setListener(viewModelMoveInTerm);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.moveInDate.setEditTextValue(viewModelMoveInDateGetValue);
        }
        // The hint and input type are constant, so only the initial-bind bit sets them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.moveInDate.setHint(getRoot().getResources().getString(R.string.apply_move_in_expected_date));
            this.moveInDate.setInputType(LabeledEditTextInputType.DATE);
        }
        executeBindingsOn(moveInDate);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: moveInDate
        0x2L: viewModel.moveInTerm
        0x4L: viewModel.moveInDate
        0x10L: viewModel
        0x20L: initial bind
    */
}
