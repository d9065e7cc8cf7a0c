/*
 * Binds the home-and-company address screen to a HomeAndCompanySettingViewModel: two text views
 * show the view model's name and address strings, and two more get its select and delete
 * callbacks. Setting the view model, or a change in either observable field, sets a bit in
 * dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * instance lock and updates only the views whose bits are set. The bits are 0x1 for an address
 * change, 0x2 for a name change, 0x4 for a new view model and 0x8 for a full rebind.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.location.viewmodel.HomeAndCompanySettingViewModel;
import com.lorrirex.honda.utils.adapter.ViewBindingAdapter;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.widget.TitleBar;

public class ActivityHomeAndCompanyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions are found through this map, here the title
     * bar at index 5 and the second line view at index 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvName;
    public final TitleBar titleBar;
    public final TextView tvModifyAddress;
    public final TextView tvAddress;
    public final TextView line2View;
    public final TextView tvDeleteAddress;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8 before the
     * first bind.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.tv_line2, 6);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private HomeAndCompanySettingViewModel viewModel;

    public ActivityHomeAndCompanyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 for address and slot 1 for name, as used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // 7 is the total number of views to map: indices 0 to 4 come from views with bindings and
        // 5 and 6 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // The binding tags are cleared once mapBindings has found their views.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[5];
        this.tvModifyAddress = (TextView) bindings[4];
        this.tvModifyAddress.setTag(null);
        this.tvAddress = (TextView) bindings[2];
        this.tvAddress.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.line2View = (TextView) bindings[6];
        this.tvDeleteAddress = (TextView) bindings[3];
        this.tvDeleteAddress.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so that every bound view gets its starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 instead of OR-ing it is enough, because 0x8 is inside every mask in
            // executeBindings (0xd, 0xc and 0xe), so all three view groups are rebound.
            this.dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet applied that change.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted, and it goes to setViewModel; any other id returns false
        // so the caller knows nothing was set.
        if (9 == variableId) {
            setViewModel((HomeAndCompanySettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 makes executeBindings re-read the callbacks, the address and the name from the new
     * view model, and notifyPropertyChanged tells listeners on this binding that variable 9
     * changed.
     */
    public void setViewModel(@Nullable HomeAndCompanySettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public HomeAndCompanySettingViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is registered with viewModel.address, so a change to address marks bit
                // 0x1.
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        // Only fieldId 0, a change of the whole field, marks bit 0x1 so that tvAddress alone is
        // refreshed; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        // The same rule as for address applies, but bit 0x2 is marked so that only tvName is
        // refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelAddressGet = null;
        String viewModelNameGet = null;
        BindingCommand viewModelDeleteAddressCallback = null;
        BindingCommand viewModelSelectAddressCallback = null;
        synchronized (this) {
            // The flags are copied and reset in one locked step, so a change that arrives during
            // binding sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeAndCompanySettingViewModel viewModel = this.viewModel;

        // 0xf is the union of all four bits; with none of them set, nothing is read from the view
        // model.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 (address), 0x4 (view model) and 0x8 (full) together; for example, a
            // name-only change (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> viewModelAddress = null;
                if (viewModel != null) {
                    viewModelAddress = viewModel.address;
                }
                // Re-registering slot 0 moves the listener from any earlier address field to the
                // current one, or drops it when the view model is null.
                updateRegistration(0, viewModelAddress);

                if (viewModelAddress != null) {
                    viewModelAddressGet = viewModelAddress.get();
                }
            }

            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.deleteAddressCallback
                    viewModelDeleteAddressCallback = viewModel.deleteAddressCallback;
                    // read viewModel.selectAddressCallback
                    viewModelSelectAddressCallback = viewModel.selectAddressCallback;
                }
            }

            // 0xe is 0x2 (name), 0x4 (view model) and 0x8 (full) together.
            if ((dirtyFlags & 0xeL) != 0) {

                    ObservableField<String> viewModelName = null;
                    if (viewModel != null) {
                        viewModelName = viewModel.name;
                    }
                    // Slot 1 listens to the current name field, so later set calls on it reach
                    // onChangeViewModelName.
                    updateRegistration(1, viewModelName);

                    if (viewModelName != null) {
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The callbacks are bound only on a new view model or a full rebind. The modify-address
            // view gets the select callback and the delete-address view gets the delete
            // callback.
            ViewBindingAdapter.bind(this.tvModifyAddress, viewModelSelectAddressCallback);
            ViewBindingAdapter.bind(this.tvDeleteAddress, viewModelDeleteAddressCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The tvAddress view shows viewModel.address, and a null view model gives null text.
            TextViewBindingAdapter.setText(this.tvAddress, viewModelAddressGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The tvName view shows viewModel.name.
            TextViewBindingAdapter.setText(this.tvName, viewModelNameGet);
        }
    }

    @NonNull
    public static ActivityHomeAndCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; every inflate and bind overload ends in the same
        // constructor.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeAndCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeAndCompanyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home_and_company, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHomeAndCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeAndCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag before the binding is built.
        return bind(inflater.inflate(R.layout.activity_home_and_company, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHomeAndCompanyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeAndCompanyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view from another layout fails here with a
        // RuntimeException and never reaches the casts in the constructor.
        if (!"layout/activity_home_and_company_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeAndCompanyBinding(bindingComponent, view);
    }
}
