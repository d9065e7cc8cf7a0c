/*
 * Binds the charger order form layout to a MyChargerViewModel in both directions. cityText fills
 * tvCity. chargerName, maskedMobile and fullAddress fill three EditTexts, and three inverse
 * listeners write the user's edits back into those fields. Changes reach the views through a bit
 * set of dirty flags: setViewModel, invalidateAll and the onChange handlers set bits under the
 * object lock. executeBindings then takes and clears the whole set at once and re-reads only the
 * fields whose masks overlap it. The static inflate and bind methods build an instance from the
 * layout, and bind rejects a root view whose tag does not name this layout.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrirex.honda.R;

/**
 * Holds final references to the layout's views and one nullable view model. Instances come from
 * the static bind and inflate methods, and the constructor expects a root view that is already
 * tagged for this layout.
 */
public class MyChargerOrderBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 5 to 16 of the array that mapBindings returns. Slots 0 to 4 hold
        // the five views whose tags the constructor clears: the ScrollView root, tvCity and the
        // three inputs.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.csl_info, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_charger, 7);
        sViewsWithIds.put(R.id.tv_information_completion, 8);
        sViewsWithIds.put(R.id.tv_name_txt, 9);
        sViewsWithIds.put(R.id.v_indicator_name, 10);
        sViewsWithIds.put(R.id.tv_phone_num, 11);
        sViewsWithIds.put(R.id.v_indicator_phone, 12);
        sViewsWithIds.put(R.id.tv_address, 13);
        sViewsWithIds.put(R.id.v_indicator_city, 14);
        sViewsWithIds.put(R.id.v_indicator_bottom, 15);
        sViewsWithIds.put(R.id.tv_order_install, 16);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCity;
    @android.support.annotation.NonNull
    public final android.support.constraint.ConstraintLayout cslInfo;
    @android.support.annotation.NonNull
    public final android.widget.EditText etAddressInput;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivCharger;
    /**
     * This is slot 0 of the bindings array, and it is private, unlike the other view fields.
     */
    @android.support.annotation.NonNull
    private final android.widget.ScrollView scrollRoot;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAddress;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvInformationCompletion;
    @android.support.annotation.NonNull
    public final android.widget.EditText etNameInput;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNameTxt;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvOrderInstall;
    @android.support.annotation.NonNull
    public final android.widget.EditText etPhoneInput;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPhoneNum;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @android.support.annotation.NonNull
    public final android.view.View vIndicatorBottom;
    @android.support.annotation.NonNull
    public final android.view.View vIndicatorCity;
    @android.support.annotation.NonNull
    public final android.view.View vIndicatorName;
    @android.support.annotation.NonNull
    public final android.view.View vIndicatorPhone;
    // variables
    @android.support.annotation.Nullable
    private com.lorrirex.honda.ui.mine.viewmodel.MyChargerViewModel viewModel;
    /**
     * Copies etAddressInput's text into viewModel.fullAddress and does nothing while the view
     * model or that field is null. It reads this.viewModel on each call, so after setViewModel it
     * writes into the new model without being attached again.
     */
    private android.databinding.InverseBindingListener addressListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fullAddress.get()
            String viewModelFullAddressGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAddressInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.fullAddress != null
            boolean viewModelFullAddressJavaLangObjectNull = false;
            // viewModel.fullAddress
            android.databinding.ObservableField<java.lang.String> viewModelFullAddress = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFullAddress = viewModel.fullAddress;

                viewModelFullAddressJavaLangObjectNull = (viewModelFullAddress) != (null);
                if (viewModelFullAddressJavaLangObjectNull) {




                    viewModelFullAddress.set(viewModelFullAddressGet);
                }
            }
        }
    };
    /**
     * This listener copies etNameInput's text into viewModel.chargerName. It does nothing while
     * the view model or that field is null.
     */
    private android.databinding.InverseBindingListener nameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.chargerName.get()
            String viewModelChargerNameGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(etNameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.chargerName != null
            boolean viewModelChargerNameJavaLangObjectNull = false;
            // viewModel.chargerName
            android.databinding.ObservableField<java.lang.String> viewModelChargerName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelChargerName = viewModel.chargerName;

                viewModelChargerNameJavaLangObjectNull = (viewModelChargerName) != (null);
                if (viewModelChargerNameJavaLangObjectNull) {




                    viewModelChargerName.set(viewModelChargerNameGet);
                }
            }
        }
    };
    /**
     * This listener copies etPhoneInput's text into viewModel.maskedMobile. It does nothing while
     * the view model or that field is null.
     */
    private android.databinding.InverseBindingListener phoneListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.maskedMobile.get()
            String viewModelMaskedMobileGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.maskedMobile != null
            boolean viewModelMaskedMobileJavaLangObjectNull = false;
            // viewModel.maskedMobile
            android.databinding.ObservableField<java.lang.String> viewModelMaskedMobile = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMaskedMobile = viewModel.maskedMobile;

                viewModelMaskedMobileJavaLangObjectNull = (viewModelMaskedMobile) != (null);
                if (viewModelMaskedMobileJavaLangObjectNull) {




                    viewModelMaskedMobile.set(viewModelMaskedMobileGet);
                }
            }
        }
    };

    /**
     * The 4 passed to super is the number of observable slots, matching updateRegistration slots 0
     * to 3 in executeBindings. The 17 given to mapBindings is the array length, one entry for each
     * slot from 0 to 16.
     */
    public MyChargerOrderBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.tvCity = (android.widget.TextView) bindings[3];
        // Only the views in slots 0 to 4 have their tags set to null here; the views found through
        // sViewsWithIds keep theirs.
        this.tvCity.setTag(null);
        this.cslInfo = (android.support.constraint.ConstraintLayout) bindings[5];
        this.etAddressInput = (android.widget.EditText) bindings[4];
        this.etAddressInput.setTag(null);
        this.ivCharger = (android.widget.ImageView) bindings[7];
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[13];
        this.tvInformationCompletion = (android.widget.TextView) bindings[8];
        this.etNameInput = (android.widget.EditText) bindings[1];
        this.etNameInput.setTag(null);
        this.tvNameTxt = (android.widget.TextView) bindings[9];
        this.tvOrderInstall = (android.widget.TextView) bindings[16];
        this.etPhoneInput = (android.widget.EditText) bindings[2];
        this.etPhoneInput.setTag(null);
        this.tvPhoneNum = (android.widget.TextView) bindings[11];
        this.tvTitle = (android.widget.TextView) bindings[6];
        this.vIndicatorBottom = (android.view.View) bindings[15];
        this.vIndicatorCity = (android.view.View) bindings[14];
        this.vIndicatorName = (android.view.View) bindings[10];
        this.vIndicatorPhone = (android.view.View) bindings[12];
        setRootTag(root);
        // Ending with invalidateAll makes the first executeBindings pass fill every view from the
        // model and attach the three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 on its own overlaps every field mask in
                // executeBindings (0x31, 0x32, 0x34, 0x38). It is also the only bit that attaches
                // the text watchers, so one pass rebuilds everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one recorded while executeBindings runs.
            // The read happens under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 9 is accepted, and it is routed to setViewModel with a cast, so an
            // object of another type fails with ClassCastException. Any other id returns false and
            // leaves the binding unchanged.
            if (9 == variableId) {
                setViewModel((com.lorrirex.honda.ui.mine.viewmodel.MyChargerViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.lorrirex.honda.ui.mine.viewmodel.MyChargerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 overlaps all four field masks, so the next pass re-reads every field of the
            // new model. When the model is null, that pass passes null text to all four views. The
            // method does not set 0x20, so the text watchers are not attached again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.lorrirex.honda.ui.mine.viewmodel.MyChargerViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds cityText, slot 1 chargerName, slot 2 fullAddress and slot 3
        // maskedMobile. These match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeCityText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChargerName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMaskedMobile((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles only fieldId 0. It sets bit 0x1 so the next pass re-reads cityText and updates
     * tvCity, then returns true. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeCityText(android.databinding.ObservableField<java.lang.String> CityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same shape as onChangeCityText, but with bit 0x2; the 0x32 mask turns that bit into a new
     * read of chargerName for etNameInput.
     */
    private boolean onChangeChargerName(android.databinding.ObservableField<java.lang.String> ChargerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the 0x34 mask, which refreshes etAddressInput from fullAddress.
     */
    private boolean onChangeAddress(android.databinding.ObservableField<java.lang.String> Address, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the 0x38 mask, which refreshes etPhoneInput from maskedMobile.
     */
    private boolean onChangeMaskedMobile(android.databinding.ObservableField<java.lang.String> MaskedMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step matters. A change that arrives during
        // this pass sets a fresh bit for the next pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMaskedMobileGet = null;
        java.lang.String viewModelChargerNameGet = null;
        com.lorrirex.honda.ui.mine.viewmodel.MyChargerViewModel viewModel = this.viewModel;
        java.lang.String viewModelCityTextGet = null;
        java.lang.String viewModelContactNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMaskedMobile = null;
        android.databinding.ObservableField<java.lang.String> viewModelChargerName = null;
        java.lang.String viewModelFullAddressGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCityText = null;
        android.databinding.ObservableField<java.lang.String> viewModelContactName = null;
        android.databinding.ObservableField<java.lang.String> viewModelFullAddress = null;

        // 0x3f is the union of all six flag bits, so a snapshot with any bit set reads the model.
        // Each view write below repeats its own mask check.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The 0x31 mask is cityText (0x1), viewModel (0x10) or full invalidation (0x20).
            // The value read here is shown in tvCity.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityText
                        viewModelCityText = viewModel.cityText;
                    }
                    // Registers slot 0 on whatever cityText field the model holds now, or on null
                    // when there is no model. onFieldChange later receives this slot number for
                    // changes to that field.
                    updateRegistration(0, viewModelCityText);


                    if (viewModelCityText != null) {
                        // read viewModel.cityText.get()
                        viewModelCityTextGet = viewModelCityText.get();
                    }
            }
            // The 0x32 mask is chargerName, viewModel or full invalidation. The value goes to
            // etNameInput, and nameListener writes it back.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chargerName
                        viewModelContactName = viewModel.chargerName;
                    }
                    updateRegistration(1, viewModelContactName);


                    if (viewModelContactName != null) {
                        // read viewModel.chargerName.get()
                        viewModelContactNameGet = viewModelContactName.get();
                    }
            }
            // The 0x34 mask is fullAddress (0x4), viewModel or full invalidation. The value goes
            // to etAddressInput, and addressListener writes edits back.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fullAddress
                        viewModelFullAddress = viewModel.fullAddress;
                    }
                    updateRegistration(2, viewModelFullAddress);


                    if (viewModelFullAddress != null) {
                        // read viewModel.fullAddress.get()
                        viewModelFullAddressGet = viewModelFullAddress.get();
                    }
            }
            // The 0x38 mask is maskedMobile, viewModel or full invalidation. The value goes to
            // etPhoneInput, and phoneListener writes it back.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maskedMobile
                        viewModelMaskedMobile = viewModel.maskedMobile;
                    }
                    updateRegistration(3, viewModelMaskedMobile);


                    if (viewModelMaskedMobile != null) {
                        // read viewModel.maskedMobile.get()
                        viewModelMaskedMobileGet = viewModelMaskedMobile.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // When there is no model, the null text left over from above reaches tvCity; the same
            // holds for the three inputs below.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, viewModelCityTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAddressInput, viewModelFullAddressGet);
        }
        // Only bit 0x20 attaches the watchers, and it is set by invalidateAll and so by the
        // constructor. For example, setViewModel alone leaves 0x10, which matches the four text
        // masks but not this one. The texts refresh and the watchers already attached stay as they
        // are.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddressInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etNameInput, viewModelContactNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneInput, viewModelMaskedMobileGet);
        }
    }

    @NonNull
    public static MyChargerOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component; the other overloads below do the same when
        // none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyChargerOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the instance for this layout, optionally attaching it to
        // root, and the result is cast to this class.
        return (MyChargerOrderBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_my_charger_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyChargerOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyChargerOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.layout_my_charger_order, null, false), bindingComponent);
    }

    @NonNull
    public static MyChargerOrderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyChargerOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag must equal the string below exactly. Any other tag, null included,
        // throws RuntimeException with the actual tag in the message.
        if (!"layout/layout_my_charger_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyChargerOrderBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cityText
        flag 1 (0x2L): viewModel.chargerName
        flag 2 (0x4L): viewModel.fullAddress
        flag 3 (0x8L): viewModel.maskedMobile
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
