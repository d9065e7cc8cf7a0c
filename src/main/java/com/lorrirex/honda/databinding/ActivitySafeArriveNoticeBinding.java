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
 * Binds the safe-arrival notice screen. Bit 0x1 marks a loading change, 0x2 a new view model and
 * 0x4 a full refresh. Clicks come back through _internalCallbackOnClick.
 */
public class ActivitySafeArriveNoticeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views 4 and 5 have ids but no expressions, placed after the bound views 0 to 3, for 6
        // slots in total.
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
    }
    // views
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final FrameLayout mboundView1;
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
    private final android.view.View.OnClickListener mClickCallbackClose;
    @Nullable
    private final android.view.View.OnClickListener mClickCallbackConfirm;

    /**
     * Starting at -1 leaves every bit dirty until invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;
    public ActivitySafeArriveNoticeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, which holds viewModel.loading.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivCancel = (ImageView) bindings[3];
        this.ivCancel.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // This unnamed frame at index 2 gets the loading visibility and the close click.
        this.mboundView1 = (FrameLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[5];
        setRootTag(root);
        // listeners
        mClickCallbackClose = new android.databinding.generated.callback.OnClickListener(this, 1);
        mClickCallbackConfirm = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone also triggers the listener setup, which runs only on a full refresh.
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
        if (9 == variableId) {
            setViewModel((SafeArriveNoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SafeArriveNoticeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // A new view model needs no new listeners. The click callbacks read this.viewModel at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public SafeArriveNoticeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoticeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Fires for the loading observable despite the name. Only fieldId 0, a whole-value change,
     * marks it dirty.
     */
    private boolean onChangeNoticeVisible(ObservableBoolean NoticeVisible, int fieldId) {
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
        // Copy and clear under the lock, so changes made while binding start a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelLoading = null;
        SafeArriveNoticeViewModel viewModel = this.viewModel;
        // 0x7 re-reads loading on its own change, a new view model or a full refresh.
        long loadingFlags = dirtyFlags & 0x7L;
        int viewModelLoadingGetViewVISIBLEViewGONE = 0;
        int viewModelLoadingGetViewGONEViewVISIBLE;

        if (loadingFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.isLoading;
                }
                // Moves the listener to the current view model's loading, or drops it when the
                // view model is null.
                updateRegistration(0, viewModelLoading);
                boolean viewModelLoadingGet;
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    viewModelLoadingGet = false;
                }
                if (loadingFlags != 0) {
                    // 0x10/0x40 and 0x8/0x20 mark the branch taken on the local copy only. Nothing
                    // below tests them.
                    dirtyFlags = viewModelLoadingGet ? dirtyFlags | 0x10L | 0x40L : dirtyFlags | 0x8L | 0x20L;
                }
                // read viewModel.loading.get() ? View.GONE : View.VISIBLE
                viewModelLoadingGetViewGONEViewVISIBLE = viewModelLoadingGet ? View.GONE : View.VISIBLE;
                // Loading shows the frame (0 is VISIBLE) and hides the refresh layout. When not
                // loading, it is the reverse.
                if (!viewModelLoadingGet) {
                    viewModelLoadingGetViewVISIBLEViewGONE = View.GONE;
                }
        } else {
                // Not applied, because the apply step uses the same 0x7 mask.
                viewModelLoadingGetViewGONEViewVISIBLE = 0;
        }
        // Listeners are fixed objects, so they are set once per full refresh and not on every
        // loading change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivCancel.setOnClickListener(this.mClickCallbackConfirm);
            this.mboundView1.setOnClickListener(this.mClickCallbackClose);
        }
        // Same mask as the read above, so both visibilities were computed whenever this runs.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(viewModelLoadingGetViewVISIBLEViewGONE);
            this.refreshLayout.setVisibility(viewModelLoadingGetViewGONEViewVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        final SafeArriveNoticeViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);

        // Source 1 calls close() and source 2 calls confirm(). Unknown ids are ignored.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.confirm();
                }
                break;
            }
        }
    }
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
        // Rejects views whose tag was not set by this layout, such as ones from another layout or
        // a plain inflate.
        if (!"layout/activity_safe_arrive_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySafeArriveNoticeBinding(bindingComponent, view);
    }
}
