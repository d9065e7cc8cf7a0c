/*
 * Wires the unverify-success screen. The factories check the root tag and build the binding, which
 * maps the ConstraintLayout root, the done text and five views reached by id: the title bar, the
 * progress view, the success icon, the success text and the background image. Only the done text
 * has a binding. When the view model is set (bit 0x1) or a full refresh runs (bit 0x2),
 * executeBindings reads the model's onDoneClick command and passes it to
 * ViewBindingAdapter.onClickCommand. The other views are exposed as fields and left untouched by
 * binding.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.mine.viewmodel.UnVerifySuccessViewModel;
import com.lorrirex.honda.utils.binding.ViewBindingAdapter;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.widget.TitleBar;

public class ActivityUnVerifySuccessBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The five ids take slots 2 to 6; slot 1, the done text, is found by mapBindings through
        // its layout tag.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.v_progress, 3);
        sViewsWithIds.put(R.id.iv_successful, 4);
        sViewsWithIds.put(R.id.tv_successful, 5);
        sViewsWithIds.put(R.id.iv_bg, 6);
    }
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView successImage;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvDone;
    @NonNull
    public final TextView successText;
    @NonNull
    public final View progressView;
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    @Nullable
    private UnVerifySuccessViewModel viewModel;
    /**
     * Starts all-ones; the constructor's invalidateAll reduces it to the full-refresh bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityUnVerifySuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 the done text, 2 to 6 from sViewsWithIds; only slots 0 and
        // 1 have their layout tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backgroundImage = (ImageView) bindings[6];
        this.successImage = (ImageView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[2];
        this.tvDone = (TextView) bindings[1];
        this.tvDone.setTag(null);
        this.successText = (TextView) bindings[5];
        this.progressView = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh; with the view-model bit 0x1 it makes up the 0x3 mask
            // tested in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setViewModel((UnVerifySuccessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UnVerifySuccessViewModel viewModel) {
        this.viewModel = viewModel;
        // The OR keeps a pending full refresh: 0x2 followed by setViewModel gives 0x3, which one
        // pass consumes.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 9, then schedules the rebind that applies the new
        // command.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public UnVerifySuccessViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long viewModelDirtyFlags = 0;
        BindingCommand viewModelOnDoneClick = null;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a change during the pass
            // sets bits for the next one.
            viewModelDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnVerifySuccessViewModel viewModel = this.viewModel;

        // Either bit triggers the read; with a null view model, onDoneClick stays null.
        if ((viewModelDirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.onDoneClick
                viewModelOnDoneClick = viewModel.onDoneClick;
            }
        }
        // batch finished
        if ((viewModelDirtyFlags & 0x3L) != 0) {
            // Uses the same 0x3 mask, so the done text receives whatever command was read, null
            // included.
            ViewBindingAdapter.onClickCommand(this.tvDone, viewModelOnDoneClick);
        }
    }

    @NonNull
    public static ActivityUnVerifySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnVerifySuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root tag and builds the binding through
        // bind.
        return bind(inflater.inflate(R.layout.activity_unverify_success, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUnVerifySuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnVerifySuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_unverify_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUnVerifySuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnVerifySuccessBinding bind(@NonNull View view,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // Any root without this layout's default tag throws a RuntimeException naming the tag it
        // found.
        if (!"layout/activity_unverify_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnVerifySuccessBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so every change notice is reported as unhandled.
        switch (localFieldId) {
            default:
        }
        return false;
    }
}
