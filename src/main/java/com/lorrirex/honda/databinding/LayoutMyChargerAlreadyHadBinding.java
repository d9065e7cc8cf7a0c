/*
 * Binds the already-had charger panel to a MyChargerViewModel. The model's observable
 * chargerRemark string is shown in tvContent; the other views are only exposed as fields.
 * setViewModel and changes to chargerRemark set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, re-reads chargerRemark, registers a listener
 * on it in slot 0 and sets the text. The static inflate and bind factories check the root's layout
 * tag before building the binding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.mine.viewmodel.MyChargerViewModel;

public class LayoutMyChargerAlreadyHadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without a binding are found by id. tvContent, in slot 1, is found through its
        // binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_success, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.v_indicator_center, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
    }
    @NonNull
    public final ImageView ivSuccess;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvContent;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vIndicatorCenter;
    @Nullable
    private MyChargerViewModel mViewModel;
    /**
     * Starts at all ones until the constructor's invalidateAll sets it to the invalidate-all bit
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutMyChargerAlreadyHadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, 0, which is used for chargerRemark.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivSuccess = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[1];
        this.tvContent.setTag(null);
        this.tvTips = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        this.vIndicatorCenter = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 lies inside the 0x7 mask in executeBindings, so the first pass reads and
                // shows the remark.
                mDirtyFlags = 0x4L;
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
        // Variable id 9 is the only one accepted. Other ids return false and change nothing.
        if (9 == variableId) {
            setViewModel((MyChargerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyChargerViewModel viewModel) {
        // The model object itself is not registered for change callbacks. Setting it marks bit 0x2
        // and triggers a rebind.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public MyChargerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds chargerRemark; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> xString, int fieldId) {
        // Reacts only to fieldId 0, by setting bit 0x1.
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
        // Takes and clears the pending bits under the lock, so changes that arrive during the
        // update are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> viewModelChargerRemark = null;
        com.lorrirex.honda.ui.mine.viewmodel.MyChargerViewModel viewModel = mViewModel;
        java.lang.String viewModelChargerRemarkGet = null;

        // Any of the three bits causes a re-read: remark 0x1, model 0x2 or invalidate-all 0x4. For
        // example, setViewModel sets 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.chargerRemark
                    viewModelChargerRemark = viewModel.chargerRemark;
                }
                // Registering even a null field drops the listener left on a previous model's
                // remark.
                updateRegistration(0, viewModelChargerRemark);


                if (viewModelChargerRemark != null) {
                    // read viewModel.chargerRemark.get()
                    viewModelChargerRemarkGet = viewModelChargerRemark.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model or a null field, the text is set from a null string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelChargerRemarkGet);
        }
    }

    @NonNull
    public static LayoutMyChargerAlreadyHadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMyChargerAlreadyHadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutMyChargerAlreadyHadBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_my_charger_already_had, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMyChargerAlreadyHadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMyChargerAlreadyHadBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.layout_my_charger_already_had, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMyChargerAlreadyHadBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMyChargerAlreadyHadBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view other than the root of R.layout.layout_my_charger_already_had is refused with a
        // RuntimeException.
        if (!"layout/layout_my_charger_already_had_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMyChargerAlreadyHadBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.chargerRemark
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
