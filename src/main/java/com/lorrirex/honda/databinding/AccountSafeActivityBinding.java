/*
 * Keeps the account-security screen in step with an AccountSafeViewModel. Three dirty bits drive
 * it: 0x1 for a change to the maskedPhone field, 0x2 for a new view model, and 0x4 for a full
 * refresh. setViewModel and the field callback only set bits and request a rebind. executeBindings
 * later takes and clears the bits, re-reads maskedPhone, and, only when the view model changed or
 * everything was invalidated, hands the four click commands to ViewAdapter.onClickCommand. The
 * static inflate and bind methods all end in the constructor, after checking the root view's
 * layout tag.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.mine.viewmodel.AccountSafeViewModel;
import com.lorrirex.honda.utils.binding.ViewAdapter;
import com.lorrirex.honda.utils.binding.BindingCommand;

public class AccountSafeActivityBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views listed here get slots 6 to 10 of the bindings array by their ids; the other slots,
        // 0 to 5, are found through the layout's binding tags, which is why only those views have
        // their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_modify_phone, 6);
        sViewsWithIds.put(R.id.right_arrow_id, 7);
        sViewsWithIds.put(R.id.tv_modify_pwd, 8);
        sViewsWithIds.put(R.id.tv_modify_security_code, 9);
        sViewsWithIds.put(R.id.tv_cancel_account, 10);
    }

    // views
    @NonNull
    private final TextView tvMaskedPhone;
    @NonNull
    public final TextView cancelAccount;
    @NonNull
    private final RelativeLayout cancelRow;
    @NonNull
    public final TextView modifyPassword;
    @NonNull
    public final TextView modifyPhone;
    @NonNull
    public final TextView modifySecurityCode;
    @NonNull
    private final RelativeLayout securityCodeRow;
    @NonNull
    public final ImageView rightArrow;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout phoneRow;
    @NonNull
    private final RelativeLayout passwordRow;
    // variables
    @Nullable
    private AccountSafeViewModel viewModel;
    // Dirty Flag
    private long mDirtyFlags = -1L;

    public AccountSafeActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots this binding can watch, and it matches the
        // single slot 0 that executeBindings registers for maskedPhone.
        super(bindingComponent, root, 1);
        // 11 is the bindings array size, so every index used below, 0 to 10, is in range.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.tvMaskedPhone = (TextView) bindings[2];
        // Clears the binding tag once the view has been picked up, so the tag is not left on the
        // live view.
        this.tvMaskedPhone.setTag(null);
        this.cancelAccount = (TextView) bindings[10];
        this.cancelRow = (RelativeLayout) bindings[5];
        this.cancelRow.setTag(null);
        this.modifyPassword = (TextView) bindings[8];
        this.modifyPhone = (TextView) bindings[6];
        this.modifySecurityCode = (TextView) bindings[9];
        this.securityCodeRow = (RelativeLayout) bindings[4];
        this.securityCodeRow.setTag(null);
        this.rightArrow = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneRow = (RelativeLayout) bindings[1];
        this.phoneRow.setTag(null);
        this.passwordRow = (RelativeLayout) bindings[3];
        this.passwordRow.setTag(null);
        setRootTag(root);
        // Sets every bit and schedules the first executeBindings, so the views show view-model
        // data even if no field ever changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x4 alone is enough, because every check in
            // executeBindings (0x7 and 0x6) includes 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags; any later field
            // change or setViewModel makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the variable id this binding answers to, the same id setViewModel reports through
        // notifyPropertyChanged; any other id is left alone and reported back as false.
        if (9 == variableId) {
            setViewModel((AccountSafeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AccountSafeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass both re-register maskedPhone on the new object and
            // rebind the four click commands; setting the same view model again still triggers a
            // full pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable public AccountSafeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other localFieldId is ignored and returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMaskedPhone((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMaskedPhone(android.databinding.ObservableField<String> ViewModelMaskedPhone, int fieldId) {
        switch (fieldId) {
            // ObservableField.set reports fieldId 0, the whole-object change, so only a new value
            // marks the text dirty; returning true tells the base class to schedule a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMaskedPhoneGet = null;
        BindingCommand viewModelBindCarStatusActionProxyViewModel = null;
        BindingCommand viewModelModifyPwdActionProxyViewModel = null;
        BindingCommand viewModelSecureCodeActionProxyViewModel = null;
        BindingCommand viewModelModifyPhoneActionProxyViewModel = null;
        android.databinding.ObservableField<java.lang.String> viewModelMaskedPhone = null;

        AccountSafeViewModel viewModel = this.viewModel;
        // Example: maskedPhone.set(...) sets 0x1; 0x1 & 0x7 is nonzero, so the text is re-read and
        // set, but 0x1 & 0x6 is zero, so the click commands are not touched.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                viewModelMaskedPhone = viewModel.maskedPhone;
            }
            // With a null view model this registers null in slot 0, which drops the watch on the
            // previous view model's field; the text then becomes null.
            updateRegistration(0, viewModelMaskedPhone);


            if (viewModelMaskedPhone != null) {
                viewModelMaskedPhoneGet = viewModelMaskedPhone.get();
            }
            // The commands are plain fields, not observables, so they are only re-read when the
            // view model object itself changed or on a full refresh.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelSecureCodeActionProxyViewModel = viewModel.secureCodeAction;
                    viewModelBindCarStatusActionProxyViewModel = viewModel.bindCarStatusAction;
                    viewModelModifyPhoneActionProxyViewModel = viewModel.modifyPhoneAction;
                    viewModelModifyPwdActionProxyViewModel = viewModel.modifyPwdAction;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each row gets its command; cancelRow is paired with bindCarStatusAction. With a null
            // view model all four commands passed are null.
            ViewAdapter.onClickCommand(this.phoneRow, viewModelModifyPhoneActionProxyViewModel);
            ViewAdapter.onClickCommand(this.passwordRow, viewModelModifyPwdActionProxyViewModel);
            ViewAdapter.onClickCommand(this.securityCodeRow, viewModelSecureCodeActionProxyViewModel);
            ViewAdapter.onClickCommand(this.cancelRow, viewModelBindCarStatusActionProxyViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaskedPhone, viewModelMaskedPhoneGet);
        }
    }

    @NonNull
    public static AccountSafeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; the overloads differ only in whether a
        // parent and component are supplied.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountSafeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AccountSafeActivityBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_account_safe, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AccountSafeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountSafeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_account_safe, null, false), bindingComponent);
    }

    @NonNull
    public static AccountSafeActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountSafeActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view, including one from a
        // different layout, throws before a binding is built.
        if (!"layout/activity_account_safe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountSafeActivityBinding(bindingComponent, view);
    }
}
