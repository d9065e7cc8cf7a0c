/*
 * Two-way binds the nickname edit field to SetNickNameViewModel.nickName. executeBindings copies
 * the field's value into etNickName, and a text watcher installed on the first full pass writes
 * every edit back into the field. Flag bits are 1 for nickName, 2 for the view model and 4 for a
 * full rebind. An edit sets nickName, whose listener in slot 0 sets bit 1 and schedules a pass
 * that writes the same text back; TextViewBindingAdapter.setText sees no content change there,
 * which ends the cycle.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.mine.viewmodel.SetNickNameViewModel;
import com.lorrirex.honda.widget.ClearEditext;
import com.lorrirex.honda.widget.TitleBar;

public class SetNickNameBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only titleBar is found by id, at slot 2. The edit field at slot 1 and the root at slot 0 are
     * found by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ClearEditext etNickName;
    @NonNull
    public final TitleBar titleBar;
    @Nullable
    private SetNickNameViewModel viewModel;

    /**
     * Created once per binding and handed to the text watcher. It reads etNickName, which is
     * assigned only after the listener is built; that order holds up because the watcher is
     * attached in executeBindings, after construction.
     */
    private InverseBindingListener inverseBindingListener;
    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.titleBar, 2);
    }

    public SetNickNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observable slot: nickName registers in slot 0.
        super(bindingComponent, root, 1);
        // Writes edited text back into the view model's nick name
        this.inverseBindingListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                ObservableField<String> nickName;
                // Reads the current text. With no view model or no nickName field, the edit is
                // dropped and nothing is stored.
                String etNickNameGetTextString = TextViewBindingAdapter.getTextString(SetNickNameBinding.this.etNickName);
                SetNickNameViewModel viewModel = SetNickNameBinding.this.viewModel;
                boolean viewModelJavaLangObjectnull = false;
                if (viewModel != null) {
                    viewModelJavaLangObjectnull = true;
                }
                if (viewModelJavaLangObjectnull) {
                    nickName = viewModel.nickName;
                } else {
                    nickName = null;
                }
                if (nickName != null) {
                    // ObservableField.set notifies the slot 0 listener, which marks bit 1 and
                    // schedules a pass that writes this text back to the view.
                    nickName.set(etNickNameGetTextString);
                }
            }
        };
        // 3 slots: the root at 0, etNickName at 1 and titleBar at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etNickName = (ClearEditext) bindings[1];
        // Clears the binding tag on the edit field, which holds an expression; the root's tag is
        // cleared the same way below.
        this.etNickName.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 installs the text watcher, so this full rebind is what wires edits back
            // to the model. Bit 4 is also in mask 7, so the text is pushed as well.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 is the only variable; other ids return false.
        if (9 == variableId) {
            setViewModel((SetNickNameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SetNickNameViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 is in mask 7, so a new view model re-reads nickName and moves the slot 0
            // listener to the new model's field. It does not re-add the text watcher.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public SetNickNameViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNickName((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelNickName(ObservableField<String> ViewModelNickName, int fieldId) {
        // Only whole-value changes mark bit 1; ObservableField.set reports these with fieldId 0.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so a change during this pass schedules another
            // one.
            this.mDirtyFlags = 0;
        }
        String viewModelNickNameGet;
        String str = null;
        SetNickNameViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 7) != 0) {
            ObservableField<String> nickName;
            if (viewModel != null) {
                nickName = viewModel.nickName;
            } else {
                nickName = null;
            }
            // Replaces the slot 0 listener. A null view model passes null here, which drops the
            // listener, and the text is then set to null.
            updateRegistration(0, nickName);
            if (nickName != null) {
                viewModelNickNameGet = nickName.get();
            } else {
                viewModelNickNameGet = null;
            }
            str = viewModelNickNameGet;
        }
        if ((dirtyFlags & 7) != 0) {
            // Example: an edit sets nickName to "ab", and the pass runs with dirtyFlags 1. 1 & 7
            // is nonzero, so setText gets "ab", which matches the view and is skipped. 1 & 4 is 0,
            // so no second watcher is added.
            TextViewBindingAdapter.setText(this.etNickName, str);
        }
        if ((dirtyFlags & 4) != 0) {
            // The before, on and after text-change callbacks are null; only the inverse listener
            // is attached.
            TextViewBindingAdapter.setTextWatcher(this.etNickName, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    this.inverseBindingListener);
        }
    }

    @NonNull
    public static SetNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SetNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds this binding for activity_set_nick_name. The view is
        // attached to root only when attachToRoot is true and root is non-null.
        return (SetNickNameBinding) DataBindingUtil.inflate(inflater, R.layout.activity_set_nick_name, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SetNickNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SetNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_set_nick_name, null, false), bindingComponent);
    }

    @NonNull
    public static SetNickNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SetNickNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view without the activity_set_nick_name root tag by throwing a
        // RuntimeException that names the tag found.
        if ("layout/activity_set_nick_name_0".equals(view.getTag())) {
            return new SetNickNameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
