/*
 * Binds the message-center screen to a MessageCenterViewModel. The model's noNet and empty
 * ObservableBoolean fields decide the empty-state icon and text, whether the empty view shows and
 * whether the retry view shows; a click on the retry view calls the model's retry(). setViewModel,
 * invalidateAll and the observable callbacks only set bits in mDirtyFlags under the object lock
 * and request a rebind. executeBindings later takes and clears those bits and updates only the
 * views they cover. Each pass that reads noNet or empty re-registers it, so later changes come
 * back through onFieldChange, and every static inflate and bind method ends in the constructor.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.viewmodel.MessageCenterViewModel;
import com.lorrirex.honda.widget.TitleBar;

public class MessageCenterBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of each view located by id rather than by binding tag to its slot in the array
     * mapBindings returns; here only the title bar, at slot 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivEmptyIcon;
    @NonNull
    public final LinearLayout llEmptyView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    private final RelativeLayout rlNoNet;
    @NonNull
    private final RelativeLayout rlRetry;
    @NonNull
    private final TextView tvEmptyText;
    /**
     * One listener object for the retry view, installed on a full rebind, that routes every click
     * to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback;
    // bit 0: noNet changed, bit 1: empty changed, bit 2: view model set, bit 3: full rebind
    private long mDirtyFlags = -1;
    @Nullable
    private MessageCenterViewModel viewModel;

    static {
        sViewsWithIds.put(R.id.title_bar, 5);
    }

    public MessageCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 2 is the number of observable fields this binding tracks, matching local field ids 0
        // (noNet) and 1 (empty) used by updateRegistration and onFieldChange.
        super(bindingComponent, view, 2);
        // Returns the layout's six bound views indexed by slot: tagged views fill slots 0 to 4,
        // and the title bar found through sViewsWithIds fills slot 5.
        Object[] os = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.ivEmptyIcon = (ImageView) os[3];
        // Clears the tag once the view is mapped; the title bar is found by id, so its tag is left
        // as it is.
        this.ivEmptyIcon.setTag(null);
        this.llEmptyView = (LinearLayout) os[1];
        this.llEmptyView.setTag(null);
        this.rlNoNet = (RelativeLayout) os[0];
        this.rlNoNet.setTag(null);
        this.rlRetry = (RelativeLayout) os[2];
        this.rlRetry.setTag(null);
        this.tvEmptyText = (TextView) os[4];
        this.tvEmptyText.setTag(null);
        this.titleBar = (TitleBar) os[5];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // The 1 is the source id handed back to _internalCallbackOnClick on click. Only the retry
        // view uses it.
        this.mCallback = new OnClickListener(this, 1);
        // Replaces the initial all-ones dirty value with the full-rebind bit alone, so the first
        // executeBindings sets every view and the click listener.
        invalidateAll();
    }

    @NonNull
    public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout, so this cast holds only while
        // activity_message_center maps to this class.
        return (MessageCenterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_message_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached; bind then checks the root tag before building
        // the binding.
        return bind(inflater.inflate(R.layout.activity_message_center, null, false), bindingComponent);
    }

    @NonNull
    public static MessageCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with a
        // null tag, fails with a RuntimeException.
        if ("layout/activity_message_center_0".equals(view.getTag())) {
            return new MessageCenterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, dropping pending partial bits, because bit 3 alone
            // already makes executeBindings redo every view.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings, which is the only place the bits are
            // cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (9 == variableId) {
            setViewModel((MessageCenterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MessageCenterViewModel viewModel) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        // Notifies listeners on this binding that variable 9 changed, before the rebind is
        // requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public MessageCenterViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change; the local id matches the slot
        // passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNoNet((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelEmpty((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelNoNet(ObservableBoolean ViewModelNoNet, int fieldId) {
        // An ObservableBoolean reports fieldId 0 when its value is set; for any other id no bit is
        // set and false means no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0 lies in both mask 15 and mask 13, so a noNet change redoes the icon, text,
            // empty view and retry visibility.
            mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelEmpty(ObservableBoolean ViewModelEmpty, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 lies in mask 15 but not 13, so an empty change redoes only the retry view's
            // visibility, and empty itself is re-read only while noNet is false.
            mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmpty = false;
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a change arriving while the views
            // update sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelNoNet;
        ObservableBoolean viewModelEmpty;
        MessageCenterViewModel viewModel = this.viewModel;
        Drawable viewModelRlNoNetViewModelNoNetGetDrawableViewIvEmptyIconAndroidDrawableIconDefaultNoNet = null;
        int viewModelLlEmptyViewGetVisibilityView = 0;
        int viewModelEmptyVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmptyViewModelLlEmptyViewViewModelNoNet = false;
        // Any of bits 0 to 3 forces noNet to be read again; with a null model or null field it
        // stays false.
        if ((dirtyFlags & 15) != 0) {
            viewModelNoNet = viewModel != null ? viewModel.noNet : null;
            // Listens on the current model's noNet under local id 0, so its later changes reach
            // onChangeViewModelNoNet.
            updateRegistration(0, viewModelNoNet);
            if (viewModelNoNet != null) {
                ObservableBoolean observable = viewModelNoNet;
                androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmptyViewModelLlEmptyViewViewModelNoNet = observable.get();
            }
            if ((dirtyFlags & 15) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmptyViewModelLlEmptyViewViewModelNoNet) {
                    dirtyFlags |= 32;
                } else {
                    // Bit 16 records that noNet is false, the only case in which empty is read
                    // below.
                    dirtyFlags |= 16;
                }
            }
            // Mask 13 is bits 0, 2 and 3: a change of empty alone does not reach the icon, text or
            // empty view.
            if ((dirtyFlags & 13) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmptyViewModelLlEmptyViewViewModelNoNet) {
                    dirtyFlags |= 128;
                    dirtyFlags |= 512;
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                    dirtyFlags |= 4096;
                }
            }
            if ((dirtyFlags & 13) != 0) {
                // 8 is View.GONE and 0 is View.VISIBLE, so the empty view hides while noNet is
                // true.
                viewModelLlEmptyViewGetVisibilityView = androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmptyViewModelLlEmptyViewViewModelNoNet ? 8 : 0;
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmptyViewModelLlEmptyViewViewModelNoNet) {
                    // The text is loaded through the text view's resources on each pass that
                    // covers mask 13.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetValue = this.tvEmptyText.getResources().getString(R.string.no_net_click_to_try);
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetValue = this.tvEmptyText.getResources().getString(R.string.no_msg);
                }
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmptyViewModelLlEmptyViewViewModelNoNet) {
                    viewModelRlNoNetViewModelNoNetGetDrawableViewIvEmptyIconAndroidDrawableIconDefaultNoNet = getDrawableFromResource(this.ivEmptyIcon, R.drawable.icon_default_no_net);
                } else {
                    viewModelRlNoNetViewModelNoNetGetDrawableViewIvEmptyIconAndroidDrawableIconDefaultNoNet = getDrawableFromResource(this.ivEmptyIcon, R.drawable.img_message_center_no_data);
                }
            }
        }
        // With noNet true this block is skipped, so empty is neither read nor re-registered in
        // that pass.
        if ((dirtyFlags & 16) != 0) {
            viewModelEmpty = viewModel != null ? viewModel.empty : null;
            updateRegistration(1, viewModelEmpty);
            if (viewModelEmpty != null) {
                ObservableBoolean observable = viewModelEmpty;
                androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmpty = observable.get();
            }
            if ((dirtyFlags & 16) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmpty) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            // Empty true gives VISIBLE (0), false gives GONE (8).
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmpty) {
                viewModelEmptyVisibility = 0;
            } else {
                viewModelEmptyVisibility = 8;
            }
        }
        if ((dirtyFlags & 15) != 0) {
            int rlRetryViewRlRetryGetVisibilityViewViewModelNoNetVisible;
            // Retry visibility traced: noNet true gives 0 whatever empty holds; noNet false with
            // empty true gives 0; both false gives 8.
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmptyViewModelLlEmptyViewViewModelNoNet) {
                rlRetryViewRlRetryGetVisibilityViewViewModelNoNetVisible = 0;
            } else {
                rlRetryViewRlRetryGetVisibilityViewViewModelNoNetVisible = viewModelEmptyVisibility;
            }
            this.rlRetry.setVisibility(rlRetryViewRlRetryGetVisibilityViewViewModelNoNetVisible);
        }
        if ((dirtyFlags & 13) != 0) {
            // Icon, empty view and text are applied together, so they always reflect the same
            // noNet value.
            ImageViewBindingAdapter.setImageDrawable(this.ivEmptyIcon, viewModelRlNoNetViewModelNoNetGetDrawableViewIvEmptyIconAndroidDrawableIconDefaultNoNet);
            this.llEmptyView.setVisibility(viewModelLlEmptyViewGetVisibilityView);
            TextViewBindingAdapter.setText(this.tvEmptyText, androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetValue);
        }
        // The listener object never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 8) != 0) {
            this.rlRetry.setOnClickListener(this.mCallback);
        }
    }

    // click callback of the retry view
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // sourceId is not checked because the retry view is the only click source; a null model
        // makes the click do nothing.
        boolean viewModelNotNull = false;
        MessageCenterViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModelNotNull = true;
        }
        if (viewModelNotNull) {
            viewModel.retry();
        }
    }
}
