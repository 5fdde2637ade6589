/*
 * Pushes a Fragment lifecycle owner, an ApplyInfoViewModel and the current value of that view
 * model's documentsError LiveData onto a root ApplyDocumentsAddingContainer. The setters and the
 * LiveData listener only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * a snapshot of those bits, clears them, and updates only the parts whose bits are set. The
 * documentsError LiveData is watched through local field slot 0, so a new value comes back through
 * onFieldChange as bit 0x1.
 */
package com.lanvinix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvinix.android.R;

public class ViewApplyDocumentContainerBindingImpl extends ViewApplyDocumentContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 in the mapped bindings array is the documents grid passed to the superclass, and
        // index 0 is the root.
        sViewsWithIds.put(R.id.documentsGridView, 1);
    }
    // views
    @NonNull
    private final com.lanvinix.android.screens.apply.view.ApplyDocumentsAddingContainer mboundView0;
    // dirty flag bits: 0x1 documentsError, 0x2 lifecycleOwner, 0x4 viewModel, 0x8 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewApplyDocumentContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots match the root plus the one id listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewApplyDocumentContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lanvinix.android.screens.apply.view.ApplyDocumentsGridView) bindings[1]
            );
        this.mboundView0 = (com.lanvinix.android.screens.apply.view.ApplyDocumentsAddingContainer) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass pushes every value, even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type for a known id fails in the
        // cast.
        if (55 == variableId) {
            setLifecycleOwner((android.support.v4.app.Fragment) variable);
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
    public void setLifecycleOwner(@Nullable android.support.v4.app.Fragment lifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lanvinix.android.screens.apply.info.ApplyInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDocumentsError((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDocumentsError(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDocumentsError, int fieldId) {
        // Only field id 0, a change of the whole LiveData value, marks documentsError dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        android.support.v4.app.Fragment lifecycleOwner = mLifecycleOwner;
        com.lanvinix.android.screens.apply.info.ApplyInfoViewModel viewModel = mViewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDocumentsError = null;
        java.lang.Boolean viewModelDocumentsErrorGetValue = null;

        // 0xa is lifecycleOwner or invalidate-all, so a view model change alone leaves the
        // container's lifecycle owner untouched.
        long dirtyFlagsLifecycleOwner = dirtyFlags & 0xaL;



        // 0xd covers documentsError, viewModel and invalidate-all. For example, after setViewModel
        // the flags are 0x4. Since 0x4 & 0xd is nonzero, the error is re-read and reapplied. Since
        // 0x4 & 0xc is nonzero, the view model is passed on. Since 0x4 & 0xa is 0, the lifecycle
        // owner is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.documentsError
                    viewModelDocumentsError = viewModel.getDocumentsError();
                }
                // With no view model this registers null, which drops the listener on the previous
                // LiveData, and the error state below becomes null.
                updateLiveDataRegistration(0, viewModelDocumentsError);


                if (viewModelDocumentsError != null) {
                    // read viewModel.documentsError.getValue()
                    viewModelDocumentsErrorGetValue = viewModelDocumentsError.getValue();
                }
        }
        if (dirtyFlagsLifecycleOwner != 0) {

            this.mboundView0.setLifecycleOwner(lifecycleOwner);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setErrorState(viewModelDocumentsErrorGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setViewModel(viewModel);
        }
    }
}
