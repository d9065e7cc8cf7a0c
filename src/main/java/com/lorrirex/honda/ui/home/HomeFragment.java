/*
 * Drives the home screen by wiring view-model properties, event-bus channels and lifecycle
 * callbacks to the car picture, greeting, warning ticker, battery gauge and charge animation.
 * Setup in onActivityCreated registers the observers first, then fills the car area and requests
 * the splash ad, and only after that builds the battery color helper and the popup manager. Live
 * car data arrives as bus events, but the handlers read the CarStatusManager and
 * VerifySocketManager singletons rather than the event payload. Car, charge and fence events are
 * applied only when the vehicle state check against 3 passes. Request code 263 ties the remote
 * control launches to onActivityResult, which redraws the tips and the air conditioning state.
 */
package com.lorrirex.honda.ui.home;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.Observable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.commonmodule.bus.Logger;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.AdApi;
import com.lorrirex.honda.base.BaseFragment;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.databinding.HomeFragmentBinding;
import com.lorrirex.honda.model.response.AppUpdateResponse;
import com.lorrirex.honda.model.response.ScreenAdResponse;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.home.activity.RemoteControlActivity;
import com.lorrirex.honda.ui.home.viewmodel.HomeViewModel;
import com.lorrirex.honda.ui.service.view.SchedulingActivity;
import com.lorrirex.honda.utils.AppInfoHelper;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.websocket.CarSocketStatus;
import com.lorrirex.honda.websocket.CarStatusManager;
import com.lorrirex.honda.websocket.ChargeSocketStatus;
import com.lorrirex.honda.websocket.FenceSocketManager;
import com.lorrirex.honda.websocket.FenceSocketStatus;
import com.lorrirex.honda.websocket.HondaWebSocket;
import com.lorrirex.honda.websocket.VerifySocketManager;
import com.lorrirex.honda.websocket.VerifySocketStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

/**
 * 首页fragment
 */
public class HomeFragment extends BaseFragment<HomeViewModel, HomeFragmentBinding> {

    /**
     * Paired by index with electricValues: setupCarImage draws one random index for both arrays,
     * so they must stay the same length and hold at least three entries.
     */
    private int[] enduranceValues = {400, 150, 50};
    private int[] electricValues = {100, 50, 20};
    /**
     * Sorted copy of the tips last rendered into the flipper; showTips compares against it to
     * choose between rewriting the texts and rebuilding the child views.
     */
    private List<String> tipList = new ArrayList<>();
    private TipClickListener tipClickListener = tip -> {
        // Only the trip tip text opens the scheduling page; every other tip is ignored by this
        // listener.
        if ("最近有行程".equals(tip)) {
            openPage(SchedulingActivity.class);
        }
    };

    /**
     * Normally built in onActivityCreated, but showElectricQuantity also creates it on demand, so
     * it can exist before that line runs.
     */
    private BatteryColorHelper batteryHelper;
    /**
     * Owns the startup popups and dialogs; onStart, onHiddenChanged and onActivityResult create it
     * again if it is still null.
     */
    private HomePopupManager taskController;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        observeRemindClick();
        bindViewModel();
        observeSocketData();
        setupCarImage();
        loadScreenAd();
        // For virtual owners, setupCarImage has already created a helper through
        // showElectricQuantity; this line replaces it with a fresh one that reloads the cached
        // color rules.
        batteryHelper = new BatteryColorHelper(binding.tvBatteryValue);
        taskController = new HomePopupManager(getActivity(), this, viewModel);
    }

    // 绑定ViewModel（拆分每个Observer）
    private void bindViewModel() {
        viewModel.carImageUrl.observe(this, this::onCarImageChanged);
        // Any change to hasTrip (the trip tip's input) redraws the ticker from the view model's
        // current warning list; the property value itself is never read.
        viewModel.hasTrip.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showTips(viewModel.getWarningList());
            }
        });
        // Every change notification on loginRequired opens the remote control page with request
        // code 263, and its result comes back through onActivityResult.
        viewModel.loginRequired.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Intent intent = new Intent(getActivity(), RemoteControlActivity.class);
                startActivityForResult(intent, 263);
            }
        });

        viewModel.appUpdate.observe(HomeFragment.this, this::onAppUpdateChanged);
        // 立即体检: the car check behind the vehicle gate (opens CarCheckDetailActivity)
        TextView diagnose = binding.getRoot().findViewById(R.id.tv_diagnose);
        diagnose.setText(viewModel.diagnoseButtonText.get());
        diagnose.setOnClickListener(v -> viewModel.showUserStateTip());
    }

    // 车辆图片变更
    private void onCarImageChanged(@Nullable String imageUrl) {
        showCarImage(imageUrl);
    }

    /**
     * Chooses between the normal introduce flow and the update dialog. Missing data, a server
     * version not greater than the local version code, or an unparsable version all fall back to
     * loadIntroduceStatus. For example, server "25" against local 24 reaches the dialog, while
     * "24" against local 24 does not.
     */
    private void onAppUpdateChanged(@Nullable AppUpdateResponse data) {
        if (data == null || data.getRows() == null) {
            taskController.loadIntroduceStatus();
        } else {
            String version = data.getRows().getVersion();
            try {
                int appServerVersion = Integer.parseInt(version);
                int localAppVersion = AppInfoHelper.getInstance().getVersionCode(LanyouApp.getAppContext());
                //本地版本大于等于服务器
                if (appServerVersion <= localAppVersion) {
                    //走原来的版本
                    taskController.loadIntroduceStatus();
                    return;
                }
            } catch (Exception e) {
                ToastUtil.showToast("服务器app更新数据异常");
                e.printStackTrace();
                taskController.loadIntroduceStatus();
                return;
            }

            // Only the newer-server path sets checkIntroduce to true; every other path returns
            // early without touching it.
            taskController.checkIntroduce = true;
            taskController.showUpdateDialog();
        }
    }

    // 加载广告页
    public void loadScreenAd() {
        // The response is cached in one of three ways. With no rows it is saved straight away.
        // With rows but no address nothing is saved. With an address it is saved only inside the
        // callback that receives the drawable, so a cached ad with an address has had its image
        // fetched.
        viewModel.request(AdApi.getScreenAdParams(), new NoToastObserver<ScreenAdResponse>() {
            @Override
            protected void onSuccess(ScreenAdResponse data) {
                if (data.getRows() == null) {
                    CacheManager.getInstance().putBean(data);
                    return;
                }
                if (data.getRows().getAdInfoAddr() == null) {
                    return;
                }
                Glide.with(getActivity()).load(data.getRows().getAdInfoAddr())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource,
                                          @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                CacheManager.getInstance().putBean(data);
                            }
                        });
            }

            @Override
            protected void onFailure(ScreenAdResponse data, JsonObject errorResponse) {
                Logger.log("log_honda", "启动页广告请求失败" + data.toString());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Acts only while MainActivity.currentPageIndex is 0; otherwise the status, greeting,
        // socket and popups are left untouched.
        if (MainActivity.currentPageIndex == 0) {
            viewModel.updateUserStatus();
            updateGreeting();

            if (LoginHelper.isLoggedIn()) {
                // Asks the shared socket for fresh data only for logged-in users; the results come
                // back through the bus channels registered in observeSocketData.
                HondaWebSocket.getInstance().getWebSocketData();
            }

            if (taskController == null) {
                taskController = new HomePopupManager(getActivity(), this, viewModel);
            }
            taskController.refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again first redraws from the last known car state and greeting, and
        // only then asks the socket and the view model for new data.
        if (!hidden) {
            viewModel.updateUserStatus();
            handleCarStatus(CarStatusManager.carStatus);
            updateGreeting();

            if (LoginHelper.isLoggedIn()) {
                HondaWebSocket.getInstance().getWebSocketData();
            }
            viewModel.refresh();

            if (taskController == null) {
                taskController = new HomePopupManager(getActivity(), this, viewModel);
            }
            taskController.onPageShown();
        }
    }

    // 提取车辆图片逻辑
    private void setupCarImage() {
        // Virtual owners get a static car picture and a random demo reading: for example, index 1
        // passes 150 to endurance and shows a charge of 50.
        if (LoginHelper.isExperienceMode()) {
            binding.ivCar.setImageResource(R.drawable.home_default_car_img);
            viewModel.carImageLoaded.set(true);
            viewModel.realOwnerMode.set(false);
            int index = new Random().nextInt(3);
            int endurance = enduranceValues[index];
            viewModel.endurance.set(endurance);
            showElectricQuantity(electricValues[index]);
        } else {
            viewModel.realOwnerMode.set(true);
        }
    }

// ========== 监听（拆分每个Observer）==========

    // 观察WebSocket通用数据
    private void observeSocketData() {
        // 连接成功
        LiveEventBus.getInstance().with("websocket_connect_success").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object socket) {
                // 空方法，无需处理
            }
        });

        // 车辆状态数据
        LiveEventBus.getInstance().with("websocket_data", CarSocketStatus.class)
                .observe(this, this::onCarDataChanged);

        // 充电状态数据
        LiveEventBus.getInstance().with("websocket_charge_data", ChargeSocketStatus.class)
                .observe(this, this::onChargeDataChanged);

        // 验证状态数据
        LiveEventBus.getInstance().with("WEBSOCKET_VERIFY_DATA", VerifySocketStatus.class)
                .observe(this, this::onVerifyDataChanged);

        // 围栏状态数据
        LiveEventBus.getInstance().with("WEBSOCKET_FENCE_DATA", FenceSocketStatus.class)
                .observe(this, this::onFenceDataChanged);

        // 断开连接
        LiveEventBus.getInstance().with("websocket_connect_disconnect").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object socket) {
                // 空方法
            }
        });

        // 登出
        LiveEventBus.getInstance().with("WEBSOCKET_LOGOUT", String.class)
                .observe(this, this::onLogout);
    }

    // 车辆状态数据变更
    private void onCarDataChanged(@Nullable CarSocketStatus socket) {
        // Car data is applied only when the user state is 3 (car bound and verified); otherwise the
        // event is dropped and the screen keeps its previous values.
        if (3 == viewModel.authenticationState.get()) {
            handleCarStatus(socket);
        }
    }

    // 充电状态数据变更
    private void onChargeDataChanged(@Nullable ChargeSocketStatus socket) {
        if (3 == viewModel.authenticationState.get()) {
            handleChargeStatus(socket);
        }
    }

    // 验证状态数据变更
    private void onVerifyDataChanged(@Nullable VerifySocketStatus socket) {
        // Verify events are not gated by vehicle state, unlike the car, charge and fence handlers.
        handleVerifyStatus(socket);
    }

    // 围栏状态数据变更
    private void onFenceDataChanged(@Nullable FenceSocketStatus socket) {
        if (3 == viewModel.authenticationState.get()) {
            handleFenceStatus(socket);
        }
    }

    // 登出
    private void onLogout(@Nullable String data) {
        // The logout text is only forwarded to the view model's elsewhereMessage; the fragment
        // itself does no sign-out work.
        viewModel.elsewhereMessage.setValue(data);
    }

    //围栏更新
    private void handleFenceStatus(FenceSocketStatus socket) {
        // Only the out-of-fence case reaches the view model, with false; this handler never passes
        // true to fenceOpen.
        if (FenceSocketManager.getInstance().isOutOfFence()) {
            viewModel.fenceOpen.set(false);
        }
    }

    // 验证状态更新
    private void handleVerifyStatus(VerifySocketStatus socket) {
        // The payload is ignored and the status is read from VerifySocketManager; -1 skips every
        // step. A status of 1 also loads the fence state after the user status refresh.
        int status = VerifySocketManager.getInstance().getVerifyStatus();
        if (status != -1) {
            LoginHelper.setVerifyStatus(status);
            viewModel.updateUserStatus();
            if (1 == status) {
                viewModel.loadFenceState();
            }
        }
    }

    // 车辆状态更新
    private void handleCarStatus(CarSocketStatus socket) {
        // The socket argument is unused, since all values come from CarStatusManager, so a null
        // argument still redraws everything.
        List<String> tips = viewModel.getWarningList();
        showTips(tips);
        viewModel.showRemoteControlTips.set(CarStatusManager.getInstance().isCarLaunching());
        viewModel.airConditionerOpen.set(CarStatusManager.getInstance().isAirConditionLaunching());
        showElectricQuantity(CarStatusManager.getInstance().getElectricQuantity());
        viewModel.endurance.set(CarStatusManager.getInstance().getEndurance());

        updateChargeState();
    }

    // 充电状态更新
    private void handleChargeStatus(ChargeSocketStatus socket) {
    }

    //更新充电状态信息（唯一入口）
    private void updateChargeState() {
        // Picks the label and animation from CarStatusManager flags. Charging with the AC gun runs
        // the AC animation and charging with the DC gun runs the DC one, while charging with
        // neither gun stops the animation and reports not charging. Near full means 98 to 100: DC
        // at 99 shows the near-full text and DC at 60 the fast-charge text, while AC below 98
        // keeps the plain charging text.
        int electricQuantity = CarStatusManager.getInstance().getElectricQuantity();
        binding.electricQuantityView.setCurrentElectric(viewModel.batteryPercentage.get());

        if (CarStatusManager.getInstance().isCharging()) {
            viewModel.showElectricQuantity.set(true);
            viewModel.homeTitle.set("正在充电");

            if (CarStatusManager.getInstance().isAcGunOn()) {
                // The animation starts only when none is running, so repeated socket updates do
                // not restart it.
                if (!binding.electricQuantityView.isAnimating()) {
                    binding.electricQuantityView.startAcAnimation();
                }

                //AC充电逻辑
                if (electricQuantity >= 98 && electricQuantity <= 100) {
                    viewModel.homeTitle.set("即将充满");
                }
            } else if (CarStatusManager.getInstance().isDcGunOn()) {
                if (!binding.electricQuantityView.isAnimating()) {
                    binding.electricQuantityView.startDcAnimation();
                }

                //DC充电逻辑
                if (electricQuantity >= 98 && electricQuantity <= 100) {
                    viewModel.homeTitle.set("即将充满");
                } else {
                    viewModel.homeTitle.set("极速充电中");
                }
            } else {
                viewModel.showElectricQuantity.set(false);
                binding.electricQuantityView.stopAnimation();
            }
        } else if (CarStatusManager.getInstance().isChargeComplete()) {
            viewModel.homeTitle.set("充电已完成");
            binding.electricQuantityView.stopAnimation();
        } else {
            viewModel.showElectricQuantity.set(false);
            binding.electricQuantityView.stopAnimation();
        }
    }

    private void observeRemindClick() {
        LiveEventBus.getInstance().with("HOME_ON_CLICK_REMIND").observe(this, new Observer<Object>() {

            @Override
            public void onChanged(@Nullable Object result) {
                // The cast holds because showTips only adds views inflated from
                // item_home_view_flipper. The trip tip opens scheduling; any other tip opens
                // remote control directly for virtual owners, or, when checkVehiclePermission
                // returns true, passes true to loginRequired, whose callback launches the same page
                // with 263.
                if ("最近有行程".equals(((TextView) binding.viewFlipper.getCurrentView()).getText().toString())) {
                    openPage(SchedulingActivity.class);
                } else {
                    if (LoginHelper.isExperienceMode()) //如果是虚拟车主
                        openPageForResult(RemoteControlActivity.class, new Bundle(), 263);
                    else if (viewModel.checkVehiclePermission()) {
                        viewModel.loginRequired.setValue(true);
                    }
                }
            }
        });
    }

    /**
     * Both lists are sorted in place, so the caller's list is reordered too. The same count with
     * different content rewrites the existing child texts by index: shown [A, B] and new [A, C]
     * becomes A, C with no new views. A different count rebuilds one child per tip.
     */
    private synchronized void showTips(List<String> tips) {
        Collections.sort(tipList);
        Collections.sort(tips);
        if (tips.size() > 0) {
            //注意控件显示隐藏
            viewModel.showStatusGroup.set(true);
            boolean equal = tipList.size() == tips.size();
            if (equal) { //数量相同且内容有变化时只更新控件文字
                if (!tipList.containsAll(tips)) {
                    tipList.clear();
                    tipList.addAll(tips);
                    // Index access relies on the child count equalling tips.size(), which holds
                    // because the counts matched and the rebuild path adds exactly one child per
                    // tip.
                    for (int i = 0; i < tips.size(); i++)
                        ((TextView) binding.viewFlipper.getChildAt(i)).setText(tips.get(i));//tips长度与控件个数一致
                }
            } else {
                tipList.clear();
                tipList.addAll(tips);
                binding.viewFlipper.removeAllViews();//先清空再添加
                for (int i = 0; i < tips.size(); i++) {
                    TextView textView = (TextView) View.inflate(getActivity(), R.layout.item_home_view_flipper, null);
                    textView.setText(tips.get(i));
                    binding.viewFlipper.addView(textView);
                }
            }
        } else {
            // With no tips only the bar is hidden; the flipper's children and tipList keep their
            // old contents.
            viewModel.showStatusGroup.set(false);
        }
        //是否启动视图翻转任务
        if (tips.size() > 1 && !binding.viewFlipper.isFlipping()) {
            binding.viewFlipper.startFlipping();
        } else if (tips.size() == 1 && binding.viewFlipper.isFlipping()) {
            binding.viewFlipper.stopFlipping();
        }
    }

    //显示电量图
    private void showElectricQuantity(int electricQuantity) {
        // The level goes to the view model for the gauge and to the color helper, which is created
        // here on demand because setupCarImage can call this before onActivityCreated builds it.
        viewModel.batteryPercentage.set(electricQuantity);

        if (batteryHelper == null) {
            batteryHelper = new BatteryColorHelper(binding.tvBatteryValue);
        }
        batteryHelper.applyLevel(electricQuantity);
    }


    //显示车身图片
    private void showCarImage(@Nullable String url) {
        // A null or empty URL falls back to the default stroke image and passes false to
        // carImageLoaded; a real URL passes true only once the drawable callback runs.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getActivity())
                    .load(url)
                    .apply(new RequestOptions().fitCenter().placeholder(R.drawable.home_default_car_img_stroke).dontAnimate())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource,
                                      @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            binding.ivCar.setImageDrawable(resource);
                            viewModel.carImageLoaded.set(true);
                        }

                        // This override restores the default stroke image and passes false to
                        // carImageLoaded, the same outcome as the empty-URL case.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            super.onLoadCleared(placeholder);
                            binding.ivCar.setImageResource(R.drawable.home_default_car_img_stroke);
                            viewModel.carImageLoaded.set(false);
                        }
                    });
        } else {
            binding.ivCar.setImageResource(R.drawable.home_default_car_img_stroke);
            viewModel.carImageLoaded.set(false);
        }
    }


    /**
     * 更新问候语
     */
    private void updateGreeting() {
        // The hour is read in GMT+08 whatever the device zone is. The bands are 0–5 night, 6–11
        // morning, 12 noon, 13–17 afternoon and 18–23 evening, so 12:40 gives hour 12 and the noon
        // text. Each band has one wording for virtual experience and one for real owners.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 6) {
            if (LoginHelper.isExperienceMode()) {
                viewModel.noticeText.set("夜已深，虚拟体验中");
            } else {
                viewModel.noticeText.set("主人，夜已深");
            }
        } else if (hour < 12) {
            if (LoginHelper.isExperienceMode()) {
                viewModel.noticeText.set("早上好，虚拟体验中");
            } else {
                viewModel.noticeText.set("早上好，主人");
            }
        } else if (hour < 13) {
            if (LoginHelper.isExperienceMode()) {
                viewModel.noticeText.set("中午好，虚拟体验中");
            } else {
                viewModel.noticeText.set("中午好，主人");
            }
        } else if (hour < 18) {
            if (LoginHelper.isExperienceMode()) {
                viewModel.noticeText.set("下午好，虚拟体验中");
            } else {
                viewModel.noticeText.set("下午好，主人");
            }
        } else {
            if (LoginHelper.isExperienceMode()) {
                viewModel.noticeText.set("晚上好，虚拟体验中");
            } else {
                viewModel.noticeText.set("晚上好，主人");
            }
        }

    }

    /**
     * 接收RemoteControlActivity等页面的回传结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 263 comes from the remote control launches. Virtual owners redraw from AppCache:
        // the air conditioning state, plus a lock tip when lockStatus is true. Real owners redraw
        // from CarStatusManager and the view model warnings.
        if (263 == requestCode && Activity.RESULT_OK == resultCode) {
            if (LoginHelper.isExperienceMode()) { //当虚拟体验时
                viewModel.airConditionerOpen.set(AppCache.cacheBean.airConditionerStatus);
                List<String> list = new ArrayList<>();
                if (AppCache.cacheBean.lockStatus)
                    list.add("车锁未关");
                showTips(list);
            } else {
                viewModel.airConditionerOpen.set(CarStatusManager.getInstance().isAirConditionLaunching());
                showTips(viewModel.getWarningList());
            }
        } else if (264 == requestCode && Activity.RESULT_OK == resultCode) {
            if (taskController == null) {
                taskController = new HomePopupManager(getActivity(), this, viewModel);
            }
            taskController.continueStartupFlow();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the connection held by the HondaWebSocket singleton, the same one onStart and
        // onHiddenChanged asked for data.
        HondaWebSocket.getInstance().closeWebSocket();
        binding.electricQuantityView.stopAnimation();
        if (batteryHelper != null) {
            batteryHelper.release();
        }
        if (taskController != null) {
            taskController.dismissAllDialogs();
        }
    }

    /**
     * Receives the tapped tip's text.
     */
    public interface TipClickListener {
        void onTipClick(String tip);
    }
}
