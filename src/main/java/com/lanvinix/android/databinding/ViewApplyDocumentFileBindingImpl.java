/*
 * Binds a LocalFileItem to the root ApplyDocumentFileView of the document file layout.
 * setLocalFile sets dirty bit 0x1 and requests a rebind, and executeBindings then hands the item
 * to the root view. The first pass after construction also does this. There are no observable
 * fields, so only the setter or invalidateAll triggers a rebind.
 */
package com.lanvinix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvinix.android.R;

public class ViewApplyDocumentFileBindingImpl extends ViewApplyDocumentFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fileIcon, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        // Indices 1 to 3 match the order of the view arguments given to the superclass
        // constructor, and index 0 is the root.
        sViewsWithIds.put(R.id.titleView, 3);
    }
    // views
    @NonNull
    private final com.lanvinix.android.screens.apply.view.ApplyDocumentFileView mboundView0;
    // dirty flag bits: 0x1 localFile, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewApplyDocumentFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewApplyDocumentFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no LiveData or observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (com.lanvinix.android.screens.apply.view.ApplyDocumentFileView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 24 is accepted, and any other id returns false and leaves the binding unchanged.
        if (24 == variableId) {
            setLocalFile((com.lanvinix.android.model.api.apply.LocalFileItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocalFile(@Nullable com.lanvinix.android.model.api.apply.LocalFileItem localFile) {
        this.mLocalFile = localFile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that id 24 changed, then schedules the pass
        // that copies the item to the root view.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setLocalFile call made during the pass set a fresh
            // bit for the next one.
            mDirtyFlags = 0;
        }
        // field variables
        com.lanvinix.android.model.api.apply.LocalFileItem localFile = mLocalFile;

        // 0x3 is localFile or invalidate-all. So the first pass (flags 0x2) passes the item even
        // while it is still null, and later passes run only after setLocalFile.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setLocalFile(localFile);
        }
    }
}
