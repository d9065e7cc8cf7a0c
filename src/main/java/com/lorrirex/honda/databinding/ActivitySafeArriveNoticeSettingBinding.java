/*
 * Pushes the values of a SafeArriveNoticeSettingViewModel into the views of the safe-arrive notice
 * setting layout, and sends clicks on the owner check icon back to that model. The constructor
 * takes the views out of the inflated layout, then asks for a full bind. After that, each change
 * arrives through onFieldChange or setViewModel, which sets bits in the shared mDirtyFlags word
 * under the object lock and requests a rebind. executeBindings takes and clears those bits in one
 * step. It then reads and re-registers only the view-model fields whose masks are hit, and writes
 * the results to the views. The static inflate and bind factories check the root view's tag before
 * building the binding.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.location.viewmodel.SafeArriveNoticeSettingViewModel;
import com.lorrirex.honda.utils.adapter.ImageBindingAdapter;
import com.lorrirex.honda.utils.adapter.ViewBindingAdapter;
import com.lorrirex.honda.utils.binding.BindingCommand;

/**
 * Implementing the click Listener lets mCallback1 hand each click back to _internalCallbackOnClick
 * with its source id. This layout has one source, id 1, on ivOwnerCheck.
 */
public class ActivitySafeArriveNoticeSettingBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included layouts, so mapBindings has no include tags to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no bound expression to their slot in the bindings
     * array. Slots 8 to 18 follow slots 0 to 7, which hold the views found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.group_address, 9);
        sViewsWithIds.put(R.id.tv_address, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.tv_tips, 12);
        sViewsWithIds.put(R.id.group_owner, 13);
        sViewsWithIds.put(R.id.tv_owner_name, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.group_contacts, 16);
        // The view with id add lands in slot 17 and is exposed as addButton.
        sViewsWithIds.put(R.id.add, 17);
        sViewsWithIds.put(R.id.tv_tips2, 18);
    }
    // views
    @NonNull
    public final android.widget.ImageView addButton;
    @NonNull
    public final android.widget.TextView tvAddressValue;
    @NonNull
    public final android.widget.ImageView ivOwnerAvatar;
    @NonNull
    public final android.widget.ImageView ivEditContacts;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.support.constraint.ConstraintLayout groupAddress;
    @NonNull
    public final android.support.constraint.ConstraintLayout groupContacts;
    @NonNull
    public final android.support.constraint.ConstraintLayout groupOwner;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final android.widget.ImageView ivOwnerCheck;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvContactsHint;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.lorrirex.honda.widget.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvOwnerName;
    @NonNull
    public final android.widget.TextView tvOwnerPhone;
    @NonNull
    public final android.widget.TextView tvTips;
    @NonNull
    public final android.widget.TextView tvTips2;
    // variables
    @Nullable
    private SafeArriveNoticeSettingViewModel viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Needs a root view whose layout matches this class. bind checks its tag before calling here.
     */
    public ActivitySafeArriveNoticeSettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of observable slots, local field ids 0 to 6. updateRegistration and
        // onFieldChange use the same ids.
        super(bindingComponent, root, 7);
        // 19 is the size of the bindings array, slots 0 to 18. Every slot index used below must
        // stay below it.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.addButton = (android.widget.ImageView) bindings[17];
        this.tvAddressValue = (android.widget.TextView) bindings[1];
        // Only bound views, in slots 0 to 7, have their tag cleared here. Views found by id, such
        // as addButton or titleBar, keep their tags.
        this.tvAddressValue.setTag(null);
        this.ivOwnerAvatar = (android.widget.ImageView) bindings[2];
        this.ivOwnerAvatar.setTag(null);
        this.ivEditContacts = (android.widget.ImageView) bindings[6];
        this.ivEditContacts.setTag(null);
        this.divider = (android.view.View) bindings[15];
        this.groupAddress = (android.support.constraint.ConstraintLayout) bindings[9];
        this.groupContacts = (android.support.constraint.ConstraintLayout) bindings[16];
        this.groupOwner = (android.support.constraint.ConstraintLayout) bindings[13];
        this.guideline = (android.support.constraint.Guideline) bindings[11];
        this.ivOwnerCheck = (android.widget.ImageView) bindings[4];
        this.ivOwnerCheck.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContactsHint = (android.widget.TextView) bindings[7];
        this.tvContactsHint.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.titleBar = (com.lorrirex.honda.widget.TitleBar) bindings[8];
        this.tvAddress = (android.widget.TextView) bindings[10];
        this.tvOwnerName = (android.widget.TextView) bindings[14];
        this.tvOwnerPhone = (android.widget.TextView) bindings[3];
        this.tvOwnerPhone.setTag(null);
        this.tvTips = (android.widget.TextView) bindings[12];
        this.tvTips2 = (android.widget.TextView) bindings[18];
        // Links the root view to this binding, so later lookups on the same view find this
        // instance instead of building another.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Invalidate the .this to trigger the callback.
        invalidateAll();
    }

    /**
     * Assigns 0x100 instead of OR-ing it in, which replaces the all-ones starting value of
     * mDirtyFlags. Every read and write mask in executeBindings contains 0x100, for example 0x181
     * & 0x100 = 0x100, so one full refresh re-runs every block. It also re-attaches the click
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True from any flag change until executeBindings copies the flags and zeroes them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 9 is accepted, and it goes to setViewModel. Any other id returns false
     * without touching state. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((SafeArriveNoticeSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80, which every field mask also contains, for example 0x1c0 = 0x100 | 0x80 |
     * 0x40. All fields are then re-read and re-registered against the new model, and the old
     * model's observables are released. The listener block needs 0x100, so it does not run again.
     * The click callback reads this.viewModel at click time, so it still reaches the new model.
     */
    public void setViewModel(@Nullable SafeArriveNoticeSettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public SafeArriveNoticeSettingViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The local id is the index given to updateRegistration in executeBindings. Each handler sets
     * bit 1 << id. For example hint, at id 4, sets 0x10. An unknown id returns false, and nothing
     * is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOwnerPhone((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAddressName((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelVisible((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelOwnerAvatarPlaceholder((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelHint((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelOwnerAvatarUrl((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelOwnerCheckIcon((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOwnerPhone(android.databinding.ObservableField<String> ViewModelOwnerPhone, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks ownerPhone dirty. Returning true
        // asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressName(android.databinding.ObservableField<String> ViewModelAddressName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(android.databinding.ObservableField<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableInt fields follow the same rule as the ObservableField handlers: only fieldId 0
     * sets their bit and asks for a rebind.
     */
    private boolean onChangeViewModelOwnerAvatarPlaceholder(android.databinding.ObservableInt ViewModelOwnerAvatarPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(android.databinding.ObservableField<String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnerAvatarUrl(android.databinding.ObservableField<String> ViewModelOwnerAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnerCheckIcon(android.databinding.ObservableInt ViewModelOwnerCheckIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the bind pass. Reads come first, in the block guarded by 0x1ff, and view writes follow.
     * Each write block uses the same mask as the read block that fills its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the same lock that onFieldChange uses means a change
        // that arrives during this pass sets fresh bits. That change triggers another pass and is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // These defaults are what the views get when the view model or one of its fields is
            // null. Text views get null text, image calls get 0, and the visibility flag gets
            // false.
            android.databinding.ObservableField<java.lang.String> viewModelOwnerPhone = null;
            android.databinding.ObservableField<java.lang.String> viewModelAddressName = null;
            android.databinding.ObservableInt viewModelOwnerAvatarPlaceholder = null;
            int viewModelOwnerAvatarPlaceholderGet = 0;
            java.lang.String viewModelOwnerPhoneGet = null;
            java.lang.String viewModelAddressNameGet = null;
            android.databinding.ObservableField<java.lang.Boolean> viewModelVisible = null;
            boolean viewModelVisibleGet = false;
            int viewModelVisibleGetViewGONEViewVISIBLE = 0;
            java.lang.String viewModelHintGet = null;
            android.databinding.ObservableField<java.lang.String> viewModelHint = null;
            android.databinding.ObservableField<java.lang.String> viewModelOwnerAvatarUrl = null;
            java.lang.String viewModelOwnerAvatarUrlGet = null;
            android.databinding.ObservableInt viewModelOwnerCheckIcon = null;
            BindingCommand viewModelOnSelectAddressClick = null;
            SafeArriveNoticeSettingViewModel viewModel = this.viewModel;
            int viewModelOwnerCheckIconGet = 0;
            BindingCommand viewModelOnEditContactsClick = null;

        // 0x1ff covers bits 0 to 8, every bit that onFieldChange, setViewModel or invalidateAll
        // can set. If none is pending, all reads are skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {



                // 0x181 combines the ownerPhone bit 0x1, the view-model bit 0x80 and the
                // full-refresh bit 0x100. A change in ownerPhone alone (0x1) reaches this block,
                // but not the address block at 0x182.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ownerPhone
                            viewModelOwnerPhone = viewModel.ownerPhone;
                        }
                        // Registration runs even when the field is null. Passing null drops the
                        // observer on the previous ownerPhone object, so a replaced view model no
                        // longer triggers this binding.
                        updateRegistration(0, viewModelOwnerPhone);


                        if (viewModelOwnerPhone != null) {
                            // read viewModel.ownerPhone.get()
                            viewModelOwnerPhoneGet = viewModelOwnerPhone.get();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.addressName
                            viewModelAddressName = viewModel.addressName;
                        }
                        updateRegistration(1, viewModelAddressName);


                        if (viewModelAddressName != null) {
                            // read viewModel.addressName.get()
                            viewModelAddressNameGet = viewModelAddressName.get();
                        }
                }
                // A true value hides the edit-contacts icon, the contacts hint and the list. A null
                // value unboxes to false, so they stay visible.
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.visible
                            viewModelVisible = viewModel.visible;
                        }
                        updateRegistration(2, viewModelVisible);


                        // read android.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get())
                        viewModelVisibleGet = android.databinding.ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.get() : null);
                    if((dirtyFlags & 0x184L) != 0) {
                        if(viewModelVisibleGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read android.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get()) ? View.GONE : View.VISIBLE
                        viewModelVisibleGetViewGONEViewVISIBLE = ((viewModelVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0x190 is the hint bit 0x10 plus the view-model and full-refresh bits.
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hint
                            viewModelHint = viewModel.hint;
                        }
                        updateRegistration(4, viewModelHint);


                        if (viewModelHint != null) {
                            // read viewModel.hint.get()
                            viewModelHintGet = viewModelHint.get();
                        }
                }
                // ownerAvatarPlaceholder and ownerAvatarUrl share one mask because both feed
                // loadImage. A change to either reloads the image.
                if ((dirtyFlags & 0x1a8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ownerAvatarPlaceholder
                            viewModelOwnerAvatarPlaceholder = viewModel.ownerAvatarPlaceholder;
                            // read viewModel.ownerAvatarUrl
                            viewModelOwnerAvatarUrl = viewModel.ownerAvatarUrl;
                        }
                        // Both avatar fields are registered in one block, so a change in either
                        // (0x8 or 0x20) re-reads both before loadImage runs.
                        updateRegistration(3, viewModelOwnerAvatarPlaceholder);
                        updateRegistration(5, viewModelOwnerAvatarUrl);


                        if (viewModelOwnerAvatarPlaceholder != null) {
                            // read viewModel.ownerAvatarPlaceholder.get()
                            viewModelOwnerAvatarPlaceholderGet = viewModelOwnerAvatarPlaceholder.get();
                        }
                        if (viewModelOwnerAvatarUrl != null) {
                            // read viewModel.ownerAvatarUrl.get()
                            viewModelOwnerAvatarUrlGet = viewModelOwnerAvatarUrl.get();
                        }
                }
                // 0x1c0 is the ownerCheckIcon bit 0x40 plus the view-model and full-refresh bits.
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ownerCheckIcon
                            viewModelOwnerCheckIcon = viewModel.ownerCheckIcon;
                        }
                        updateRegistration(6, viewModelOwnerCheckIcon);


                        if (viewModelOwnerCheckIcon != null) {
                            // read viewModel.ownerCheckIcon.get()
                            viewModelOwnerCheckIconGet = viewModelOwnerCheckIcon.get();
                        }
                }
                // onSelectAddressClick and onEditContactsClick are read as plain fields with no
                // registration. They refresh only when the view model is set or everything is
                // invalidated (0x180).
                if ((dirtyFlags & 0x180L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onSelectAddressClick
                            viewModelOnSelectAddressClick = viewModel.onSelectAddressClick;
                            // read viewModel.onEditContactsClick
                            viewModelOnEditContactsClick = viewModel.onEditContactsClick;
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x182L) != 0) {

            // Runs for an addressName change, a new view model or a full refresh. A missing field
            // gives null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressValue, viewModelAddressNameGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // applyStyle gets the click commands for the address value and the edit-contacts icon.
            // When no view model is set, it gets null for both.
            ViewBindingAdapter.applyStyle(this.tvAddressValue, viewModelOnSelectAddressClick);
            ViewBindingAdapter.applyStyle(this.ivEditContacts, viewModelOnEditContactsClick);
        }
        if ((dirtyFlags & 0x1a8L) != 0) {

            // The same ownerAvatarPlaceholder value is passed for both of the last two arguments.
            ImageBindingAdapter.loadImage(this.ivOwnerAvatar, viewModelOwnerAvatarUrlGet, viewModelOwnerAvatarPlaceholderGet, viewModelOwnerAvatarPlaceholderGet);
        }
        // One computed value drives all three views, so they always show or hide together.
        if ((dirtyFlags & 0x184L) != 0) {

            this.ivEditContacts.setVisibility(viewModelVisibleGetViewGONEViewVISIBLE);
            this.tvContactsHint.setVisibility(viewModelVisibleGetViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(viewModelVisibleGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // When ownerCheckIcon or the view model is missing, setImageResource gets 0.
            ImageBindingAdapter.setImageResource(this.ivOwnerCheck, viewModelOwnerCheckIconGet);
        }
        // Only a full refresh attaches the listener. That happens once from the constructor, and
        // again on any later invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            this.ivOwnerCheck.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactsHint, viewModelHintGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // ownerPhone is written last. The order of these independent writes does not change
            // the result.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOwnerPhone, viewModelOwnerPhoneGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SafeArriveNoticeSettingViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // An owner-check click goes to viewModel.toggleOwnerSelected(). With no view model the
        // click does nothing. The field is read once into a local, so the check and the call use
        // the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleOwnerSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ownerPhone
        flag 1 (0x2L): viewModel.addressName
        flag 2 (0x4L): viewModel.visible
        flag 3 (0x8L): viewModel.ownerAvatarPlaceholder
        flag 4 (0x10L): viewModel.hint
        flag 5 (0x20L): viewModel.ownerAvatarUrl
        flag 6 (0x40L): viewModel.ownerCheckIcon
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): android.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get()) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): android.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
    @NonNull
    public static ActivitySafeArriveNoticeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and passes the parent and attach flag on unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySafeArriveNoticeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by its resource id and returns the binding for its
        // root. The cast relies on that layout mapping to this class.
        return (ActivitySafeArriveNoticeSettingBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_safe_arrive_notice_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySafeArriveNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySafeArriveNoticeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root-tag
        // check still runs.
        return bind(inflater.inflate(R.layout.activity_safe_arrive_notice_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySafeArriveNoticeSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySafeArriveNoticeSettingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view, or a view with no tag,
        // throws a RuntimeException that includes the tag it found.
        if (!"layout/activity_safe_arrive_notice_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySafeArriveNoticeSettingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.ownerPhone
        flag 1 (0x2L): viewModel.addressName
        flag 2 (0x4L): viewModel.visible
        flag 3 (0x8L): viewModel.ownerAvatarPlaceholder
        flag 4 (0x10L): viewModel.hint
        flag 5 (0x20L): viewModel.ownerAvatarUrl
        flag 6 (0x40L): viewModel.ownerCheckIcon
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): android.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get()) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): android.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
