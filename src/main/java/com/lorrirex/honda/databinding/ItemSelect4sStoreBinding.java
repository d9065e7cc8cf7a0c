/*
 * Binds a store list row to a StoreItemViewModel. The view model's observable title, subtitle,
 * phone, address, logo, count and visible fields, plus its storeClickAction, are pushed into the
 * row's text views, its image and the root's click handler. Observable changes and setViewModel
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock, re-reads only the fields whose bits are set, re-registers listeners on them and
 * updates just the affected views. Instances come from the static inflate or bind factories, which
 * check the root view's layout tag before the binding is built.
 */
package com.lorrirex.honda.databinding;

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
import com.lorrirex.honda.ui.service.viewmodel.StoreItemViewModel;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.utils.binding.ImageBindingAdapter;
import com.lorrirex.honda.utils.binding.ViewBindingAdapter;

public class ItemSelect4sStoreBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_call, 6);
        sViewsWithIds.put(R.id.iv_location, 7);
        sViewsWithIds.put(R.id.v_divider, 8);
    }
    @NonNull
    public final ImageView ivCall;
    @NonNull
    public final ImageView ivStore;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final View vDivider;
    /**
     * Current row model. It may be null, in which case executeBindings leaves every read value at
     * its null, zero or false default and pushes those defaults into the views.
     */
    @Nullable
    private StoreItemViewModel viewModel;
    /**
     * Bit set of pending changes, laid out as in the flag mapping at the end of the class. The
     * all-ones start value is replaced by the single invalidate-all bit when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemSelect4sStoreBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable slots, ids 0 to 7, that updateRegistration and
        // onFieldChange use. mapBindings then walks the root's hierarchy to fill 9 view slots.
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivCall = (ImageView) bindings[6];
        this.ivStore = (ImageView) bindings[2];
        // Clearing the tag after mapping drops the marker that mapBindings used to locate this
        // bound view.
        this.ivStore.setTag(null);
        this.ivLocation = (ImageView) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[5];
        this.tvName.setTag(null);
        this.tvAddress = (TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.tvPhone = (TextView) bindings[3];
        this.tvPhone.setTag(null);
        this.tvTag = (TextView) bindings[1];
        this.tvTag.setTag(null);
        this.vDivider = (View) bindings[8];
        // Links the root to this binding, then marks everything dirty so the first rebind fills
        // every view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. Bit 0x100 lies inside every mask tested in
                // executeBindings, since each one includes 0x180, so this one bit forces every
                // field to be re-read and every view to be refreshed.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until the executeBindings call that clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (9 == variableId) {
            setViewModel((StoreItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable StoreItemViewModel viewModel) {
        // Slot 7 listens to the view model object itself. A change callback from it comes back
        // through onFieldChange case 7 and sets the same 0x80 bit that is set here.
        updateRegistration(7, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask in executeBindings, so a new model refreshes every view.
            // That includes the click action, which has no observable slot of its own.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public StoreItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 to 6 are the model's observable
        // fields and 7 is the model. Each handler reacts only to fieldId 0; otherwise it returns
        // false and nothing is marked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelCount((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((android.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePhone((android.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeAddress((android.databinding.ObservableField) object, fieldId);
            case 6 :
                return onChangeLogo((android.databinding.ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModel((StoreItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Marks only the title bit 0x1. The next executeBindings re-reads title and refreshes tvTag's
     * text, but not its visibility.
     */
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> xString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 shares mask 0x1c2 with logo, so a count change reloads the store image as well.
     */
    private boolean onChangeViewModelCount(android.databinding.ObservableInt viewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<String> xString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(android.databinding.ObservableBoolean viewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhone(android.databinding.ObservableField<String> xString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddress(android.databinding.ObservableField<String> xString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLogo(android.databinding.ObservableField<String> xString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached through slot 7. It sets the same 0x80 bit as setViewModel, so the whole row is
     * refreshed.
     */
    private boolean onChangeViewModel(StoreItemViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default (0, null or false) whenever the model or a field is null,
        // and those defaults are what the views receive below.
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<String> viewModelPhoneField = null;
        int viewModelCount = 0;
        java.lang.String viewModelAddressGet = null;
        java.lang.String viewModelSubtitleGet = null;
        com.lorrirex.honda.ui.service.viewmodel.StoreItemViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<String> viewModelSubtitleField = null;
        boolean viewModelVisible = false;
        java.lang.String viewModelPhoneGet = null;
        android.databinding.ObservableInt viewModelCountField = null;
        android.databinding.ObservableField<String> viewModelAddressField = null;
        BindingCommand viewModelStoreClickAction = null;
        java.lang.String viewModelLogoGet = null;
        android.databinding.ObservableField<String> viewModelTitleField = null;
        android.databinding.ObservableBoolean viewModelVisibleField = null;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<String> viewModelLogoField = null;

        // 0x1ff covers every change bit plus invalidate-all. When none of them is set, no field is
        // read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitleField = viewModel.title;
                    }
                    // Registration runs even when the field is null, so a listener left on a
                    // previous model's title is swapped for the new field's listener, or for none.
                    updateRegistration(0, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitleField.get();
                    }
            }
            // Example: a count change sets 0x2. Since 0x2 & 0x1c2 is nonzero, both count and logo
            // are read. Since 0x2 & 0x184 is zero, the subtitle is not re-read.
            if ((dirtyFlags & 0x1c2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCountField = viewModel.count;
                        // read viewModel.logo
                        viewModelLogoField = viewModel.logo;
                    }
                    updateRegistration(1, viewModelCountField);
                    updateRegistration(6, viewModelLogoField);


                    if (viewModelCountField != null) {
                        // read viewModel.count.get()
                        viewModelCount = viewModelCountField.get();
                    }
                    if (viewModelLogoField != null) {
                        // read viewModel.logo.get()
                        viewModelLogoGet = viewModelLogoField.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitleField = viewModel.subtitle;
                    }
                    updateRegistration(2, viewModelSubtitleField);


                    if (viewModelSubtitleField != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitleField.get();
                    }
            }
            // visible drives only tvTag's visibility: true gives View.VISIBLE and false gives
            // View.GONE, so a hidden tag takes no space in the layout.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisibleField = viewModel.visible;
                    }
                    updateRegistration(3, viewModelVisibleField);


                    if (viewModelVisibleField != null) {
                        // read viewModel.visible.get()
                        viewModelVisible = viewModelVisibleField.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.visible ? View.VISIBLE : View.GONE
                    viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhoneField = viewModel.phone;
                    }
                    updateRegistration(4, viewModelPhoneField);


                    if (viewModelPhoneField != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhoneField.get();
                    }
            }
            // storeClickAction is read as a plain field with no observable slot. It is re-read
            // only when the model is replaced (0x80) or everything is invalidated (0x100).
            if ((dirtyFlags & 0x180L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.storeClickAction
                        viewModelStoreClickAction = viewModel.storeClickAction;
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddressField = viewModel.address;
                    }
                    updateRegistration(5, viewModelAddressField);


                    if (viewModelAddressField != null) {
                        // read viewModel.address.get()
                        viewModelAddressGet = viewModelAddressField.get();
                    }
            }
        }
        // Views are updated only after all reads, each under the same mask as its read. A view is
        // therefore touched only when its source value was re-read in this pass.
        if ((dirtyFlags & 0x1c2L) != 0) {

            // The logo and count come from the same 0x1c2 read block, so a change to either one
            // reloads the image.
            ImageBindingAdapter.loadImage(this.ivStore, viewModelLogoGet, viewModelCount, viewModelCount, 20);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // When the model is null, a null action reaches the adapter.
            ViewBindingAdapter.setClickAction(this.rootLayout, viewModelStoreClickAction);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // tvName shows the model's subtitle, while tvTag (below) shows its title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // tvTag takes its text from title and its visibility from visible, under separate
            // masks, so either can change without touching the other.
            this.tvTag.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static ItemSelect4sStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The four-argument form lets DataBindingUtil
        // inflate R.layout.item_select_4s_store and create the binding.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelect4sStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemSelect4sStoreBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_select_4s_store, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelect4sStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelect4sStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // is checked.
        return bind(inflater.inflate(R.layout.item_select_4s_store, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSelect4sStoreBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelect4sStoreBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of R.layout.item_select_4s_store carries this tag. Any other view is
        // refused with a RuntimeException before a binding is built.
        if (!"layout/item_select_4s_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelect4sStoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.count
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.visible
        flag 4 (0x10L): viewModel.phone
        flag 5 (0x20L): viewModel.address
        flag 6 (0x40L): viewModel.logo
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewModel.visible is false
        flag 10 (0x400L): viewModel.visible is true
    flag mapping end*/
}
