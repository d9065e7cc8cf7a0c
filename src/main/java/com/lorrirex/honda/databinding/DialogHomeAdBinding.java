/*
 * Binds the home advertisement dialog layout to a HomeAdDialog and forwards clicks on the ad image
 * and close button to that dialog. The static inflate and bind factories create an instance. Its
 * constructor locates the three views, creates two click callbacks and marks the listeners as
 * unbound. setDialog stores the dialog and requests a rebind. executeBindings then clears the
 * pending flags and installs the click listeners on the first pass. Clicks arrive in
 * _internalCallbackOnClick by source id and reach the dialog only when one is set.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrirex.honda.R;
import com.lorrirex.honda.dialog.HomeAdDialog;

public class DialogHomeAdBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings finds all three views through
     * their binding tags alone.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView adImage;
    @NonNull
    private final LinearLayout adLayout;
    @NonNull
    private final ImageView closeButton;
    // variables
    @Nullable
    private HomeAdDialog dialog;

    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener adClickListener;
    // 0x1: dialog changed, 0x2: listeners not yet bound
    private long dirtyFlags = -1;

    public DialogHomeAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a three-slot array: slot 0 is the root LinearLayout and slots 1 and 2 are the
        // tagged image views, so the indices read below must match these slots.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.adImage = (ImageView) bindings[1];
        // Clears the binding tag now that the view is mapped, which leaves the tag free for other
        // use.
        this.adImage.setTag(null);
        this.adLayout = (LinearLayout) bindings[0];
        this.adLayout.setTag(null);
        this.closeButton = (ImageView) bindings[2];
        this.closeButton.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        this.closeClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.adClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 instead of OR-ing it in still makes the next executeBindings reinstall
            // both click listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id returns false, so the caller learns that
        // this layout has no such variable.
        if (9 == variableId) {
            setDialog((HomeAdDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(@Nullable HomeAdDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            // Sets the dialog bit. executeBindings writes no view for it, because the click
            // callbacks read the dialog field at click time, so a new dialog takes effect before
            // any rebind runs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public HomeAdDialog getDialog() {
        return dialog;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots the flags and clears them under the same lock that writers use, so a bit
            // raised by another thread after this point stays set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeAdDialog dialog = this.dialog;
        // True only on the first pass after construction or invalidateAll. For example, flags 0x3
        // install the listeners, while 0x1 from setDialog alone changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.adImage.setOnClickListener(this.adClickListener);
            this.closeButton.setOnClickListener(this.closeClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source 2 is the close button callback and source 1 the ad image callback, matching the
        // ids given in the constructor.
        switch (sourceId) {
            case 2: {
                HomeAdDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                // A click that arrives before any dialog is set is ignored instead of throwing.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.close();
                }
                break;
            }
            case 1: {
                HomeAdDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.onAdClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns it typed as this class. attachToRoot
        // decides whether the new view is added to root.
        return (DialogHomeAdBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_home_ad, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag and build the
        // binding.
        return bind(inflater.inflate(R.layout.dialog_home_ad, null, false), bindingComponent);
    }

    @NonNull
    public static DialogHomeAdBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHomeAdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout fails here with a
        // RuntimeException that names the tag it found.
        if (!"layout/dialog_home_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogHomeAdBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observable slots, so no field change can reach here.
        return false;
    }
}
