/*
 * Wraps the fragment_search layout by checking the root view's layout tag, looking up five child
 * views by id into one array and exposing them as fields. Callers reach the search bar, the status
 * bar view, the ClearEditext input, the cancel text and the RecyclerView without calling
 * findViewById. Every inflate overload ends either in DataBindingUtil.inflate or in bind. No
 * variables are bound, so the dirty flag only records whether a pass is pending, and each pass
 * just clears it.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.widget.ClearEditext;

public class FragmentSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bar_search, 1);
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.ce_search, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true as soon as the object exists.
     * invalidateAll then narrows it to 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout barSearch;
    @NonNull
    public final ClearEditext ceSearch;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView tvCancel;

    public FragmentSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] os = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);

        barSearch = (RelativeLayout) os[1];

        ceSearch = (ClearEditext) os[3];

        rootLayout = (RelativeLayout) os[0];
        // Once the root's tag is cleared after mapping, a later bind call on this same view fails
        // the layout tag check and throws.
        rootLayout.setTag(null);

        recyclerView = (RecyclerView) os[5];
        statusBar = (View) os[2];
        tvCancel = (TextView) os[4];

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the same lock that invalidateAll uses, so an
        // invalidation that arrives meanwhile is not lost. Nothing else is bound here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }


    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSearchBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // container. Use the overload that takes a ViewGroup when they matter.
        return bind(inflater.inflate(R.layout.fragment_search, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the root of fragment_search, whose tag carries this layout name. Any other
        // view, or one whose tag was already cleared, ends in a RuntimeException that names the
        // tag found.
        if (!"layout/fragment_search_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new FragmentSearchBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
