/*
 * Shows either the history list or an error container, depending on the networkError flag of a
 * SchedulingHistoryViewModel, and retries loading when the container is tapped. setViewModel and
 * changes to networkError set bits in dirtyFlags and request a rebind. executeBindings takes and
 * clears the bits, re-registers on the current networkError field and sets the visibility of both
 * views. A full refresh, first requested by the constructor, also attaches the click listener to
 * containerLayout.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.service.viewmodel.SchedulingHistoryViewModel;
import com.lorrirex.honda.widget.TitleBar;

public class ActivitySchedulingHistoryBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout containerLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Created once with source id 1; it is attached to containerLayout on a full refresh and
     * forwards taps to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener callback;
    @Nullable
    private SchedulingHistoryViewModel viewModel;
    /**
     * Bits: 0x1 networkError changed, 0x2 new view model, 0x4 full refresh. Read and written only
     * under the lock on this.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
    }

    public ActivitySchedulingHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot, slot 0, which holds the view model's networkError.
        super(bindingComponent, root, 1);
        // Five entries: slots 0 to 2 are found by binding tag, 3 and 4 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (FrameLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[4];
        setRootTag(root);
        this.callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only 0x4, which falls inside mask 0x7, so visibility is recomputed and the listener
     * reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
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

    /**
     * Only variable id 9 is handled; other ids return false without touching the binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((SchedulingHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null view model is allowed; the next pass then treats networkError as false.
     */
    public void setViewModel(@Nullable SchedulingHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public SchedulingHistoryViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Slot 0 is the only registered field; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading(((ObservableBoolean) object), fieldId);
        }
        return false;
    }

    /**
     * Field id 0, reported when the boolean is set, marks bit 0x1 and asks for a rebind; other ids
     * are ignored.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean viewModelNetworkError, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * All three bits share mask 0x7, so any change re-reads networkError and sets both
     * visibilities together.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int containerLayoutViewVISIBLEContainerLayoutViewGONE = 0;
        int refreshLayoutViewGONERefreshLayoutVISIBLE = 0;
        ObservableBoolean viewModelNetworkError = null;
        // Copying and then zeroing under the lock keeps a change made during this pass for a later
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SchedulingHistoryViewModel viewModel = this.viewModel;
        // Defaults to false, so with no view model or no field the refresh layout is shown and the
        // container hidden.
        boolean viewModelNetworkErrorGet = false;
        if ((dirtyFlags & 0x7) != 0) {
            if (viewModel != null) {
                viewModelNetworkError = viewModel.networkError;
            }
            // Moves the slot 0 listener to the current field, or only unregisters it when the
            // field is null.
            updateRegistration(0, viewModelNetworkError);
            if (viewModelNetworkError != null) {
                viewModelNetworkErrorGet = viewModelNetworkError.get();
            }
            if ((dirtyFlags & 0x7) != 0) {
                if (viewModelNetworkErrorGet) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7) != 0) {
                if (viewModelNetworkErrorGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The container is shown while networkError is true, the refresh layout otherwise.
            containerLayoutViewVISIBLEContainerLayoutViewGONE = viewModelNetworkErrorGet ? View.VISIBLE : View.GONE;
            // Example: setting networkError to true gives flags 0x1, which is inside 0x7, so the
            // field is re-read and the two views swap; a tap on the now-visible container then
            // retries the load.
            refreshLayoutViewGONERefreshLayoutVISIBLE = viewModelNetworkErrorGet ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x7) != 0) {
            this.containerLayout.setVisibility(containerLayoutViewVISIBLEContainerLayoutViewGONE);
            this.refreshLayout.setVisibility(refreshLayoutViewGONERefreshLayoutVISIBLE);
        }
        // Bit 0x4 comes only from invalidateAll, so the listener is set on full refreshes only.
        if ((dirtyFlags & 0x4) != 0) {
            this.containerLayout.setOnClickListener(this.callback);
        }
    }

    /**
     * Taps with no view model are ignored; otherwise loadHistory is called with the fixed
     * arguments 1 and 20. sourceId is not checked because only one listener exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final SchedulingHistoryViewModel viewModel = this.viewModel;
        boolean callbackArg_0Jav = viewModel != null;
        if (callbackArg_0Jav) {
            viewModel.loadHistory(1, 20);
        }
    }

    /**
     * Inflates through DataBindingUtil with the default component.
     */
    @NonNull
    public static ActivitySchedulingHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySchedulingHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySchedulingHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_scheduling_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySchedulingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and hands the root to bind, which checks its tag.
     */
    @NonNull
    public static ActivitySchedulingHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_scheduling_history, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySchedulingHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view carries this layout's root tag.
     */
    @NonNull
    public static ActivitySchedulingHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_scheduling_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySchedulingHistoryBinding(bindingComponent, view);
    }
}
