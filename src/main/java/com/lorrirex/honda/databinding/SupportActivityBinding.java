/*
 * Keeps the support screen's views in step with a SupportViewModel. Each watched field has its own
 * dirty bit from 0x1 to 0x40, while 0x80 marks a new view model and 0x100 a full refresh. Field
 * callbacks and setViewModel only set bits and request a rebind. executeBindings later takes and
 * clears the bits, re-reads just the affected fields, and sets texts, visibilities and the
 * car-location click handler. Most click listeners are attached once, on a full refresh, and read
 * the current view model and its phone field only at click time, so phone fields that are not
 * shown are never registered for changes.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.service.viewmodel.SupportViewModel;
import com.lorrirex.honda.widget.TitleBar;

/**
 * Data binding for the support screen. It maps the views, registers seven observable fields of
 * SupportViewModel, and sends click ids to _internalCallbackOnClick.
 */
public class SupportActivityBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener   {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views looked up by id get slots 15 to 23 of the bindings array; slots 0 to 14 come from
        // the layout's binding tags, and only those views have their tags cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 15);
        sViewsWithIds.put(R.id.iv_bg, 16);
        sViewsWithIds.put(R.id.tv_car_location, 17);
        sViewsWithIds.put(R.id.tv_my_location, 18);
        sViewsWithIds.put(R.id.call_group, 19);
        sViewsWithIds.put(R.id.tv_insurance, 20);
        sViewsWithIds.put(R.id.insurance_group, 21);
        sViewsWithIds.put(R.id.more_insurance, 22);
        sViewsWithIds.put(R.id.call_container, 23);
    }
    // views
    @NonNull
    public final ConstraintLayout callContainer;
    @NonNull
    public final ConstraintLayout callGroup;
    @NonNull
    public final TextView carLocation;
    @NonNull
    public final TextView carLocationText;
    @NonNull
    public final TextView insuranceHeader;
    @NonNull
    public final TextView hotlineText;
    @NonNull
    public final TextView insurerTel;
    @NonNull
    public final ConstraintLayout insuranceGroup;
    @NonNull
    public final TextView insurerName;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView hotlineLabel;
    @NonNull
    private final TextView roadRescueLabel;
    @NonNull
    private final Group phoneGroup;
    @NonNull
    public final TextView moreInsurance;
    @NonNull
    public final TextView myLocation;
    @NonNull
    public final TextView myLocationText;
    @NonNull
    public final TextView roadRescueText;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView callText;
    @NonNull
    public final TextView policeButton;
    @NonNull
    public final TextView fireButton;
    @NonNull
    public final TextView emergencyButton;
    @NonNull
    public final TextView trafficButton;
    // variables
    @Nullable
    private SupportViewModel viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener policeClick;
    @Nullable
    private final android.view.View.OnClickListener relocateCarClick;
    @Nullable
    private final android.view.View.OnClickListener emergencyClick;
    @Nullable
    private final android.view.View.OnClickListener fireClick;
    @Nullable
    private final android.view.View.OnClickListener hotlineClick;
    @Nullable
    private final android.view.View.OnClickListener roadRescueClick;
    @Nullable
    private final android.view.View.OnClickListener trafficClick;
    @Nullable
    private final android.view.View.OnClickListener relocateMeClick;
    @Nullable
    private final android.view.View.OnClickListener insurerTelClick;
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public SupportActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of observable slots, one for each updateRegistration index 0 to 6 used
        // in executeBindings.
        super(bindingComponent, root, 7);
        // 24 is the bindings array size, covering every index from 0 to 23 read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.callContainer = (ConstraintLayout) bindings[23];
        this.callGroup = (ConstraintLayout) bindings[19];
        this.carLocation = (TextView) bindings[17];
        this.carLocationText = (TextView) bindings[1];
        // Clears the binding tag after the view is captured; views from the id map keep their
        // tags.
        this.carLocationText.setTag(null);
        this.insuranceHeader = (TextView) bindings[20];
        this.hotlineText = (TextView) bindings[10];
        this.hotlineText.setTag(null);
        this.insurerTel = (TextView) bindings[8];
        this.insurerTel.setTag(null);
        this.insuranceGroup = (ConstraintLayout) bindings[21];
        this.insurerName = (TextView) bindings[7];
        this.insurerName.setTag(null);
        this.ivBackground = (ImageView) bindings[16];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hotlineLabel = (TextView) bindings[11];
        this.hotlineLabel.setTag(null);
        this.roadRescueLabel = (TextView) bindings[13];
        this.roadRescueLabel.setTag(null);
        this.phoneGroup = (Group) bindings[14];
        this.phoneGroup.setTag(null);
        this.moreInsurance = (TextView) bindings[22];
        this.myLocation = (TextView) bindings[18];
        this.myLocationText = (TextView) bindings[2];
        this.myLocationText.setTag(null);
        this.roadRescueText = (TextView) bindings[12];
        this.roadRescueText.setTag(null);
        this.titleBar = (TitleBar) bindings[15];
        this.callText = (TextView) bindings[9];
        this.callText.setTag(null);
        this.policeButton = (TextView) bindings[3];
        this.policeButton.setTag(null);
        this.fireButton = (TextView) bindings[4];
        this.fireButton.setTag(null);
        this.emergencyButton = (TextView) bindings[5];
        this.emergencyButton.setTag(null);
        this.trafficButton = (TextView) bindings[6];
        this.trafficButton.setTag(null);
        setRootTag(root);
        // listeners
        policeClick = new android.databinding.generated.callback.OnClickListener(this, 3);
        relocateCarClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        emergencyClick = new android.databinding.generated.callback.OnClickListener(this, 5);
        fireClick = new android.databinding.generated.callback.OnClickListener(this, 4);
        hotlineClick = new android.databinding.generated.callback.OnClickListener(this, 8);
        roadRescueClick = new android.databinding.generated.callback.OnClickListener(this, 9);
        trafficClick = new android.databinding.generated.callback.OnClickListener(this, 6);
        relocateMeClick = new android.databinding.generated.callback.OnClickListener(this, 2);
        insurerTelClick = new android.databinding.generated.callback.OnClickListener(this, 7);
        // Runs after the listeners are created, because the first executeBindings attaches them
        // under bit 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough to refresh everything, since each mask tested in
                // executeBindings includes 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or any field change until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (9 == variableId) {
            setViewModel((SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SupportViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x80 is part of every section mask, so a new view model makes all seven fields
            // re-register and re-read; the click listeners are not reattached, since they already
            // read this.viewModel when clicked.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public @Nullable SupportViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 myLocationText, 1
        // carLocationText, 2 category2Tel, 3 hasPermission, 4 category1Tel, 5 serviceName, 6
        // serviceTel; each handler ORs in its own bit from 0x1 up to 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMyLocationText((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCarLocationText((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCategory2Tel((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelHasPermission((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCategory1Tel((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelServiceName((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelServiceTel((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMyLocationText(android.databinding.ObservableField<String> ViewModelMyLocationText, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-value change that ObservableField.set reports, marks the
            // field dirty; a return of true makes the base class schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCarLocationText(android.databinding.ObservableField<String> ViewModelCarLocationText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCategory2Tel(android.databinding.ObservableField<String> ViewModelCategory2Tel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHasPermission(android.databinding.ObservableField<Boolean> ViewModelHasPermission, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // hasPermission maps to bit 0x8, the bit that the 0x188 mask in
                        // executeBindings tests.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCategory1Tel(android.databinding.ObservableField<String> ViewModelCategory1Tel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelServiceName(android.databinding.ObservableField<String> ViewModelServiceName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelServiceTel(android.databinding.ObservableField<String> ViewModelServiceTel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means that changes made while views
            // update set new bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their defaults when their section is skipped; visibility ints start at 0,
        // which is View.VISIBLE, and this matters for the call text fallback below.
        java.lang.String viewModelMyLocationTextGet = null;
        java.lang.String viewModelCarLocationTextGet = null;
        boolean viewModelCarLocationTextIsLocateError = false;
        android.databinding.ObservableField<java.lang.String> viewModelCategory2Tel = null;
        java.lang.String viewModelCategory2TelGet = null;
        int viewModelCategory2TelVisibility = 0;
        int viewModelHasPermissionVisibility = 0;
        java.lang.String viewModelCategory1TelGet = null;
        boolean viewModelCategory1TelNotEmpty = false;
        int viewModelCategory1TelVisibility = 0;
        java.lang.String viewModelServiceNameGet = null;
        int viewModelServiceNameVisibility = 0;
        java.lang.String viewModelServiceTelGet = null;
        int viewModelServiceTelVisibility = 0;
        int callTextVisibility = 0;

        SupportViewModel viewModel = this.viewModel;
        // 0x1ff covers the seven field bits, the new view model bit and the full refresh bit; bits
        // above 0x1ff are only ever set on the local copy below.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 means the myLocationText field (0x1), a new view model (0x80) or invalidateAll
            // (0x100).
            if ((dirtyFlags & 0x181L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelMyLocationText = null;
                    if (viewModel != null) {
                        viewModelMyLocationText = viewModel.myLocationText;
                    }
                    // Registering a null field, as happens with no view model, drops the watch on
                    // the previous field in that slot.
                    updateRegistration(0, viewModelMyLocationText);

                    if (viewModelMyLocationText != null) {
                        viewModelMyLocationTextGet = viewModelMyLocationText.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelCarLocationText = null;
                    if (viewModel != null) {
                        viewModelCarLocationText = viewModel.carLocationText;
                    }
                    updateRegistration(1, viewModelCarLocationText);

                    if (viewModelCarLocationText != null) {
                        viewModelCarLocationTextGet = viewModelCarLocationText.get();
                    }

                    // the car location text is only clickable while it shows the locate error
                    if (viewModelCarLocationTextGet != null) {
                        // A null text leaves the flag false, so the car location text stays not
                        // clickable.
                        viewModelCarLocationTextIsLocateError = viewModelCarLocationTextGet.equals(carLocationText.getResources().getString(R.string.locate_error));
                    }
            }
            // 0x184 combines the category2Tel bit 0x4 with 0x80 and 0x100. Its value drives
            // roadRescueLabel, roadRescueText and the callText fallback.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        viewModelCategory2Tel = viewModel.category2Tel;
                    }
                    // category2Tel is declared outside this block, so the value read here is still
                    // available to the fallback section and to the call text visibility.
                    updateRegistration(2, viewModelCategory2Tel);

                    if (viewModelCategory2Tel != null) {
                        viewModelCategory2TelGet = viewModelCategory2Tel.get();
                    }

                    boolean viewModelCategory2TelEmpty = TextUtils.isEmpty(viewModelCategory2TelGet);
                // Records the empty or non-empty outcome in the local flag copy only; the field's
                // own dirty state is not changed.
                if((dirtyFlags & 0x20184L) != 0) {
                    if(viewModelCategory2TelEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // Example: category2Tel "" gives GONE, and any non-empty number gives VISIBLE; the
                // same value later drives roadRescueLabel and roadRescueText.
                viewModelCategory2TelVisibility = ((viewModelCategory2TelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    android.databinding.ObservableField<java.lang.Boolean> viewModelHasPermission = null;
                    java.lang.Boolean viewModelHasPermissionGet = null;
                    if (viewModel != null) {
                        viewModelHasPermission = viewModel.hasPermission;
                    }
                    updateRegistration(3, viewModelHasPermission);

                    if (viewModelHasPermission != null) {
                        viewModelHasPermissionGet = viewModelHasPermission.get();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing view model, field or
                    // value hides phoneGroup.
                    boolean viewModelHasPermissionGetBoolean = safeUnbox(viewModelHasPermissionGet);
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelHasPermissionGetBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                viewModelHasPermissionVisibility = ((viewModelHasPermissionGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mask 0x194 also includes category2Tel's bit 0x4, so a change to category2Tel
            // alone re-reads category1Tel too, because callText depends on both.
            if ((dirtyFlags & 0x194L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelCategory1Tel = null;
                    if (viewModel != null) {
                        viewModelCategory1Tel = viewModel.category1Tel;
                    }
                    updateRegistration(4, viewModelCategory1Tel);

                    if (viewModelCategory1Tel != null) {
                        viewModelCategory1TelGet = viewModelCategory1Tel.get();
                    }

                    boolean viewModelCategory1TelEmpty = TextUtils.isEmpty(viewModelCategory1TelGet);
                // Only a category1Tel change, new view model or full refresh (0x190) counts here;
                // a category2Tel-only pass skips this and leaves the hotline views unset below.
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelCategory1TelEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // A false result sets 0x20000 in the local flags, and that bit alone opens the
                // fallback section after this outer block.
                viewModelCategory1TelNotEmpty = !viewModelCategory1TelEmpty;
                if((dirtyFlags & 0x194L) != 0) {
                    if(viewModelCategory1TelNotEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // When only category2Tel changed, the 0x190 test fails and this yields VISIBLE,
                // but that value is not used, because the hotline views are only updated under
                // 0x190.
                if ((dirtyFlags & 0x190L) != 0 && viewModelCategory1TelEmpty) {
                    viewModelCategory1TelVisibility = android.view.View.GONE;
                }
                else {
                    viewModelCategory1TelVisibility = android.view.View.VISIBLE;
                }
            }
            // serviceName (bit 0x20) controls the text and visibility of insurerName.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelServiceName = null;
                    if (viewModel != null) {
                        viewModelServiceName = viewModel.serviceName;
                    }
                    updateRegistration(5, viewModelServiceName);

                    if (viewModelServiceName != null) {
                        viewModelServiceNameGet = viewModelServiceName.get();
                    }

                    boolean viewModelServiceNameEmpty = TextUtils.isEmpty(viewModelServiceNameGet);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelServiceNameEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // An empty or null serviceName hides insurerName rather than showing blank text.
                viewModelServiceNameVisibility = ((viewModelServiceNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // serviceTel (bit 0x40) controls the text and visibility of insurerTel; the insurer
            // phone listener reads the same field at click time.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelServiceTel = null;
                    if (viewModel != null) {
                        viewModelServiceTel = viewModel.serviceTel;
                    }
                    updateRegistration(6, viewModelServiceTel);

                    if (viewModelServiceTel != null) {
                        viewModelServiceTelGet = viewModelServiceTel.get();
                    }

                    boolean viewModelServiceTelEmpty = TextUtils.isEmpty(viewModelServiceTelGet);
                // An empty or null serviceTel hides insurerTel, so its click handler cannot be
                // reached while the number is missing.
                viewModelServiceTelVisibility = ((viewModelServiceTelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelServiceTelEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        // category1Tel is empty: the call text visibility falls back to category2Tel
        if ((dirtyFlags & 0x20000L) != 0) {
                if (viewModel != null) {
                    viewModelCategory2Tel = viewModel.category2Tel;
                }
                updateRegistration(2, viewModelCategory2Tel);

                if (viewModelCategory2Tel != null) {
                    viewModelCategory2TelGet = viewModelCategory2Tel.get();
                }

                // This fallback is needed when only category1Tel changed: the 0x184 section was
                // skipped, so viewModelCategory2TelVisibility would still hold its initial 0,
                // VISIBLE, even with an empty category2Tel.
                boolean viewModelCategory2TelEmpty = TextUtils.isEmpty(viewModelCategory2TelGet);
            if((dirtyFlags & 0x20184L) != 0) {
                if(viewModelCategory2TelEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            viewModelCategory2TelVisibility = ((viewModelCategory2TelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x194L) != 0) {
            // Example: category1Tel "" and category2Tel "110" give VISIBLE; both empty gives GONE;
            // a non-empty category1Tel always gives VISIBLE.
            callTextVisibility = ((viewModelCategory1TelNotEmpty) ? (android.view.View.VISIBLE) : (viewModelCategory2TelVisibility));
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Runs on every car location text change, so the click handler in the next call is
            // added or removed each time the text moves to or from the locate-error string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.carLocationText, viewModelCarLocationTextGet);
            // The relocateCar listener is attached only while the text equals the locate error
            // string. With false the view gets no click handler.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.carLocationText, relocateCarClick, viewModelCarLocationTextIsLocateError);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // hotlineText and hotlineLabel share one visibility, so both hide together when
            // category1Tel is empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hotlineText, viewModelCategory1TelGet);
            this.hotlineText.setVisibility(viewModelCategory1TelVisibility);
            this.hotlineLabel.setVisibility(viewModelCategory1TelVisibility);
        }
        // Only a full refresh attaches these listeners; they never change, because each one calls
        // back with a fixed source id.
        if ((dirtyFlags & 0x100L) != 0) {

            this.hotlineText.setOnClickListener(hotlineClick);
            this.insurerTel.setOnClickListener(insurerTelClick);
            this.myLocationText.setOnClickListener(relocateMeClick);
            this.roadRescueText.setOnClickListener(roadRescueClick);
            this.policeButton.setOnClickListener(policeClick);
            this.fireButton.setOnClickListener(fireClick);
            this.emergencyButton.setOnClickListener(emergencyClick);
            this.trafficButton.setOnClickListener(trafficClick);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.insurerTel, viewModelServiceTelGet);
            // GONE when serviceTel is empty or missing.
            this.insurerTel.setVisibility(viewModelServiceTelVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.insurerName, viewModelServiceNameGet);
            // GONE when serviceName is empty or missing.
            this.insurerName.setVisibility(viewModelServiceNameVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The label and the number share category2Tel's visibility, so both disappear together
            // when that number is empty.
            this.roadRescueLabel.setVisibility(viewModelCategory2TelVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roadRescueText, viewModelCategory2TelGet);
            this.roadRescueText.setVisibility(viewModelCategory2TelVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // A ConstraintLayout Group passes this visibility to the views it references, so a
            // single call shows or hides the whole phone set.
            this.phoneGroup.setVisibility(viewModelHasPermissionVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Unlike car location, my location has a fixed click listener, which is attached under
            // the full-refresh bit and does not depend on the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.myLocationText, viewModelMyLocationTextGet);
        }
        if ((dirtyFlags & 0x194L) != 0) {
            // callText stays visible while either hotline number is present.
            this.callText.setVisibility(callTextVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case first reads this.viewModel, so clicks after setViewModel use the new view
        // model; a null view model or a null phone field makes the click do nothing.
        switch(sourceId)
        {
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                SupportViewModel viewModel = this.viewModel;
                android.databinding.ObservableField<java.lang.String> viewModelPoliceTel = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // policeTel is read only here and is never registered, so changing it does not
                    // rebind the views; the current value is taken at each click.
                    viewModelPoliceTel = viewModel.policeTel;

                    boolean viewModelPoliceTelJavaLangObjectNull = false;

                    viewModelPoliceTelJavaLangObjectNull = (viewModelPoliceTel) != (null);
                    if (viewModelPoliceTelJavaLangObjectNull) {

                        // get() may still return null, and this call does not check for it; the
                        // null value is passed on to dialPhone.
                        viewModel.dialPhone(viewModelPoliceTel.get());
                    }
                }
                break;
            }
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                SupportViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Only reachable while the car location text shows the locate error, because the
                    // listener is attached only then.
                    viewModel.relocateCar();
                }
                break;
            }
            case 5: {
                boolean viewModelJavaLangObjectNull = false;
                SupportViewModel viewModel = this.viewModel;
                android.databinding.ObservableField<java.lang.String> viewModelEmergencyTel = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelEmergencyTel = viewModel.emergencyTel;

                    boolean viewModelEmergencyTelJavaLangObjectNull = false;

                    viewModelEmergencyTelJavaLangObjectNull = (viewModelEmergencyTel) != (null);
                    if (viewModelEmergencyTelJavaLangObjectNull) {

                        viewModel.dialPhone(viewModelEmergencyTel.get());
                    }
                }
                break;
            }
            case 4: {
                boolean viewModelJavaLangObjectNull = false;
                SupportViewModel viewModel = this.viewModel;
                android.databinding.ObservableField<java.lang.String> viewModelFireTel = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelFireTel = viewModel.fireTel;

                    boolean viewModelFireTelJavaLangObjectNull = false;

                    viewModelFireTelJavaLangObjectNull = (viewModelFireTel) != (null);
                    if (viewModelFireTelJavaLangObjectNull) {

                        viewModel.dialPhone(viewModelFireTel.get());
                    }
                }
                break;
            }
            case 6: {
                boolean viewModelJavaLangObjectNull = false;
                SupportViewModel viewModel = this.viewModel;
                android.databinding.ObservableField<java.lang.String> viewModelTrafficTel = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelTrafficTel = viewModel.trafficTel;

                    boolean viewModelTrafficTelJavaLangObjectNull = false;

                    viewModelTrafficTelJavaLangObjectNull = (viewModelTrafficTel) != (null);
                    if (viewModelTrafficTelJavaLangObjectNull) {

                        viewModel.dialPhone(viewModelTrafficTel.get());
                    }
                }
                break;
            }
            // Source id 7 belongs to insurerTel and dials serviceTel, the same field that sets
            // insurerTel's text.
            case 7: {
                boolean viewModelJavaLangObjectNull = false;
                SupportViewModel viewModel = this.viewModel;
                android.databinding.ObservableField<java.lang.String> viewModelServiceTel = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelServiceTel = viewModel.serviceTel;

                    boolean viewModelServiceTelJavaLangObjectNull = false;

                    viewModelServiceTelJavaLangObjectNull = (viewModelServiceTel) != (null);
                    if (viewModelServiceTelJavaLangObjectNull) {

                        viewModel.dialPhone(viewModelServiceTel.get());
                    }
                }
                break;
            }
            // Source id 2 belongs to myLocationText, whose listener is always attached, unlike the
            // conditional relocate-car handler.
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                SupportViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.relocateMe();
                }
                break;
            }
            // Source id 9 belongs to roadRescueText and dials category2Tel, the number that text
            // shows.
            case 9: {
                boolean viewModelJavaLangObjectNull = false;
                SupportViewModel viewModel = this.viewModel;
                android.databinding.ObservableField<java.lang.String> viewModelCategory2Tel = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelCategory2Tel = viewModel.category2Tel;

                    boolean viewModelCategory2TelJavaLangObjectNull = false;

                    viewModelCategory2TelJavaLangObjectNull = (viewModelCategory2Tel) != (null);
                    if (viewModelCategory2TelJavaLangObjectNull) {

                        viewModel.dialPhone(viewModelCategory2Tel.get());
                    }
                }
                break;
            }
            // Source id 8 belongs to hotlineText and dials category1Tel, the number that text
            // shows.
            case 8: {
                boolean viewModelJavaLangObjectNull = false;
                SupportViewModel viewModel = this.viewModel;
                android.databinding.ObservableField<java.lang.String> viewModelCategory1Tel = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelCategory1Tel = viewModel.category1Tel;

                    boolean viewModelCategory1TelJavaLangObjectNull = false;

                    viewModelCategory1TelJavaLangObjectNull = (viewModelCategory1Tel) != (null);
                    if (viewModelCategory1TelJavaLangObjectNull) {

                        viewModel.dialPhone(viewModelCategory1Tel.get());
                    }
                }
                break;
            }
        }
    }
    @NonNull
    public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; every inflate and bind overload ends in the
        // constructor.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SupportActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_support, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then checks the tag and wraps the view through
        // bind.
        return bind(inflater.inflate(R.layout.activity_support, null, false), bindingComponent);
    }
    @NonNull
    public static SupportActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SupportActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for the support layout is accepted; any other view throws before a
        // binding is created.
        if (!"layout/activity_support_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SupportActivityBinding(bindingComponent, view);
    }
}
