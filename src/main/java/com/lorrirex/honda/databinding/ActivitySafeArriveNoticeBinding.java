/*
 * Connects the activity_safe_arrive_notice layout to a SafeArriveNoticeViewModel. It switches
 * between a network-error frame and a refresh layout, and forwards two clicks to the view model.
 * setViewModel, a networkError change or invalidateAll sets bits and requests a rebind;
 * executeBindings clears them, re-reads networkError and writes both visibilities. The two click
 * listeners are built once in the constructor and attached on a full refresh. They call back with
 * a source id, and the callback acts on whatever view model is current at click time. Static
 * inflate and bind methods build instances.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.service.viewmodel.SafeArriveNoticeViewModel;
import com.lorrirex.honda.widget.TitleBar;

/**
 * Binds the safe-arrival notice screen. Bit 0x1 marks a networkError change, 0x2 a new view model and
 * 0x4 a full refresh. Clicks come back through _internalCallbackOnClick.
 */
public class ActivitySafeArriveNoticeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{
    /**
     * There are no included layouts, so mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only recyclerView and titleBar, slots 4 and 5, are found by id. Slots 0 to 3 are the root
     * and the three views executeBindings writes, located differently and untagged in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
    }
    // views
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final FrameLayout networkErrorLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TitleBar titleBar;
    // variables
    @Nullable
    private SafeArriveNoticeViewModel viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mRetryClick;
    /**
     * mRetryClick carries source id 1 and mAddClick id 2. Each wraps this binding as its Listener,
     * so clicks return to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mAddClick;

    /**
     * Every bit is set at first, so hasPendingBindings is true from the start. The constructor's
     * invalidateAll then sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public ActivitySafeArriveNoticeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, which holds viewModel.networkError.
        super(bindingComponent, root, 1);
        // 6 is the size of the bindings array, indices 0 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivAdd = (ImageView) bindings[3];
        this.ivAdd.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The network-error frame at index 2 gets the networkError visibility and the retry click.
        this.networkErrorLayout = (FrameLayout) bindings[2];
        this.networkErrorLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[5];
        setRootTag(root);
        // listeners
        mRetryClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Created before invalidateAll, so the first executeBindings, whose 0x4 bit attaches them,
        // finds both listeners non-null.
        mAddClick = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x4 alone passes both the 0x7 tests and the
                // listener test in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Only variable id 9 is handled; any other id returns false.
        if (9 == variableId) {
            setViewModel((SafeArriveNoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SafeArriveNoticeViewModel viewModel) {
        // Written before 0x2 is set, so the coming rebind sees it. A null view model makes the
        // next pass hide the error frame and show the refresh layout.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers that variable 9 changed before scheduling the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public SafeArriveNoticeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, matching the 1 passed to super.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetworkError((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Fires for the networkError observable. Only fieldId 0, a whole-value change,
     * marks it dirty.
     */
    private boolean onChangeViewModelNetworkError(ObservableBoolean ViewModelNetworkError, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock. A networkError change arriving mid-pass
            // sets 0x1 again and schedules another pass.
            mDirtyFlags = 0;
        }
        // Stays null when there is no view model.
        ObservableBoolean viewModelNetworkError = null;
        SafeArriveNoticeViewModel viewModel = this.viewModel;
        // 0x7 re-reads networkError on its own change, a new view model or a full refresh.
        long networkErrorFlags = dirtyFlags & 0x7L;
        // Visibility for the error frame; its starting value survives only when networkError is
        // true.
        int viewModelNetworkErrorGetViewVISIBLEViewGONE = 0;
        int viewModelNetworkErrorGetViewGONEViewVISIBLE;

        if (networkErrorFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.networkError
                    viewModelNetworkError = viewModel.networkError;
                }
                // Moves the listener to the current view model's networkError, or drops it when the
                // view model is null.
                updateRegistration(0, viewModelNetworkError);
                boolean viewModelNetworkErrorGet;
                if (viewModelNetworkError != null) {
                    // read viewModel.networkError.get()
                    viewModelNetworkErrorGet = viewModelNetworkError.get();
                } else {
                    // A null view model or observable counts as no error.
                    viewModelNetworkErrorGet = false;
                }
                if (networkErrorFlags != 0) {
                    dirtyFlags = viewModelNetworkErrorGet ? dirtyFlags | 0x10L | 0x40L : dirtyFlags | 0x8L | 0x20L;
                }
                // read viewModel.networkError.get() ? View.GONE : View.VISIBLE
                viewModelNetworkErrorGetViewGONEViewVISIBLE = viewModelNetworkErrorGet ? View.GONE : View.VISIBLE;
                // A network error shows the frame (0 is VISIBLE) and hides the refresh layout;
                // otherwise it is the reverse.
                if (!viewModelNetworkErrorGet) {
                    viewModelNetworkErrorGetViewVISIBLEViewGONE = View.GONE;
                }
        } else {
                // Never applied, since both visibilities are written under the same 0x7 test.
                viewModelNetworkErrorGetViewGONEViewVISIBLE = 0;
        }
        // Listeners are fixed objects, so they are set once per full refresh and not on every
        // networkError change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivAdd.setOnClickListener(this.mAddClick);
            this.networkErrorLayout.setOnClickListener(this.mRetryClick);
        }
        // Example: networkError turning true gives dirtyFlags 0x1. The frame becomes VISIBLE and
        // refreshLayout GONE, while the listener block, which needs 0x4, is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            this.networkErrorLayout.setVisibility(viewModelNetworkErrorGetViewVISIBLEViewGONE);
            this.refreshLayout.setVisibility(viewModelNetworkErrorGetViewGONEViewVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once, so the null check and the call below use the same view model.
        // With none set, both clicks do nothing.
        final SafeArriveNoticeViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);

        // Source 1 calls loadNotices() and source 2 calls openAddNotice(). Unknown ids are ignored.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.loadNotices();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.openAddNotice();
                }
                break;
            }
        }
    }
    /**
     * Inflates through DataBindingUtil with the default binding component.
     */
    @NonNull
    public static ActivitySafeArriveNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySafeArriveNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySafeArriveNoticeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_safe_arrive_notice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySafeArriveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, then bind checks the tag.
     */
    @NonNull
    public static ActivitySafeArriveNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_safe_arrive_notice, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySafeArriveNoticeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySafeArriveNoticeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. A missing or different tag throws a
        // RuntimeException.
        if (!"layout/activity_safe_arrive_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySafeArriveNoticeBinding(bindingComponent, view);
    }
}
