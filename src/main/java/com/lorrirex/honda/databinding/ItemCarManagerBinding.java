/*
 * Fills one car-list row from a CarListResponse.RowsBean: the brand name, a labeled plate number,
 * a VIN with its middle masked, and a mark shown only for the current car. The row is a plain
 * object with no registered observables, so views change only when setRowsBean or invalidateAll
 * sets a bit in mDirtyFlags and a rebind runs. executeBindings takes and clears the bits, derives
 * all four values in one pass, and sets the views together. Bit 0x1 means a row was set and 0x2 a
 * full invalidate.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.model.response.CarListResponse;

public class ItemCarManagerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // v_indicator is found by id into slot 5 and only exposed as vIndicator; no expression
        // writes to it.
        sViewsWithIds.put(R.id.v_indicator, 5);
    }

    private CarListResponse.RowsBean mRowsBean;
    private long mDirtyFlags = -1L;
    public final ImageView ivCurrentCar;
    public final RelativeLayout rootLayout;
    public final TextView tvBrandName;
    public final TextView tvCarNum;
    public final TextView tvVin;
    public final View vIndicator;

    public ItemCarManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 0 observable slots, so nothing in the row is watched. A caller that edits the
        // row must call setRowsBean or invalidateAll again to see the change.
        super(bindingComponent, root, 0);
        // 6 views are mapped into bindings[0..5].
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.ivCurrentCar = (ImageView) bindings[4];
        this.ivCurrentCar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBrandName = (TextView) bindings[1];
        this.tvBrandName.setTag(null);
        this.tvCarNum = (TextView) bindings[2];
        this.tvCarNum.setTag(null);
        this.tvVin = (TextView) bindings[3];
        this.tvVin.setTag(null);
        this.vIndicator = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 falls inside the 0x3 mask, so the first pass fills every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 1 is the row; any other id returns false.
            case 1 :
                setRowsBean((CarListResponse.RowsBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setRowsBean(@Nullable CarListResponse.RowsBean RowsBean) {
        this.mRowsBean = RowsBean;
        synchronized(this) {
            // Bit 0x1 triggers the same full recompute as 0x2, because there is no per-field bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public CarListResponse.RowsBean getRowsBean() {
        return mRowsBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no change event can arrive here.
        switch (localFieldId) {
            default :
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
        java.lang.String rowsBeanBrandName = null;
        int rowsBeanViewVISIBLEViewGONE = 0;
        java.lang.String rowsBeanCarNo = null;
        CarListResponse.RowsBean rowsBean = mRowsBean;
        java.lang.String rowsBeanVinSuffix = null;
        boolean isCurrentCar = false;
        int rowsBeanIsCurrCar = 0;
        int rowsBeanVinLength = 0;
        java.lang.String rowsBeanVinPrefix = null;
        java.lang.String carNumText = null;
        java.lang.String vinPrefixText = null;
        java.lang.String rowsBeanVin = null;
        java.lang.String vinText = null;

        // With a null row, all values stay null or 0, the current-car mark is GONE, and the texts
        // read "null", as in "<car_num>: null".
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is read once into a local, so all texts in this pass describe the
                // same row state.
                if (rowsBean != null) {
                    // read rowsBean.brandName
                    rowsBeanBrandName = rowsBean.getBrandName();
                    // read rowsBean.carNo
                    rowsBeanCarNo = rowsBean.getCarNo();
                    // read rowsBean.isCurrCar
                    rowsBeanIsCurrCar = rowsBean.getIsCurrCar();
                    // read rowsBean.vin
                    rowsBeanVin = rowsBean.getVin();
                }


                // read tvCarNum.getResources().getString(R.string.car_num) + ": " + rowsBean.carNo
                carNumText = tvCarNum.getResources().getString(R.string.car_num) + ": " + rowsBeanCarNo;
                // read rowsBean.isCurrCar == 1
                isCurrentCar = ((rowsBeanIsCurrCar == 1));
            if((dirtyFlags & 0x3L) != 0) {
                if(isCurrentCar) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // A VIN shorter than 3 characters gives a shorter prefix; a null VIN skips
                // it and leaves the prefix null.
                if (rowsBeanVin != null) {
                    // read rowsBean.vin.length()
                    rowsBeanVinLength = rowsBeanVin.length();
                    // read rowsBean.vin.substring(0 , 3)
                    rowsBeanVinPrefix = rowsBeanVin.substring(0 , Math.min(3, rowsBeanVinLength));
                }
                // read rowsBean.isCurrCar == 1? View.VISIBLE : View.GONE
                rowsBeanViewVISIBLEViewGONE = ((isCurrentCar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read tvVin.getResources().getString(R.string.car_vin) + rowsBean.vin.substring(0 , 3)
                vinPrefixText = tvVin.getResources().getString(R.string.car_vin) + rowsBeanVinPrefix;
                // read rowsBean.vin.substring(rowsBean.vin.length() - 4)
                rowsBeanVinSuffix = rowsBeanVin != null ? rowsBeanVin.substring(Math.max(0, rowsBeanVinLength - 4)) : null;


                // the middle of the VIN is masked
                vinText = vinPrefixText + "**********" + rowsBeanVinSuffix;
        }
        // Both masks are 0x3, so any set bit rewrites all four views together.
        if ((dirtyFlags & 0x3L) != 0) {
            // The mark shows only when isCurrCar is exactly 1. A value of 0 or 2, or a null row,
            // gives GONE, which also removes its space from the layout.
            this.ivCurrentCar.setVisibility(rowsBeanViewVISIBLEViewGONE);
            // For a plate value of A123, this shows the car_num string, a colon and a space, then
            // A123.
            TextViewBindingAdapter.setText(this.tvCarNum, carNumText);
            TextViewBindingAdapter.setText(this.tvBrandName, rowsBeanBrandName);
            // For the 17-character VIN 12345678901234567, the prefix is 123 and the suffix, taken
            // from index 13, is 4567, giving the car_vin string followed by 123**********4567. A
            // 2-character VIN AB gives AB**********AB, because Math.min and Math.max keep both
            // substrings in range.
            TextViewBindingAdapter.setText(this.tvVin, vinText);
        }
    }

    @NonNull
    public static ItemCarManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCarManagerBinding)DataBindingUtil
            .inflate(inflater, R.layout.item_car_manager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCarManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_car_manager, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCarManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_car_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarManagerBinding(bindingComponent, view);
    }
}
