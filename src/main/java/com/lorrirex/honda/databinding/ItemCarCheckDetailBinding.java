/*
 * Binds one list row to an ItemCarCheckDetailViewModel, copying its eight observable fields into
 * five text views, three visibilities, the arrow image and a color value on tvModel. Setting the
 * view model, or a change in any watched field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and touches only the views whose
 * bits are set. Field bits 0x1 through 0x80 follow the order title, show, subtitle, tag, color,
 * iconRes, text, note; 0x100 marks a new view model and 0x200 a full invalidate. Clicks on ivArrow
 * reach _internalCallbackOnClick, which calls toggleExpanded.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.lorrirex.honda.ui.home.viewmodel.ItemCarCheckDetailViewModel;
import com.lorrirex.honda.utils.binding.ImageBindingAdapter;
import com.lorrirex.honda.utils.binding.TextBindingAdapter;

/**
 * Implements the click callback interface so clickListener can hand clicks back to
 * _internalCallbackOnClick together with its callback id.
 */
public class ItemCarCheckDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Lists views found by id rather than by binding tag. iv_icon goes to slot 8 of the
        // bindings array, which is why ivIcon, unlike the tagged views, gets no setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 8);
    }

    private ItemCarCheckDetailViewModel mViewModel;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x200.
     */
    private long mDirtyFlags = -1L;
    public final ImageView ivArrow;
    public final ImageView ivIcon;
    private final ConstraintLayout rootLayout;
    public final TextView tvModel;
    public final TextView tvOwner;
    public final TextView tvPlateNo;
    public final TextView tvStatusOne;
    public final TextView tvTitle;
    public final View vDivider;
    /**
     * Created once and reused. It reads the current view model only when clicked, so it never
     * needs replacing when the model changes.
     */
    private final View.OnClickListener clickListener;

    public ItemCarCheckDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of observable slots this binding can register, matching local field ids
        // 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8);
        // 9 views are mapped into bindings[0..8], and index 0 is the root layout.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.ivArrow = (ImageView) bindings[4];
        // Clears the tag that mapBindings used to find the view, which leaves the view's tag free.
        this.ivArrow.setTag(null);
        this.ivIcon = (ImageView) bindings[8];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPlateNo = (TextView) bindings[7];
        this.tvPlateNo.setTag(null);
        this.tvStatusOne = (TextView) bindings[6];
        this.tvStatusOne.setTag(null);
        this.tvModel = (TextView) bindings[3];
        this.tvModel.setTag(null);
        this.tvOwner = (TextView) bindings[2];
        this.tvOwner.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.vDivider = (View) bindings[5];
        this.vDivider.setTag(null);
        setRootTag(root);
        // Callback id 1 is passed back as the first argument of _internalCallbackOnClick when
        // ivArrow is clicked.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x200 on its own reaches every read in executeBindings, because each field mask
                // (0x301 to 0x380) includes it. It is also the bit that gates attaching the click
                // listener.
                mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, whether it came from invalidateAll, setViewModel or a
            // field change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 4 is the variable id for viewModel. Any other id returns false, so the caller knows
            // this binding did not take it. A value of the wrong type fails the cast with
            // ClassCastException.
            case 4 :
                setViewModel((ItemCarCheckDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ItemCarCheckDetailViewModel ViewModel) {
        // The view model object itself is not registered for changes; only its observable fields
        // are, during executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every field mask, so a new view model makes the next pass reread all
            // eight fields and move each registration onto the new model's fields.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that variable id 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public ItemCarCheckDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so slot 3 is
        // the tag field and slot 6 the text field. A true return makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelShow((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTag((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelColor((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelIconRes((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelNote((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id an observable field reports when its whole value changes. The 0x1 bit
     * makes the next pass reread title into tvStatusOne. Any other id returns false and triggers
     * nothing.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass recompute the show-based visibilities of tvPlateNo, tvStatusOne
     * and vDivider.
     */
    private boolean onChangeViewModelShow(ObservableBoolean ViewModelShow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the subtitle into tvOwner on the next pass.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the tag into tvTitle on the next pass.
     */
    private boolean onChangeViewModelTag(ObservableField<String> ViewModelTag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 passes the color value to tvModel on the next pass.
     */
    private boolean onChangeViewModelColor(ObservableInt ViewModelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rebinds ivArrow's image from iconRes on the next pass.
     */
    private boolean onChangeViewModelIconRes(ObservableInt ViewModelIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds the text into tvModel on the next pass.
     */
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds the note into tvPlateNo on the next pass.
     */
    private boolean onChangeViewModelNote(ObservableField<String> ViewModelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means that a change arriving while views
        // are being set lands as a new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelColor = 0;
        boolean viewModelShow = false;
        int viewModelViewModelShowViewVISIBLEViewGONE = 0;
        int viewModelIconRes = 0;
        String viewModelSubtitle = null;
        int viewModelViewModelShowViewVISIBLEViewINVISIBLE = 0;
        String viewModelNote = null;
        // Read once, so every value in this pass comes from the same view model even if
        // setViewModel runs meanwhile.
        ItemCarCheckDetailViewModel viewModel = mViewModel;
        String viewModelTitle = null;
        String viewModelText = null;
        String viewModelTag = null;

        // 0x3ff is the eight field bits plus 0x100 and 0x200; with none of them set there is
        // nothing to read.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x301 is the title bit, the new-model bit and the invalidate bit. For example, a
            // pass with only 0x40 set skips this block and leaves tvStatusOne alone.
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<String> viewModelTitleField = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleField = viewModel.title;
                }
                // Moves listener slot 0 to the current title field, or drops it when there is
                // none, so later title changes reach onChangeViewModelTitle.
                updateRegistration(0, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitle = viewModelTitleField.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableBoolean viewModelShowField = null;
                if (viewModel != null) {
                    // read viewModel.show
                    viewModelShowField = viewModel.show;
                }
                updateRegistration(1, viewModelShowField);
                if (viewModelShowField != null) {
                    // With no view model or no show field, show stays false. tvPlateNo and
                    // tvStatusOne then become GONE, while vDivider becomes INVISIBLE and keeps its
                    // space.
                    viewModelShow = viewModelShowField.get();
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelShow) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read viewModel.show? View.VISIBLE : View.GONE
                viewModelViewModelShowViewVISIBLEViewGONE = ((viewModelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.show? View.VISIBLE : View.INVISIBLE
                viewModelViewModelShowViewVISIBLEViewINVISIBLE = ((viewModelShow) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<String> viewModelSubtitleField = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitleField = viewModel.subtitle;
                }
                // Slots 2 to 7 follow the same rule as slot 0: the registration tracks whichever
                // field object the current model holds.
                updateRegistration(2, viewModelSubtitleField);
                if (viewModelSubtitleField != null) {
                    viewModelSubtitle = viewModelSubtitleField.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> viewModelTagField = null;
                if (viewModel != null) {
                    // read viewModel.tag
                    viewModelTagField = viewModel.tag;
                }
                updateRegistration(3, viewModelTagField);
                if (viewModelTagField != null) {
                    viewModelTag = viewModelTagField.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableInt viewModelColorField = null;
                if (viewModel != null) {
                    // read viewModel.color
                    viewModelColorField = viewModel.color;
                }
                updateRegistration(4, viewModelColorField);
                if (viewModelColorField != null) {
                    viewModelColor = viewModelColorField.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableInt viewModelIconResField = null;
                if (viewModel != null) {
                    // read viewModel.iconRes
                    viewModelIconResField = viewModel.iconRes;
                }
                updateRegistration(5, viewModelIconResField);
                if (viewModelIconResField != null) {
                    viewModelIconRes = viewModelIconResField.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<String> viewModelTextField = null;
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelTextField = viewModel.text;
                }
                updateRegistration(6, viewModelTextField);
                if (viewModelTextField != null) {
                    viewModelText = viewModelTextField.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<String> viewModelNoteField = null;
                if (viewModel != null) {
                    // read viewModel.note
                    viewModelNoteField = viewModel.note;
                }
                updateRegistration(7, viewModelNoteField);
                if (viewModelNoteField != null) {
                    viewModelNote = viewModelNoteField.get();
                }
            }
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // iconRes is applied to ivArrow, not ivIcon. With no model or no field, 0 is passed to
            // ImageBindingAdapter.bindImage.
            ImageBindingAdapter.bindImage(this.ivArrow, viewModelIconRes);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Only the invalidate bit attaches the listener, so it is set on the first pass and
            // after invalidateAll, not on each model or field change.
            this.ivArrow.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.tvPlateNo, viewModelNote);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // One show value drives all three views in the same pass, so they always switch
            // together.
            this.tvPlateNo.setVisibility(viewModelViewModelShowViewVISIBLEViewGONE);
            this.tvStatusOne.setVisibility(viewModelViewModelShowViewVISIBLEViewGONE);
            this.vDivider.setVisibility(viewModelViewModelShowViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The title field goes to tvStatusOne, while tvTitle shows the tag field further down.
            TextViewBindingAdapter.setText(this.tvStatusOne, viewModelTitle);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.tvOwner, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTag);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.tvModel, viewModelText);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // When bits 0x10 and 0x40 are both present, this runs after tvModel's text is set. The
            // color is 0 when the model or field is absent.
            TextBindingAdapter.bindTextView(this.tvModel, viewModelColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Reads mViewModel at click time, so the click acts on whichever model is bound at that
        // moment; with none bound the click does nothing. The callback id is not checked, because
        // this binding has a single click callback.
        ItemCarCheckDetailViewModel viewModel = mViewModel;


        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {

            viewModel.toggleExpanded();
        }
    }

    @NonNull
    public static ItemCarCheckDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil. The variants below differ only in
        // their parent, attach and component arguments.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarCheckDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally inside root and attached to it, and
        // builds this binding for its root view.
        return (ItemCarCheckDetailBinding)DataBindingUtil
            .inflate(inflater, R.layout.item_car_check_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCarCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarCheckDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag check applies.
        return bind(inflater.inflate(R.layout.item_car_check_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCarCheckDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarCheckDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from item_car_check_detail carries this tag. Any other view, or a
        // root already bound here whose tag was cleared, throws a RuntimeException showing the tag
        // it found.
        if (!"layout/item_car_check_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarCheckDetailBinding(bindingComponent, view);
    }
}
