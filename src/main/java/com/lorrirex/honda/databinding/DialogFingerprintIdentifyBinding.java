/*
 * Routes taps on an inner LinearLayout to the onLayoutClick method of a FingerprintIdentifyDialog.
 * The constructor builds one click listener with source id 1, which calls back into
 * _internalCallbackOnClick; that method reads the dialog at tap time. executeBindings attaches the
 * listener only on a full-refresh pass (bit 0x2). setDialog sets bit 0x1 and requests a rebind,
 * but that bit attaches nothing, which is fine because the listener already looks up the current
 * dialog.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.widget.fingerprint.FingerprintIdentifyDialog;

public class DialogFingerprintIdentifyBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tvTitle is found by id at slot 2 and receives no bound value, so its tag is never
        // cleared.
        sViewsWithIds.put(R.id.textview_title, 2);
    }
    /**
     * Forwards clicks to _internalCallbackOnClick on this binding with source id 1; it is built
     * once and reused on every pass that attaches it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final LinearLayout clickLayout;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    private FingerprintIdentifyDialog dialog;
    /**
     * Starts with all bits set until invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public DialogFingerprintIdentifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots; the dialog is a plain variable, not an observable field.
        super(bindingComponent, root, 0);
        // Three slots: root at 0, the tagged clickLayout at 1 and the id-only tvTitle at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds);
        this.clickLayout = (LinearLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // The listener is created before this call, so the first pass, driven by 0x2, has a
        // listener to attach.
        invalidateAll();
    }

    @NonNull
    public static DialogFingerprintIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFingerprintIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogFingerprintIdentifyBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_fingerprint_identify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogFingerprintIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFingerprintIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_fingerprint_identify, null, false), bindingComponent);
    }
    @NonNull
    public static DialogFingerprintIdentifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFingerprintIdentifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from dialog_fingerprint_identify passes; any other tag, null
        // included, throws.
        if (!"layout/dialog_fingerprint_identify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFingerprintIdentifyBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; other ids return false. A value that is not a
        // FingerprintIdentifyDialog fails the cast.
        if (9 == variableId) {
            setDialog((FingerprintIdentifyDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(@Nullable FingerprintIdentifyDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            // 0x1 is outside the 0x2 test in executeBindings, so the pass it triggers attaches
            // nothing.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public FingerprintIdentifyDialog getDialog() {
        return dialog;
    }
    /**
     * sourceId is not checked because only one listener, id 1, is wired to this method.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        FingerprintIdentifyDialog dialog = this.dialog;

        // With no dialog set yet, or set to null, a tap does nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {



            dialog.onLayoutClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FingerprintIdentifyDialog dialog = this.dialog;



        // Only invalidateAll sets 0x2, so the listener is attached on the first pass and on later
        // full refreshes, never by setDialog alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clickLayout.setOnClickListener(mCallback10);
        }
    }
}
