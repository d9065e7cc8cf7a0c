/*
 * Connects the views of the activity_remote_control layout to a RemoteControlViewModel through
 * Android data binding. setViewModel, invalidateAll or a change in one of six observables sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock. It re-reads only the view-model fields whose bits are set, re-registers
 * listeners on them, and writes the results into the lock icon, thermometer icon, temperature
 * text, signal icon and four buttons. The static inflate and bind methods build an instance from a
 * layout or from an already inflated view.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.viewmodel.RemoteControlViewModel;
import com.lorrirex.honda.utils.adapter.ImageBindingAdapter;
import com.lorrirex.honda.utils.adapter.ViewBindingAdapter;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.widget.TitleBar;

/**
 * Bits of mDirtyFlags: 0x1 doorUnlocked, 0x2 temperatureText, 0x4 operationLocked, 0x8
 * carSwitchEnabled, 0x10 thermometerIcon and 0x20 airConditionerOn are each set by their onChange
 * handler. 0x40 marks a new view model and 0x80 a full refresh. Bits from 0x100 up are set only in
 * executeBindings' local copy, to record which way a value went.
 */
public class ActivityRemoteControlBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids of views with no bound expression to slots 9 to 22 of the bindings array. Slots 0
     * to 8 are located differently and have their tags cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.tv_temperature_txt, 10);
        sViewsWithIds.put(R.id.ll_car_exception, 11);
        sViewsWithIds.put(R.id.iv_car, 12);
        sViewsWithIds.put(R.id.tv_launcher, 13);
        sViewsWithIds.put(R.id.tv_tips, 14);
        sViewsWithIds.put(R.id.iv_up_back_door, 15);
        sViewsWithIds.put(R.id.iv_up_door, 16);
        sViewsWithIds.put(R.id.iv_down_back_door, 17);
        sViewsWithIds.put(R.id.iv_down_door, 18);
        sViewsWithIds.put(R.id.iv_cover, 19);
        sViewsWithIds.put(R.id.iv_snow, 20);
        sViewsWithIds.put(R.id.tv_air, 21);
        sViewsWithIds.put(R.id.remote_des, 22);
    }
    // views
    @NonNull
    public final Button btnUnlock;
    @NonNull
    public final Button btnAirConditionerOff;
    @NonNull
    public final Button btnAirConditionerOn;
    @NonNull
    public final Button btnLock;
    @NonNull
    public final ImageView ivCar;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivDownBackDoor;
    @NonNull
    public final ImageView ivDownDoor;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final ImageView ivSnow;
    @NonNull
    public final ImageView ivTemperature;
    @NonNull
    public final ImageView ivUpBackDoor;
    @NonNull
    public final ImageView ivUpDoor;
    @NonNull
    public final ImageView ivSignal;
    @NonNull
    public final LinearLayout llCarException;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    public final ImageView ivRemoteDesc;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvAir;
    @NonNull
    public final TextView tvLauncher;
    @NonNull
    public final TextView tvTemperatureValue;
    @NonNull
    public final TextView tvTemperatureText;
    @NonNull
    public final TextView tvTips;
    // variables
    @Nullable
    private RemoteControlViewModel viewModel;

    /**
     * Starts with every bit set, so hasPendingBindings is true from the start. The constructor's
     * invalidateAll then narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;
    public ActivityRemoteControlBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots, 0 to 5, that updateRegistration and
        // onFieldChange index.
        super(bindingComponent, root, 6);
        // 23 is the size of the bindings array, indices 0 to 22, as the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.btnUnlock = (Button) bindings[5];
        // Views at indices 0 to 8 are the ones executeBindings writes; their tags are cleared
        // after lookup, while views found through sViewsWithIds are left untouched.
        this.btnUnlock.setTag(null);
        this.btnAirConditionerOff = (Button) bindings[4];
        this.btnAirConditionerOff.setTag(null);
        this.btnAirConditionerOn = (Button) bindings[8];
        this.btnAirConditionerOn.setTag(null);
        this.btnLock = (Button) bindings[7];
        this.btnLock.setTag(null);
        this.ivCar = (ImageView) bindings[12];
        this.ivCover = (ImageView) bindings[19];
        this.ivDownBackDoor = (ImageView) bindings[17];
        this.ivDownDoor = (ImageView) bindings[18];
        this.ivLock = (ImageView) bindings[6];
        this.ivLock.setTag(null);
        this.ivSnow = (ImageView) bindings[20];
        this.ivTemperature = (ImageView) bindings[2];
        this.ivTemperature.setTag(null);
        this.ivUpBackDoor = (ImageView) bindings[15];
        this.ivUpDoor = (ImageView) bindings[16];
        this.ivSignal = (ImageView) bindings[3];
        this.ivSignal.setTag(null);
        this.llCarException = (LinearLayout) bindings[11];
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.ivRemoteDesc = (ImageView) bindings[22];
        this.titleBar = (TitleBar) bindings[9];
        this.tvAir = (TextView) bindings[21];
        this.tvLauncher = (TextView) bindings[13];
        this.tvTemperatureValue = (TextView) bindings[1];
        this.tvTemperatureValue.setTag(null);
        this.tvTemperatureText = (TextView) bindings[10];
        this.tvTips = (TextView) bindings[14];
        // invalidateAll comes last, so the first executeBindings sees 0x80 only after every view
        // field is assigned, and then fills all bound views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. 0x80 alone matches every mask in executeBindings
                // (0xc1, 0xc2, 0xc4, 0xe8, 0xc0, 0xd0), so any narrower pending bits are covered.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted and goes to setViewModel. Any other id returns false,
        // telling the caller this binding has no such variable.
        if (9 == variableId) {
            setViewModel((RemoteControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RemoteControlViewModel viewModel) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // view model.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 is in every mask in executeBindings, so a new view model re-reads every bound
            // value. The air conditioner flag is re-read only when the car switch is enabled.
            mDirtyFlags |= 0x40L;
        }
        // Notifies property listeners that variable 9 changed, then schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public RemoteControlViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Casts rely on slot 0 always
        // holding doorUnlocked, slot 1 temperatureText, and so on.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDoorUnlocked((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTemperatureText((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelOperationLocked((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCarSwitchEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelThermometerIcon((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelAirConditionerOn((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the five after it share one pattern. fieldId 0 means the whole observable
     * changed: it sets the handler's bit and returns true so the framework rebinds. Any other
     * fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelDoorUnlocked(ObservableBoolean ViewModelDoorUnlocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureText(android.databinding.ObservableField<String> ViewModelTemperatureText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 reaches only the operationLocked read and the alpha writes, both under mask 0xc4.
     */
    private boolean onChangeViewModelOperationLocked(ObservableBoolean ViewModelOperationLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 lies in mask 0xe8, so a switch change re-reads carSwitchEnabled and rewrites ivSignal's
     * visibility.
     */
    private boolean onChangeViewModelCarSwitchEnabled(ObservableBoolean ViewModelCarSwitchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 reaches only the thermometer block, mask 0xd0.
     */
    private boolean onChangeViewModelThermometerIcon(ObservableInt ViewModelThermometerIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 lies in the car-switch mask 0xe8, so an air conditioner change first re-reads
     * carSwitchEnabled. airConditionerOn is then read only if the switch is enabled.
     */
    private boolean onChangeViewModelAirConditionerOn(ObservableBoolean ViewModelAirConditionerOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared together under the lock. A change arriving while views
            // are being written therefore sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so every branch below works with the same view
        // model.
        RemoteControlViewModel viewModel = this.viewModel;
        Drawable viewModelDoorUnlockedDrawable;
        String viewModelTemperatureTextGet;
        BindingCommand viewModelLockAction;
        BindingCommand viewModelUnlockAction;
        BindingCommand viewModelAirConditionerOnAction;
        BindingCommand viewModelAirConditionerOffAction;
        float viewModelOperationLockedAlpha;
        int viewModelThermometerIconGet;
        boolean viewModelCarSwitchEnabledGet;
        // 0xff covers all eight input bits. With none set, every value takes its default in the
        // else branch and no view is written below.
        if ((dirtyFlags & 0xffL) != 0) {
            // Example: only doorUnlocked changed, so dirtyFlags is 0x1. This block runs, the
            // temperature (0xc2) and thermometer (0xd0) blocks are skipped, and only ivLock is
            // rewritten.
            long doorLockFlags = dirtyFlags & 0xc1L;
            if (doorLockFlags != 0) {
                ObservableBoolean viewModelDoorUnlocked;
                if (viewModel != null) {
                    viewModelDoorUnlocked = viewModel.doorUnlocked;
                } else {
                    viewModelDoorUnlocked = null;
                }
                // Moves slot 0's listener onto this observable, or removes it when the view model
                // is null, so later door changes reach case 0 of onFieldChange.
                updateRegistration(0, viewModelDoorUnlocked);
                boolean viewModelDoorUnlockedGet;
                if (viewModelDoorUnlocked != null) {
                    viewModelDoorUnlockedGet = viewModelDoorUnlocked.get();
                } else {
                    // A null view model or observable counts as locked, which gives the
                    // closed-lock drawable.
                    viewModelDoorUnlockedGet = false;
                }
                if (doorLockFlags != 0) {
                    dirtyFlags = viewModelDoorUnlockedGet ? dirtyFlags | 0x8000L : dirtyFlags | 0x4000L;
                }
                // Both drawables are loaded from resources through ivLock.
                viewModelDoorUnlockedDrawable = viewModelDoorUnlockedGet ? getDrawableFromResource(ivLock, R.drawable.control_icon_lock_open) : getDrawableFromResource(ivLock, R.drawable.control_icon_lock_close);
            } else {
                // This null is never applied, because setImageDrawable below runs under the same
                // 0xc1 mask; each value here follows that rule with its own mask.
                viewModelDoorUnlockedDrawable = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                android.databinding.ObservableField<String> viewModelTemperatureText;
                if (viewModel != null) {
                    viewModelTemperatureText = viewModel.temperatureText;
                } else {
                    viewModelTemperatureText = null;
                }
                updateRegistration(1, viewModelTemperatureText);
                if (viewModelTemperatureText != null) {
                    viewModelTemperatureTextGet = viewModelTemperatureText.get();
                } else {
                    // With no view model or observable, null text is passed on to the text
                    // adapter.
                    viewModelTemperatureTextGet = null;
                }
            } else {
                viewModelTemperatureTextGet = null;
            }
            long operationLockedFlags = dirtyFlags & 0xc4L;
            if (operationLockedFlags != 0) {
                ObservableBoolean viewModelOperationLocked;
                if (viewModel != null) {
                    viewModelOperationLocked = viewModel.operationLocked;
                } else {
                    viewModelOperationLocked = null;
                }
                updateRegistration(2, viewModelOperationLocked);
                boolean viewModelOperationLockedGet;
                if (viewModelOperationLocked != null) {
                    viewModelOperationLockedGet = viewModelOperationLocked.get();
                } else {
                    viewModelOperationLockedGet = false;
                }
                if (operationLockedFlags != 0) {
                    dirtyFlags = viewModelOperationLockedGet ? dirtyFlags | 0x2000L : dirtyFlags | 0x1000L;
                }
                // Locked operations dim all four buttons to 0.3 alpha; otherwise they are fully
                // opaque. A null view model also gives 1.0.
                viewModelOperationLockedAlpha = viewModelOperationLockedGet ? 0.3f : 1.0f;
            } else {
                // Never applied, since setAlpha below uses the same 0xc4 test.
                viewModelOperationLockedAlpha = 0.0f;
            }
            long carSwitchFlags = dirtyFlags & 0xe8L;
            if (carSwitchFlags != 0) {
                ObservableBoolean viewModelCarSwitchEnabled;
                if (viewModel != null) {
                    viewModelCarSwitchEnabled = viewModel.carSwitchEnabled;
                } else {
                    viewModelCarSwitchEnabled = null;
                }
                updateRegistration(3, viewModelCarSwitchEnabled);
                if (viewModelCarSwitchEnabled != null) {
                    viewModelCarSwitchEnabledGet = viewModelCarSwitchEnabled.get();
                } else {
                    viewModelCarSwitchEnabledGet = false;
                }
                if (carSwitchFlags != 0) {
                    // With the switch enabled, 0x800 is added to the local flags. That bit alone
                    // decides further down whether airConditionerOn is read.
                    if (viewModelCarSwitchEnabledGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                viewModelCarSwitchEnabledGet = false;
            }
            // The four commands are fetched only for a new view model or a full refresh; an
            // observable change never replaces them.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelLockAction = viewModel.lockAction;
                viewModelUnlockAction = viewModel.unlockAction;
                viewModelAirConditionerOnAction = viewModel.airConditionerOnAction;
                viewModelAirConditionerOffAction = viewModel.airConditionerOffAction;
            } else {
                viewModelLockAction = null;
                viewModelUnlockAction = null;
                viewModelAirConditionerOnAction = null;
                viewModelAirConditionerOffAction = null;
            }
            // 0xd0 covers a thermometer change, a new view model or a full refresh. A null view
            // model sends icon 0 to the adapter.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableInt viewModelThermometerIcon;
                if (viewModel != null) {
                    viewModelThermometerIcon = viewModel.thermometerIcon;
                } else {
                    viewModelThermometerIcon = null;
                }
                updateRegistration(4, viewModelThermometerIcon);
                if (viewModelThermometerIcon != null) {
                    viewModelThermometerIconGet = viewModelThermometerIcon.get();
                } else {
                    viewModelThermometerIconGet = 0;
                }
            } else {
                viewModelThermometerIconGet = 0;
            }
        } else {
            viewModelDoorUnlockedDrawable = null;
            viewModelTemperatureTextGet = null;
            viewModelLockAction = null;
            viewModelUnlockAction = null;
            viewModelAirConditionerOnAction = null;
            viewModelAirConditionerOffAction = null;
            viewModelOperationLockedAlpha = 0.0f;
            viewModelThermometerIconGet = 0;
            viewModelCarSwitchEnabledGet = false;
        }
        // 0x800 is set only when mask 0xe8 matched and the switch was enabled. With the switch
        // off, airConditionerOn is neither read nor registered here.
        long airConditionerFlags = dirtyFlags & 0x800L;
        int signalVisibility = View.GONE;
        int viewModelAirConditionerOnVisibility;
        if (airConditionerFlags != 0) {
            ObservableBoolean viewModelAirConditionerOn;
            if (viewModel != null) {
                viewModelAirConditionerOn = viewModel.airConditionerOn;
            } else {
                viewModelAirConditionerOn = null;
            }
            updateRegistration(5, viewModelAirConditionerOn);
            boolean viewModelAirConditionerOnGet;
            if (viewModelAirConditionerOn != null) {
                viewModelAirConditionerOnGet = viewModelAirConditionerOn.get();
            } else {
                viewModelAirConditionerOnGet = false;
            }
            if (airConditionerFlags != 0) {
                dirtyFlags = viewModelAirConditionerOnGet ? dirtyFlags | 0x200L : dirtyFlags | 0x100L;
            }
            if (!viewModelAirConditionerOnGet) {
                viewModelAirConditionerOnVisibility = View.GONE;
            } else {
                viewModelAirConditionerOnVisibility = View.VISIBLE;
            }
        } else {
            // This default never reaches ivSignal: it is used only when signalFlags match with the
            // switch enabled, and that always sets 0x800 first.
            viewModelAirConditionerOnVisibility = View.VISIBLE;
        }
        // the signal icon is shown only while both the car switch and the air conditioner are on
        long signalFlags = dirtyFlags & 0xe8L;
        // Example: switch enabled and air conditioner on gives VISIBLE; switch enabled and off
        // gives GONE; switch disabled keeps the GONE from the declaration. The else value is not
        // applied, since setVisibility uses the same test.
        if (signalFlags != 0) {
            if (viewModelCarSwitchEnabledGet) {
                signalVisibility = viewModelAirConditionerOnVisibility;
            }
        } else {
            signalVisibility = View.VISIBLE;
        }
        // View.setAlpha needs API level 11, so on older builds the buttons keep their current
        // alpha.
        if ((dirtyFlags & 0xc4L) != 0 && getBuildSdkInt() >= 11) {
            this.btnUnlock.setAlpha(viewModelOperationLockedAlpha);
            this.btnAirConditionerOff.setAlpha(viewModelOperationLockedAlpha);
            this.btnAirConditionerOn.setAlpha(viewModelOperationLockedAlpha);
            this.btnLock.setAlpha(viewModelOperationLockedAlpha);
        }
        // Each button gets its BindingCommand through ViewBindingAdapter.apply. A null view model
        // passes null for all four.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingAdapter.apply(this.btnUnlock, viewModelUnlockAction);
            ViewBindingAdapter.apply(this.btnAirConditionerOff, viewModelAirConditionerOffAction);
            ViewBindingAdapter.apply(this.btnAirConditionerOn, viewModelAirConditionerOnAction);
            ViewBindingAdapter.apply(this.btnLock, viewModelLockAction);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Uses the framework's ImageView adapter to set the open or closed lock drawable
            // chosen above.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLock, viewModelDoorUnlockedDrawable);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Shares mask 0xd0 with the read above, so 0 is passed only when there is no view
            // model or observable.
            ImageBindingAdapter.setImage(this.ivTemperature, viewModelThermometerIconGet);
        }
        if (signalFlags != 0) {
            this.ivSignal.setVisibility(signalVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Shares mask 0xc2 with the read above, so a text change rewrites only this view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemperatureValue, viewModelTemperatureTextGet);
        }
    }
    /**
     * Inflates through DataBindingUtil with the default binding component, optionally attaching to
     * root.
     */
    @NonNull
    public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRemoteControlBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_remote_control, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent using the default component.
     */
    @NonNull
    public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, then hands the view to bind, which checks its
     * tag.
     */
    @NonNull
    public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_remote_control, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRemoteControlBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRemoteControlBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. Any other view, including one with no tag,
        // is rejected with a RuntimeException.
        if (!"layout/activity_remote_control_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRemoteControlBinding(bindingComponent, view);
    }
}
