/*
 * Keeps the personal-center screen's views in step with a PersonalCenterViewModel. Each of its
 * eleven observable fields owns one dirty bit, from 0x1 to 0x400. Replacing the view model sets
 * 0x800, and invalidateAll sets 0x1000. Change callbacks only set bits and ask for a rebind.
 * executeBindings later takes and clears the bits under the lock, re-reads only the values whose
 * masks match, re-registers listeners on those observables, and pushes the values into the
 * ItemViews, the avatar image and the bind-car text. Taps on the bind-car text go through one
 * listener to the view model's onBindCarClick.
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
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrirex.commonmodule.widget.ItemView;
import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.mine.viewmodel.PersonalCenterViewModel;
import com.lorrirex.honda.utils.binding.ImageBindingAdapter;
import com.lorrirex.honda.utils.binding.ViewBindingAdapter;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.widget.TitleBar;

/**
 * Implements the click Listener interface so that clickListener can route taps back into
 * _internalCallbackOnClick with its callback id.
 */
public class PersonalCenterBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Views without a binding tag are found by resource id instead. The values are their slots in
   * the mapBindings array, placed after the tagged slots 0–11.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titlebar, 12);
    sViewsWithIds.put(R.id.iv_avatar_arrow, 13);
  }
  // views
  @NonNull
  public final ItemView itemCarNumber;
  @NonNull
  public final ItemView itemCompanyAddress;
  @NonNull
  public final ItemView itemHomeAddress;
  @NonNull
  public final ItemView itemNickName;
  @NonNull
  public final ItemView itemVerifyStatus;
  @NonNull
  public final ImageView ivAvatarArrow;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final RelativeLayout headerLayout;
  @NonNull
  private final ImageView ivAvatar;
  @NonNull
  private final ItemView itemVehicleModel;
  @NonNull
  private final ItemView itemVin;
  @NonNull
  private final ItemView itemEngineNumber;
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  public final TextView tvBindCar;
  /**
   * Used only by tvBindCar. It is created once in the constructor and attached in executeBindings
   * when bit 0x1000 is set.
   */
  @Nullable
  private final android.view.View.OnClickListener clickListener;
  // variables
  @Nullable
  private PersonalCenterViewModel viewModel;

  // dirty flag
  private  long dirtyFlags = -1L;

  public PersonalCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
    // 11 is the number of observable slots, matching the local field ids 0–10 that onFieldChange
    // handles and updateRegistration is given.
    super(bindingComponent, rootView, 11);
    // Collects 14 views into one array. Tagged views land at 0–11, and the two id-only views from
    // sViewsWithIds land at 12 and 13.
    final Object[] bindings = mapBindings(bindingComponent, rootView, 14, sIncludes, sViewsWithIds);
    this.itemCarNumber = (ItemView) bindings[9];
    // Only views that mapBindings found by tag have their tag cleared; ivAvatarArrow and titleBar
    // were found by id, so they are left alone.
    this.itemCarNumber.setTag(null);
    this.itemCompanyAddress = (ItemView) bindings[5];
    this.itemCompanyAddress.setTag(null);
    this.itemHomeAddress = (ItemView) bindings[4];
    this.itemHomeAddress.setTag(null);
    this.itemNickName = (ItemView) bindings[3];
    this.itemNickName.setTag(null);
    this.itemVerifyStatus = (ItemView) bindings[10];
    this.itemVerifyStatus.setTag(null);
    this.ivAvatarArrow = (ImageView) bindings[13];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headerLayout = (RelativeLayout) bindings[1];
    this.headerLayout.setTag(null);
    this.ivAvatar = (ImageView) bindings[2];
    this.ivAvatar.setTag(null);
    this.itemVehicleModel = (ItemView) bindings[6];
    this.itemVehicleModel.setTag(null);
    this.itemVin = (ItemView) bindings[7];
    this.itemVin.setTag(null);
    this.itemEngineNumber = (ItemView) bindings[8];
    this.itemEngineNumber.setTag(null);
    this.titleBar = (TitleBar) bindings[12];
    this.tvBindCar = (TextView) bindings[11];
    this.tvBindCar.setTag(null);
    // Ties this binding to the root view. The listener built next carries callback id 1, and the
    // invalidateAll call after it overwrites the -1L starting flags with 0x1000 and schedules the
    // first binding pass.
    setRootTag(rootView);
    // listeners
    clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    // invalidate all pending bindings
    invalidateAll();
  }

  /**
   * Sets only bit 0x1000. Every mask in executeBindings includes 0x1000, so this one bit is enough
   * to refresh every view, and it is the only bit that attaches the bind-car click listener.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero bit means a change has been recorded that executeBindings has not yet taken and
    // cleared.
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
      // Id 9 is the only variable this layout accepts. Any other id returns false so the caller
      // knows it was not consumed, and an object of the wrong type throws ClassCastException at
      // the cast.
      if (9 == variableId) {
          setViewModel((PersonalCenterViewModel) variable);
      } else {
          variableSet = false;
      }
    return variableSet;
  }

  /**
   * Bit 0x800 is part of every mask in executeBindings, so a new view model, or null, refreshes
   * every view. It also re-reads the six click commands, which are plain fields and are otherwise
   * never re-read.
   */
  public void setViewModel(@Nullable PersonalCenterViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
        dirtyFlags |= 0x800L;
    }
    // Reports the change under the same id 9 to any property-change listeners on this binding.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Nullable
  public PersonalCenterViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Called when a registered observable changes; localFieldId is the slot given to
   * updateRegistration. Returning true tells the base class that a rebind is needed, and an
   * unknown slot returns false. Slot 7 is the only ObservableInt, so its cast differs from the
   * others.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onField0Changed((ObservableField<String>) object, fieldId);
      case 1 :
        return onField1Changed((ObservableField<String>) object, fieldId);
      case 2 :
        return onField2Changed((ObservableField<String>) object, fieldId);
      case 3 :
        return onField3Changed((ObservableField<String>) object, fieldId);
      case 4 :
        return onField4Changed((ObservableField<String>) object, fieldId);
      case 5 :
        return onField5Changed((ObservableField<String>) object, fieldId);
      case 6 :
        return onField6Changed((ObservableField<String>) object, fieldId);
      case 7 :
        return onField7Changed((ObservableInt) object, fieldId);
      case 8 :
        return onField8Changed((ObservableField<String>) object, fieldId);
      case 9 :
        return onField9Changed((ObservableField<String>) object, fieldId);
      case 10 :
        return onField10Changed((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Observable fields report a new value with field id 0, so only that id marks bit 0x1, the
   * company address; other ids return false. The other onFieldNChanged methods follow the same
   * pattern, with slot N setting bit 1<<N: for example, slot 7 (avatarRes) sets 0x80 and slot 10
   * (nickName) sets 0x400.
   */
  private boolean onField0Changed(ObservableField<String> ViewModelCompanyAddress, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onField1Changed(ObservableField<String> ViewModelVin, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onField2Changed(ObservableField<String> ViewModelVehicleModel, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }
  private boolean onField3Changed(ObservableField<String> ViewModelCarStatusText, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x8L;
          }
          return true;
      }
      return false;
  }
  private boolean onField4Changed(ObservableField<String> ViewModelCarNumber, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x10L;
          }
          return true;
      }
      return false;
  }
  private boolean onField5Changed(ObservableField<String> ViewModelEngineNumber, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x20L;
          }
          return true;
      }
      return false;
  }
  private boolean onField6Changed(ObservableField<String> ViewModelBindButtonText, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x40L;
          }
          return true;
      }
      return false;
  }
  /**
   * The only int-valued slot. Its bit 0x80 shares the avatar mask 0x1a80 with avatarUrl's bit
   * 0x200.
   */
  private boolean onField7Changed(ObservableInt ViewModelAvatarRes, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x80L;
          }
          return true;
      }
      return false;
  }
  private boolean onField8Changed(ObservableField<String> ViewModelHomeAddress, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x100L;
          }
          return true;
      }
      return false;
  }
  private boolean onField9Changed(ObservableField<String> ViewModelAvatarUrl, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x200L;
          }
          return true;
      }
      return false;
  }
  private boolean onField10Changed(ObservableField<String> ViewModelNickName, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x400L;
          }
          return true;
      }
      return false;
  }

  /**
   * Runs one binding pass from the recorded bits. Each view update is gated by its own mask, and
   * every mask includes 0x1800, so a new view model or invalidateAll refreshes that view.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock means a change that arrives during this pass
    // sets fresh bits and gets its own pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    int ViewModelAvatarResGet = 0;
    String ViewModelCompanyAddressGet = null;
    String ViewModelCarNumberGet = null;
    String ViewModelVinGet = null;
    String ViewModelVehicleModelGet = null;
    // Reading the field once keeps every value in this pass from the same view model, even if
    // setViewModel runs meanwhile.
    PersonalCenterViewModel viewModel = this.viewModel;
    String ViewModelCarStatusTextGet = null;
    String ViewModelEngineNumberGet = null;
    String ViewModelBindButtonTextGet = null;
    String ViewModelAvatarUrlGet = null;
    BindingCommand ViewModelOnCarNumberClick = null;
    ObservableInt ViewModelAvatarRes = null;
    String ViewModelHomeAddressGet = null;
    BindingCommand ViewModelOnCompanyAddressClick = null;
    ObservableField<String> ViewModelCompanyAddress = null;
    String ViewModelNickNameGet = null;
    ObservableField<String> ViewModelAvatarUrl = null;
    ObservableField<String> ViewModelVin = null;
    ObservableField<String> ViewModelVehicleModel = null;
    BindingCommand ViewModelOnHomeAddressClick = null;
    BindingCommand ViewModelOnNickNameClick = null;
    ObservableField<String> ViewModelEngineNumber = null;
    BindingCommand headerLayoutAvatarTextStyle = null;
    BindingCommand ViewModelOnVerifyStatusClick = null;
    ObservableField<String> ViewModelCarNumber = null;
    ObservableField<String> ViewModelCarStatusText = null;
    ObservableField<String> ViewModelHomeAddress = null;
    ObservableField<String> ViewModelBindButtonText = null;
    ObservableField<String> ViewModelNickName = null;

    // 0x1fff covers all 13 bits. With no bit set nothing is read, and every gated update below
    // also tests zero.
    if ((dirtyFlags & 0x1fffL) != 0) {

        // The click commands are read only for 0x800 or 0x1000, never on an observable change, so
        // reassigning a command on the view model is not seen until the next setViewModel or
        // invalidateAll.
        if ((dirtyFlags & 0x1800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onAvatarClick
                    headerLayoutAvatarTextStyle = viewModel.onAvatarClick;
                    // read viewModel.onNickNameClick
                    ViewModelOnNickNameClick = viewModel.onNickNameClick;
                    // read viewModel.onHomeAddressClick
                    ViewModelOnHomeAddressClick = viewModel.onHomeAddressClick;
                    // read viewModel.onCompanyAddressClick
                    ViewModelOnCompanyAddressClick = viewModel.onCompanyAddressClick;
                    // read viewModel.onVerifyStatusClick
                    ViewModelOnVerifyStatusClick = viewModel.onVerifyStatusClick;
                    // read viewModel.onCarNumberClick
                    ViewModelOnCarNumberClick = viewModel.onCarNumberClick;
                }
        }
        // Worked case: a company-address change sets only 0x1. Since 0x1 & 0x1801 is nonzero, this
        // block and the matching setRightText run, while 0x1802, 0x1804 and the other masks test
        // zero and are skipped.
        if ((dirtyFlags & 0x1801L) != 0) {

                if (viewModel != null) {
                    // read viewModel.companyAddress
                    ViewModelCompanyAddress = viewModel.companyAddress;
                }
                // Runs even when the field is null, so slot 0 always follows the current view
                // model's companyAddress in place of any earlier one.
                updateRegistration(0, ViewModelCompanyAddress);

                if (ViewModelCompanyAddress != null) {
                    // read viewModel.companyAddress.get()
                    ViewModelCompanyAddressGet = ViewModelCompanyAddress.get();
                }
        }
        if ((dirtyFlags & 0x1802L) != 0) {

                if (viewModel != null) {
                    // read viewModel.vin
                    ViewModelVin = viewModel.vin;
                }
                updateRegistration(1, ViewModelVin);

                if (ViewModelVin != null) {
                    // read viewModel.vin.get()
                    ViewModelVinGet = ViewModelVin.get();
                }
        }
        if ((dirtyFlags & 0x1804L) != 0) {

                if (viewModel != null) {
                    // read viewModel.vehicleModel
                    ViewModelVehicleModel = viewModel.vehicleModel;
                }
                updateRegistration(2, ViewModelVehicleModel);

                if (ViewModelVehicleModel != null) {
                    // read viewModel.vehicleModel.get()
                    ViewModelVehicleModelGet = ViewModelVehicleModel.get();
                }
        }
        if ((dirtyFlags & 0x1808L) != 0) {

                if (viewModel != null) {
                    // read viewModel.carStatusText
                    ViewModelCarStatusText = viewModel.carStatusText;
                }
                updateRegistration(3, ViewModelCarStatusText);

                if (ViewModelCarStatusText != null) {
                    // read viewModel.carStatusText.get()
                    ViewModelCarStatusTextGet = ViewModelCarStatusText.get();
                }
        }
        if ((dirtyFlags & 0x1810L) != 0) {

                if (viewModel != null) {
                    // read viewModel.carNumber
                    ViewModelCarNumber = viewModel.carNumber;
                }
                updateRegistration(4, ViewModelCarNumber);

                if (ViewModelCarNumber != null) {
                    // read viewModel.carNumber.get()
                    ViewModelCarNumberGet = ViewModelCarNumber.get();
                }
        }
        if ((dirtyFlags & 0x1820L) != 0) {

                if (viewModel != null) {
                    // read viewModel.engineNumber
                    ViewModelEngineNumber = viewModel.engineNumber;
                }
                updateRegistration(5, ViewModelEngineNumber);

                if (ViewModelEngineNumber != null) {
                    // read viewModel.engineNumber.get()
                    ViewModelEngineNumberGet = ViewModelEngineNumber.get();
                }
        }
        if ((dirtyFlags & 0x1840L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindButtonText
                    ViewModelBindButtonText = viewModel.bindButtonText;
                }
                updateRegistration(6, ViewModelBindButtonText);

                if (ViewModelBindButtonText != null) {
                    // read viewModel.bindButtonText.get()
                    ViewModelBindButtonTextGet = ViewModelBindButtonText.get();
                }
        }
        // avatarRes (0x80) and avatarUrl (0x200) share one mask because setImageUri below takes
        // both values. A change to either one re-reads and re-registers the pair.
        if ((dirtyFlags & 0x1a80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.avatarRes
                    ViewModelAvatarRes = viewModel.avatarRes;
                    // read viewModel.avatarUrl
                    ViewModelAvatarUrl = viewModel.avatarUrl;
                }
                updateRegistration(7, ViewModelAvatarRes);
                updateRegistration(9, ViewModelAvatarUrl);

                if (ViewModelAvatarRes != null) {
                    // read viewModel.avatarRes.get()
                    ViewModelAvatarResGet = ViewModelAvatarRes.get();
                }
                if (ViewModelAvatarUrl != null) {
                    // read viewModel.avatarUrl.get()
                    ViewModelAvatarUrlGet = ViewModelAvatarUrl.get();
                }
        }
        if ((dirtyFlags & 0x1900L) != 0) {

                if (viewModel != null) {
                    // read viewModel.homeAddress
                    ViewModelHomeAddress = viewModel.homeAddress;
                }
                updateRegistration(8, ViewModelHomeAddress);

                if (ViewModelHomeAddress != null) {
                    // read viewModel.homeAddress.get()
                    ViewModelHomeAddressGet = ViewModelHomeAddress.get();
                }
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nickName
                    ViewModelNickName = viewModel.nickName;
                }
                updateRegistration(10, ViewModelNickName);

                if (ViewModelNickName != null) {
                    // read viewModel.nickName.get()
                    ViewModelNickNameGet = ViewModelNickName.get();
                }
        }
    }
        // With a null view model every value stays at its initial null, or 0 for the avatar
        // resource, so these setters clear the views.
        if ((dirtyFlags & 0x1810L) != 0) {

            this.itemCarNumber.setRightText(ViewModelCarNumberGet);
        }
        // Binds each command to its item and to the header through
        // ViewBindingAdapter.setTextStyle. A null view model passes null commands.
        if ((dirtyFlags & 0x1800L) != 0) {

            ViewBindingAdapter.setTextStyle(this.itemCarNumber, ViewModelOnCarNumberClick);
            ViewBindingAdapter.setTextStyle(this.itemCompanyAddress, ViewModelOnCompanyAddressClick);
            ViewBindingAdapter.setTextStyle(this.itemHomeAddress, ViewModelOnHomeAddressClick);
            ViewBindingAdapter.setTextStyle(this.itemNickName, ViewModelOnNickNameClick);
            ViewBindingAdapter.setTextStyle(this.itemVerifyStatus, ViewModelOnVerifyStatusClick);
            ViewBindingAdapter.setTextStyle(this.headerLayout, headerLayoutAvatarTextStyle);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.itemCompanyAddress.setRightText(ViewModelCompanyAddressGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.itemHomeAddress.setRightText(ViewModelHomeAddressGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.itemNickName.setRightText(ViewModelNickNameGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.itemVerifyStatus.setRightText(ViewModelBindButtonTextGet);
        }
        if ((dirtyFlags & 0x1a80L) != 0) {

            // The avatar resource int is passed for both of the last two parameters.
            ImageBindingAdapter.setImageUri(this.ivAvatar, ViewModelAvatarUrlGet, ViewModelAvatarResGet, ViewModelAvatarResGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.itemVehicleModel.setRightText(ViewModelVehicleModelGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.itemVin.setRightText(ViewModelVinGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.itemEngineNumber.setRightText(ViewModelEngineNumberGet);
        }
        // Only a full invalidation attaches the listener. Because the listener looks up viewModel
        // at tap time, replacing the view model needs no re-attach.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.tvBindCar.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // carStatusText (bit 0x8) sets the bind-car text, while bindButtonText goes to
            // itemVerifyStatus instead.
            TextViewBindingAdapter.setText(this.tvBindCar, ViewModelCarStatusTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // viewModel
        PersonalCenterViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel is read when the tap happens, so the current one handles it, and with no view
        // model set the tap does nothing. callbackId is not checked because id 1 is the only
        // callback in this layout.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onBindCarClick();
        }
    }
    /**
     * The inflate and bind overloads without a DataBindingComponent pass
     * DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static PersonalCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }    @NonNull
    public static PersonalCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_personal_center through DataBindingUtil, which returns the binding for
        // it. The view is added to root only when attachToRoot is true.
        return (PersonalCenterBinding)DataBindingUtil.inflate(inflater, com.lorrirex.honda.R.layout.activity_personal_center, root, attachToRoot, bindingComponent);
    }    @NonNull
    public static PersonalCenterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }    @NonNull
    public static PersonalCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag check below still
        // applies.
        return bind(inflater.inflate(com.lorrirex.honda.R.layout.activity_personal_center, null, false), bindingComponent);
    }    @NonNull
    public static PersonalCenterBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }    @NonNull
    public static PersonalCenterBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag string. A view from another layout, or one
        // with no tag, throws RuntimeException here rather than failing later at a cast.
        if (!"layout/activity_personal_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalCenterBinding(bindingComponent, view);
    }
}
