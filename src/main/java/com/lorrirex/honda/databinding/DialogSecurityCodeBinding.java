/*
 * Binds the security code dialog layout to a SecurityCodeDialog: it shows the dialog's title and
 * message and switches the layout between two states driven by the dialog's observable confirmed
 * flag. The constructor maps twelve views and two click callbacks, then marks everything dirty.
 * setDialog, and changes to the title, message or confirmed observables, each set a bit in
 * dirtyFlags and request a rebind. executeBindings snapshots those bits and recomputes only the
 * groups whose bits are set. It also registers the current dialog's observables under local ids 0
 * to 2, so later changes come back through onFieldChange. Clicks reach the dialog's close and
 * confirm methods through _internalCallbackOnClick.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.lorrirex.honda.R;
import com.lorrirex.honda.utils.securitycode.SecurityCodeDialog;

public class DialogSecurityCodeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a layout id to an array slot for a view found by id instead of by binding tag.
     * R.id.imageview_title lands in slot 11, which the constructor reads as closeIcon.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageview_title, 11);
    }

    // views
    @NonNull
    public final GridPasswordView passwordView;
    @NonNull
    public final GridPasswordView confirmPasswordView;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout buttonLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final LinearLayout cancelLayout;
    @NonNull
    private final TextView messageView;
    @NonNull
    private final TextView confirmHintView;
    @NonNull
    private final TextView hintView;
    @NonNull
    private final LinearLayout confirmLayout;
    @NonNull
    public final TextView confirmButton;
    // variables
    @Nullable
    private SecurityCodeDialog dialog;

    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener confirmClickListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x10.
     */
    private long dirtyFlags = -1;

    public DialogSecurityCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves three observable registrations, matching the local field ids 0, 1 and 2
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Twelve slots: slot 0 is the root, slots 1 to 10 are tagged views, and slot 11 is the
        // view mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.passwordView = (GridPasswordView) bindings[6];
        this.passwordView.setTag(null);
        this.confirmPasswordView = (GridPasswordView) bindings[5];
        this.confirmPasswordView.setTag(null);
        // There is no tag to clear here, because this view is found by id through sViewsWithIds
        // rather than by a binding tag.
        this.closeIcon = (ImageView) bindings[11];
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.buttonLayout = (LinearLayout) bindings[1];
        this.buttonLayout.setTag(null);
        this.titleView = (TextView) bindings[10];
        this.titleView.setTag(null);
        this.cancelLayout = (LinearLayout) bindings[2];
        this.cancelLayout.setTag(null);
        this.messageView = (TextView) bindings[3];
        this.messageView.setTag(null);
        this.confirmHintView = (TextView) bindings[4];
        this.confirmHintView.setTag(null);
        this.hintView = (TextView) bindings[7];
        this.hintView.setTag(null);
        this.confirmLayout = (LinearLayout) bindings[9];
        this.confirmLayout.setTag(null);
        this.confirmButton = (TextView) bindings[8];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        this.closeClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.confirmClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, yet every block in executeBindings tests a mask that contains
            // 0x10. The next pass therefore recomputes every view and reinstalls the listeners.
            dirtyFlags = 0x10L;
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
        if (9 == variableId) {
            setDialog((SecurityCodeDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(@Nullable SecurityCodeDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            // Bit 0x8 is part of all three group masks (0x19, 0x1a, 0x1c). A new dialog therefore
            // re-reads its title, message and confirmed fields and moves the observable
            // registrations to them.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public SecurityCodeDialog getDialog() {
        return dialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the title, 1 the message and
        // 2 confirmed. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onMessageChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onConfirmChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> ObservableField, int fieldId) {
        // Only fieldId 0 sets the title bit. Any other property id returns false, so no rebind
        // follows.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onMessageChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x4 makes executeBindings redo the whole confirmed-state group of seven view updates.
     */
    private boolean onConfirmChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a change reported during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> dialogTitlePString = null;
        int dialogTitlePStringHasTitleViewVISIBLEViewGONE = 0;
        boolean dialogTitlePStringIsEmpty = false;
        boolean dialogConfirmGetLayoutConfirmDecide = false;
        String dialogMessagePStringGet = null;
        int confirmViewTvColor = 0;
        ObservableField<String> dialogMessagePString = null;
        int layoutConfirmDecideTextViewTvColorTextViewBlack = 0;
        String dialogTitlePStringGet = null;
        Drawable layoutConfirmDecideButtonLayoutDrawableBgWhiteDialogButtonLayoutDrawableBgEef6f6f6Corner8 = null;
        int passwordViewLayoutConfirmDecideGONEViewVISIBLE = 0;
        int confirmDialogHasTitleViewVISIBLEViewGONE = 0;
        ObservableBoolean dialogConfirm = null;
        SecurityCodeDialog dialog = this.dialog;
        // 0x1/0x2/0x4: observed fields changed, 0x8: dialog changed, 0x10: listeners not yet bound
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, so the title is recomputed on the first pass, after
            // setDialog, or when the title observable fires.
            if ((dirtyFlags & 0x19L) != 0) {


                dialogTitlePString = ((dialog) != (null) ? dialog.title : null);
                // Re-registers slot 0 on the current title observable, or on none when there is no
                // dialog. Title changes then keep reaching onTitleChanged after the dialog object
                // is replaced.
                updateRegistration(0, dialogTitlePString);


                dialogTitlePStringGet = ((dialogTitlePString) != null ? dialogTitlePString.get() : null);


                // TextUtils.isEmpty treats both null and "" as empty. For example, a title of ""
                // makes hintView GONE, while "PIN" makes it VISIBLE.
                dialogTitlePStringIsEmpty = TextUtils.isEmpty(dialogTitlePStringGet);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (dialogTitlePStringIsEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                dialogTitlePStringHasTitleViewVISIBLEViewGONE = ((dialogTitlePStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1a is 0x10 | 0x8 | 0x2: the message is recomputed on the first pass, on a dialog
            // change or on a message change.
            if ((dirtyFlags & 0x1aL) != 0) {


                dialogMessagePString = ((dialog) != (null) ? dialog.message : null);
                updateRegistration(1, dialogMessagePString);


                dialogMessagePStringGet = ((dialogMessagePString) != null ? dialogMessagePString.get() : null);
            }
            // 0x1c is 0x10 | 0x8 | 0x4: the confirmed-state group runs on the first pass, on a
            // dialog change or when confirmed fires.
            if ((dirtyFlags & 0x1cL) != 0) {


                dialogConfirm = ((dialog) != (null) ? dialog.confirmed : null);
                updateRegistration(2, dialogConfirm);


                // A missing dialog or confirmed observable counts as false, so the layout shows
                // the unconfirmed state.
                dialogConfirmGetLayoutConfirmDecide = ((dialogConfirm) != null ? dialogConfirm.get() : false);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (dialogConfirmGetLayoutConfirmDecide) {
                        dirtyFlags |= 0x40L | 0x400L | 0x1000L | 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x20L | 0x200L | 0x800L | 0x2000L | 0x8000L;
                    }
                }


                // Colors are resolved through each view's resources. True gives black to
                // titleView; false gives color_00D863.
                confirmViewTvColor = dialogConfirmGetLayoutConfirmDecide ? getColorFromResource(this.titleView, android.R.color.black) : getColorFromResource(this.titleView, R.color.color_00D863);


                layoutConfirmDecideTextViewTvColorTextViewBlack = dialogConfirmGetLayoutConfirmDecide ? getColorFromResource(this.confirmButton, android.R.color.black) : getColorFromResource(this.confirmButton, R.color.color_506E9B);


                // The two visibility values always oppose each other. When confirmed is true,
                // confirmPasswordView and confirmHintView become VISIBLE while passwordView and
                // cancelLayout become GONE. When it is false, the reverse holds.
                confirmDialogHasTitleViewVISIBLEViewGONE = ((dialogConfirmGetLayoutConfirmDecide) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                passwordViewLayoutConfirmDecideGONEViewVISIBLE = ((dialogConfirmGetLayoutConfirmDecide) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // True gives buttonLayout the bg_white_dialog background; false gives it
                // bg_eef6f6f6_corner_8.
                layoutConfirmDecideButtonLayoutDrawableBgWhiteDialogButtonLayoutDrawableBgEef6f6f6Corner8 = dialogConfirmGetLayoutConfirmDecide ? getDrawableFromResource(this.buttonLayout, R.drawable.bg_white_dialog) : getDrawableFromResource(this.buttonLayout, R.drawable.bg_eef6f6f6_corner_8);
            }
        }
        // Each write block tests the same mask as its compute block above, so the values it uses
        // were computed in this pass. Groups whose bits are clear leave their views untouched.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, dialogMessagePStringGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both the title text and its visibility go to hintView. titleView receives only a
            // color, further down.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, dialogTitlePStringGet);

            this.hintView.setVisibility(dialogTitlePStringHasTitleViewVISIBLEViewGONE);


        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.passwordView.setVisibility(passwordViewLayoutConfirmDecideGONEViewVISIBLE);
            this.confirmPasswordView.setVisibility(confirmDialogHasTitleViewVISIBLEViewGONE);

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonLayout, layoutConfirmDecideButtonLayoutDrawableBgWhiteDialogButtonLayoutDrawableBgEef6f6f6Corner8);


            com.lorrirex.honda.utils.adapter.TextViewAdapter.setTextColor(this.titleView, confirmViewTvColor);


            this.cancelLayout.setVisibility(passwordViewLayoutConfirmDecideGONEViewVISIBLE);


            this.confirmHintView.setVisibility(confirmDialogHasTitleViewVISIBLEViewGONE);


            com.lorrirex.honda.utils.adapter.TextViewAdapter.setTextColor(confirmButton, layoutConfirmDecideTextViewTvColorTextViewBlack);


        }
        // Runs only on the first pass after construction or invalidateAll. setDialog does not need
        // it, because the callbacks read the dialog when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.confirmLayout.setOnClickListener(this.closeClickListener);
            this.confirmButton.setOnClickListener(this.confirmClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source 2 (confirmLayout) calls close and source 1 (confirmButton) calls confirm. With no
        // dialog set, both do nothing.
        switch (sourceId) {
            case 2: {
                SecurityCodeDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.close();
                }
                break;
            }
            case 1: {
                SecurityCodeDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.confirm();
                }
                break;
            }
        }
    }

    @NonNull
    public static DialogSecurityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSecurityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dialog_security_code and returns it typed as this class.
        // attachToRoot decides whether the new view joins root.
        return (DialogSecurityCodeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_security_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSecurityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.dialog_security_code, null, false), bindingComponent);
    }

    @NonNull
    public static DialogSecurityCodeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSecurityCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise a RuntimeException reports the tag that
        // was actually found.
        if (!"layout/dialog_security_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSecurityCodeBinding(bindingComponent, view);
    }
}
