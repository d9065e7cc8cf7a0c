package com.lorrirex.honda.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.service.viewmodel.SchedulingViewModel;

/**
 * Binds activity_scheduling to a SchedulingViewModel. Only viewModel.networkError is observed; it
 * switches between the network-error layout and the refresh layout.
 */
public class ActivitySchedulingBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0–2 are bound views and slots 3–5 are id-only, six slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.add, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView addButton;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout networkErrorLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.lorrirex.honda.widget.TitleBar titleBar;
    // variables
    @Nullable
    private SchedulingViewModel viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySchedulingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable field, viewModel.networkError, at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addButton = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.networkErrorLayout = (android.widget.FrameLayout) bindings[2];
        this.networkErrorLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.titleBar = (com.lorrirex.honda.widget.TitleBar) bindings[4];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Invalidate the .this to trigger the callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh flag. It lies in the 0x7 mask and alone also attaches
                // the click listener.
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
            setViewModel((SchedulingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SchedulingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Flag 1 marks a new view model, so networkError is re-read and re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public SchedulingViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetworkError((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNetworkError(android.databinding.ObservableBoolean ViewModelNetworkError, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int viewModelNetworkErrorViewVISIBLEViewGONE = 0;
            boolean androidDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet = false;
            android.databinding.ObservableBoolean viewModelNetworkError = null;
            int viewModelNetworkErrorViewGONEViewVISIBLE = 0;
            SchedulingViewModel viewModel = this.viewModel;

        // 0x7 covers a networkError change, a new view model and a full refresh; any of these
        // recomputes both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.networkError
                    viewModelNetworkError = viewModel.networkError;
                }
                // Registering even when null releases the previous networkError observable.
                updateRegistration(0, viewModelNetworkError);


                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get())
                androidDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet = android.databinding.ViewDataBinding.safeUnbox(viewModelNetworkError != null ? viewModelNetworkError.get() : null);
            // Flags 3–6 only record the branch taken and are not read afterwards.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.VISIBLE : View.GONE
                viewModelNetworkErrorViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.GONE : View.VISIBLE
                viewModelNetworkErrorViewGONEViewVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // On a network error, networkErrorLayout shows and refreshLayout hides, and the reverse
            // otherwise. A null networkError counts as false, so the refresh layout shows.
            this.networkErrorLayout.setVisibility(viewModelNetworkErrorViewVISIBLEViewGONE);
            this.refreshLayout.setVisibility(viewModelNetworkErrorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once, on full refresh. The view model is looked up at click time.
            this.networkErrorLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SchedulingViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // A click on the network-error layout calls loadScheduling with the fixed arguments 1
            // and 20. It does nothing when no view model is set.
            viewModel.loadScheduling(1, 20);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.networkError
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): android.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): android.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): android.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): android.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
    @NonNull
    public static ActivitySchedulingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySchedulingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySchedulingBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_scheduling, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySchedulingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySchedulingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_scheduling, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySchedulingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySchedulingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_scheduling passes this tag check.
        if (!"layout/activity_scheduling_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySchedulingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.networkError
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): android.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): android.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): android.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): android.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
