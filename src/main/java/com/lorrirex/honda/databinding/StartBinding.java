/*
 * Drives the layout_start screen from a StartViewModel. The shouldCountDown flag decides whether
 * the background image and skip text are clickable, the skip text follows skipClickText, and both
 * views get the model's command objects through ViewAdapter.bindCommand. Two observable fields are
 * watched, at local ids 0 and 1, and each change sets its own bit in mDirtyFlags, next to 0x4 for
 * a new view model and 0x8 for a full invalidation. executeBindings masks the consumed flags per
 * group, so only views whose inputs changed are touched. No click is handled here directly; tap
 * behaviour depends on the commands passed to the adapter.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.viewmodel.StartViewModel;

public class StartBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_default_logo, 3);
    }
    // views
    @NonNull
    public final ImageView ivStartBackground;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final ImageView ivDefaultLogo;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private StartViewModel viewModel;
    /**
     * All bits are set at start; the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public StartBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observed fields: shouldCountDown at local id 0 and skipClickText at local id 1,
        // matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2);
        // Four slots: root 0, background image 1, skip text 2 and default logo 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivDefaultLogo = (ImageView) bindings[3];
        this.ivStartBackground = (ImageView) bindings[1];
        this.ivStartBackground.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSkip = (TextView) bindings[2];
        this.tvSkip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0xd, 0xc, 0xe), so a full
                // invalidation refreshes all three groups.
                this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            this.setViewModel((StartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable StartViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 likewise appears in all three masks, because a new view model can change every
            // field read from it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public StartViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration slot: 0 is the shouldCountDown boolean and 1 the skipClickText
        // field. The cast in each case relies on those slots holding those types.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShouldCountDown((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSkipClickText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShouldCountDown(ObservableBoolean ViewModelShouldCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkipClickText(android.databinding.ObservableField<java.lang.String> ViewModelSkipClickText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls only within mask 0xe, so a new skip text rewrites the text
                    // alone.
                    mDirtyFlags |= 0x2L;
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
            // Reads and zeroes the bits together under the lock, so changes that land during the
            // pass schedule another pass rather than vanish.
            mDirtyFlags = 0;
        }
        com.lorrirex.honda.ui.home.viewmodel.StartViewModel viewModel = this.viewModel;
        android.databinding.ObservableBoolean viewModelShouldCountDown = null;
        boolean viewModelShouldCountDownJavaLangObjectNull = false;
        com.lorrirex.honda.utils.binding.BindingCommand viewModelImageCommand = null;
        com.lorrirex.honda.utils.binding.BindingCommand viewModelSkipCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelSkipClickText = null;
        java.lang.String viewModelSkipClickTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is shouldCountDown (0x1), view model (0x4) and full rebind (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldCountDown
                        viewModelShouldCountDown = viewModel.shouldCountDown;
                    }
                    // Registering on each pass moves the listener to whichever shouldCountDown the
                    // current model holds, and removes it when there is none.
                    updateRegistration(0, viewModelShouldCountDown);


                    // Without a model or field the value stays false, so both views end up not
                    // clickable.
                    if (viewModelShouldCountDown != null) {
                        // read viewModel.shouldCountDown.get()
                        viewModelShouldCountDownJavaLangObjectNull = viewModelShouldCountDown.get();
                    }
            }
            // 0xc holds only the view-model and full-rebind bits. The commands are plain fields
            // with no change notice, so they are reread only when the model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.skipCommand
                        viewModelSkipCommand = viewModel.skipCommand;
                        // read viewModel.imageCommand
                        viewModelImageCommand = viewModel.imageCommand;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.skipClickText
                        viewModelSkipClickText = viewModel.skipClickText;
                    }
                    // Slot 1 listener, which feeds onChangeViewModelSkipClickText; with a null
                    // field nothing stays registered.
                    updateRegistration(1, viewModelSkipClickText);


                    if (viewModelSkipClickText != null) {
                        // read viewModel.skipClickText.get()
                        viewModelSkipClickTextGet = viewModelSkipClickText.get();
                    }
            }
        }
        // Example: a shouldCountDown change alone gives dirtyFlags 0x1. 0x1 & 0xd is nonzero while
        // 0x1 & 0xc and 0x1 & 0xe are 0, so only the clickable state is reapplied.
        if ((dirtyFlags & 0xdL) != 0) {
            this.ivStartBackground.setClickable(viewModelShouldCountDownJavaLangObjectNull);
            this.tvSkip.setClickable(viewModelShouldCountDownJavaLangObjectNull);
        }
        // Both views are passed to ViewAdapter.bindCommand with their command, which is null if
        // the model is missing.
        if ((dirtyFlags & 0xcL) != 0) {
            com.lorrirex.honda.utils.binding.ViewAdapter.bindCommand(this.ivStartBackground, viewModelImageCommand);
            com.lorrirex.honda.utils.binding.ViewAdapter.bindCommand(this.tvSkip, viewModelSkipCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null string from a missing model or field is passed to
            // TextViewBindingAdapter.setText as it is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSkip, viewModelSkipClickTextGet);
        }
    }
    @NonNull
    public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Builds the binding through DataBindingUtil from layout_start.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_start, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_start, null, false), bindingComponent);
    }
    @NonNull
    public static StartBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StartBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries the layout_start marker tag, so a view from another
        // layout cannot be bound here.
        if (!"layout/layout_start_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StartBinding(bindingComponent, view);
    }
}
