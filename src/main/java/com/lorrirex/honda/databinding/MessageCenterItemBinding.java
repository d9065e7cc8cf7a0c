/*
 * Binds a MessageItemViewModel to a message center list item. Title, time, content and an
 * unread-count badge go into TextViews, an int from the model sets the icon, and a command from
 * the model is applied to the root layout. A visible flag chooses between a top and a bottom
 * indicator. The model and each of its six observable fields hold an observer slot, and
 * onFieldChange maps each slot to one dirtyFlags bit. executeBindings takes and clears the bits,
 * re-reads and re-registers only the fields whose own bit or the model bit is set, and writes only
 * the matching views.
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
import com.lorrirex.honda.ui.home.viewmodel.MessageItemViewModel;
import com.lorrirex.honda.utils.adapter.ImageBindingAdapter;
import com.lorrirex.honda.utils.adapter.ViewBindingAdapter;
import com.lorrirex.honda.utils.binding.BindingCommand;

public class MessageCenterItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * No ids are mapped; every bound view is found through its binding tag.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View bottomIndicator;
    @NonNull
    public final TextView titleView;
    @NonNull
    private final View topIndicator;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView contentView;
    // variables
    @Nullable
    private MessageItemViewModel viewModel;
    /**
     * Input bits: 0x1 visible, 0x2 content, 0x4 unread, 0x8 count, 0x10 time, 0x20 title, 0x40
     * view model, 0x80 full refresh. executeBindings adds higher bits only to its local copy.
     */
    private long dirtyFlags = -1L;

    public MessageCenterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 observer slots: 0 visible, 1 content, 2 unread, 3 count, 4 time, 5 title, and 6 the
        // view model itself.
        super(bindingComponent, root, 7);
        // 8 views: the root at slot 0 and the seven children at slots 1 to 7, each found by its
        // binding tag, which is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIdMap);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topIndicator = (View) bindings[6];
        this.topIndicator.setTag(null);
        this.bottomIndicator = (View) bindings[7];
        this.bottomIndicator.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.timeView = (TextView) bindings[5];
        this.timeView.setTag(null);
        this.countView = (TextView) bindings[2];
        this.countView.setTag(null);
        this.contentView = (TextView) bindings[3];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask executeBindings tests, so a full refresh re-reads every field
            // and writes every view.
            dirtyFlags = 0x80L;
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
        // 9 is the only variable id handled; any other id returns false.
        if (9 == variableId) {
            setViewModel((MessageItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MessageItemViewModel ViewModel) {
        // Slot 6 follows the model object itself. Slots 0 to 5 move to the new model's fields only
        // during the next executeBindings.
        updateRegistration(6, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x40 is also in every field mask, so a new model causes all six fields and textStyle
            // to be read again.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public MessageItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case only sets its slot's bit; no view is touched until executeBindings runs. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelUnread((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelCount((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelTime((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModel((MessageItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        // Only id 0, the whole-value change an observable field reports on set, marks the bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUnread(ObservableInt ViewModelUnread, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(MessageItemViewModel ViewModel, int fieldId) {
        // Only id 0, a change of the whole model, sets 0x40; any other property id of the model
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock. The local copy then gains bits 0x100 and up
        // below, and these never reach the field.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean viewModelVisible = null;
        BindingCommand viewModelTextStyle = null;
        ObservableInt viewModelUnread = null;
        boolean viewModelVisibleParse = false;
        String viewModelCountJavaLangString = null;
        ObservableField<String> viewModelContent = null;
        String viewModelContentGet = null;
        //    visible ? View.GONE : View.VISIBLE
        int viewModelVisibleInt8 = 0;
        //    visible ? View.VISIBLE : View.GONE
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        //    count > 99
        boolean viewModelCountInt99 = false;
        //    count > 0
        boolean viewModelCountInt0 = false;
        ObservableInt viewModelCount = null;
        int viewModelCountGet = 0;
        int viewModelUnreadGet = 0;
        ObservableField<String> viewModelTime = null;
        String viewModelTimeGet = null;
        //    count > 99 ? @dimen/dp8 : @dimen/dp10
        float countDimenDpCount10Dp10Dp8 = 0f;
        //    count > 0 ? View.VISIBLE : View.GONE
        int viewModelCountInt0ViewVISIBLEViewGONE = 0;
        //    count > 99 ? "99+" : count
        String countText = null;
        MessageItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 means visible changed, a new model, or a full refresh.
            if (((dirtyFlags & 0xc1L) != 0)) {


                if (viewModel != null) {
                    // read visible
                    viewModelVisible = viewModel.visible;
                }
                // Re-registers slot 0 on the field just read, so listening follows the current
                // model; with a null model, null is passed here and listening stops.
                updateRegistration(0, viewModelVisible);


                if (viewModelVisible != null) {
                    // read visible.get()
                    viewModelVisibleParse = viewModelVisible.get();
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelVisibleParse) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read visible.get() ? View.VISIBLE : View.GONE
                viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleParse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // Example: visible true gives the top indicator GONE (8) and the bottom one
                // VISIBLE; false gives the top VISIBLE (0) and the bottom GONE.
                if(viewModelVisibleParse) {
                        viewModelVisibleInt8 = 8;
                    }
                else {
                        viewModelVisibleInt8 = 0;
                    }
            }
            if (((dirtyFlags & 0xc2L) != 0)) {


                if (viewModel != null) {
                    // read content
                    viewModelContent = viewModel.content;
                }
                updateRegistration(1, viewModelContent);


                if (viewModelContent != null) {
                    // read content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
            if (((dirtyFlags & 0xc4L) != 0)) {


                if (viewModel != null) {
                    // read unread
                    viewModelUnread = viewModel.unread;
                }
                updateRegistration(2, viewModelUnread);


                if (viewModelUnread != null) {
                    // read unread.get()
                    viewModelUnreadGet = viewModelUnread.get();
                }
            }

            if (((dirtyFlags & 0xc8L) != 0)) {


                if (viewModel != null) {
                    // read count
                    viewModelCount = viewModel.count;
                }
                updateRegistration(3, viewModelCount);


                if (viewModelCount != null) {
                    // read count.get()
                    viewModelCountGet = viewModelCount.get();
                }
                // read count > 99
                viewModelCountInt99 = viewModelCountGet > 99;
                // Both tests come from the single read above, so the badge's text, size and
                // visibility always agree.
                viewModelCountInt0 = viewModelCountGet > 0;
                if((dirtyFlags & 0xc8L) != 0) {
                    // 0x100 marks a count of 99 or less and gates String.valueOf below, so the
                    // number string is built only when it will be shown.
                    if(viewModelCountInt99) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xc8L) != 0) {
                        if(viewModelCountInt0) {
                            dirtyFlags |= 0x8000L;
                        }
                        else {
                            dirtyFlags |= 0x4000L;
                        }
                }

                    // Example: 150 gives the dp8 size, while 5 and 0 give dp10. The size is read
                    // from countView's resources on every pass that reaches here.
                    if(viewModelCountInt99) {
                        countDimenDpCount10Dp10Dp8 = countView.getResources().getDimension(R.dimen.dp8);
                    }
                    else {
                        countDimenDpCount10Dp10Dp8 = countView.getResources().getDimension(R.dimen.dp10);
                    }
                    // A count of 0 or less hides the badge (8, GONE); above 0 shows it (0,
                    // VISIBLE).
                    if(viewModelCountInt0) {
                        viewModelCountInt0ViewVISIBLEViewGONE = 0;
                    }
                    else {
                        viewModelCountInt0ViewVISIBLEViewGONE = 8;
                    }
            }
            // textStyle is a plain field with no observer slot, so it is read again only for a new
            // model or a full refresh.
            if (((dirtyFlags & 0xc0L) != 0)) {


                if (viewModel != null) {
                    // read textStyle
                    viewModelTextStyle = viewModel.textStyle;
                }
            }
            if (((dirtyFlags & 0xd0L) != 0)) {


                if (viewModel != null) {
                    // read time
                    viewModelTime = viewModel.time;
                }
                updateRegistration(4, viewModelTime);


                if (viewModelTime != null) {
                    // read time.get()
                    viewModelTimeGet = viewModelTime.get();
                }
            }
            if (((dirtyFlags & 0xe0L) != 0)) {


                if (viewModel != null) {
                    // read title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(5, viewModelTitle);


                if (viewModelTitle != null) {
                    // read title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Example: count 5 gives "5". Count 150 skips this and leaves null, and the next step
            // uses "99+" instead.
            viewModelCountJavaLangString = String.valueOf(viewModelCountGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Count 0 still yields "0" here, but the visibility chosen above keeps the badge
            // hidden.
            countText = viewModelCountInt99 ? "99+" : viewModelCountJavaLangString;
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            // The unread int is passed as it is; ImageBindingAdapter decides what it selects.
            ImageBindingAdapter.setImageResource(this.iconView, viewModelUnreadGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Runs only for 0xc0, a new model or a full refresh, matching when textStyle was read.
            ViewBindingAdapter.setStyle(this.rootLayout, viewModelTextStyle);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The two indicators always get opposite visibilities from the same visible value.
            this.topIndicator.setVisibility(viewModelVisibleInt8);
            this.bottomIndicator.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The time string is written to timeView, and below, the content string goes to
            // contentView.
            TextViewBindingAdapter.setText(this.timeView, viewModelTimeGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Size and text come from the same count read in this pass.
            TextViewBindingAdapter.setTextSize(this.countView, countDimenDpCount10Dp10Dp8);
            TextViewBindingAdapter.setText(this.countView, countText);
            this.countView.setVisibility(viewModelCountInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.contentView, viewModelContentGet);
        }
    }

    @NonNull
    public static MessageCenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageCenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent; attachToRoot decides whether the view is added to it.
        return (MessageCenterItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_message_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MessageCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageCenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then has bind check the root's tag.
        return bind(inflater.inflate(R.layout.item_message_center, null, false), bindingComponent);
    }
    @NonNull
    public static MessageCenterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageCenterItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view fails here with a
        // RuntimeException instead of a wrong cast later.
        if (!"layout/item_message_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageCenterItemBinding(bindingComponent, view);
    }
}
