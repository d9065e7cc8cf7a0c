/*
 * Connects the mine screen's layout to a MineViewModel and keeps its views in step with the
 * model's observable fields. A setter or an observable change ORs one bit into dirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the lock. It updates
 * only the views whose bits are set, and re-registers each observable it reads so that later
 * changes come back through onFieldChange. Click commands are copied from the model on a model or
 * full change, and the about row gets one shared listener that calls the model's onAboutClick. The
 * static inflate and bind methods build the binding only after checking the root view's layout
 * tag.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.mine.viewmodel.MineViewModel;
import com.lorrirex.honda.utils.binding.ImageBindingAdapter;
import com.lorrirex.honda.utils.binding.ViewBindingAdapter;
import com.lorrirex.honda.utils.binding.BindingCommand;

/**
 * Binds the "mine" screen to a MineViewModel. Each bit of dirtyFlags marks one source as stale:
 * 0x1 verifyIcon, 0x2 userName, 0x4 avatarUrl, 0x8 carModel, 0x10 chargerInfo, 0x20
 * avatarPlaceholder, 0x40 servicePhone, 0x80 verifyState, 0x100 rescuePhone, 0x200 the view model
 * itself, 0x400 a full rebind.
 */
public class FragmentMineBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

  /**
   * Stays null, so mapBindings looks up no included layouts for this binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps a view id to its slot in the bindings array for views that need only a reference and no
   * bound value; slots 17 to 30 are filled this way.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x400 before
   * any pass runs. Every read and write of the field happens inside synchronized (this).
   */
  private long dirtyFlags = -1L;

  /**
   * Source of every bound value and command. With null, texts are bound to null, both phones count
   * as empty and are hidden, and an about click does nothing.
   */
  @Nullable
  private MineViewModel viewModel;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCarArrow;

  @NonNull
  public final ImageView ivChargerArrow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMyCar;

  @NonNull
  public final ImageView ivMyCharger;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVerifyIcon;

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final TextView tvCarModel;

  @NonNull
  private final ConstraintLayout layoutPhones;

  @NonNull
  private final TextView tvServicePhoneLabel;

  @NonNull
  private final TextView tvRescuePhoneLabel;

  @NonNull
  public final RelativeLayout rlCarEntry;

  @NonNull
  public final RelativeLayout rlCarInfo;

  @NonNull
  public final RelativeLayout rlCharge;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final RelativeLayout rlVerifyState;

  @NonNull
  public final TextView tvRescuePhone;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvVerifyState;

  @NonNull
  public final TextView tvMyCharger;

  @NonNull
  public final TextView tvMyCar;

  @NonNull
  public final TextView tvChargerInfo;

  @NonNull
  public final TextView tvServiceCall;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewDivider;

  /**
   * One listener with source id 1, created in the constructor and attached only to rlAbout on a
   * full pass; its clicks arrive at _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener clickListener;

  static {
    sIncludes = null;
    // Slots 17 to 30 come after slots 0 to 16, which hold the views that receive bound values,
    // giving 31 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar, 17);
    sViewsWithIds.put(R.id.iv_logo, 18);
    sViewsWithIds.put(R.id.rl_verify_state, 19);
    sViewsWithIds.put(R.id.rl_car_info, 20);
    sViewsWithIds.put(R.id.iv_my_car, 21);
    sViewsWithIds.put(R.id.tv_mycar, 22);
    sViewsWithIds.put(R.id.iv_car_arrow, 23);
    sViewsWithIds.put(R.id.view_divider, 24);
    sViewsWithIds.put(R.id.iv_my_charger, 25);
    sViewsWithIds.put(R.id.iv_charger_arrow, 26);
    sViewsWithIds.put(R.id.tv_my_charger, 27);
    sViewsWithIds.put(R.id.iv_about, 28);
    sViewsWithIds.put(R.id.tv_about, 29);
    sViewsWithIds.put(R.id.tv_service_call, 30);
  }

  public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 is the number of local observable slots, matching ids 0 to 8 used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 9);
    // Fills a 31-slot array with the root's views: slots 0 to 16 are found by their binding tags
    // and slots 17 to 30 through sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
    this.tvServicePhone = (TextView) bindings[13];
    // Each view that receives bound values has its tag cleared once it has been found. Views taken
    // from sViewsWithIds, such as ivAbout next, keep their tags.
    this.tvServicePhone.setTag(null);
    this.ivAbout = (ImageView) bindings[28];
    this.ivAvatar = (ImageView) bindings[7];
    this.ivAvatar.setTag(null);
    this.ivCarArrow = (ImageView) bindings[23];
    this.ivChargerArrow = (ImageView) bindings[26];
    this.ivLogo = (ImageView) bindings[18];
    this.ivMyCar = (ImageView) bindings[21];
    this.ivMyCharger = (ImageView) bindings[25];
    this.ivSetting = (ImageView) bindings[1];
    this.ivSetting.setTag(null);
    this.ivVerifyIcon = (ImageView) bindings[3];
    this.ivVerifyIcon.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvCarModel = (TextView) bindings[10];
    this.tvCarModel.setTag(null);
    this.layoutPhones = (ConstraintLayout) bindings[12];
    this.layoutPhones.setTag(null);
    this.tvServicePhoneLabel = (TextView) bindings[14];
    this.tvServicePhoneLabel.setTag(null);
    this.tvRescuePhoneLabel = (TextView) bindings[16];
    this.tvRescuePhoneLabel.setTag(null);
    this.rlCarEntry = (RelativeLayout) bindings[11];
    this.rlCarEntry.setTag(null);
    this.rlCarInfo = (RelativeLayout) bindings[20];
    this.rlCharge = (RelativeLayout) bindings[8];
    this.rlCharge.setTag(null);
    this.rlAbout = (RelativeLayout) bindings[9];
    this.rlAbout.setTag(null);
    this.rlUserInfo = (RelativeLayout) bindings[2];
    this.rlUserInfo.setTag(null);
    this.rlVerifyState = (RelativeLayout) bindings[19];
    this.tvRescuePhone = (TextView) bindings[15];
    this.tvRescuePhone.setTag(null);
    this.spaceStatusBar = (Space) bindings[17];
    this.tvAbout = (TextView) bindings[29];
    this.tvVerifyState = (TextView) bindings[6];
    this.tvVerifyState.setTag(null);
    this.tvMyCharger = (TextView) bindings[27];
    this.tvMyCar = (TextView) bindings[22];
    this.tvChargerInfo = (TextView) bindings[5];
    this.tvChargerInfo.setTag(null);
    this.tvServiceCall = (TextView) bindings[30];
    this.tvUserName = (TextView) bindings[4];
    this.tvUserName.setTag(null);
    this.viewDivider = (View) bindings[24];
    // Tags the root with this binding so that the binding can be found again from the view.
    setRootTag(root);
    // listeners
    this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Runs last, so the first pass, flagged 0x400, finds every view field and clickListener
    // already in place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x400 alone passes every mask in executeBindings because each mask includes that bit.
      // Replacing the flags rather than OR-ing into them is therefore enough, since a full pass
      // covers all the other bits.
      dirtyFlags = 0x400L;
    }
    // Schedules executeBindings instead of binding at once, so several changes in a row can share
    // one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including a lone 0x400, means a pass is still owed.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 9 is the variable id this binding routes to setViewModel, the same id later passed to
      // notifyPropertyChanged. Any other id returns false, telling the caller that the variable
      // was not applied.
      if (9 == variableId) {
        setViewModel((MineViewModel) variable);
      }
      else {
        variableSet = false;
          }
    return variableSet;
  }

  public void setViewModel(@Nullable MineViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x200 is part of every mask in executeBindings. A new model therefore re-reads all of its
      // fields and moves every observable slot over to the new model's observables.
      dirtyFlags |= 0x200L;
    }
    // Reports the change under id 9 to anything that observes this binding itself.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Nullable
  public MineViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that executeBindings gave to updateRegistration. Each case casts to
    // the type registered in that slot and sets that source's bit; for example, case 3, carModel,
    // sets 0x8.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVerifyIcon((ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelAvatarUrl((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelCarModel((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeViewModelChargerInfo((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeViewModelAvatarPlaceholder((ObservableInt) object, fieldId);
      case 6 :
        return onChangeViewModelServicePhone((ObservableField<String>) object, fieldId);
      case 7 :
        return onChangeViewModelVerifyState((ObservableField<String>) object, fieldId);
      case 8 :
        return onChangeViewModelRescuePhone((ObservableField<String>) object, fieldId);
    }
    // executeBindings registers no slot beyond 8, so any other id reports no change.
    return false;
  }
  private boolean onChangeViewModelVerifyIcon(ObservableInt viewModelVerifyIcon, int fieldId) {
    // fieldId 0 is the whole-value change that ObservableInt and ObservableField report on set.
    // Returning true makes the base class request a rebind; any other id leaves the flags alone
    // and asks for none.
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUserName(ObservableField<String> viewModelUserName, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAvatarUrl(ObservableField<String> viewModelAvatarUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCarModel(ObservableField<String> viewModelCarModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelChargerInfo(ObservableField<String> viewModelChargerInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAvatarPlaceholder(ObservableInt viewModelAvatarPlaceholder, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelServicePhone(ObservableField<String> viewModelServicePhone, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVerifyState(ObservableField<String> viewModelVerifyState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRescuePhone(ObservableField<String> viewModelRescuePhone, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step. A change that arrives while the views are
    // being updated sets fresh bits and gets its own pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Reads the model once into a local, so the whole pass binds against one model object.
    MineViewModel viewModel = this.viewModel;
    // Each value starts as null, 0 or false and keeps that when the model is null or its block is
    // skipped. A skipped value is never written to a view, because each setter further on checks
    // the same mask that guards its computation.
    BindingCommand viewModelDialServicePhoneCommand = null;
    BindingCommand viewModelUserInfoClickCommand = null;
    BindingCommand viewModelCarEntryClickCommand = null;
    BindingCommand viewModelChargeClickCommand = null;
    BindingCommand viewModelSettingClickCommand = null;
    BindingCommand viewModelDialRescuePhoneCommand = null;
    ObservableInt viewModelVerifyIcon = null;
    int viewModelVerifyIconGet = 0;
    ObservableField<String> viewModelUserName = null;
    String viewModelUserNameGet = null;
    ObservableField<String> viewModelAvatarUrl = null;
    String viewModelAvatarUrlGet = null;
    ObservableInt viewModelAvatarPlaceholder = null;
    int viewModelAvatarPlaceholderGet = 0;
    ObservableField<String> viewModelCarModel = null;
    String viewModelCarModelGet = null;
    ObservableField<String> viewModelChargerInfo = null;
    String viewModelChargerInfoGet = null;
    ObservableField<String> viewModelServicePhone = null;
    String viewModelServicePhoneGet = null;
    boolean viewModelServicePhoneIsEmpty = false;
    int servicePhoneVisibility = 0;
    boolean hasServicePhone = false;
    ObservableField<String> viewModelVerifyState = null;
    String viewModelVerifyStateGet = null;
    ObservableField<String> viewModelRescuePhone = null;
    String viewModelRescuePhoneGet = null;
    boolean viewModelRescuePhoneIsEmpty = false;
    int rescuePhoneVisibility = 0;
    int layoutPhonesVisibility = 0;

    // 0x7ff covers all eleven source bits. When none of them is set, the flags are zero, so no
    // later check matches and the pass changes no view.
    if ((dirtyFlags & 0x7ffL) != 0) {
          // The six commands are plain fields, not observables, so they are read only when the
          // model is set or everything is invalidated. A later change to one of them takes effect
          // only after setViewModel runs again.
          if ((dirtyFlags & 0x600L) != 0) {
                    if (viewModel != null) {
                        viewModelDialServicePhoneCommand = viewModel.dialServicePhoneCommand;
                        viewModelUserInfoClickCommand = viewModel.userInfoClickCommand;
                        viewModelCarEntryClickCommand = viewModel.carEntryClickCommand;
                        viewModelChargeClickCommand = viewModel.chargeClickCommand;
                        viewModelSettingClickCommand = viewModel.settingClickCommand;
                        viewModelDialRescuePhoneCommand = viewModel.dialRescuePhoneCommand;
                    }
          }
          if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        viewModelVerifyIcon = viewModel.verifyIcon;
                    }
                    // Runs even with a null model; passing null frees slot 0, so the old model's
                    // verifyIcon no longer triggers rebinds.
                    updateRegistration(0, viewModelVerifyIcon);
                    if (viewModelVerifyIcon != null) {
                        viewModelVerifyIconGet = viewModelVerifyIcon.get();
                    }
          }
          if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        viewModelUserName = viewModel.userName;
                    }
                    updateRegistration(1, viewModelUserName);
                    if (viewModelUserName != null) {
                        viewModelUserNameGet = viewModelUserName.get();
                    }
          }
          // avatarUrl and avatarPlaceholder share one block and one image load, so a change to
          // either one (0x4 or 0x20) reloads the avatar with both current values.
          if ((dirtyFlags & 0x624L) != 0) {
                    if (viewModel != null) {
                        viewModelAvatarUrl = viewModel.avatarUrl;
                        viewModelAvatarPlaceholder = viewModel.avatarPlaceholder;
                    }
                    updateRegistration(2, viewModelAvatarUrl);
                    updateRegistration(5, viewModelAvatarPlaceholder);
                    if (viewModelAvatarUrl != null) {
                        viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                    }
                    if (viewModelAvatarPlaceholder != null) {
                        viewModelAvatarPlaceholderGet = viewModelAvatarPlaceholder.get();
                    }
          }
          if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModel != null) {
                        viewModelCarModel = viewModel.carModel;
                    }
                    updateRegistration(3, viewModelCarModel);
                    if (viewModelCarModel != null) {
                        viewModelCarModelGet = viewModelCarModel.get();
                    }
          }
          if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModel != null) {
                        viewModelChargerInfo = viewModel.chargerInfo;
                    }
                    updateRegistration(4, viewModelChargerInfo);
                    if (viewModelChargerInfo != null) {
                        viewModelChargerInfoGet = viewModelChargerInfo.get();
                    }
          }
          // Runs when the service phone or the rescue phone changes (0x40 or 0x100), because the
          // phones layout's visibility below depends on both.
          if ((dirtyFlags & 0x740L) != 0) {
                    if (viewModel != null) {
                        viewModelServicePhone = viewModel.servicePhone;
                    }
                    // Slot 6 is registered again even on a pass where only the rescue phone
                    // changed, because the phones layout decision reads this value.
                    updateRegistration(6, viewModelServicePhone);
                    if (viewModelServicePhone != null) {
                        viewModelServicePhoneGet = viewModelServicePhone.get();
                    }
                    // A null service phone and an empty string both count as empty and hide the
                    // number.
                    viewModelServicePhoneIsEmpty = TextUtils.isEmpty(viewModelServicePhoneGet);
                    if ((dirtyFlags & 0x640L) != 0) {
                        if (viewModelServicePhoneIsEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if ((dirtyFlags & 0x640L) != 0) {
                        // 8 is View.GONE and 0 is View.VISIBLE. The number and its title are only
                        // hidden when the service phone changes, not when only the rescue phone does.
                        servicePhoneVisibility = viewModelServicePhoneIsEmpty ? 8 : 0;
                    }
                    // Computed on every run of this block, including a rescue-phone-only one,
                    // because layoutPhonesVisibility needs it. For example, if rescuePhone changes
                    // while servicePhone is "555", hasServicePhone is true and the phones layout
                    // stays shown.
                    hasServicePhone = !viewModelServicePhoneIsEmpty;
                    if ((dirtyFlags & 0x740L) != 0) {
                        if (hasServicePhone) {
                                // 0x8000 (no service phone) is what makes the second rescue-phone read
                                // below run, so layoutPhonesVisibility has a value to copy.
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
          }
          if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModel != null) {
                        viewModelVerifyState = viewModel.verifyState;
                    }
                    updateRegistration(7, viewModelVerifyState);
                    if (viewModelVerifyState != null) {
                        viewModelVerifyStateGet = viewModelVerifyState.get();
                    }
          }
          // Entered on a rescue-phone, model or full change. A service-phone-only change (0x40)
          // skips this block, and the 0x8000 step that follows covers that case.
          if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModel != null) {
                        viewModelRescuePhone = viewModel.rescuePhone;
                    }
                    updateRegistration(8, viewModelRescuePhone);
                    if (viewModelRescuePhone != null) {
                        viewModelRescuePhoneGet = viewModelRescuePhone.get();
                    }
                    viewModelRescuePhoneIsEmpty = TextUtils.isEmpty(viewModelRescuePhoneGet);
                    if ((dirtyFlags & 0x8700L) != 0) {
                        if (viewModelRescuePhoneIsEmpty) {
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    // An empty or null rescue phone hides the rescue phone and its label.
                    rescuePhoneVisibility = viewModelRescuePhoneIsEmpty ? 8 : 0;
          }
    }
    // Repeats the rescue-phone read when there is no service phone. If only the service phone
    // changed (0x40), the block above did not read rescuePhone, yet layoutPhones needs its
    // visibility.
    if ((dirtyFlags & 0x8000L) != 0) {
            if (viewModel != null) {
                viewModelRescuePhone = viewModel.rescuePhone;
            }
            // When the block above has already run on this pass, this step repeats its read and
            // produces the same values.
            updateRegistration(8, viewModelRescuePhone);
            if (viewModelRescuePhone != null) {
                viewModelRescuePhoneGet = viewModelRescuePhone.get();
            }
            viewModelRescuePhoneIsEmpty = TextUtils.isEmpty(viewModelRescuePhoneGet);
            if ((dirtyFlags & 0x8700L) != 0) {
                if (viewModelRescuePhoneIsEmpty) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            rescuePhoneVisibility = viewModelRescuePhoneIsEmpty ? 8 : 0;
    }
    // Worked case: only servicePhone changes to "" (0x40). Its block sets 0x8000, the step above
    // reads a rescuePhone of "555" and gets visibility 0, and here the layout copies that 0, so it
    // stays shown for the rescue number.
    long layoutPhonesDirty = dirtyFlags & 0x740L;
    // With a service phone, the layout is always shown. With neither phone, it takes the rescue
    // phone's 8 and is hidden.
    if (layoutPhonesDirty != 0) {
            // shown while a service phone exists, otherwise follows the rescue phone
            layoutPhonesVisibility = hasServicePhone ? 0 : rescuePhoneVisibility;
    }

    // The text and both visibilities are set only on a service-phone, model or full change. A
    // rescue-phone-only change leaves them alone.
    if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.tvServicePhone, viewModelServicePhoneGet);
            this.tvServicePhone.setVisibility(servicePhoneVisibility);
        this.tvServicePhoneLabel.setVisibility(servicePhoneVisibility);
    }
    if ((dirtyFlags & 0x600L) != 0) {
            // Runs only on a model or full change, pairing each clickable view with the command
            // read at the top of the pass. Each phone text gets its own command.
            ViewBindingAdapter.setOnClickCommand(this.tvServicePhone, viewModelDialServicePhoneCommand);
            ViewBindingAdapter.setOnClickCommand(this.ivSetting, viewModelSettingClickCommand);
            ViewBindingAdapter.setOnClickCommand(this.rlCarEntry, viewModelCarEntryClickCommand);
            ViewBindingAdapter.setOnClickCommand(this.rlCharge, viewModelChargeClickCommand);
            ViewBindingAdapter.setOnClickCommand(this.rlUserInfo, viewModelUserInfoClickCommand);
            ViewBindingAdapter.setOnClickCommand(this.tvRescuePhone, viewModelDialRescuePhoneCommand);
    }
    if ((dirtyFlags & 0x624L) != 0) {
            // The placeholder value is passed as both of the last two arguments. With no model,
            // the URL is null and that value is 0.
            ImageBindingAdapter.loadImage(this.ivAvatar, viewModelAvatarUrlGet, viewModelAvatarPlaceholderGet, viewModelAvatarPlaceholderGet);
    }
    if ((dirtyFlags & 0x601L) != 0) {
            // viewModelVerifyIconGet is 0 when the model or its verifyIcon is null.
            ImageBindingAdapter.setImageResource(this.ivVerifyIcon, viewModelVerifyIconGet);
    }
    if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.tvCarModel, viewModelCarModelGet);
    }
    if (layoutPhonesDirty != 0) {
            // Applied on a service-phone, rescue-phone, model or full change, which is a wider set
            // than for the service phone's own visibility.
            this.layoutPhones.setVisibility(layoutPhonesVisibility);
    }
    if ((dirtyFlags & 0x700L) != 0) {
            // The rescue phone and its label always share one visibility.
            this.tvRescuePhoneLabel.setVisibility(rescuePhoneVisibility);
            TextViewBindingAdapter.setText(this.tvRescuePhone, viewModelRescuePhoneGet);
            this.tvRescuePhone.setVisibility(rescuePhoneVisibility);
    }
        if ((dirtyFlags & 0x400L) != 0) {
        // Only a full pass attaches the listener. Because the click reads this.viewModel at click
        // time, a new model needs no reattaching.
        this.rlAbout.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.tvVerifyState, viewModelVerifyStateGet);
    }
    if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.tvChargerInfo, viewModelChargerInfoGet);
    }
    if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserName, viewModelUserNameGet);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    MineViewModel viewModel = this.viewModel;
    // sourceId is not checked, because clickListener, with id 1, is given only to rlAbout.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      // A click that arrives while no model is set does nothing.
      viewModel.onAboutClick();
    }
  }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component for the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding that matches it; the cast
        // expects that binding to be this class.
        return (FragmentMineBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a parent, then checks
        // the tag and binds the root.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // throws here instead of being cast into the wrong fields.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }

}
