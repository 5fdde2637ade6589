/*
 * Keeps an ApplyToggledContainer root in step with seven binding variables. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind; executeBindings later takes and clears
 * those bits to choose which static helpers on ApplyToggledContainer to call. The
 * isEnabledListener LiveData is observed through local field slot 0, so its changes come back
 * through onFieldChange and set the same bit as its setter. Title and description go to
 * setTitleAndDescription, while the inner layout, lifecycle owner, listener and view model go
 * together to setVars, and any binding already inflated from the view stub is executed last.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewStub;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.apply.info.ApplyInfoViewModel;
import com.lanvinix.android.screens.apply.view.ApplyToggledContainer;

public class ViewApplyToggledContainerBindingImpl extends ViewApplyToggledContainerBinding {

    /**
     * No included layouts, so mapBindings only has to find the views listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so with slots 1 to
     * 3 used the array needs 4 entries, the count passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.fieldEnabledView, 2);
        sViewsWithIds.put(R.id.viewStub, 3);
    }

    // views
    @NonNull
    private final ApplyToggledContainer mboundView0;
    // flag mapping
    //         flag 0 (0x1L): isEnabledListener
    //         flag 1 (0x2L): title
    //         flag 2 (0x4L): lifecycleOwner
    //         flag 3 (0x8L): innerLayout
    //         flag 5 (0x20L): description
    //         flag 6 (0x40L): viewModel
    //         flag 7 (0x80L): null
    // end
    private long mDirtyFlags = -1L;

    public ViewApplyToggledContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewApplyToggledContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives one observable slot, which setIsEnabledListener and
        // onFieldChange both use as slot 0; the casts must match the slot numbers in sViewsWithIds
        // (2 switch, 1 title, 3 stub).
        super(bindingComponent, root, 1
                , (SwitchCompat) bindings[2]
                , (AppCompatTextView) bindings[1]
                , new ViewStubProxy((ViewStub) bindings[3])
        );
        this.mboundView0 = (ApplyToggledContainer) bindings[0];
        // The root's tag is cleared once mapBindings has located it, so the view no longer carries
        // the binding tag.
        this.mboundView0.setTag(null);
        // Lets a binding later inflated from the stub be tied back to this one, which
        // executeBindings relies on when it runs the stub's binding.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every variable, even those
        // never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the catch-all bit; every mask in executeBindings (0xcd, 0xa2, 0x81) includes
            // it, so after this call every block runs once.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the catch-all 0x80, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its typed setter; the same ids are used in the
        // notifyPropertyChanged calls below, so the two must stay in agreement.
        if (19 == variableId) {
            setIsEnabledListener((MutableLiveData<Boolean>) variable);
        } else if (47 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (55 == variableId) {
            setLifecycleOwner((android.support.v4.app.Fragment) variable);
        } else if (42 == variableId) {
            setInnerLayout((java.lang.Integer) variable);
        } else if (9 == variableId) {
            setComplementedContainerType((com.lanvinix.android.screens.apply.view.ApplyComplementedContainerType) variable);
        } else if (45 == variableId) {
            setDescription((java.lang.String) variable);
        } else if (38 == variableId) {
            setViewModel((ApplyInfoViewModel) variable);
        } else {
            // An unknown id leaves everything untouched and returns false, letting the caller tell
            // that this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsEnabledListener(@Nullable MutableLiveData<Boolean> IsEnabledListener) {
        // Moves the slot 0 observer onto the new LiveData before the field is stored, so later
        // value changes reach onFieldChange.
        updateLiveDataRegistration(0, (MutableLiveData<Boolean>) IsEnabledListener);

        this.mIsEnabledListener = IsEnabledListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        // Only schedules the rebind; the views change when executeBindings runs, not inside this
        // setter.
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.support.v4.app.Fragment LifecycleOwner) {
        this.mLifecycleOwner = LifecycleOwner;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setInnerLayout(@Nullable java.lang.Integer InnerLayout) {
        this.mInnerLayout = InnerLayout;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setComplementedContainerType(@Nullable com.lanvinix.android.screens.apply.view.ApplyComplementedContainerType ComplementedContainerType) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings in this class never reads it.
        this.mComplementedContainerType = ComplementedContainerType;
    }

    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ApplyInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other slot id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeIsEnabledListener((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsEnabledListener(MutableLiveData<Boolean> IsEnabledListener, int fieldId) {
        // Only fieldId 0 marks the listener dirty; for any other id the method returns false and
        // nothing is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs while bindings
            // execute sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> isEnabledListener = mIsEnabledListener;
        java.lang.String title = mTitle;
        android.support.v4.app.Fragment lifecycleOwner = mLifecycleOwner;
        java.lang.Integer innerLayout = mInnerLayout;
        java.lang.Boolean isEnabledListenerGetValue = null;
        java.lang.String description = mDescription;
        ApplyInfoViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xcdL) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                if (isEnabledListener != null) {
                    isEnabledListenerGetValue = isEnabledListener.getValue();
                }
            }
        }
        // Mask 0xa2 is title (0x2), description (0x20) or all (0x80); for example setTitle leaves
        // 0x2, which passes this test but not 0xcd, so only the title and description are pushed
        // again.
        if ((dirtyFlags & 0xa2L) != 0) {
            com.lanvinix.android.screens.apply.view.ApplyToggledContainer.setTitleAndDescription(this.mboundView0, title, description);
        }
        if ((dirtyFlags & 0xcdL) != 0) {
            // Mask 0xcd covers the listener (0x1), lifecycle owner (0x4), inner layout (0x8), view
            // model (0x40) and all (0x80); a change to any one of them passes all four values
            // together.
            com.lanvinix.android.screens.apply.view.ApplyToggledContainer.setVars(this.mboundView0, innerLayout, lifecycleOwner, isEnabledListener, viewModel);
        }
        // The stub's binding exists only once the stub has been inflated; until then there is
        // nothing to execute.
        if (this.viewStub.getBinding() != null) {
            executeBindingsOn(this.viewStub.getBinding());
        }
    }
}
