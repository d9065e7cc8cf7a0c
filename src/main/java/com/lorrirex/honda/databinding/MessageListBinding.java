/*
 * Binds the message-list screen to a MessageListViewModel. The model's noNet and empty
 * ObservableBoolean fields decide whether the refresh layout and the retry view show and which
 * icon and text appear; a click on the retry view calls retry(0) on the model. Setting the model,
 * invalidateAll and observable changes only set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings then takes and clears the bits and updates just the views they
 * select. Each pass that reads noNet or empty re-registers it, so changes arrive for whichever
 * model is current.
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
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.viewmodel.MessageListViewModel;
import com.lorrirex.honda.widget.TitleBar;

public class MessageListBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by id rather than by binding tag: the title bar at slot 5 and the message
     * RecyclerView at slot 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TitleBar titleBar;
    @NonNull
    public final ImageView ivEmptyIcon;
    @NonNull
    public final RecyclerView rcvMessages;
    @NonNull
    public final SmartRefreshLayout srlRefresh;
    @NonNull
    private final RelativeLayout rlNoNet;
    @NonNull
    private final RelativeLayout rlRetry;
    @NonNull
    private final TextView tvEmptyText;
    /**
     * Single listener object for the retry view, set on a full rebind, routing clicks to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback;
    // bit 0: noNet changed, bit 1: empty changed, bit 2: view model set, bit 3: full rebind
    private long mDirtyFlags = -1;
    @Nullable
    private MessageListViewModel viewModel;

    static {
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.rcv_messages, 6);
    }

    public MessageListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 2 is the count of tracked observable fields, local ids 0 (noNet) and 1 (empty).
        super(bindingComponent, view, 2);
        // Seven slots: tagged views at 0 to 4, then the two id-mapped views at 5 and 6.
        Object[] os = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.ivEmptyIcon = (ImageView) os[2];
        // Clears each tag after mapping; the RecyclerView and title bar are found by id, so their
        // tags stay as they are.
        this.ivEmptyIcon.setTag(null);
        this.srlRefresh = (SmartRefreshLayout) os[4];
        this.srlRefresh.setTag(null);
        this.rlNoNet = (RelativeLayout) os[0];
        this.rlNoNet.setTag(null);
        this.rlRetry = (RelativeLayout) os[1];
        this.rlRetry.setTag(null);
        this.tvEmptyText = (TextView) os[3];
        this.tvEmptyText.setTag(null);
        this.rcvMessages = (RecyclerView) os[6];
        this.titleBar = (TitleBar) os[5];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // The 1 is the source id passed back to _internalCallbackOnClick when the retry view is clicked.
        this.mCallback = new OnClickListener(this, 1);
        // Sets only the full-rebind bit, so the first executeBindings sets every bound view and
        // the click listener.
        invalidateAll();
    }

    @NonNull
    public static MessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout, so the cast holds only while
        // activity_message_list maps to this class.
        return (MessageListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_message_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_message_list, null, false), bindingComponent);
    }

    @NonNull
    public static MessageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including a null tag, is rejected with a
        // RuntimeException.
        if ("layout/activity_message_list_0".equals(view.getTag())) {
            return new MessageListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops pending partial bits; bit 3 alone already redoes every view.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings, the only place the bits are cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 9 is the only one accepted; others return false and change nothing.
        if (9 == variableId) {
            setViewModel((MessageListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MessageListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in masks 15 and 13, so a new model redoes every expression and re-registers
            // both observables.
            mDirtyFlags |= 4;
        }
        // Notifies listeners on this binding that variable 9 changed, before the rebind is
        // requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public MessageListViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id given to updateRegistration in executeBindings: 0 for noNet,
        // 1 for empty.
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
        // fieldId 0 is what an ObservableBoolean reports on set; other ids leave the bits alone
        // and return false, so no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0 reaches masks 15 and 13, redoing icon, text, refresh layout and retry
            // visibility.
            mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelEmpty(ObservableBoolean ViewModelEmpty, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 reaches only mask 15, so just the retry view's visibility is redone, and empty
            // is re-read only if noNet is false.
            mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmpty = false;
        synchronized (this) {
            // Taking and clearing the bits under one lock lets a change during the update set new
            // bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelNoNet;
        ObservableBoolean viewModelEmpty;
        MessageListViewModel viewModel = this.viewModel;
        Drawable viewModelRlNoNetViewModelNoNetGetDrawableViewIvEmptyIconAndroidDrawableIconDefaultNoNet = null;
        int viewModelRlRetryGetVisibilityViewModelNoNetVisible = 0;
        int viewModelEmptyVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmptyViewModelRlRetryViewModelNoNet = false;
        // Any of bits 0 to 3 forces noNet to be read again; a null model or null field leaves it
        // false.
        if ((dirtyFlags & 15) != 0) {
            viewModelNoNet = viewModel != null ? viewModel.noNet : null;
            // Listens on the current model's noNet under local id 0 so its changes reach
            // onChangeViewModelNoNet.
            updateRegistration(0, viewModelNoNet);
            if (viewModelNoNet != null) {
                ObservableBoolean observable = viewModelNoNet;
                androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmptyViewModelRlRetryViewModelNoNet = observable.get();
            }
            if ((dirtyFlags & 15) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmptyViewModelRlRetryViewModelNoNet) {
                    dirtyFlags |= 32;
                } else {
                    // Bit 16 records that noNet is false, the only case in which empty is read
                    // below.
                    dirtyFlags |= 16;
                }
            }
            // Mask 13 is bits 0, 2 and 3, so a change of empty alone skips the icon, text and
            // refresh layout.
            if ((dirtyFlags & 13) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmptyViewModelRlRetryViewModelNoNet) {
                    dirtyFlags |= 128;
                    dirtyFlags |= 2048;
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 64;
                    dirtyFlags |= 1024;
                    dirtyFlags |= 4096;
                }
            }
            if ((dirtyFlags & 13) != 0) {
                // 8 is View.GONE and 0 View.VISIBLE; this value is applied to srlRefresh, hiding
                // it while noNet is true.
                viewModelRlRetryGetVisibilityViewModelNoNetVisible = androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmptyViewModelRlRetryViewModelNoNet ? 8 : 0;
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmptyViewModelRlRetryViewModelNoNet) {
                    // The text is loaded from the text view's resources on each pass covering mask
                    // 13.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetValue = this.tvEmptyText.getResources().getString(R.string.no_net_click_to_try);
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetValue = this.tvEmptyText.getResources().getString(R.string.no_msg);
                }
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmptyViewModelRlRetryViewModelNoNet) {
                    viewModelRlNoNetViewModelNoNetGetDrawableViewIvEmptyIconAndroidDrawableIconDefaultNoNet = getDrawableFromResource(this.ivEmptyIcon, R.drawable.icon_default_no_net);
                } else {
                    viewModelRlNoNetViewModelNoNetGetDrawableViewIvEmptyIconAndroidDrawableIconDefaultNoNet = getDrawableFromResource(this.ivEmptyIcon, R.drawable.img_message_center_no_data);
                }
            }
        }
        // Skipped when noNet is true, so empty is then neither read nor re-registered.
        if ((dirtyFlags & 16) != 0) {
            viewModelEmpty = viewModel != null ? viewModel.empty : null;
            // Listens on the current model's empty under local id 1.
            updateRegistration(1, viewModelEmpty);
            if (viewModelEmpty != null) {
                ObservableBoolean observable = viewModelEmpty;
                androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmpty = observable.get();
            }
            if ((dirtyFlags & 16) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmpty) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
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
            int rlRetryViewRlRetryGetVisibilityViewModelNoNetVisible;
            // Retry visibility traced: noNet true gives 0 whatever empty holds; noNet false with
            // empty true gives 0; both false gives 8.
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetViewModelNoEmptyViewModelRlRetryViewModelNoNet) {
                rlRetryViewRlRetryGetVisibilityViewModelNoNetVisible = 0;
            } else {
                rlRetryViewRlRetryGetVisibilityViewModelNoNetVisible = viewModelEmptyVisibility;
            }
            this.rlRetry.setVisibility(rlRetryViewRlRetryGetVisibilityViewModelNoNetVisible);
        }
        if ((dirtyFlags & 13) != 0) {
            // Icon, refresh layout and text are applied together so they always share one noNet
            // value.
            ImageViewBindingAdapter.setImageDrawable(this.ivEmptyIcon, viewModelRlNoNetViewModelNoNetGetDrawableViewIvEmptyIconAndroidDrawableIconDefaultNoNet);
            this.srlRefresh.setVisibility(viewModelRlRetryGetVisibilityViewModelNoNetVisible);
            TextViewBindingAdapter.setText(this.tvEmptyText, androidxDatabindingViewDataBindingSafeUnboxViewModelNoEmptyViewRlNoNetGetValue);
        }
        // The listener never changes, so only a full rebind sets it.
        if ((dirtyFlags & 8) != 0) {
            this.rlRetry.setOnClickListener(this.mCallback);
        }
    }

    // click callback of the retry view
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // sourceId is ignored since the retry view is the only click source; retry gets 0 as its
        // argument, and with no model the click does nothing.
        boolean viewModelNotNull = false;
        MessageListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModelNotNull = true;
        }
        if (viewModelNotNull) {
            viewModel.retry(0);
        }
    }
}
