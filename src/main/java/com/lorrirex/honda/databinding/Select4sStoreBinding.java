/*
 * Keeps a store-selection screen in step with its view model: the store name text and the
 * visibility of the empty, list and network-error areas follow three observable fields. A caller
 * gets an instance through inflate or bind, then passes the view model to setViewModel. Field
 * listeners and setViewModel only set bits in mDirtyFlags and ask for a rebind; executeBindings
 * later reads those bits, re-registers the listeners and pushes values into the views. Every read
 * and write of mDirtyFlags goes through synchronized (this), so changes may arrive from any thread
 * while the views are touched only in executeBindings.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.service.viewmodel.Select4sStoreViewModel;
import com.lorrirex.honda.utils.binding.ViewAdapter;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.widget.TitleBar;

/**
 * Binds the select-4S-store layout to Select4sStoreViewModel. It observes three fields
 * (networkError, storeName, empty) through registration slots 0 to 2, which is why the super
 * constructor gets 3.
 */
public class Select4sStoreBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry no binding expression,
     * which mapBindings finds by id rather than by tag. Slots 5 to 7 follow the five
     * expression-bound views in slots 0 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.rcv_stores, 6);
        sViewsWithIds.put(R.id.iv_no_net, 7);
    }

    @NonNull
    public final ImageView ivNoNet;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rcvStores;
    @NonNull
    public final TitleBar titleBar;
    @Nullable
    private Select4sStoreViewModel viewModel;
    // Bits: 1 networkError, 2 storeName, 4 empty, 8 viewModel, 16 rebind all
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    private final RelativeLayout emptyLayout;
    @NonNull
    private final TextView tvStoreName;
    @NonNull
    private final RelativeLayout networkErrorLayout;

    public Select4sStoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        // 8 is the slot count. Slots 0 to 4 hold the root, refreshLayout, emptyLayout, tvStoreName
        // and networkErrorLayout, which are found through their binding tags. Slots 5 to 7 come
        // from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivNoNet = (ImageView) bindings[7];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        // Clears the binding tag that mapBindings used to find this view. The id-mapped views at
        // slots 5 to 7 need no such step.
        this.refreshLayout.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.emptyLayout = (RelativeLayout) bindings[2];
        this.emptyLayout.setTag(null);
        this.tvStoreName = (TextView) bindings[3];
        this.tvStoreName.setTag(null);
        this.networkErrorLayout = (RelativeLayout) bindings[4];
        this.networkErrorLayout.setTag(null);
        this.rcvStores = (RecyclerView) bindings[6];
        this.titleBar = (TitleBar) bindings[5];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass writes every view and
        // registers the field listeners even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 16 is in every mask of executeBindings, so it alone
            // forces all four view-writing blocks to run, and any pending single-field bits become
            // redundant.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings run, and again after any
            // field change or setViewModel call.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id returns false, so the caller learns this
        // layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        if (9 == variableId) {
            setViewModel((Select4sStoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable Select4sStoreViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 8 is part of every mask in executeBindings. A new view model, null included,
        // therefore re-reads all three fields and moves the listener registrations from the old
        // model's fields to the new one's.
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Tells listeners of this binding that variable 9 changed before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public Select4sStoreViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the indices passed to updateRegistration in executeBindings: 0
        // networkError, 1 storeName, 2 empty.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNetworkError((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelStoreName((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelEmpty((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelNetworkError(ObservableBoolean ViewModelNetworkError, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how ObservableBoolean.set reports
        // a new value; other ids are ignored. Returning true lets the base class schedule a
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelStoreName(ObservableField<String> ViewModelStoreName, int fieldId) {
        // Bit 2 reaches only the store-name text block, since mask 26 holds 2 and masks 25 and 28
        // do not.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelEmpty(ObservableBoolean ViewModelEmpty, int fieldId) {
        // Bit 4 is only in mask 28, so it redraws the emptyLayout and refreshLayout visibility and
        // nothing else.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the field under the lock means a field change during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local, so a concurrent setViewModel cannot switch models halfway
        // through. That call sets bit 8 and gets its own pass.
        Select4sStoreViewModel viewModel = this.viewModel;
        String storeNameViewModelStoreName = null;
        BindingCommand viewModelEmptyCommand = null;
        int viewModelNetworkErrorBooleanViewVISIBLEViewGONE = 0;
        int viewModelEmptyBooleanViewGONEViewVISIBLE = 0;
        int viewModelEmptyBooleanViewVISIBLEViewGONE = 0;
        boolean viewModelNetworkErrorGet = false;
        boolean viewModelEmptyGet = false;
        // 31 covers every bit, so with no bits set nothing is read and no view is touched.
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                ObservableBoolean ViewModelNetworkError;
                if (viewModel != null) {
                    ViewModelNetworkError = viewModel.networkError;
                } else {
                    ViewModelNetworkError = null;
                }
                // Registering slot 0 with the current field replaces the listener on any previous
                // field. With a null view model it passes null, which drops the old listener.
                updateRegistration(0, ViewModelNetworkError);
                if (ViewModelNetworkError != null) {
                    viewModelNetworkErrorGet = ViewModelNetworkError.get();
                }
                if ((25 & dirtyFlags) != 0) {
                    if (viewModelNetworkErrorGet) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so networkErrorLayout is shown only while
                // networkError is true.
                viewModelNetworkErrorBooleanViewVISIBLEViewGONE = viewModelNetworkErrorGet ? 0 : 8;
            }
            // Example: only storeName changed, so dirtyFlags is 2. Mask 26 includes 2, so this
            // block runs. 25 & 2 and 28 & 2 are both 0, so the visibility blocks neither re-read
            // their fields nor touch their views.
            if ((26 & dirtyFlags) != 0) {
                ObservableField<String> ViewModelStoreName;
                if (viewModel != null) {
                    ViewModelStoreName = viewModel.storeName;
                } else {
                    ViewModelStoreName = null;
                }
                updateRegistration(1, ViewModelStoreName);
                if (ViewModelStoreName != null) {
                    storeNameViewModelStoreName = ViewModelStoreName.get();
                }
            }
            // emptyCommand is a plain field with no listener. It is picked up only when bit 8 or
            // 16 is set, that is, on a new view model or a full rebind.
            if ((24 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelEmptyCommand = viewModel.emptyCommand;
                }
            }
            if ((28 & dirtyFlags) != 0) {
                ObservableBoolean ViewModelEmpty;
                if (viewModel != null) {
                    ViewModelEmpty = viewModel.empty;
                } else {
                    ViewModelEmpty = null;
                }
                updateRegistration(2, ViewModelEmpty);
                // With no view model or a null field, empty stays false, so refreshLayout is
                // visible and emptyLayout is gone. In the same case networkError stays false and
                // storeName stays null.
                if (ViewModelEmpty != null) {
                    viewModelEmptyGet = ViewModelEmpty.get();
                }
                if ((28 & dirtyFlags) != 0) {
                    if (viewModelEmptyGet) {
                        dirtyFlags |= 64;
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 32;
                        dirtyFlags |= 128;
                    }
                }
                // The two results are always opposite: when empty is true, emptyLayout is
                // visible and refreshLayout is gone, and the reverse when it is false.
                viewModelEmptyBooleanViewVISIBLEViewGONE = viewModelEmptyGet ? 0 : 8;
                viewModelEmptyBooleanViewGONEViewVISIBLE = viewModelEmptyGet ? 8 : 0;
            }
        }
        // View writes come after all reads and use the same masks, so a view is touched only when
        // one of its inputs changed.
        if ((28 & dirtyFlags) != 0) {
            this.refreshLayout.setVisibility(viewModelEmptyBooleanViewGONEViewVISIBLE);
            this.emptyLayout.setVisibility(viewModelEmptyBooleanViewVISIBLEViewGONE);
        }
        if ((26 & dirtyFlags) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text has the same
            // content as the current one.
            TextViewBindingAdapter.setText(this.tvStoreName, storeNameViewModelStoreName);
        }
        if ((25 & dirtyFlags) != 0) {
            this.networkErrorLayout.setVisibility(viewModelNetworkErrorBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 24) != 0) {
            // Passes emptyCommand to ViewAdapter.setCommand for networkErrorLayout. It runs only
            // on bits 8 and 16, the same mask used when emptyCommand was read.
            ViewAdapter.setCommand(this.networkErrorLayout, viewModelEmptyCommand);
        }
    }

    @NonNull
    public static Select4sStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Select4sStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding for activity_select_4s_store. It adds the
        // view to root only when attachToRoot is true and root is non-null.
        return (Select4sStoreBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_4s_store, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Select4sStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Select4sStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_select_4s_store, null, false), bindingComponent);
    }

    @NonNull
    public static Select4sStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Select4sStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag matches this layout's root tag is accepted. Anything else throws a
        // RuntimeException that names the tag found.
        if ("layout/activity_select_4s_store_0".equals(view.getTag())) {
            return new Select4sStoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
