/*
 * Binds the order success layout to a MyChargerViewModel in one direction only. chargerName,
 * maskedMobile and fullAddress fill three text views, the two service phones fill their own views,
 * and the onCallPhone commands go to ViewBindingAdapter.bindTextStyle. Each phone view and its
 * label are GONE while that phone is null or empty. clAddressContainer is VISIBLE while
 * servicePhone1 has text, otherwise it copies servicePhone2's visibility. setViewModel,
 * invalidateAll and the onChange handlers set bits in mDirtyFlags under the lock. executeBindings
 * snapshots and clears those bits and touches only the views whose masks overlap the snapshot.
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
 * Holds final references to the success layout's views and a nullable view model. There are no
 * inverse listeners, so nothing the user does here writes back into the model.
 */
public class MyChargerOrderSuccessBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts are passed to mapBindings.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 9 to 19. Slots 0 to 8 are the views whose tags the constructor
        // clears: the root, the value texts, the phone views and labels, and the address
        // container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.csl_info, 9);
        sViewsWithIds.put(R.id.iv_success, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.tv_title_tips, 12);
        sViewsWithIds.put(R.id.v_indicator_center, 13);
        sViewsWithIds.put(R.id.tv_name_txt, 14);
        sViewsWithIds.put(R.id.tv_phone_num, 15);
        sViewsWithIds.put(R.id.tv_address_txt, 16);
        sViewsWithIds.put(R.id.v_indicator_bottom, 17);
        sViewsWithIds.put(R.id.tips, 18);
        sViewsWithIds.put(R.id.tv_service_call, 19);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.constraint.ConstraintLayout clAddressContainer;
    @android.support.annotation.NonNull
    public final android.support.constraint.ConstraintLayout cslInfo;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvServicePhone1;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivSuccess;
    /**
     * This is slot 0 of the bindings array. Like the two phone labels it is private, and
     * executeBindings is the only code shown that touches the labels.
     */
    @android.support.annotation.NonNull
    private final android.support.v4.widget.NestedScrollView scrollRoot;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvServicePhone1Label;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvServicePhone2Label;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvServicePhone2;
    @android.support.annotation.NonNull
    public final android.widget.TextView tips;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAddressValue;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAddressTxt;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMemberName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNameTxt;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPhoneValue;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPhoneNum;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvServiceCall;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitleTips;
    @android.support.annotation.NonNull
    public final android.view.View vIndicatorBottom;
    @android.support.annotation.NonNull
    public final android.view.View vIndicatorCenter;
    // variables
    @android.support.annotation.Nullable
    private com.lorrirex.honda.ui.mine.viewmodel.MyChargerViewModel viewModel;

    public MyChargerOrderSuccessBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 5 is the number of observable slots (0 to 4 in updateRegistration), and 20 is the length
        // of the bindings array, one entry for each slot from 0 to 19.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.clAddressContainer = (android.support.constraint.ConstraintLayout) bindings[4];
        this.clAddressContainer.setTag(null);
        this.cslInfo = (android.support.constraint.ConstraintLayout) bindings[9];
        this.tvServicePhone1 = (android.widget.TextView) bindings[5];
        this.tvServicePhone1.setTag(null);
        this.ivSuccess = (android.widget.ImageView) bindings[10];
        this.scrollRoot = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.tvServicePhone1Label = (android.widget.TextView) bindings[6];
        this.tvServicePhone1Label.setTag(null);
        this.tvServicePhone2Label = (android.widget.TextView) bindings[8];
        this.tvServicePhone2Label.setTag(null);
        this.tvServicePhone2 = (android.widget.TextView) bindings[7];
        this.tvServicePhone2.setTag(null);
        this.tips = (android.widget.TextView) bindings[18];
        this.tvAddressValue = (android.widget.TextView) bindings[3];
        this.tvAddressValue.setTag(null);
        this.tvAddressTxt = (android.widget.TextView) bindings[16];
        this.tvMemberName = (android.widget.TextView) bindings[1];
        this.tvMemberName.setTag(null);
        this.tvNameTxt = (android.widget.TextView) bindings[14];
        this.tvPhoneValue = (android.widget.TextView) bindings[2];
        this.tvPhoneValue.setTag(null);
        this.tvPhoneNum = (android.widget.TextView) bindings[15];
        this.tvServiceCall = (android.widget.TextView) bindings[19];
        this.tvTitle = (android.widget.TextView) bindings[11];
        this.tvTitleTips = (android.widget.TextView) bindings[12];
        this.vIndicatorBottom = (android.view.View) bindings[17];
        this.vIndicatorCenter = (android.view.View) bindings[13];
        setRootTag(root);
        // Ending with invalidateAll makes the first pass read every field and both commands, and
        // set all texts and visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40, which overlaps every mask in executeBindings (0x60, 0x61, 0x62,
                // 0x64, 0x68, 0x70, 0x72), so one pass rewrites all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the read is made under the lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 9 is accepted; it is cast and passed to setViewModel. Every other
            // id returns false without changing anything.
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
            // Bit 0x20 is part of every mask in executeBindings, so the new model, or its absence,
            // reaches all views. The commands are re-read only through this bit or 0x40.
            mDirtyFlags |= 0x20L;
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
        // The slot numbers follow the flag mapping. Slot 0 is chargerName, 1 is servicePhone1, 2
        // is fullAddress, 3 is maskedMobile and 4 is servicePhone2. Each handler sets the bit
        // equal to 1 shifted left by the slot number.
        switch (localFieldId) {
            case 0 :
                return onChangeChargerName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeServicePhone1((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFullAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMaskedMobile((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeServicePhone2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler accepts only fieldId 0: it sets its bit under the lock and returns true. Any
     * other fieldId returns false and records nothing.
     */
    private boolean onChangeChargerName(android.databinding.ObservableField<java.lang.String> ChargerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches masks 0x62 and 0x72. A servicePhone1 change therefore refreshes its text,
     * the visibility of the view and its label, and clAddressContainer.
     */
    private boolean onChangeServicePhone1(android.databinding.ObservableField<java.lang.String> ServicePhone1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullAddress(android.databinding.ObservableField<java.lang.String> FullAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMaskedMobile(android.databinding.ObservableField<java.lang.String> MaskedMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 matches 0x70 and 0x72. A servicePhone2 change therefore refreshes its text and
     * visibility, and also clAddressContainer.
     */
    private boolean onChangeServicePhone2(android.databinding.ObservableField<java.lang.String> ServicePhone2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is a local copy, so the derived bits 0x80 to 0x1000 ORed into it below stay
        // within this pass and never reach mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFullAddressGet = null;
        java.lang.String viewModelServicePhone1Get = null;
        // These int defaults of 0 equal View.VISIBLE. Each one is only read under a mask or
        // condition that has also computed it in this pass.
        int servicePhone1Visibility = 0;
        int servicePhone2Visibility = 0;
        com.lorrirex.honda.ui.mine.viewmodel.MyChargerViewModel viewModel = this.viewModel;
        int addressContainerVisibility = 0;
        int servicePhone1LabelVisibility = 0;
        boolean viewModelServicePhone1Empty = false;
        com.lorrirex.honda.utils.binding.BindingCommand viewModelOnCallPhone1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelMaskedMobile = null;
        java.lang.String viewModelServicePhone2Get = null;
        android.databinding.ObservableField<java.lang.String> viewModelChargerName = null;
        android.databinding.ObservableField<java.lang.String> viewModelFullAddress = null;
        android.databinding.ObservableField<java.lang.String> viewModelServicePhone2 = null;
        boolean viewModelServicePhone2Empty = false;
        com.lorrirex.honda.utils.binding.BindingCommand viewModelOnCallPhone2 = null;
        android.databinding.ObservableField<java.lang.String> viewModelServicePhone1 = null;
        java.lang.String viewModelChargerNameGet = null;
        java.lang.String viewModelMaskedMobileGet = null;

        // 0x7f covers bits 0 to 6: the five fields, the view model and full invalidation.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The two commands are plain fields, not observables. They get no registration slot
            // and are re-read only when the model is set or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onCallPhone1
                        viewModelOnCallPhone1 = viewModel.onCallPhone1;
                        // read viewModel.onCallPhone2
                        viewModelOnCallPhone2 = viewModel.onCallPhone2;
                    }
            }
            // 0x61 is chargerName, viewModel or full invalidation; the value goes to tvMemberName.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chargerName
                        viewModelChargerName = viewModel.chargerName;
                    }
                    updateRegistration(0, viewModelChargerName);


                    if (viewModelChargerName != null) {
                        // read viewModel.chargerName.get()
                        viewModelChargerNameGet = viewModelChargerName.get();
                    }
            }
            // 0x72 includes servicePhone2 (0x10) as well as servicePhone1 (0x2).
            // clAddressContainer depends on whether servicePhone1 is empty, so a change to either
            // phone recomputes that test.
            if ((dirtyFlags & 0x72L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.servicePhone1
                        viewModelServicePhone1 = viewModel.servicePhone1;
                    }
                    updateRegistration(1, viewModelServicePhone1);


                    if (viewModelServicePhone1 != null) {
                        // read viewModel.servicePhone1.get()
                        viewModelServicePhone1Get = viewModelServicePhone1.get();
                    }


                    // read viewModel.servicePhone1.get().empty
                    viewModelServicePhone1Empty = android.text.TextUtils.isEmpty(viewModelServicePhone1Get);
                // The emptiness test above uses TextUtils.isEmpty, which treats null and "" alike,
                // so a missing model, a null field or empty text all count as empty. Bits 0x100
                // and 0x80 record phone 1's GONE or VISIBLE outcome in the local copy.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelServicePhone1Empty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.servicePhone1.get().empty ? android.view.View.GONE : android.view.View.VISIBLE
                    servicePhone1Visibility = ((viewModelServicePhone1Empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.servicePhone1.get().empty ? android.view.View.GONE : android.view.View.VISIBLE
                    servicePhone1LabelVisibility = ((viewModelServicePhone1Empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Bit 0x800 is set when servicePhone1 is empty and 0x1000 when it is not. 0x800 is
                // what later forces servicePhone2 to be read, since the container then takes its
                // visibility.
                if((dirtyFlags & 0x72L) != 0) {
                    if(viewModelServicePhone1Empty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // 0x64 is fullAddress, viewModel or full invalidation; the value goes to
            // tvAddressValue.
            if ((dirtyFlags & 0x64L) != 0) {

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
            // 0x68 is maskedMobile, viewModel or full invalidation; the value goes to
            // tvPhoneValue.
            if ((dirtyFlags & 0x68L) != 0) {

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
            // 0x70 is servicePhone2, viewModel or full invalidation. It yields servicePhone2's
            // text and the visibility shared by tvServicePhone2 and its label.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.servicePhone2
                        viewModelServicePhone2 = viewModel.servicePhone2;
                    }
                    updateRegistration(4, viewModelServicePhone2);


                    if (viewModelServicePhone2 != null) {
                        // read viewModel.servicePhone2.get()
                        viewModelServicePhone2Get = viewModelServicePhone2.get();
                    }


                    // read viewModel.servicePhone2.get().empty
                    viewModelServicePhone2Empty = android.text.TextUtils.isEmpty(viewModelServicePhone2Get);
                // Bits 0x400 and 0x200 record phone 2's GONE or VISIBLE outcome in the local copy.
                if((dirtyFlags & 0x870L) != 0) {
                    if(viewModelServicePhone2Empty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.servicePhone2.get().empty ? android.view.View.GONE : android.view.View.VISIBLE
                    servicePhone2Visibility = ((viewModelServicePhone2Empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Runs when servicePhone1 is empty, so servicePhone2Visibility exists for the container
        // even if the 0x70 block was skipped. For example, if only servicePhone1 changes to empty,
        // the snapshot is 0x2. The 0x72 block sets 0x800, the 0x70 block does not run, and this
        // block reads servicePhone2 and computes its visibility. When the 0x70 block did run, this
        // repeats the same read and registration with the same result.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.servicePhone2
                    viewModelServicePhone2 = viewModel.servicePhone2;
                }
                updateRegistration(4, viewModelServicePhone2);


                if (viewModelServicePhone2 != null) {
                    // read viewModel.servicePhone2.get()
                    viewModelServicePhone2Get = viewModelServicePhone2.get();
                }


                // read viewModel.servicePhone2.get().empty
                viewModelServicePhone2Empty = android.text.TextUtils.isEmpty(viewModelServicePhone2Get);
            if((dirtyFlags & 0x870L) != 0) {
                if(viewModelServicePhone2Empty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read viewModel.servicePhone2.get().empty ? android.view.View.GONE : android.view.View.VISIBLE
                servicePhone2Visibility = ((viewModelServicePhone2Empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, servicePhone1 empty and servicePhone2 "x" gives servicePhone2Visibility
        // VISIBLE, so the container shows. Both empty gives GONE. servicePhone1 "x" gives VISIBLE
        // whatever servicePhone2 holds.
        if ((dirtyFlags & 0x72L) != 0) {
            // the container shows while servicePhone1 is set, else it follows servicePhone2
            addressContainerVisibility = ((viewModelServicePhone1Empty) ? (servicePhone2Visibility) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x72L) != 0) {

            // Uses the same 0x72 mask as the computation above, so the value written is always the
            // one computed in this pass.
            this.clAddressContainer.setVisibility(addressContainerVisibility);
        }
        // 0x62 is servicePhone1, viewModel or full invalidation. A servicePhone2 change alone
        // (0x10) leaves phone 1's text and visibility untouched.
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvServicePhone1, viewModelServicePhone1Get);
            // tvServicePhone1 shows the servicePhone1 text and is GONE when that text is null or
            // empty. tvServicePhone1Label follows the same rule.
            this.tvServicePhone1.setVisibility(servicePhone1Visibility);
            this.tvServicePhone1Label.setVisibility(servicePhone1LabelVisibility);
        }
        // Passes each command to ViewBindingAdapter.bindTextStyle, including null when there is no
        // model.
        if ((dirtyFlags & 0x60L) != 0) {

            com.lorrirex.honda.utils.adapter.ViewBindingAdapter.bindTextStyle(this.tvServicePhone1, viewModelOnCallPhone1);
            com.lorrirex.honda.utils.adapter.ViewBindingAdapter.bindTextStyle(this.tvServicePhone2, viewModelOnCallPhone2);
        }
        // With a snapshot of only 0x2 this block is skipped. The servicePhone2 read forced by bit
        // 0x800 above then affects only clAddressContainer.
        if ((dirtyFlags & 0x70L) != 0) {

                // tvServicePhone2Label and tvServicePhone2 share one visibility value. Both are GONE
                // when servicePhone2 is null or empty.
                this.tvServicePhone2Label.setVisibility(servicePhone2Visibility);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvServicePhone2, viewModelServicePhone2Get);
            this.tvServicePhone2.setVisibility(servicePhone2Visibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressValue, viewModelFullAddressGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberName, viewModelChargerNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneValue, viewModelMaskedMobileGet);
        }
    }

    @NonNull
    public static MyChargerOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default binding component; each overload without a component does
        // the same.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyChargerOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the instance for layout_my_charger_order_success,
        // optionally attached to root, and casts it to this class.
        return (MyChargerOrderSuccessBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_my_charger_order_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyChargerOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyChargerOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then routes through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.layout_my_charger_order_success, null, false), bindingComponent);
    }

    @NonNull
    public static MyChargerOrderSuccessBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyChargerOrderSuccessBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the actual tag when the view's tag differs from this
        // layout's tag string, a null tag included.
        if (!"layout/layout_my_charger_order_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyChargerOrderSuccessBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.chargerName
        flag 1 (0x2L): viewModel.servicePhone1
        flag 2 (0x4L): viewModel.fullAddress
        flag 3 (0x8L): viewModel.maskedMobile
        flag 4 (0x10L): viewModel.servicePhone2
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.servicePhone1.get().empty ? android.view.View.GONE : android.view.View.VISIBLE
        flag 8 (0x100L): viewModel.servicePhone1.get().empty ? android.view.View.GONE : android.view.View.VISIBLE
        flag 9 (0x200L): viewModel.servicePhone2.get().empty ? android.view.View.GONE : android.view.View.VISIBLE
        flag 10 (0x400L): viewModel.servicePhone2.get().empty ? android.view.View.GONE : android.view.View.VISIBLE
        flag 11 (0x800L): viewModel.servicePhone1.get().empty ? (servicePhone2 visibility) : android.view.View.VISIBLE
        flag 12 (0x1000L): viewModel.servicePhone1.get().empty ? (servicePhone2 visibility) : android.view.View.VISIBLE
    flag mapping end*/
}
