/*
 * Binds the maintenance screen to a MaintainViewModel: two tappable card layouts, one for
 * maintenance and one for repair, each send a click to a different view-model action. The two
 * OnClickListener stubs are built in the constructor with source ids 1 and 2 and attached on a
 * full rebind (bit 0x2). Clicks land in _internalCallbackOnClick, which switches on that id and
 * reads the current view model at click time. setViewModel marks bit 0x1, but executeBindings
 * reads nothing from the view model, so only the listeners are bound.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.service.viewmodel.MaintainViewModel;
import com.lorrirex.honda.widget.TitleBar;

public class ActivityMaintainBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView maintainIcon;
    public final ImageView repairIcon;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    private long dirtyFlags = -1L;

    static {
        // Seven views with ids but no expressions are found through this map at indices 3 to 9;
        // the root and the two card layouts take 0 to 2.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.iv_maintain, 4);
        sViewsWithIds.put(R.id.tv_maintain, 5);
        sViewsWithIds.put(R.id.tv_maintain_des, 6);
        sViewsWithIds.put(R.id.iv_repair, 7);
        sViewsWithIds.put(R.id.tv_repair, 8);
        sViewsWithIds.put(R.id.tv_repair_des, 9);
    }

    @NonNull
    public final ConstraintLayout maintainLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout repairLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView maintainTitle;
    @NonNull
    public final TextView maintainDescription;
    @NonNull
    public final TextView repairTitle;
    @NonNull
    public final TextView repairDescription;
    @Nullable
    private MaintainViewModel viewModel;

    public ActivityMaintainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots: nothing in the view model is watched for changes.
        super(bindingComponent, root, 0);
        // Ten views are mapped in total, matching the highest index 9 plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.maintainIcon = (ImageView) bindings[4];
        this.repairIcon = (ImageView) bindings[7];
        this.maintainLayout = (ConstraintLayout) bindings[1];
        // The binding tags on the root and both cards are cleared once mapped.
        this.maintainLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.repairLayout = (ConstraintLayout) bindings[2];
        this.repairLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[3];
        this.maintainTitle = (TextView) bindings[5];
        this.maintainDescription = (TextView) bindings[6];
        this.repairTitle = (TextView) bindings[8];
        this.repairDescription = (TextView) bindings[9];
        setRootTag(root);
        // The callback ids must match the cases in _internalCallbackOnClick: id 2 opens the store
        // selection and id 1 opens upkeep.
        this.mCallback3 = new OnClickListener(this, 2);
        this.mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and the only one executeBindings checks.
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 9 goes to setViewModel; any other id returns false.
        if (9 == variableId) {
            setViewModel((MaintainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MaintainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is set and a rebind is requested, but executeBindings acts only on 0x2, so a
            // new view model changes no view; clicks still reach it through this.viewModel.
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public MaintainViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot, because none are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset in one locked step, so a bit set meanwhile is kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MaintainViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x2L) != 0) {

            // The maintenance card gets listener id 1 and the repair card id 2, so each card
            // reaches its own case below.
            this.maintainLayout.setOnClickListener(mCallback2);
            this.repairLayout.setOnClickListener(mCallback3);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Each case re-reads this.viewModel and does nothing when it is null, so a click before
        // setViewModel is ignored.
        switch(sourceId) {
            case 2: {
                MaintainViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openSelect4sStore();
                }
                break;
            }
            case 1: {
                MaintainViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openUpkeep();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityMaintainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMaintainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_maintain, and DataBindingUtil returns this binding type for it.
        return (ActivityMaintainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_maintain, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMaintainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMaintainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_maintain, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMaintainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMaintainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view is rejected before the
        // constructor casts its children.
        if (!"layout/activity_maintain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMaintainBinding(bindingComponent, view);
    }
}
