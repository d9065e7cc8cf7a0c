/*
 * Runs a remote-control screen for a car. It shows the car's state as images, rotation animations,
 * a blinking signal and a strip of warnings, and turns the view model's toggle events into control
 * commands. onCreate wires the observers and property callbacks before refreshStatus, so the
 * values refreshStatus writes can reach those callbacks. State comes from two places: LiveData
 * image URLs go through loadCarImage, and websocket_data events go through refreshStatus. Both
 * write observable fields whose callbacks re-run updateAnimations, updateLockAnimation or
 * updateTagViews. carSwitchEnabled is set by the main car image load and gates every door
 * animation and the signal blink.
 */
package com.lorrirex.honda.ui.home.activity;

import android.arch.lifecycle.Observer;
import android.databinding.Observable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.databinding.ActivityRemoteControlBinding;
import com.lorrirex.honda.dialog.OpenFingerDialog;
import com.lorrirex.honda.dialog.RemoteDesDialog;
import com.lorrirex.honda.dialog.TansDialog;
import com.lorrirex.honda.ui.home.viewmodel.RemoteControlViewModel;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.securitycode.SecurityCodeDialog;
import com.lorrirex.honda.websocket.CarSocketStatus;
import com.lorrirex.honda.websocket.CarStatusManager;
import com.lorrirex.honda.websocket.HondaWebSocket;

import java.util.List;

public class RemoteControlActivity
    extends BaseActivity<RemoteControlViewModel, ActivityRemoteControlBinding> {
  /**
   * Rotation angles in degrees for the part images. ANGLE_DOWN_DOOR (0) is the closed pose that
   * every open animation starts from and every close animation returns to. Negative values turn
   * counter-clockwise.
   */
  private static final float ANGLE_UP_DOOR = -32f;
  private static final float ANGLE_COVER = 31.2f;
  private static final float ANGLE_DOWN_DOOR = 0.0f;
  private static final float ANGLE_DOWN_BACK_DOOR = 30f;
  private static final float ANGLE_UP_BACK_DOOR = -28f;

  /**
   * Each flag records whether its image is held in the open pose. updateAnimations starts an
   * animation only when the wanted state differs from the flag, so a repeated callback does not
   * replay it. The pairings are: windowAnimating with ivCover, airConditionAnimating with
   * ivUpDoor, doorAnimating with ivDownBackDoor, and lockAnimating with ivUpBackDoor.
   */
  private boolean doorAnimating;
  private boolean windowAnimating;
  private boolean lockAnimating;
  private boolean airConditionAnimating;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    observeViewModel();
    setupListeners();
    setupBackClick();
    // setupListeners has already run, so the field values set here can trigger the animation and
    // tag callbacks.
    refreshStatus();
    // In experience mode nothing is fetched, and the screen runs only on the cached values from
    // refreshStatus.
    if (!LoginHelper.isExperienceMode()) {
      viewModel.loadThermometerColors();
      viewModel.loadCarImages();
      HondaWebSocket.getInstance().getWebSocketData();
    }
  }

  private void initView() {
  }

  private void setupBackClick() {
    binding.titleBar.setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        exitPage();
      }
    });
  }

  /**
   * Copies launch, air-conditioner and lock state into the view model from AppCache in experience
   * mode, or from CarStatusManager otherwise. It runs at creation and again on every
   * websocket_data event.
   */
  private void refreshStatus() {
    if (LoginHelper.isExperienceMode()) {
      viewModel.operationLocked.set(false);
      viewModel.airConditionerOn.set(AppCache.cacheBean.airConditionerStatus);
      viewModel.doorUnlocked.set(AppCache.cacheBean.lockStatus);
      viewModel.temperatureText.set("");
      viewModel.thermometerIcon.set(R.drawable.icon_thermometer_green);
      // Forcing carSwitchEnabled to true lets door animations and the signal blink run without any
      // loaded car image.
      viewModel.carSwitchEnabled.set(true);
      // Set directly rather than through loadCarImage, so an empty URL cannot switch
      // carSwitchEnabled back off.
      binding.ivCar.setImageResource(R.drawable.icon_control_default_car_img);
    } else {
      viewModel.operationLocked.set(CarStatusManager.getInstance().isCarLaunching());
      viewModel.airConditionerOn.set(CarStatusManager.getInstance().isAirConditionLaunching());
      viewModel.doorUnlocked.set(CarStatusManager.getInstance().isDoorLockOpen());
      viewModel.updateThermometerIcon();
    }

    // The warning strip is rebuilt on every refresh, not only from the doorUnlocked callback.
    updateTagViews();
  }

  /**
   * Builds a 300 ms rotation from startOffset to endOffset degrees. The pivot is given as
   * fractions of the view's own size: (0,0) is the top-left corner and (0,1) is the bottom-left
   * corner. fillAfter keeps the end angle, which is how a part stays open until a reverse
   * animation runs.
   */
  private Animation createRotateAnimation(float startOffset, float endOffset, float x, float y) {
    RotateAnimation animation =
        new RotateAnimation(startOffset, endOffset, RotateAnimation.RELATIVE_TO_SELF, x,
            RotateAnimation.RELATIVE_TO_SELF, y);
    animation.setFillAfter(true);
    animation.setDuration(300);
    return animation;
  }

  private void observeViewModel() {
    // Each image URL LiveData feeds one ImageView. The pairings are: rightFrontImage to ivUpDoor,
    // rightRearImage to ivUpBackDoor, leftFrontImage to ivCover, leftRearImage to ivDownBackDoor,
    // and carCoverImage to ivDownDoor.
    viewModel.controlTypeImage.observe(this, new Observer<String>() {
      @Override public void onChanged(@Nullable String url) {
        loadCarImage(binding.ivCar, url);
      }
    });
    viewModel.rightFrontImage.observe(this, new Observer<String>() {
      @Override public void onChanged(@Nullable String url) {
        loadCarImage(binding.ivUpDoor, url);
      }
    });
    viewModel.rightRearImage.observe(this, new Observer<String>() {
      @Override public void onChanged(@Nullable String url) {
        loadCarImage(binding.ivUpBackDoor, url);
      }
    });
    viewModel.leftFrontImage.observe(this, new Observer<String>() {
      @Override public void onChanged(@Nullable String url) {
        loadCarImage(binding.ivCover, url);
      }
    });
    viewModel.leftRearImage.observe(this, new Observer<String>() {
      @Override public void onChanged(@Nullable String url) {
        loadCarImage(binding.ivDownBackDoor, url);
      }
    });
    viewModel.carCoverImage.observe(this, new Observer<String>() {
      @Override public void onChanged(@Nullable String url) {
        loadCarImage(binding.ivDownDoor, url);
      }
    });
    //空调开关
    viewModel.airConditionerToggle.observe(this, new Observer<Boolean>() {
      @Override public void onChanged(@Nullable Boolean state) {
        // A true value sends command 90 with argument 2 immediately. A false value goes through
        // verifyAirConditionCode, which sends 90 with argument 1 after the security-code dialog.
        if (state) {
          viewModel.sendControlCommand(90, 2, "", "");
        } else {
          verifyAirConditionCode();
        }
      }
    });
    //车门锁开关
    viewModel.lockToggle.observe(this, new Observer<Boolean>() {
      @Override public void onChanged(@Nullable Boolean state) {
        // A true value sends command 80 with argument 1 immediately. A false value goes through
        // verifyLockCode, which sends 80 with argument 2 after the security-code dialog.
        if (state) {
          viewModel.sendControlCommand(80, 1, "", "");
        } else {
          verifyLockCode();
        }
      }
    });
    viewModel.passwordPrompt.observe(this, new Observer<Boolean>() {
      @Override public void onChanged(@Nullable Boolean aBoolean) {
        // The emitted value is ignored, so every emission opens a new dialog.
        showConfirmDialog();
      }
    });
    viewModel.noticeMessage.observe(this, new Observer<String>() {
      @Override public void onChanged(@Nullable String s) {
        showMessageDialog(s);
      }
    });
    // The event payload is not read; each websocket push simply re-reads everything through
    // refreshStatus.
    LiveEventBus.getInstance()
        .with("websocket_data", CarSocketStatus.class)
        .observe(this, new Observer<CarSocketStatus>() {
          @Override public void onChanged(@Nullable CarSocketStatus status) {
            refreshStatus();
          }
        });
    viewModel.statusMessage.observe(this, new Observer<String>() {
      @Override public void onChanged(@Nullable String text) {
        // Empty text is ignored. Removing the pending hide first restarts the 1000 ms timer: a tip
        // at 0 ms followed by one at 600 ms hides at 1600 ms, not at 1000 ms.
        if (!TextUtils.isEmpty(text)) {
          binding.tvTips.removeCallbacks(hideToastRunnable);
          binding.tvTips.setVisibility(View.VISIBLE);
          binding.tvTips.setText(text);
          binding.tvTips.postDelayed(hideToastRunnable, 1000);
        }
      }
    });
    viewModel.operationLocked.addOnPropertyChangedCallback(
        new Observable.OnPropertyChangedCallback() {
          @Override public void onPropertyChanged(Observable sender, int propertyId) {
            // Shows the notice while operationLocked is true; when it becomes false the notice is
            // hidden and its text cleared.
            if (viewModel.operationLocked.get()) {
              binding.tvAir.setVisibility(View.VISIBLE);
              binding.tvAir.setText("车辆已启动，远控不可用");
            } else {
              binding.tvAir.setVisibility(View.GONE);
              binding.tvAir.setText(null);
            }
          }
        });
  }

  private void setupListeners() {
    binding.ivRemoteDesc.setOnClickListener(view -> {
      // isFastClick filters repeated taps. The dialog is built once and reused, with a width of
      // 80% of the display (for example, 1080 px gives 864 px) and a height of 268 dp.
      if (!isFastClick()) {
        if (remoteDesDialog == null) {
          remoteDesDialog = new RemoteDesDialog(RemoteControlActivity.this, viewModel,
              (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8),
              DensityUtils.dp2px(268));
        }
        remoteDesDialog.show();
      }
    });
    // The signal blink depends on both airConditionerOn and carSwitchEnabled, so both fields
    // trigger updateLockAnimation.
    viewModel.airConditionerOn.addOnPropertyChangedCallback(
        new Observable.OnPropertyChangedCallback() {
          @Override public void onPropertyChanged(Observable sender, int propertyId) {
            updateLockAnimation();
          }
        });
    viewModel.doorUnlocked.addOnPropertyChangedCallback(
        new Observable.OnPropertyChangedCallback() {
          @Override public void onPropertyChanged(Observable sender, int propertyId) {
            updateTagViews();
          }
        });
    viewModel.carSwitchEnabled.addOnPropertyChangedCallback(
        new Observable.OnPropertyChangedCallback() {
          @Override public void onPropertyChanged(Observable sender, int propertyId) {
            updateLockAnimation();
            updateAnimations();
          }
        });
    // Every door-related field re-runs updateAnimations, which re-checks all four parts against
    // their flags.
    viewModel.leftFrontDoorOpen.addOnPropertyChangedCallback(
        new Observable.OnPropertyChangedCallback() {
          @Override public void onPropertyChanged(Observable sender, int propertyId) {
            updateAnimations();
          }
        });
    viewModel.rightFrontDoorOpen.addOnPropertyChangedCallback(
        new Observable.OnPropertyChangedCallback() {
          @Override public void onPropertyChanged(Observable sender, int propertyId) {
            updateAnimations();
          }
        });
    viewModel.leftRearDoorOpen.addOnPropertyChangedCallback(
        new Observable.OnPropertyChangedCallback() {
          @Override public void onPropertyChanged(Observable sender, int propertyId) {
            updateAnimations();
          }
        });
    viewModel.rightRearDoorOpen.addOnPropertyChangedCallback(
        new Observable.OnPropertyChangedCallback() {
          @Override public void onPropertyChanged(Observable sender, int propertyId) {
            updateAnimations();
          }
        });
    viewModel.trunkOpen.addOnPropertyChangedCallback(
        new Observable.OnPropertyChangedCallback() {
          @Override public void onPropertyChanged(Observable sender, int propertyId) {
            updateAnimations();
          }
        });
  }

  /**
   * Rebuilds llCarException from getWarningList, placing a text view for each warning with a thin
   * divider between neighbours.
   */
  private void updateTagViews() {
    List<String> warningList = viewModel.getWarningList();
    if (warningList.size() <= 0) {
      binding.llCarException.setVisibility(View.GONE);
    } else {
      // Clearing first stops repeated refreshes from stacking duplicate tags.
      binding.llCarException.removeAllViews();
      binding.llCarException.setVisibility(View.VISIBLE);
      for (int i = 0; i < warningList.size(); i++) {
        // A 1×13.5 dp divider with 12 dp side margins goes before every warning except the first.
        // For example, three warnings give five children: text, divider, text, divider, text.
        if (i > 0) {
          View v = new View(this);
          LinearLayout.LayoutParams lp =
              new LinearLayout.LayoutParams(DensityUtils.dp2px(1), DensityUtils.dp2px(13.5f));
          lp.leftMargin = DensityUtils.dp2px(12);
          lp.rightMargin = DensityUtils.dp2px(12);
          v.setBackgroundColor(getResources().getColor(R.color.color_D8));
          v.setLayoutParams(lp);
          binding.llCarException.addView(v);
        }

        TextView tv = new TextView(this);
        LinearLayout.LayoutParams lp =
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tv.setLayoutParams(lp);
        tv.setText(warningList.get(i));
        binding.llCarException.addView(tv);
      }
    }
  }

  /**
   * An empty code from the dialog routes to sendControl(80, 2). Otherwise the entered code is
   * passed as the fourth argument of sendControlCommand.
   */
  private void verifyLockCode() {
    SecurityCodeDialog.show(this, viewModel, R.drawable.icon_car_lock, "",
        new SecurityCodeDialog.Callback() {
          @Override public void onResult(String secretCode) {
            if (TextUtils.isEmpty(secretCode)) {
              //不需要验证
              viewModel.sendControl(80, 2);
            } else {
              viewModel.sendControlCommand(80, 2, "", secretCode);
            }
          }
        });
  }

  /**
   * Works like verifyLockCode but uses command 90 with argument 1 and the air-conditioner icon.
   */
  private void verifyAirConditionCode() {
    SecurityCodeDialog.show(this, viewModel, R.drawable.icon_air_condition, "",
        new SecurityCodeDialog.Callback() {
          @Override public void onResult(String secretCode) {
            if (TextUtils.isEmpty(secretCode)) {
              //不需要验证
              viewModel.sendControl(90, 1);
            } else {
              viewModel.sendControlCommand(90, 1, "", secretCode);
            }
          }
        });
  }

  private void showConfirmDialog() {
    // A new dialog is built on every prompt. Confirming asks the view model to run
    // requestPermissionCheck.
    OpenFingerDialog openFingerDialog =
        new OpenFingerDialog(RemoteControlActivity.this, new OpenFingerDialog.ConfirmListener() {
          @Override public void onConfirm() {
            viewModel.requestPermissionCheck();
          }
        });
    openFingerDialog.show();
  }

  private void showMessageDialog(String message) {
    new TansDialog.Builder(this).setCompact()
        .setMessageGravity(Gravity.START | Gravity.CENTER_VERTICAL)
        .setTitle("")
        .setPositiveText("")
        .setMessage(message)
        .show();
  }

  /**
   * Loads a URL into a part image, with the placeholder shown for an empty URL or a cleared load.
   * Only for ivCar does the outcome drive carSwitchEnabled: true once an image arrives, false
   * otherwise. That in turn starts or reverses every door animation and the blink.
   */
  private void loadCarImage(final ImageView imageView, @Nullable String url) {
    if (!TextUtils.isEmpty(url)) {
      Glide.with(this)
          .load(url)
          .apply(new RequestOptions().fitCenter()
              .placeholder(R.drawable.home_default_car_img_stroke)
              .dontAnimate())
          .into(
              new SimpleTarget<Drawable>() {

                // A SimpleTarget is used instead of loading into the view directly, so the
                // drawable can be set by hand and the ivCar check can run.
                @Override public void onResourceReady(@NonNull Drawable resource,
                    @Nullable Transition<? super Drawable> transition) {
                  imageView.setImageDrawable(resource);
                  // This is an identity comparison with the bound view, so only the main car image
                  // affects carSwitchEnabled.
                  if (imageView == binding.ivCar) {
                    viewModel.carSwitchEnabled.set(true);
                  }
                }

                // Runs when Glide releases this target; the view falls back to the placeholder
                // and, for ivCar, the animations are disabled.
                @Override public void onLoadCleared(@Nullable Drawable drawable) {
                  super.onLoadCleared(drawable);
                  imageView.setImageResource(R.drawable.home_default_car_img_stroke);
                  if (imageView == binding.ivCar) {
                    viewModel.carSwitchEnabled.set(false);
                  }
                }
              });
    } else {
      imageView.setImageResource(R.drawable.home_default_car_img_stroke);
      if (imageView == binding.ivCar) {
        viewModel.carSwitchEnabled.set(false);
      }
    }
  }

  /**
   * For each of four parts, the part opens when carSwitchEnabled and its door field are both true,
   * and closes otherwise. For example, if leftFrontDoorOpen becomes true while windowAnimating is
   * false, ivCover rotates from 0° to 31.2° about its top-left corner. If carSwitchEnabled later
   * turns false, ivCover rotates from 31.2° back to 0°.
   */
  private void updateAnimations() {
    if (viewModel.carSwitchEnabled.get() && viewModel.leftFrontDoorOpen.get()) {
      if (!windowAnimating) {
        windowAnimating = true;
        binding.ivCover.startAnimation(
            createRotateAnimation(ANGLE_DOWN_DOOR, ANGLE_COVER, 0.0f, 0.0f));
      }
    } else {
      if (windowAnimating) {
        windowAnimating = false;
        binding.ivCover.startAnimation(
            createRotateAnimation(ANGLE_COVER, ANGLE_DOWN_DOOR, 0.0f, 0.0f));
      }
    }

    // ivUpDoor pivots on its bottom-left corner and swings to -32°.
    if (viewModel.carSwitchEnabled.get() && viewModel.rightFrontDoorOpen.get()) {
      if (!airConditionAnimating) {
        airConditionAnimating = true;
        binding.ivUpDoor.startAnimation(
            createRotateAnimation(ANGLE_DOWN_DOOR, ANGLE_UP_DOOR, 0.0f, 1.0f));
      }
    } else {
      if (airConditionAnimating) {
        airConditionAnimating = false;
        binding.ivUpDoor.startAnimation(
            createRotateAnimation(ANGLE_UP_DOOR, ANGLE_DOWN_DOOR, 0.0f, 1.0f));
      }
    }

    // ivDownBackDoor pivots on its top-left corner and swings to 30°.
    if (viewModel.carSwitchEnabled.get() && viewModel.leftRearDoorOpen.get()) {
      if (!doorAnimating) {
        doorAnimating = true;
        binding.ivDownBackDoor.startAnimation(
            createRotateAnimation(ANGLE_DOWN_DOOR, ANGLE_DOWN_BACK_DOOR, 0.0f, 0.0f));
      }
    } else {
      if (doorAnimating) {
        doorAnimating = false;
        binding.ivDownBackDoor.startAnimation(
            createRotateAnimation(ANGLE_DOWN_BACK_DOOR, ANGLE_DOWN_DOOR, 0.0f, 0.0f));
      }
    }

    // ivUpBackDoor pivots on its bottom-left corner and swings to -28°.
    if (viewModel.carSwitchEnabled.get() && viewModel.rightRearDoorOpen.get()) {
      if (!lockAnimating) {
        lockAnimating = true;
        binding.ivUpBackDoor.startAnimation(
            createRotateAnimation(ANGLE_DOWN_DOOR, ANGLE_UP_BACK_DOOR, 0.0f, 1.0f));
      }
    } else {
      if (lockAnimating) {
        lockAnimating = false;
        binding.ivUpBackDoor.startAnimation(
            createRotateAnimation(ANGLE_UP_BACK_DOOR, ANGLE_DOWN_DOOR, 0.0f, 1.0f));
      }
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_remote_control;
  }

  @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
    // The hardware back key goes through the same exitPage path as the title-bar back button, and
    // the event is consumed.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      exitPage();
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  public void exitPage() {
    // RESULT_OK is set only when commandExecuted is true; otherwise the activity finishes without
    // setting a result.
    if (viewModel.commandExecuted) {
      setResult(RESULT_OK);
    }
    finish();
  }

  private RemoteDesDialog remoteDesDialog;

  private void updateLockAnimation() {
    // Any running blink is cleared first. A new blink starts only when carSwitchEnabled and
    // airConditionerOn are both true, so turning either off stops it.
    binding.ivSignal.clearAnimation();
    if (viewModel.carSwitchEnabled.get() && viewModel.airConditionerOn.get()) {
      binding.ivSignal.startAnimation(createBlinkAnimation());
    }
  }

  private Animation createBlinkAnimation() {
    // Fades from transparent to opaque over 300 ms. A repeat count of 2 means three passes (900 ms
    // in all), each restarting from transparent. fillAfter leaves the view opaque at the end.
    AlphaAnimation blink = new AlphaAnimation(0.0f, 1.0f);
    blink.setDuration(300);
    blink.setRepeatCount(2);
    blink.setRepeatMode(Animation.RESTART);
    blink.setFillAfter(true);
    return blink;
  }

  /**
   * Hides the tip; the statusMessage observer posts this 1000 ms after showing text.
   */
  private Runnable hideToastRunnable = new Runnable() {
    @Override public void run() {
      binding.tvTips.setVisibility(View.GONE);
    }
  };

  @Override protected void onDestroy() {
    super.onDestroy();
    // Removes any pending hide, so it does not touch the view after the activity is destroyed.
    if (hideToastRunnable != null) {
      binding.tvTips.removeCallbacks(hideToastRunnable);
    }
  }

  private Animation.AnimationListener hideAnimationListener = new Animation.AnimationListener() {
    @Override public void onAnimationStart(Animation animation) {

    }

    @Override public void onAnimationEnd(Animation animation) {
      binding.ivUpDoor.clearAnimation();
      binding.ivCover.clearAnimation();
      binding.ivUpDoor.setVisibility(View.GONE);
      binding.ivCover.setVisibility(View.GONE);
    }

    @Override public void onAnimationRepeat(Animation animation) {

    }
  };
}
