/*
 * Binds an UpkeepViewModel to the upkeep screen by pulling thirteen views out of the inflated tree
 * and filling five of them from the view model's upkeepLink and upkeepData observable fields.
 * Changes are kept in a dirty-bit mask: 0x1 for the link field, 0x2 for the data field, 0x4 for a
 * new view model and 0x8 for a full refresh. Setters and field callbacks only set bits and ask for
 * a rebind. executeBindings later reads and clears the mask under the object's lock and touches
 * only the views whose bits are set. Every static factory ends in the constructor, whose
 * invalidateAll call makes the first pass set every bound view.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.model.response.service.UpkeepResponse;
import com.lorrirex.honda.ui.service.viewmodel.UpkeepViewModel;
import com.lorrirex.honda.utils.binding.ImageBindingAdapter;
import com.lorrirex.honda.widget.TitleBar;

public class ActivityUpkeepBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the bindings-array slot for each view that has an id but no bound value; here those
     * are slots 7 to 12, after the root and the six tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.iv_no1, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.iv_no2, 11);
        sViewsWithIds.put(R.id.save, 12);
    }
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView tvRemark1;
    @NonNull
    public final TextView tvRemark2;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivNo1;
    @NonNull
    public final ImageView ivNo2;
    @NonNull
    public final ImageView ivLine;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTips;
    @Nullable
    private UpkeepViewModel viewModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true from the start; the constructor's
     * invalidateAll then narrows it to 0x8.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityUpkeepBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots this binding may register, matching local ids 0
        // (upkeepLink) and 1 (upkeepData) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Returns 13 slots: the root at 0, tagged bound views at 1 to 6, and the id-only views at
        // the slots listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13,
                sIncludes, sViewsWithIds);
        this.contentLayout = (ConstraintLayout) bindings[1];
        // Only views that receive bound values had a lookup tag to clear; id-only views such as
        // divider and btnSave are stored as found.
        this.contentLayout.setTag(null);
        this.tvRemark1 = (TextView) bindings[5];
        this.tvRemark1.setTag(null);
        this.tvRemark2 = (TextView) bindings[6];
        this.tvRemark2.setTag(null);
        this.divider = (View) bindings[8];
        this.ivIcon = (ImageView) bindings[4];
        this.ivIcon.setTag(null);
        this.ivNo1 = (ImageView) bindings[9];
        this.ivNo2 = (ImageView) bindings[11];
        this.ivLine = (ImageView) bindings[10];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnSave = (Button) bindings[12];
        this.titleBar = (TitleBar) bindings[7];
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvTips = (TextView) bindings[2];
        this.tvTips.setTag(null);
        // Links the root view to this binding so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityUpkeepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpkeepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUpkeepBinding)DataBindingUtil.inflate(inflater, R.layout.activity_upkeep, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUpkeepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpkeepBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_upkeep, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUpkeepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpkeepBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from the activity_upkeep layout carries this tag, so binding any
        // other view, or one with a null tag, throws instead of miscasting slots.
        if (!"layout/activity_upkeep_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpkeepBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 falls inside all three masks executeBindings tests
                // (0xf, 0xd, 0xe), so the next pass re-reads both fields and rewrites every bound
                // view.
                dirtyFlags = 0x8L;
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
        // Only variable id 9 is accepted. Any other id returns false and changes nothing. A
        // non-null value of another type fails the cast.
        if (9 == variableId) {
            setViewModel((UpkeepViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UpkeepViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model re-registers and re-reads both of
            // its fields on the next pass. A null model clears the image URL and all four texts
            // and leaves the content layout visible.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public UpkeepViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 is upkeepLink and 1
        // is upkeepData.
        switch (localFieldId) {
            case 0 :
                return onChangeImageUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeResponse((ObservableField<UpkeepResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageUrl(ObservableField<String> ImageUrl, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField.set reports. Returning true is
        // what makes the base class schedule a rebind; other ids return false and schedule
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResponse(ObservableField<UpkeepResponse> Response, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the mask under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelVisibility = 0;
        String viewModelImageUrlA = null;
        String viewModelResponseRowsRemark1 = null;
        boolean responseRowsViewNull = false;
        UpkeepResponse.RowsBean viewModelResponseRows = null;
        String viewModelResponseRowsTitle = null;
        ObservableField<String> viewModelImageUrl = null;
        String viewModelResponseRowsRemark2 = null;
        String viewModelResponseRowsTips = null;
        UpkeepViewModel viewModel = this.viewModel;
        ObservableField<UpkeepResponse> viewModelResponse = null;
        UpkeepResponse viewModelResponseA = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8: the link field changed, the view model was replaced, or a full
            // refresh was asked for.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.upkeepLink
                    viewModelImageUrl = viewModel.upkeepLink;
                }
                // Runs even when the field is null. Re-registering slot 0 drops the listener on a
                // field from a previous view model and listens to the current one.
                updateRegistration(0, viewModelImageUrl);

                if (viewModelImageUrl != null) {
                    // read viewModel.upkeepLink.get()
                    viewModelImageUrlA = viewModelImageUrl.get();
                }
            }

            // 0xe is 0x2|0x4|0x8: the data field changed, the view model was replaced, or a full
            // refresh was asked for.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.upkeepData
                    viewModelResponse = viewModel.upkeepData;
                }
                // Keeps slot 1 listening to whatever upkeepData field the current view model
                // holds, or to none when the model is null.
                updateRegistration(1, viewModelResponse);

                if (viewModelResponse != null) {
                    // read viewModel.upkeepData.get()
                    viewModelResponseA = viewModelResponse.get();
                }

                if (viewModelResponseA != null) {
                    // read viewModel.upkeepData.get().rows
                    viewModelResponseRows = viewModelResponseA.getRows();
                }

                    // The test is on the response object, not on its rows. For example, if
                    // upkeepData holds null, the flag is true, visibility becomes 8 and all four
                    // texts are cleared.
                    if(viewModelResponseA == null)
                        responseRowsViewNull = true;
                    else
                        responseRowsViewNull = false;

                if((dirtyFlags & 0xeL) != 0) {
                    if(responseRowsViewNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // When the response exists but getRows() returns null, the four texts stay null
                // while the content layout stays visible (0).
                if (viewModelResponseRows != null) {
                    // read viewModel.upkeepData.get().rows.remark1
                    viewModelResponseRowsRemark1 = viewModelResponseRows.getRemark1();
                    // read viewModel.upkeepData.get().rows.title
                    viewModelResponseRowsTitle = viewModelResponseRows.getTitle();
                    // read viewModel.upkeepData.get().rows.remark2
                    viewModelResponseRowsRemark2 = viewModelResponseRows.getRemark2();
                    // read viewModel.upkeepData.get().rows.tips
                    viewModelResponseRowsTips = viewModelResponseRows.getTips();
                }


                if(responseRowsViewNull) {
                    // 8 and 0 are View.GONE and View.VISIBLE.
                    viewModelVisibility = 8;
                }
                else {
                    viewModelVisibility = 0;
                }
            }
        }
        // Visibility and the four texts move together on any 0xe bit, so a change to upkeepLink
        // alone (0x1) leaves them untouched.
        if ((dirtyFlags & 0xeL) != 0) {

                this.contentLayout.setVisibility(viewModelVisibility);
                TextViewBindingAdapter.setText(this.tvRemark1, viewModelResponseRowsRemark1);
                TextViewBindingAdapter.setText(this.tvRemark2, viewModelResponseRowsRemark2);
                TextViewBindingAdapter.setText(this.tvTitle, viewModelResponseRowsTitle);
                TextViewBindingAdapter.setText(this.tvTips, viewModelResponseRowsTips);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // Runs only on 0xd bits, so a new upkeepData value does not reload the icon. A
                // null view model or field passes a null URL.
                ImageBindingAdapter.loadImage(this.ivIcon, viewModelImageUrlA, 0, 0);
        }
    }
}
