/*
 * Binds the fragment_home layout to a HomeViewModel. The constructor pulls 45 views out of the
 * inflated tree, and each view-model observable that gets read is registered under a local id from
 * 0 to 12. A change to one of those observables, a new view model, or invalidateAll sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears both flag words under
 * the instance lock and recomputes only the values whose masks overlap the dirty bits. It pushes
 * texts, drawables, visibilities and click commands onto the views, setting higher "branch" bits
 * along the way so later steps in the same pass know which side of each condition was taken. The
 * static inflate and bind methods are the ways an instance gets created.
 */
package com.lorrirex.honda.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lorrirex.honda.ui.home.viewmodel.HomeViewModel;
import com.lorrirex.honda.utils.binding.ViewBindingAdapter;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.widget.ElectricQuantityView;

/**
 * Holds a typed reference to each view of the home layout plus the current view model. Views
 * driven by expressions are written only from executeBindings, so a value a caller sets directly
 * on one of them can be overwritten on the next pass that covers it.
 */
public class HomeFragmentBinding extends ViewDataBinding {

    /**
     * Null because this layout passes no included sub-layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 27 to 44 of the bindings array, for views that are looked up
     * by id rather than mapped with binding expressions; the slot numbers here must match the
     * indexes cast in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each public view field is assigned once in the constructor from a fixed slot of the bindings
     * array and never reassigned, so callers can hold on to these references for the binding's
     * lifetime.
     */
    @NonNull
    public final ConstraintLayout cslElectricQuantity;
    @NonNull
    public final ConstraintLayout cslEndurance;
    @NonNull
    public final Group groupAuthentication;
    @NonNull
    public final Group groupStatus;
    @NonNull
    public final ImageView ivArrowFindCharge;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivBgCity;
    @NonNull
    public final ImageView ivFindCharger;
    @NonNull
    public final ImageView ivStatusIcon;
    @NonNull
    public final ImageView ivCar;
    @NonNull
    public final ImageView ivControl;
    @NonNull
    public final ImageView ivControlArrow;
    @NonNull
    public final ImageView ivFence;
    @NonNull
    public final ImageView ivEnduranceEmpty;
    @NonNull
    public final ImageView ivBatteryEmpty;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivAirConditioner;

    @NonNull
    public final RelativeLayout rlControl;
    @NonNull
    public final RelativeLayout rlFenceEntry;
    @NonNull
    public final RelativeLayout rlAuthentication;
    @NonNull
    public final TextView tvRemoteControlHint;
    @NonNull
    public final TextView tvRemoteControlTips;
    @NonNull
    public final TextView tvControlTitle;
    @NonNull
    public final TextView tvBatteryValue;
    @NonNull
    public final TextView tvElectricQuantityTxt;
    @NonNull
    public final TextView tvElectricQuantityUnit;
    @NonNull
    public final TextView tvEnduranceValue;
    @NonNull
    public final TextView tvEnduranceTxt;
    @NonNull
    public final TextView tvEnduranceUnit;
    @NonNull
    public final TextView tvExitExperience;
    @NonNull
    public final TextView tvFenceSwitch;
    @NonNull
    public final TextView tvFenceTips;
    @NonNull
    public final TextView tvFenceTitle;
    @NonNull
    public final TextView tvFindCharge;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView tvMessageCount;
    @NonNull
    public final View vIndicator;
    @NonNull
    public final ElectricQuantityView electricQuantityView;
    @NonNull
    public final ViewFlipper viewFlipper;
    /**
     * May be null. Every read in executeBindings checks for that and falls back to false, 0, null
     * strings or null commands instead of throwing.
     */
    @Nullable
    private HomeViewModel viewModel;
    /**
     * Bound views that have no public handle; besides rootLayout, each is reached only from
     * executeBindings.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RelativeLayout rlRemoteControl;
    @NonNull
    private final TextView tvHomeTitle;
    @NonNull
    private final Group groupRemoteControl;
    @NonNull
    private final ImageView ivBindCar;
    @NonNull
    private final ImageView ivAuthentication;
    /**
     * Bits 0x1 to 0x1000 stand for the observables under local ids 0 to 12, 0x2000 for a replaced
     * view model and 0x4000 for a full invalidation; bits above 0x4000 are branch markers set
     * inside executeBindings. The -1 start marks everything dirty until the constructor's
     * invalidateAll narrows it to 0x4000.
     */
    private long dirtyFlags = -1L;
    /**
     * Second word of branch markers. Only executeBindings sets bits in it, and invalidateAll and
     * the start of each pass reset it to 0.
     */
    private long dirtyFlags2 = -1L;


    static {
        sIncludes = null;
        // Example of the slot contract: iv_bg_city goes to slot 27, which the constructor casts
        // into ivBgCity; changing a number here without the matching constructor line would hand
        // the wrong view to a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorrirex.honda.R.id.iv_bg_city, 27);
        sViewsWithIds.put(com.lorrirex.honda.R.id.iv_car, 28);
        sViewsWithIds.put(com.lorrirex.honda.R.id.csl_endurance, 29);
        sViewsWithIds.put(com.lorrirex.honda.R.id.tv_endurance_txt, 30);
        sViewsWithIds.put(com.lorrirex.honda.R.id.tv_endurance_unit, 31);
        sViewsWithIds.put(com.lorrirex.honda.R.id.csl_electric_quantity, 32);
        sViewsWithIds.put(com.lorrirex.honda.R.id.tv_electric_quantity_txt, 33);
        sViewsWithIds.put(com.lorrirex.honda.R.id.tv_electric_quantity_unit, 34);
        sViewsWithIds.put(com.lorrirex.honda.R.id.rl_control, 35);
        sViewsWithIds.put(com.lorrirex.honda.R.id.iv_fence, 36);
        sViewsWithIds.put(com.lorrirex.honda.R.id.tv_fence_title, 37);
        sViewsWithIds.put(com.lorrirex.honda.R.id.v_indicator, 38);
        sViewsWithIds.put(com.lorrirex.honda.R.id.iv_control, 39);
        sViewsWithIds.put(com.lorrirex.honda.R.id.tv_control_title, 40);
        sViewsWithIds.put(com.lorrirex.honda.R.id.iv_control_arrow, 41);
        sViewsWithIds.put(com.lorrirex.honda.R.id.view_flipper, 42);
        sViewsWithIds.put(com.lorrirex.honda.R.id.iv_arrow_find_charge, 43);
        sViewsWithIds.put(com.lorrirex.honda.R.id.tv_find_charge, 44);
    }


    public HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the number of local observable ids, 0 to 12, that updateRegistration and
        // onFieldChange use; binding one more observable would need a larger count.
        super(bindingComponent, root, 13);
        // Returns 45 slots: 0 to 26 are views mapped for binding expressions, and 27 to 44 are
        // filled through the id table above. A cast below fails with ClassCastException if the
        // layout puts a different view type in a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds);
        this.cslElectricQuantity = (ConstraintLayout) bindings[32];
        this.cslEndurance = (ConstraintLayout) bindings[29];
        this.groupAuthentication = (Group) bindings[7];
        // Each view taken from slots 0 to 26 gets its tag reset to null once mapped, while views
        // from the id table keep whatever tag they had.
        this.groupAuthentication.setTag(null);
        this.groupStatus = (Group) bindings[24];
        this.groupStatus.setTag(null);
        this.ivArrowFindCharge = (ImageView) bindings[43];
        this.ivArrow = (ImageView) bindings[23];
        this.ivArrow.setTag(null);
        this.ivBgCity = (ImageView) bindings[27];
        this.ivFindCharger = (ImageView) bindings[25];
        this.ivFindCharger.setTag(null);
        this.ivStatusIcon = (ImageView) bindings[22];
        this.ivStatusIcon.setTag(null);
        this.ivCar = (ImageView) bindings[28];
        this.ivControl = (ImageView) bindings[39];
        this.ivControlArrow = (ImageView) bindings[41];
        this.ivFence = (ImageView) bindings[36];
        this.ivEnduranceEmpty = (ImageView) bindings[4];
        this.ivEnduranceEmpty.setTag(null);
        this.ivBatteryEmpty = (ImageView) bindings[6];
        this.ivBatteryEmpty.setTag(null);
        this.ivMessage = (ImageView) bindings[19];
        this.ivMessage.setTag(null);
        this.ivAirConditioner = (ImageView) bindings[16];
        this.ivAirConditioner.setTag(null);
        // Slot 0 is the layout root, kept private because the base class already exposes the root
        // view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlRemoteControl = (RelativeLayout) bindings[13];
        this.rlRemoteControl.setTag(null);
        this.tvHomeTitle = (TextView) bindings[2];
        this.tvHomeTitle.setTag(null);
        this.groupRemoteControl = (Group) bindings[26];
        this.groupRemoteControl.setTag(null);
        this.ivBindCar = (ImageView) bindings[8];
        this.ivBindCar.setTag(null);
        this.ivAuthentication = (ImageView) bindings[9];
        this.ivAuthentication.setTag(null);
        this.rlControl = (RelativeLayout) bindings[35];
        this.rlFenceEntry = (RelativeLayout) bindings[10];
        this.rlFenceEntry.setTag(null);
        this.rlAuthentication = (RelativeLayout) bindings[18];
        this.rlAuthentication.setTag(null);
        this.tvRemoteControlHint = (TextView) bindings[15];
        this.tvRemoteControlHint.setTag(null);
        this.tvRemoteControlTips = (TextView) bindings[14];
        this.tvRemoteControlTips.setTag(null);
        this.tvControlTitle = (TextView) bindings[40];
        this.tvBatteryValue = (TextView) bindings[5];
        this.tvBatteryValue.setTag(null);
        this.tvElectricQuantityTxt = (TextView) bindings[33];
        this.tvElectricQuantityUnit = (TextView) bindings[34];
        this.tvEnduranceValue = (TextView) bindings[3];
        this.tvEnduranceValue.setTag(null);
        this.tvEnduranceTxt = (TextView) bindings[30];
        this.tvEnduranceUnit = (TextView) bindings[31];
        this.tvExitExperience = (TextView) bindings[21];
        this.tvExitExperience.setTag(null);
        this.tvFenceSwitch = (TextView) bindings[12];
        this.tvFenceSwitch.setTag(null);
        this.tvFenceTips = (TextView) bindings[11];
        this.tvFenceTips.setTag(null);
        this.tvFenceTitle = (TextView) bindings[37];
        this.tvFindCharge = (TextView) bindings[44];
        this.tvNotice = (TextView) bindings[17];
        this.tvNotice.setTag(null);
        this.tvMessageCount = (TextView) bindings[20];
        this.tvMessageCount.setTag(null);
        this.vIndicator = (View) bindings[38];
        this.electricQuantityView = (ElectricQuantityView) bindings[1];
        this.electricQuantityView.setTag(null);
        this.viewFlipper = (ViewFlipper) bindings[42];
        // Attaches this binding to the root view so DataBindingUtil can retrieve it from that view
        // later.
        setRootTag(root);
        // Schedules the first full pass; without it the views would keep their layout defaults
        // until some observable or the view model changed.
        invalidateAll();
    }

    /**
     * Assigns only 0x4000, which every section mask in executeBindings includes (0x6xxx, 0x7000,
     * 0x7fff), so the next pass recomputes and reapplies everything. Assigning instead of OR-ing
     * drops pending field bits, which the full pass covers anyway, and dirtyFlags2 is cleared
     * because its markers are rebuilt during that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4000L;
            dirtyFlags2 = 0L;
        }
        requestRebind();
    }

    /**
     * Reports work while either flag word is nonzero; both words are cleared together at the start
     * of executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlags2 != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Variable id 9 is the view model; any other id returns false and changes nothing. An object
     * that is not a HomeViewModel passed under id 9 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference before taking the lock, then marks 0x2000, which every section mask
     * includes, so all values are re-read from the new model. Example: passing null leads the next
     * pass to clear all click commands, hide the remote control group, the electric quantity view
     * and the home title, show the empty endurance icon with the value hidden, and hide the
     * message count.
     */
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        // Lets listeners registered on this binding see that variable 9 changed before the rebind
        // runs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public HomeViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Dispatches by the local id given to updateRegistration in executeBindings, casting to the
     * observable type registered under that id, so an id and its type must stay paired (for
     * example 8 is the ObservableInt authenticationState, 10 the ObservableField noticeText).
     * Returning true asks the base class to schedule a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFlag0Changed((ObservableBoolean) object, fieldId);
            case 1:
                return onFlag1Changed((ObservableBoolean) object, fieldId);
            case 2:
                return onFlag2Changed((ObservableBoolean) object, fieldId);
            case 3:
                return onFlag3Changed((ObservableBoolean) object, fieldId);
            case 4:
                return onFlag4Changed((ObservableBoolean) object, fieldId);
            case 5:
                return onFlag5Changed((ObservableInt) object, fieldId);
            case 6:
                return onFlag6Changed((ObservableInt) object, fieldId);
            case 7:
                return onFlag7Changed((ObservableBoolean) object, fieldId);
            case 8:
                return onFlag8Changed((ObservableInt) object, fieldId);
            case 9:
                return onFlag9Changed((ObservableBoolean) object, fieldId);
            case 10:
                return onFlag10Changed((ObservableField) object, fieldId);
            case 11:
                return onFlag11Changed((ObservableInt) object, fieldId);
            case 12:
                return onFlag12Changed((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to fieldId 0, the whole-value notification an ObservableBoolean sends, by
     * setting 0x1 for showStatusGroup; other ids return false. Handlers 1 to 12 below follow the
     * same shape with bit 1 shifted by the local id, e.g. id 5 sets 0x20 and id 12 sets 0x1000.
     */
    private boolean onFlag0Changed(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is showRemoteControlTips; it reruns the remote-control hint and the tips text and
     * air-conditioner icon, since all of them use mask 0x6006 or 0x6002.
     */
    private boolean onFlag1Changed(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is airConditionerOpen; it shares mask 0x6006 with the tips flag, so the tips text
     * and air-conditioner icon are rebuilt together.
     */
    private boolean onFlag2Changed(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag3Changed(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag4Changed(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag5Changed(ObservableInt flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag6Changed(ObservableInt flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag7Changed(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 is authenticationState, the one observable that feeds the bind-car icon,
     * authentication icon and groups, the exit-experience text and the status group.
     */
    private boolean onFlag8Changed(ObservableInt flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag9Changed(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag10Changed(ObservableField<String> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag11Changed(ObservableInt flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 is homeTitle; only masks 0x7000 and 0x7fff cover it, so a title change rebuilds
     * nothing but the title text.
     */
    private boolean onFlag12Changed(ObservableField<String> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass: snapshot the dirty bits, derive each value group whose mask matches,
     * record branch markers, then apply to views only the groups whose masks matched. A mask such
     * as 0x6020 means "this observable changed, or the view model was replaced, or everything was
     * invalidated".
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        long dirtyFlags;
        // Taking and clearing both words in one locked step means a notification arriving during
        // the pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0L;
        }
        // Reads the field once so every section of the pass sees the same view model even if
        // setViewModel runs concurrently.
        HomeViewModel viewModel = this.viewModel;
        Drawable arrowDrawable;
        BindingCommand onFindChargerClick;
        Drawable authenticationDrawable;
        BindingCommand onRemindClick;
        BindingCommand onFenceSwitchClick;
        BindingCommand onExitExperienceClick;
        BindingCommand onFencePageClick;
        BindingCommand onAuthenticationClick;
        BindingCommand onBindCarClick;
        String enduranceText;
        BindingCommand onRemoteControlClick;
        String batteryText;
        String homeTitle;
        String fenceSwitchText;
        String fenceTipsText;
        String noticeText;
        int messageCount;
        int batteryPercentage;
        int batteryOverHundred;
        int authenticationLayoutVisibility;
        int bindCarVisibility;
        int exitExperienceVisibility;
        int isStateOne;
        boolean showRemoteControlTips;
        int messageOverflow;
        int authenticationState;
        int isStateTwo;
        int enduranceIconVisibility;
        int enduranceTextVisibility;
        int remoteControlGroupVisibility;
        boolean fenceOpen;
        int remoteControlHintVisibility;
        float messageCountTextSize;
        int messageCountVisibility;
        BindingCommand onMessageClick;
        int isStateFour;
        int electricQuantityVisibility;
        ObservableInt authenticationStateField;
        // 0x7fff covers bits 0x1 to 0x4000; if none is set, the else branch gives every value its
        // default and the apply steps at the end skip, since their masks cannot match.
        if ((dirtyFlags & 0x7fffL) != 0L) {
            // Commands are re-read only when the view model changed or everything was invalidated;
            // an observable change alone leaves them unset here and they are not reapplied below.
            if ((dirtyFlags & 0x6000L) != 0L && viewModel != null) {
                onRemoteControlClick = viewModel.onRemoteControlClick;
                onRemindClick = viewModel.onRemindClick;
                onExitExperienceClick = viewModel.onExitExperienceClick;
                onFencePageClick = viewModel.onFencePageClick;
                onMessageClick = viewModel.onMessageClick;
                onFindChargerClick = viewModel.onFindChargerClick;
                onFenceSwitchClick = viewModel.onFenceSwitchClick;
                onBindCarClick = viewModel.onBindCarClick;
                onAuthenticationClick = viewModel.onAuthenticationClick;
            } else {
                onBindCarClick = null;
                onAuthenticationClick = null;
                onFindChargerClick = null;
                onRemoteControlClick = null;
                onFenceSwitchClick = null;
                onFencePageClick = null;
                onExitExperienceClick = null;
                onRemindClick = null;
                onMessageClick = null;
            }
            // The mask includes 0x4 as well as 0x2 because the tips text and the air-conditioner
            // icon depend on both the tips flag and airConditionerOpen.
            long remoteControlTipsFlags = dirtyFlags & 0x6006L;
            if (remoteControlTipsFlags != 0L) {
                ObservableBoolean showRemoteControlTipsField;
                if (viewModel != null) {
                    showRemoteControlTipsField = viewModel.showRemoteControlTips;
                } else {
                    showRemoteControlTipsField = null;
                }
                // Subscribes this binding to the current observable under id 1, replacing any
                // earlier one, so its later changes reach onFlag1Changed; passing null drops the
                // subscription.
                updateRegistration(1, showRemoteControlTipsField);
                if (showRemoteControlTipsField != null) {
                    showRemoteControlTips = showRemoteControlTipsField.get();
                } else {
                    showRemoteControlTips = false;
                }
                if (remoteControlTipsFlags != 0L) {
                    if (showRemoteControlTips) {
                        // Branch markers: tips on sets 0x10000 and 0x1000000000000000, tips off
                        // sets 0x8000 and 0x800000000000000, and those "off" bits are what later
                        // allow airConditionerOpen to be read.
                        dirtyFlags = dirtyFlags | 0x10000L | 0x1000000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x800000000000000L;
                    }
                }
                if ((dirtyFlags & 0x6002L) != 0L) {
                    dirtyFlags = showRemoteControlTips ? dirtyFlags | 0x40000000000L : dirtyFlags | 0x20000000000L;
                }
                // Hint is hidden only when the tips flag is off and bit 0x2, 0x2000 or 0x4000 is
                // dirty. When only airConditionerOpen changed, the 0 computed here is never
                // applied, because the hint is set under mask 0x6002.
                if ((dirtyFlags & 0x6002L) != 0L && !showRemoteControlTips) {
                    remoteControlHintVisibility = 8;
                } else {
                    remoteControlHintVisibility = 0;
                }
            } else {
                showRemoteControlTips = false;
                remoteControlHintVisibility = 0;
            }
            long remoteControlFlags = dirtyFlags & 0x6008L;
            if (remoteControlFlags != 0L) {
                ObservableBoolean showRemoteControlField;
                if (viewModel != null) {
                    showRemoteControlField = viewModel.showRemoteControl;
                } else {
                    showRemoteControlField = null;
                }
                // Same registration pattern under id 3; if the view model is null the subscription
                // is dropped and the group is hidden.
                updateRegistration(3, showRemoteControlField);
                boolean showRemoteControl;
                if (showRemoteControlField != null) {
                    showRemoteControl = showRemoteControlField.get();
                } else {
                    showRemoteControl = false;
                }
                if (remoteControlFlags != 0L) {
                    // Markers for this branch go into the second word, 0x10 for shown and 0x8 for
                    // hidden, as the first word has no room left for them.
                    dirtyFlags2 = showRemoteControl ? dirtyFlags2 | 0x10L : dirtyFlags2 | 8L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, the two visibility values used throughout
                // this method.
                if (!showRemoteControl) {
                    remoteControlGroupVisibility = 8;
                } else {
                    remoteControlGroupVisibility = 0;
                }
            } else {
                remoteControlGroupVisibility = 0;
            }
            long electricQuantityFlags = dirtyFlags & 0x6010L;
            if (electricQuantityFlags != 0L) {
                ObservableBoolean showElectricQuantityField;
                if (viewModel != null) {
                    showElectricQuantityField = viewModel.showElectricQuantity;
                } else {
                    showElectricQuantityField = null;
                }
                updateRegistration(4, showElectricQuantityField);
                boolean showElectricQuantity;
                if (showElectricQuantityField != null) {
                    showElectricQuantity = showElectricQuantityField.get();
                } else {
                    showElectricQuantity = false;
                }
                if (electricQuantityFlags != 0L) {
                    dirtyFlags = showElectricQuantity ? dirtyFlags | 0x400000L : dirtyFlags | 0x200000L;
                }
                // This one visibility is later applied to both the electric quantity view and the
                // home title text, so hiding one hides the other.
                if (!showElectricQuantity) {
                    electricQuantityVisibility = 8;
                } else {
                    electricQuantityVisibility = 0;
                }
            } else {
                electricQuantityVisibility = 0;
            }
            long enduranceFlags = dirtyFlags & 0x6020L;
            if (enduranceFlags != 0L) {
                ObservableInt enduranceField;
                if (viewModel != null) {
                    enduranceField = viewModel.endurance;
                } else {
                    enduranceField = null;
                }
                updateRegistration(5, enduranceField);
                int endurance;
                if (enduranceField != null) {
                    endurance = enduranceField.get();
                } else {
                    endurance = 0;
                }
                int hasEndurance;
                // Only a positive value counts as having endurance. Example: 120 gives text "120"
                // visible with the empty icon gone; 0 or a negative value gives the empty icon
                // visible and the text hidden, though the digits are still set.
                if (endurance > 0) {
                    hasEndurance = 1;
                } else {
                    hasEndurance = 0;
                }
                enduranceText = String.valueOf(endurance);
                if (enduranceFlags != 0L) {
                    dirtyFlags = hasEndurance != 0 ? dirtyFlags | 0x4000000000L | 0x100000000000L : dirtyFlags | 0x2000000000L | 0x80000000000L;
                }
                if (hasEndurance != 0) {
                    enduranceIconVisibility = 8;
                } else {
                    enduranceIconVisibility = 0;
                }
                if (hasEndurance != 0) {
                    enduranceTextVisibility = 0;
                } else {
                    enduranceTextVisibility = 8;
                }
            } else {
                enduranceText = null;
                enduranceTextVisibility = 0;
                enduranceIconVisibility = 0;
            }
            long messageCountFlags = dirtyFlags & 0x6040L;
            if (messageCountFlags != 0L) {
                ObservableInt messageCountField;
                if (viewModel != null) {
                    messageCountField = viewModel.messageCount;
                } else {
                    messageCountField = null;
                }
                updateRegistration(6, messageCountField);
                if (messageCountField != null) {
                    messageCount = messageCountField.get();
                } else {
                    messageCount = 0;
                }
                int noMessages;
                // Zero hides the count view entirely; any other value is shown.
                if (messageCount == 0) {
                    noMessages = 1;
                } else {
                    noMessages = 0;
                }
                // Example: 150 exceeds 99, so the display becomes "99+" with the dp8 text size; 7
                // shows "7" at dp10.
                if (messageCount > 99) {
                    messageOverflow = 1;
                } else {
                    messageOverflow = 0;
                }
                if (messageCountFlags != 0L) {
                    dirtyFlags = noMessages != 0 ? dirtyFlags | 0x400000000L : dirtyFlags | 0x200000000L;
                }
                // The non-overflow branch sets 0x80000000, which is the only thing that lets
                // messageCountText be built further down.
                if ((dirtyFlags & 0x6040L) != 0L) {
                    if (messageOverflow != 0) {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags2 |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags2 |= 0x80L;
                    }
                }
                if (noMessages != 0) {
                    messageCountVisibility = 8;
                } else {
                    messageCountVisibility = 0;
                }
                Resources resources;
                int dimenId;
                // A smaller dimension is chosen for the wider "99+" label.
                if (messageOverflow != 0) {
                    resources = tvMessageCount.getResources();
                    dimenId = com.lorrirex.honda.R.dimen.dp8;
                } else {
                    resources = tvMessageCount.getResources();
                    dimenId = com.lorrirex.honda.R.dimen.dp10;
                }
                // getDimension returns the size already converted to pixels, which is what
                // setTextSize receives when the message count is applied.
                messageCountTextSize = resources.getDimension(dimenId);
            } else {
                messageCount = 0;
                messageCountVisibility = 0;
                messageOverflow = 0;
                messageCountTextSize = 0.0F;
            }
            long expandedFlags = dirtyFlags & 0x6080L;
            if (expandedFlags != 0L) {
                ObservableBoolean expandedField;
                if (viewModel != null) {
                    expandedField = viewModel.expanded;
                } else {
                    expandedField = null;
                }
                updateRegistration(7, expandedField);
                boolean expanded;
                if (expandedField != null) {
                    expanded = expandedField.get();
                } else {
                    expanded = false;
                }
                if (expandedFlags != 0L) {
                    dirtyFlags = expanded ? dirtyFlags | 0x40000L : dirtyFlags | 0x20000L;
                }
                ImageView arrowView;
                int arrowResId;
                // Down arrow when expanded, right arrow otherwise; the drawable is resolved
                // against ivArrow's context.
                if (expanded) {
                    arrowView = this.ivArrow;
                    arrowResId = com.lorrirex.honda.R.drawable.home_icon_arrow_down;
                } else {
                    arrowView = this.ivArrow;
                    arrowResId = com.lorrirex.honda.R.drawable.home_icon_arrow_right;
                }
                arrowDrawable = getDrawableFromResource(arrowView, arrowResId);
            } else {
                arrowDrawable = null;
            }
            // The mask includes 0x1 (showStatusGroup) because the status group's visibility also
            // depends on the authentication state, so the state must be read when only that flag
            // changed.
            if ((dirtyFlags & 0x6101L) != 0L) {
                if (viewModel != null) {
                    authenticationStateField = viewModel.authenticationState;
                } else {
                    authenticationStateField = null;
                }
                updateRegistration(8, authenticationStateField);
                if (authenticationStateField != null) {
                    authenticationState = authenticationStateField.get();
                } else {
                    authenticationState = 0;
                }
                // Without 0x1, this inner mask leaves the state-driven views at their defaults
                // when only showStatusGroup changed; those defaults are never applied, since the
                // apply step at the end uses the same 0x6100 mask.
                long stateFlags = dirtyFlags & 0x6100L;
                if (stateFlags != 0L) {
                    // State 1 shows the bind-car icon and hides the authentication group. State 4
                    // swaps in the authenticated drawable. State 5 hides the authentication layout
                    // and shows the exit-experience text instead. Any other value falls through to the
                    // defaults.
                    if (authenticationState == 1) {
                        isStateOne = 1;
                    } else {
                        isStateOne = 0;
                    }
                    if (authenticationState == 4) {
                        isStateFour = 1;
                    } else {
                        isStateFour = 0;
                    }
                    int isStateFive;
                    if (authenticationState == 5) {
                        isStateFive = 1;
                    } else {
                        isStateFive = 0;
                    }
                    if (stateFlags != 0L) {
                        if (isStateOne != 0) {
                            dirtyFlags = dirtyFlags | 0x10000000L | 0x4000000000000000L;
                        } else {
                            // Marker 0x2000000000000000 means "not state 1"; the authentication
                            // group base visibility later checks it before hiding the group for
                            // states 2 and 4.
                            dirtyFlags = dirtyFlags | 0x8000000L | 0x2000000000000000L;
                        }
                    }
                    long updatedStateFlags = dirtyFlags & 0x6100L;
                    if (updatedStateFlags != 0L) {
                        // Second-word markers 0x4 and 0x2 record whether the state was 4.
                        dirtyFlags2 = isStateFour != 0 ? dirtyFlags2 | 4L : dirtyFlags2 | 2L;
                    }
                    if (updatedStateFlags != 0L) {
                        if (isStateFive != 0) {
                            dirtyFlags = dirtyFlags | 0x1000000L | 0x100000000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x800000L | 0x80000000000000L;
                        }
                    }
                    if (isStateOne != 0) {
                        bindCarVisibility = 0;
                    } else {
                        bindCarVisibility = 8;
                    }
                    if (isStateFour != 0) {
                        authenticationDrawable = getDrawableFromResource(ivAuthentication, com.lorrirex.honda.R.drawable.home_icon_btn_authenticationed);
                    } else {
                        authenticationDrawable = getDrawableFromResource(ivAuthentication, com.lorrirex.honda.R.drawable.home_icon_btn_authentication);
                    }
                    authenticationLayoutVisibility = isStateFive != 0 ? 8 : 0;
                    exitExperienceVisibility = isStateFive != 0 ? 0 : 8;
                } else {
                    authenticationDrawable = null;
                    exitExperienceVisibility = 0;
                    authenticationLayoutVisibility = 0;
                    isStateOne = 0;
                    bindCarVisibility = 0;
                    isStateFour = 0;
                }
                // State 2 is tracked separately; further down it is folded into the state-4 flag
                // for visibility, but the drawable chosen above still treats 2 as unauthenticated.
                if (authenticationState == 2) {
                    isStateTwo = 1;
                } else {
                    isStateTwo = 0;
                }
                if ((dirtyFlags & 0x2000000000006101L) != 0L) {
                    if (isStateTwo != 0) {
                        dirtyFlags2 |= 0x40L;
                    } else {
                        dirtyFlags2 |= 0x20L;
                    }
                }
            } else {
                authenticationDrawable = null;
                authenticationStateField = null;
                authenticationState = 0;
                isStateTwo = 0;
                exitExperienceVisibility = 0;
                authenticationLayoutVisibility = 0;
                isStateOne = 0;
                bindCarVisibility = 0;
                isStateFour = 0;
            }
            long fenceFlags = dirtyFlags & 0x6200L;
            if (fenceFlags != 0L) {
                ObservableBoolean fenceOpenField;
                if (viewModel != null) {
                    fenceOpenField = viewModel.fenceOpen;
                } else {
                    fenceOpenField = null;
                }
                updateRegistration(9, fenceOpenField);
                if (fenceOpenField != null) {
                    fenceOpen = fenceOpenField.get();
                } else {
                    fenceOpen = false;
                }
                // Markers for fence open (0x40000000 with 0x4000000000000) or closed (0x20000000
                // with 0x2000000000000).
                if (fenceFlags != 0L) {
                    dirtyFlags = fenceOpen ? dirtyFlags | 0x40000000L | 0x4000000000000L : dirtyFlags | 0x20000000L | 0x2000000000000L;
                }
                // Open fence shows the close_fence action with the second tips text; closed shows
                // one_key_open with the first tips text.
                if (fenceOpen) {
                    fenceSwitchText = tvFenceSwitch.getResources().getString(com.lorrirex.honda.R.string.close_fence);
                } else {
                    fenceSwitchText = tvFenceSwitch.getResources().getString(com.lorrirex.honda.R.string.one_key_open);
                }
                Resources resources;
                int tipsResId;
                if (fenceOpen) {
                    resources = tvFenceTips.getResources();
                    tipsResId = com.lorrirex.honda.R.string.home_fence_tips_2;
                } else {
                    resources = tvFenceTips.getResources();
                    tipsResId = com.lorrirex.honda.R.string.home_fence_tips;
                }
                fenceTipsText = resources.getString(tipsResId);
            } else {
                fenceSwitchText = null;
                fenceTipsText = null;
                fenceOpen = false;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                ObservableField<String> noticeTextField;
                if (viewModel != null) {
                    noticeTextField = viewModel.noticeText;
                } else {
                    noticeTextField = null;
                }
                // The notice text is passed through unchanged, so null reaches the TextView as is.
                updateRegistration(10, noticeTextField);
                if (noticeTextField != null) {
                    noticeText = noticeTextField.get();
                } else {
                    noticeText = null;
                }
            } else {
                noticeText = null;
            }
            long batteryFlags = dirtyFlags & 0x6800L;
            if (batteryFlags != 0L) {
                ObservableInt batteryPercentageField;
                if (viewModel != null) {
                    batteryPercentageField = viewModel.batteryPercentage;
                } else {
                    batteryPercentageField = null;
                }
                updateRegistration(11, batteryPercentageField);
                if (batteryPercentageField != null) {
                    batteryPercentage = batteryPercentageField.get();
                } else {
                    batteryPercentage = 0;
                }
                // Above 100 takes a separate path. Example: 150 gives text "150" but, further
                // down, the value is hidden and the empty icon shown; 100 and below use the
                // positive/zero rule instead.
                if (batteryPercentage > 100) {
                    batteryOverHundred = 1;
                } else {
                    batteryOverHundred = 0;
                }
                batteryText = String.valueOf(batteryPercentage);
                if (batteryFlags != 0L) {
                    // Over 100 sets 0x100000 and 0x40000000000000; otherwise 0x80000 and
                    // 0x20000000000000, and those two are what the positive/zero check below
                    // requires.
                    dirtyFlags = batteryOverHundred != 0 ? dirtyFlags | 0x100000L | 0x40000000000000L : dirtyFlags | 0x80000L | 0x20000000000000L;
                }
            } else {
                batteryText = null;
                batteryPercentage = 0;
                batteryOverHundred = 0;
            }
            // 0x7000 is the title's own bit 0x1000 plus the view-model and invalidation bits.
            if ((dirtyFlags & 0x7000L) != 0L) {
                ObservableField<String> homeTitleField;
                if (viewModel != null) {
                    homeTitleField = viewModel.homeTitle;
                } else {
                    homeTitleField = null;
                }
                updateRegistration(12, homeTitleField);
                if (homeTitleField != null) {
                    homeTitle = homeTitleField.get();
                } else {
                    homeTitle = null;
                }
            } else {
                homeTitle = null;
            }
        } else {
            arrowDrawable = null;
            onMessageClick = null;
            onFindChargerClick = null;
            authenticationDrawable = null;
            onRemindClick = null;
            authenticationStateField = null;
            onFenceSwitchClick = null;
            onExitExperienceClick = null;
            onFencePageClick = null;
            onAuthenticationClick = null;
            onBindCarClick = null;
            enduranceText = null;
            onRemoteControlClick = null;
            batteryText = null;
            homeTitle = null;
            fenceSwitchText = null;
            fenceTipsText = null;
            noticeText = null;
            messageCount = 0;
            batteryPercentage = 0;
            batteryOverHundred = 0;
            authenticationLayoutVisibility = 0;
            bindCarVisibility = 0;
            exitExperienceVisibility = 0;
            isStateOne = 0;
            showRemoteControlTips = false;
            messageOverflow = 0;
            isStateFour = 0;
            authenticationState = 0;
            isStateTwo = 0;
            enduranceIconVisibility = 0;
            enduranceTextVisibility = 0;
            electricQuantityVisibility = 0;
            remoteControlGroupVisibility = 0;
            fenceOpen = false;
            remoteControlHintVisibility = 0;
            messageCountTextSize = 0.0F;
            messageCountVisibility = 0;
        }
        int batteryIconVisibility;
        int batteryTextVisibility;
        // Runs only on the not-over-100 path. Example: 80 hides the empty icon and shows "80"; 0
        // shows the empty icon and hides the value.
        if ((dirtyFlags & 0x20000000080000L) != 0L) {
            int hasBattery;
            if (batteryPercentage > 0) {
                hasBattery = 1;
            } else {
                hasBattery = 0;
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                if (hasBattery != 0) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            if ((dirtyFlags & 0x20000000000000L) != 0L) {
                if (hasBattery != 0) {
                    dirtyFlags2 |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
            // Both results are recomputed below when the over-100 path applies, so these only
            // matter for values up to 100.
            batteryIconVisibility = (dirtyFlags & 0x80000L) != 0L && hasBattery != 0 ? 8 : 0;
            if ((dirtyFlags & 0x20000000000000L) != 0L && hasBattery == 0) {
                batteryTextVisibility = 8;
            } else {
                batteryTextVisibility = 0;
            }
        } else {
            batteryTextVisibility = 0;
            batteryIconVisibility = 0;
        }
        String messageCountText;
        // Built only when the non-overflow marker is set; for overflowing counts this stays null
        // and "99+" is used instead.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            messageCountText = String.valueOf(messageCount);
        } else {
            messageCountText = null;
        }
        // Both bits are the "tips off" markers, so airConditionerOpen is read and registered only
        // while the remote-control tips flag is false.
        long airConditionerFlags = dirtyFlags & 0x800000000008000L;
        int airConditionerVisibility;
        String remoteControlTipsText;
        if (airConditionerFlags == 0L && (dirtyFlags2 & 0x20L) == 0L) {
            remoteControlTipsText = null;
            airConditionerVisibility = 0;
        } else {
            if (airConditionerFlags != 0L) {
                ObservableBoolean airConditionerOpenField;
                if (viewModel != null) {
                    airConditionerOpenField = viewModel.airConditionerOpen;
                } else {
                    airConditionerOpenField = null;
                }
                updateRegistration(2, airConditionerOpenField);
                boolean airConditionerOpen;
                if (airConditionerOpenField != null) {
                    airConditionerOpen = airConditionerOpenField.get();
                } else {
                    airConditionerOpen = false;
                }
                if ((dirtyFlags & 0x8000L) != 0L) {
                    if (airConditionerOpen) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x800000000000000L) != 0L) {
                    if (airConditionerOpen) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                if ((dirtyFlags & 0x8000L) != 0L) {
                    Resources resources;
                    int tipsResId;
                    // With tips off, an open air conditioner swaps the tips text for
                    // air_conditioner_had_open; closed shows remote_control_tips.
                    if (airConditionerOpen) {
                        resources = this.tvRemoteControlTips.getResources();
                        tipsResId = com.lorrirex.honda.R.string.air_conditioner_had_open;
                    } else {
                        resources = this.tvRemoteControlTips.getResources();
                        tipsResId = com.lorrirex.honda.R.string.remote_control_tips;
                    }
                    remoteControlTipsText = resources.getString(tipsResId);
                } else {
                    remoteControlTipsText = null;
                }
                if ((dirtyFlags & 0x800000000000000L) != 0L) {
                    // With tips off, the air-conditioner icon is visible only while it is open.
                    airConditionerVisibility = airConditionerOpen ? 0 : 8;
                } else {
                    airConditionerVisibility = 0;
                }
            } else {
                remoteControlTipsText = null;
                airConditionerVisibility = 0;
            }
            // Recomputes the state-4 flag from the current field value. Example: only
            // showStatusGroup changed while the state is 4; the earlier section left the flag at
            // 0, and this recompute sets it to 1 so the status group is still hidden.
            if ((dirtyFlags2 & 0x20L) != 0L) {
                if (viewModel != null) {
                    authenticationStateField = viewModel.authenticationState;
                }
                updateRegistration(8, authenticationStateField);
                isStateFour = (authenticationStateField != null ? authenticationStateField.get() : authenticationState) == 4 ? 1 : 0;
            }
        }
        // With tips on, these override the values above: the text is always remote_control_tips
        // and the air-conditioner icon is hidden, whatever airConditionerOpen holds.
        if ((dirtyFlags & 0x6006L) != 0L) {
            if (showRemoteControlTips) {
                remoteControlTipsText = this.tvRemoteControlTips.getResources().getString(com.lorrirex.honda.R.string.remote_control_tips);
            }
            if (showRemoteControlTips) {
                airConditionerVisibility = 8;
            }
        } else {
            remoteControlTipsText = null;
            airConditionerVisibility = 0;
        }
        int batteryEmptyIconVisibility;
        int batteryValueVisibility;
        // Over 100 forces the empty icon visible and the value hidden; otherwise the positive/zero
        // results from above are used.
        if ((dirtyFlags & 0x6800L) != 0L) {
            batteryEmptyIconVisibility = batteryOverHundred != 0 ? 0 : batteryIconVisibility;
            batteryValueVisibility = batteryOverHundred != 0 ? 8 : batteryTextVisibility;
        } else {
            batteryEmptyIconVisibility = 0;
            batteryValueVisibility = 0;
        }
        String messageCountDisplay;
        if ((dirtyFlags & 0x6040L) != 0L) {
            // Chooses between "99+" and the plain count computed above; the size and visibility
            // were set in the same section.
            messageCountDisplay = messageOverflow != 0 ? "99+" : messageCountText;
        } else {
            messageCountDisplay = null;
        }
        int authenticationVisibility;
        int authenticationGroupBaseVisibility;
        if ((dirtyFlags & 0x2000000000006101L) != 0L) {
            // from here on the flag covers state 2 as well as state 4
            if (isStateTwo != 0) {
                isStateFour = 1;
            }
            // Marker 0x4000000 or 0x2000000 records, for the not-state-1 case, whether the flag
            // (state 2 or 4) holds.
            if ((dirtyFlags & 0x2000000000000000L) != 0L) {
                if (isStateFour != 0) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                if (isStateFour != 0) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            // When the flag is clear this sets 0x200000000000000, the only bit that lets
            // showStatusGroup be read below.
            if ((dirtyFlags & 0x6101L) != 0L) {
                dirtyFlags = isStateFour != 0 ? dirtyFlags | 0x400000000000000L : dirtyFlags | 0x200000000000000L;
            }
            // The authentication group base is hidden for states 2 and 4 only when the not-state-1
            // marker is present.
            authenticationGroupBaseVisibility = (dirtyFlags & 0x2000000000000000L) != 0L && isStateFour != 0 ? 8 : 0;
            // The authentication icon is visible only in states 2 and 4 and hidden in every other
            // state.
            authenticationVisibility = (dirtyFlags & 0x6100L) != 0L ? isStateFour != 0 ? 0 : 8 : 0;
        } else {
            authenticationVisibility = 0;
            authenticationGroupBaseVisibility = 0;
            isStateFour = 0;
        }
        int authenticationGroupVisibility;
        if ((dirtyFlags & 0x6100L) != 0L) {
            // State 1 hides the group outright; otherwise the base from above applies, so states
            // 1, 2 and 4 hide it and the rest show it.
            authenticationGroupVisibility = isStateOne != 0 ? 8 : authenticationGroupBaseVisibility;
        } else {
            authenticationGroupVisibility = 0;
        }
        long statusGroupFlags = dirtyFlags & 0x200000000000000L;
        int statusGroupVisibility;
        int statusGroupFieldVisibility;
        // showStatusGroup is read and registered only when the state is neither 2 nor 4, since
        // those states hide the group regardless.
        if (statusGroupFlags != 0L) {
            ObservableBoolean showStatusGroupField;
            if (viewModel != null) {
                showStatusGroupField = viewModel.showStatusGroup;
            } else {
                showStatusGroupField = null;
            }
            statusGroupVisibility = 0;
            updateRegistration(0, showStatusGroupField);
            boolean showStatusGroup;
            if (showStatusGroupField != null) {
                showStatusGroup = showStatusGroupField.get();
            } else {
                showStatusGroup = false;
            }
            if (statusGroupFlags != 0L) {
                dirtyFlags = showStatusGroup ? dirtyFlags | 0x1000000000L : dirtyFlags | 0x800000000L;
            }
            if (!showStatusGroup) {
                statusGroupFieldVisibility = 8;
            } else {
                statusGroupFieldVisibility = 0;
            }
        } else {
            statusGroupVisibility = 0;
            statusGroupFieldVisibility = 0;
        }
        long stateGroupFlags = dirtyFlags & 0x6101L;
        if (stateGroupFlags != 0L) {
            // Example: state 3 with showStatusGroup true shows the group, and false hides it;
            // state 4 hides it even if showStatusGroup is true.
            statusGroupVisibility = isStateFour != 0 ? 8 : statusGroupFieldVisibility;
        }
        // Applied only on a state change, a view-model change or a full invalidation; a
        // showStatusGroup change alone updates just the status group below.
        if ((dirtyFlags & 0x6100L) != 0L) {
            groupAuthentication.setVisibility(authenticationGroupVisibility);
            ivBindCar.setVisibility(bindCarVisibility);
            ImageViewBindingAdapter.setImageDrawable(ivAuthentication, authenticationDrawable);
            ivAuthentication.setVisibility(authenticationVisibility);
            rlAuthentication.setVisibility(authenticationLayoutVisibility);
            tvExitExperience.setVisibility(exitExperienceVisibility);
        }
        if (stateGroupFlags != 0L) {
            groupStatus.setVisibility(statusGroupVisibility);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivArrow, arrowDrawable);
        }
        // Each view gets its command from the view model, or null when there is no view model, via
        // ViewBindingAdapter.setStyle.
        if ((dirtyFlags & 0x6000L) != 0L) {
            ViewBindingAdapter.setStyle(ivFindCharger, onFindChargerClick);
            ViewBindingAdapter.setStyle(ivStatusIcon, onRemindClick);
            ViewBindingAdapter.setStyle(this.ivMessage, onMessageClick);
            ViewBindingAdapter.setStyle(rlRemoteControl, onRemoteControlClick);
            ViewBindingAdapter.setStyle(ivBindCar, onBindCarClick);
            ViewBindingAdapter.setStyle(ivAuthentication, onAuthenticationClick);
            ViewBindingAdapter.setStyle(rlFenceEntry, onFencePageClick);
            ViewBindingAdapter.setStyle(tvExitExperience, onExitExperienceClick);
            ViewBindingAdapter.setStyle(tvFenceSwitch, onFenceSwitchClick);
        }
        // Endurance text and both visibilities are applied together so the icon and the value
        // never disagree.
        if ((dirtyFlags & 0x6020L) != 0L) {
            this.ivEnduranceEmpty.setVisibility(enduranceIconVisibility);
            TextViewBindingAdapter.setText(tvEnduranceValue, enduranceText);
            tvEnduranceValue.setVisibility(enduranceTextVisibility);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            ivBatteryEmpty.setVisibility(batteryEmptyIconVisibility);
            TextViewBindingAdapter.setText(tvBatteryValue, batteryText);
            tvBatteryValue.setVisibility(batteryValueVisibility);
        }
        // Tips text and air-conditioner icon share mask 0x6006, so a change to either source
        // refreshes both.
        if ((dirtyFlags & 0x6006L) != 0L) {
            ivAirConditioner.setVisibility(airConditionerVisibility);
            TextViewBindingAdapter.setText(this.tvRemoteControlTips, remoteControlTipsText);
        }
        if ((dirtyFlags & 0x7000L) != 0L) {
            TextViewBindingAdapter.setText(tvHomeTitle, homeTitle);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            // The home title is hidden along with the electric quantity view when
            // showElectricQuantity is false.
            tvHomeTitle.setVisibility(electricQuantityVisibility);
            electricQuantityView.setVisibility(electricQuantityVisibility);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            groupRemoteControl.setVisibility(remoteControlGroupVisibility);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            // A closed fence makes the fence entry non-clickable.
            rlFenceEntry.setClickable(fenceOpen);
            TextViewBindingAdapter.setText(tvFenceSwitch, fenceSwitchText);
            TextViewBindingAdapter.setText(tvFenceTips, fenceTipsText);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            tvRemoteControlHint.setVisibility(remoteControlHintVisibility);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            TextViewBindingAdapter.setText(tvNotice, noticeText);
        }
        // Text, size and visibility are set together from one message-count reading.
        if ((dirtyFlags & 0x6040L) != 0L) {
            TextViewBindingAdapter.setText(tvMessageCount, messageCountDisplay);
            TextViewBindingAdapter.setTextSize(tvMessageCount, messageCountTextSize);
            tvMessageCount.setVisibility(messageCountVisibility);
        }
    }

    /**
     * Uses the default binding component; see the four-argument overload.
     */
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_home under the given parent; with attachToRoot false the parent supplies
     * layout params but the view is not added to it.
     */
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HomeFragmentBinding) DataBindingUtil.inflate(inflater, com.lorrirex.honda.R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so root layout params from a parent are not applied.
     */
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached and then checks the root tag through bind.
     */
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lorrirex.honda.R.layout.fragment_home, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not the one marking the root of this layout, throwing a
     * RuntimeException that includes the actual tag; only a matching view reaches the constructor.
     */
    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragmentBinding(bindingComponent, view);
    }
}
