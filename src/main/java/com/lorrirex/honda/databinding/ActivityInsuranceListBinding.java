/*
 * Binds the insurance list screen to an InsuranceListViewModel: its showNetworkError flag decides
 * whether the network-error layout or the refresh layout holding the list is visible. A click on
 * the error layout asks the view model to reload the list. The flag is an observable in slot 0; a
 * change to it sets bit 0x1, a new view model sets 0x2 and a full rebind sets 0x4. executeBindings
 * swaps out those bits under the lock and toggles the two layouts in opposite directions. Clicks
 * arrive through the OnClickListener stub built in the constructor, which calls
 * _internalCallbackOnClick with source id 1.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.service.viewmodel.InsuranceListViewModel;
import com.lorrirex.honda.widget.TitleBar;

public class ActivityInsuranceListBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TitleBar titleBar;
    /**
     * Built once in the constructor and set on the error layout only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long dirtyFlags = -1L;

    static {
        // The recycler view and the title bar have no binding expressions, so they get the fixed
        // indices 3 and 4 through this map.
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout networkErrorLayout;
    @Nullable
    private InsuranceListViewModel viewModel;

    public ActivityInsuranceListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: slot 0 holds showNetworkError.
        super(bindingComponent, root, 1);
        // Five mapped views: the root at 0, the refresh layout at 1, the error layout at 2, plus
        // the two ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.networkErrorLayout = (FrameLayout) bindings[2];
        this.networkErrorLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[4];
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives for clicks on the error layout.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 also lies inside the 0x7 mask, so a full rebind refreshes visibility as well as
            // the click listener.
            this.dirtyFlags = 0x4;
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
        // Variable id 9 goes to setViewModel; other ids report false.
        if (9 == variableId) {
            setViewModel((InsuranceListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable InsuranceListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes executeBindings read showNetworkError from the new view model and
            // re-register slot 0 to that field.
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public InsuranceListViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowNetworkError((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowNetworkError(ObservableBoolean ViewModelShowNetworkError, int fieldId) {
        // Only a whole-field change (fieldId 0) marks bit 0x1, and returning true lets the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelShowNetworkErrorViewVISIBLEViewGONE = 0;
        int viewModelShowNetworkErrorViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelShowNetworkError = null;
        synchronized (this) {
            // Copying and clearing under the same lock keeps a flag change made during binding
            // from being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InsuranceListViewModel viewModel = this.viewModel;
        boolean viewModelShowNetworkErrorGet = false;

        // 0x7 covers the flag bit, the view-model bit and the full-rebind bit, so any of them
        // re-reads the flag.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // viewModel.showNetworkError drives the network-error layout.
                    viewModelShowNetworkError = viewModel.showNetworkError;
                }
                // Registering null when there is no view model drops the listener from an earlier
                // view model's flag.
                updateRegistration(0, viewModelShowNetworkError);

                if (viewModelShowNetworkError != null) {
                    // With a null view model or field the flag stays false, so the list is shown
                    // and the network-error layout hidden.
                    viewModelShowNetworkErrorGet = viewModelShowNetworkError.get();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowNetworkErrorGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // the network-error layout is shown and the refresh layout hidden while the flag is set
                viewModelShowNetworkErrorViewVISIBLEViewGONE = viewModelShowNetworkErrorGet ? View.VISIBLE : View.GONE;
                viewModelShowNetworkErrorViewGONEViewVISIBLE = viewModelShowNetworkErrorGet ? View.GONE : View.VISIBLE;
        }
        // For example, when get() returns true the error layout gets VISIBLE and the refresh
        // layout GONE; false swaps the two.
        if ((dirtyFlags & 0x7L) != 0) {

            this.networkErrorLayout.setVisibility(viewModelShowNetworkErrorViewVISIBLEViewGONE);
            this.refreshLayout.setVisibility(viewModelShowNetworkErrorViewGONEViewVISIBLE);
        }
        // The listener is set only on a full rebind; a new view model needs no new listener,
        // because the handler reads this.viewModel when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.networkErrorLayout.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // The field is read at click time, so a click after setViewModel(null) does nothing.
        InsuranceListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Clicking the network-error layout reloads the list.
            viewModel.loadInsuranceList();
        }
    }

    @NonNull
    public static ActivityInsuranceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInsuranceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_insurance_list, and DataBindingUtil returns this binding type for it.
        return (ActivityInsuranceListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_insurance_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInsuranceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInsuranceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_insurance_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInsuranceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInsuranceListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view without this layout's tag is rejected before any view is cast.
        if (!"layout/activity_insurance_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInsuranceListBinding(bindingComponent, view);
    }
}
