/*
 * Binds the search-city layout: it maps the views into slots, tracks pending work in one
 * dirty-flag word, and routes clicks on the nearby view to the navigation's nearbyClick.
 * invalidateAll sets bit 0x2 and setNavigation sets bit 0x1. executeBindings takes and clears the
 * flags, and only bit 0x2 causes the click listener to be attached. The click callback reads
 * mNavigation when the click happens, so navigation can be set or replaced after the listener is
 * in place.
 */
package com.lanvinix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanvinix.android.R;
import com.lanvinix.android.generated.callback.OnClickListener;
import com.lanvinix.android.screens.search.place.city.SearchCityNavigation;

public class FragmentSearchCityBindingImpl extends FragmentSearchCityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The header and list ids are mapped to slots 2 and 3, which match the casts in the
        // private constructor. Slots 0 and 1 (scroll root and nearby) are filled by mapBindings
        // without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cities_header, 2);
        sViewsWithIds.put(R.id.cities, 3);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback10;

    public FragmentSearchCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the slot array. It must cover the highest slot index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSearchCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observed fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (NestedScrollView) bindings[0]
            );
        // Clears the tags on the two tagged views once mapping is done, so app code finds no
        // leftover tag on them.
        this.nearby.setTag(null);
        this.nsvRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // Runs after mCallback10 is created, so the first executeBindings has a non-null listener
        // to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit that makes executeBindings attach the listener. The
                // field's initial value of all ones also contains that bit, so the first pass
                // attaches it either way.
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
        // Id 12 is the only variable this binding accepts. Any other id leaves state untouched and
        // returns false.
        if (12 == variableId) {
            setNavigation((SearchCityNavigation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigation(@Nullable SearchCityNavigation Navigation) {
        this.mNavigation = Navigation;
        synchronized(this) {
            // Marks navigation as changed. executeBindings reads this bit but attaches nothing for
            // it, because the click path reads mNavigation directly.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the same id that setVariable maps to navigation.
        notifyPropertyChanged(12);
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
            // Copies and clears the flags inside the lock, so a change made during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchCityNavigation navigation = mNavigation;
        // Attaches the listener only on a full invalidation. Changing navigation alone does not
        // re-set it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.nearby.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean navigationJavaLangObjectNull = false;
        // Copies the field into a local once, so the null check and the call see the same object
        // even if setNavigation runs in between. When navigation is null the click is ignored.
        SearchCityNavigation navigation = mNavigation;

        navigationJavaLangObjectNull = (navigation) != (null);
        if (navigationJavaLangObjectNull) {
            navigation.nearbyClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigation
        flag 1 (0x2L): null
    flag mapping end*/
}
