/*
 * Backs the home screen with bound fields and click commands for messages, fence, remote control,
 * diagnosis, trips and the car image. refresh, and onResume while MainActivity shows page 0, run
 * refreshHomeData. That method branches on the authenticationState stored by updateUserStatus and
 * on LoginHelper's bind and verify checks, then fires independent requests whose observers write
 * into the observable fields. Actions that reach other screens go out as LiveEventBus events, with
 * page switches on CHANGE_PAGER_KEY and fence changes on FENCE_CONTROL_KEY, or as activity starts.
 * In experience mode the fence switch lives only in AppCache.cacheBean.fenceStatus and is never
 * sent to the server.
 */
package com.lorrirex.honda.ui.home.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.commonmodule.bus.Logger;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.RouteRequest;
import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.response.AppUpdateResponse;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.model.response.CarCheckResponse;
import com.lorrirex.honda.model.response.CarImgResponse;
import com.lorrirex.honda.model.response.HomeFenceStateResponse;
import com.lorrirex.honda.model.response.NextTripResponse;
import com.lorrirex.honda.model.response.UnReadMsgResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.home.activity.CarCheckDetailActivity;
import com.lorrirex.honda.ui.home.activity.MessageCenterActivity;
import com.lorrirex.honda.ui.home.activity.RemoteControlActivity;
import com.lorrirex.honda.ui.home.bindverify.BindCarActivity;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ObservableValue;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.websocket.CarStatusManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeViewModel extends BaseViewModel {

    /**
     * This is a cached copy of LoginHelper's user state, written only by updateUserStatus.
     * refreshHomeData and onAuthenticationClick read this copy, so they see the state as of the
     * last updateUserStatus call.
     */
    public ObservableInt authenticationState = new ObservableInt();
    public MutableLiveData<AppUpdateResponse> appUpdate = new MutableLiveData<>();
    public ObservableBoolean isRefreshing = new ObservableBoolean(true);
    public ObservableBoolean isConnected = new ObservableBoolean(false);
    /**
     * The initial label is read from app resources through LanyouApp.instance, so that instance
     * must exist before this view model is built.
     */
    public ObservableField<String> diagnoseButtonText = new ObservableField<>(LanyouApp.instance.getResources().getString(R.string.diagnosis_immediately));
    public ObservableField<String> diagnoseNormalText = new ObservableField<>("可诊断项均正常");
    public ObservableField<String> bindCarHintText = new ObservableField<>("绑定车辆后才可进行诊断");
    public ObservableBoolean hasBoundCar = new ObservableBoolean(false);
    public ObservableInt messageCount = new ObservableInt(0);
    public ObservableBoolean fenceOpen = new ObservableBoolean(false);
    public ObservableBoolean isRemoteLocked = new ObservableBoolean(false);
    public ObservableBoolean isDiagnosing = new ObservableBoolean(false);
    public ObservableBoolean isHomeVisible = new ObservableBoolean(true);
    public ObservableBoolean hasTrip = new ObservableBoolean(false);
    /**
     * Receives the URL from loadCarImage on success. It gets null when the response has no image
     * data or no car is bound, and an empty string when the image request fails or errors.
     */
    public MutableLiveData<String> carImageUrl = new MutableLiveData<>();
    public ObservableBoolean isDiagnoseEnabled = new ObservableBoolean(false);
    public ObservableBoolean showElectricQuantity = new ObservableBoolean(false);
    public ObservableInt batteryPercentage = new ObservableInt();
    public ObservableInt endurance = new ObservableInt();
    public ObservableBoolean isPowerSaving = new ObservableBoolean(false);
    // 充电状态文字
    public ObservableField<String> homeTitle = new ObservableField<>("正在充电");
    // 问候语
    public ObservableField<String> noticeText = new ObservableField<>("");
    public ObservableValue<Boolean> loginRequired = new ObservableValue<>();
    public ObservableBoolean showRemoteControl = new ObservableBoolean(false);
    // 车况提示(车门/车锁/后备箱/行程)是否显示
    public ObservableBoolean showStatusGroup = new ObservableBoolean(false);
    // 车辆已启动：远控提示代替空调状态
    public ObservableBoolean showRemoteControlTips = new ObservableBoolean(false);
    public ObservableBoolean airConditionerOpen = new ObservableBoolean(false);
    public ObservableBoolean expanded = new ObservableBoolean(false);
    public ObservableBoolean carImageLoaded = new ObservableBoolean(false);
    public ObservableBoolean realOwnerMode = new ObservableBoolean(false);

    /**
     * These texts are returned by getWarningList in the order door, lock, trunk, then trip.
     */
    public static final String doorOpenTip = "车门未关";
    public static final String lockOpenTip = "车锁未关";
    public static final String trunkOpenTip = "后备箱未关";
    public static final String recentTripTip = "最近有行程";

    public BindingCommand onMessageClick = () -> startActivity(MessageCenterActivity.class);
    /**
     * Each click posts a new Object on HOME_ON_CLICK_REMIND. The event carries no data.
     */
    public BindingCommand onRemindClick = () -> LiveEventBus.getInstance().with("HOME_ON_CLICK_REMIND").setValue(new Object());
    /**
     * Posts page index 4 on CHANGE_PAGER_KEY.
     */
    public BindingCommand onFindChargerClick = () -> LiveEventBus.getInstance().with("CHANGE_PAGER_KEY").setValue(4);
    /**
     * In experience mode the remote-control screen opens directly with request code 263. Otherwise
     * loginRequired is raised only when checkVehiclePermission returns true, and whatever observes
     * it reacts.
     */
    public BindingCommand onRemoteControlClick = () -> {
        if (LoginHelper.isExperienceMode()) {
            startActivityForResult(RemoteControlActivity.class, null, 263);
        } else if (checkVehiclePermission()) {
            loginRequired.setValue(true);
        }
    };
    /**
     * In experience mode the switch flips locally and the new value is cached, so that
     * refreshHomeData can restore it. For other users the change goes to the server through
     * toggleFence, after the permission check.
     */
    public BindingCommand onFenceSwitchClick = () -> {
        if (LoginHelper.isExperienceMode()) {
            fenceOpen.set(!fenceOpen.get());
            AppCache.cacheBean.fenceStatus = fenceOpen.get();
        } else if (checkVehiclePermission()) {
            toggleFence();
        }
    };
    /**
     * Both branches post page index 12 on CHANGE_PAGER_KEY. Experience mode skips the permission
     * check, while other users reach the page only if checkVehiclePermission returns true.
     */
    public BindingCommand onFencePageClick = () -> {
        if (LoginHelper.isExperienceMode()) {
            LiveEventBus.getInstance().with("CHANGE_PAGER_KEY",Integer.class).setValue(12);
        } else if (checkVehiclePermission()) {
            LiveEventBus.getInstance().with("CHANGE_PAGER_KEY",Integer.class).setValue(12);
        }
    };
    public BindingCommand onExitExperienceClick = () -> {
        // 退出体验模式
        LoginHelper.exitExperienceMode();
        onExperienceExit();
    };
    public BindingCommand onBindCarClick = () -> startActivity(BindCarActivity.class);
    public BindingCommand onAuthenticationClick = new BindingCommand() {
        @Override
        public void execute() {
            // A tip is shown for every state except STATUS_OTHER.
            if (authenticationState.get() != LoginHelper.STATUS_OTHER) {
                showUserStateTip();
            }
        }
    };

    /**
     * Call this before refreshHomeData so that its branch uses the current state. The value is
     * also logged under the key home_user_status.
     */
    public void updateUserStatus() {
        authenticationState.set(LoginHelper.getUserState());
        Logger.log("home_user_status", "status: "+authenticationState.get());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recordStartTime();
    }

    /**
     * 读取启动时间（结果未使用）
     */
    private void recordStartTime(){
        SystemClock.uptimeMillis();
    }

    /**
     * Data reloads on resume only while index 0, the home page, is MainActivity's current page.
     * refresh reloads unconditionally.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MainActivity.currentPageIndex == 0) {
            refreshHomeData();
        }
    }

    public void refresh() {
        refreshHomeData();
    }

    /**
     * For a bound car, the fence state is fetched only when the user is verified and is forced off
     * otherwise, and the car image is loaded. For an unbound user the fence goes off and the image
     * is cleared to null. Trips and the unread count load in every non-experience state. The
     * requests are independent, so their results can arrive in any order.
     */
    private void refreshHomeData() {
        // STATUS_EXPERIENCE makes no requests and only restores the fence switch cached by onFenceSwitchClick.
        if (authenticationState.get() != LoginHelper.STATUS_EXPERIENCE) {
            if (LoginHelper.isBindVehicle()) {
                if (LoginHelper.isVerified()) {
                    loadFenceState();
                } else {
                    fenceOpen.set(false);
                }
                loadCarImage();
            } else {
                fenceOpen.set(false);
                carImageUrl.setValue(null);
            }
            loadNextTrip();
            loadUnreadCount();
        } else {
            fenceOpen.set(AppCache.cacheBean.fenceStatus);
        }
        // This runs in every state, right after the requests are sent and before any result
        // arrives, because it depends only on LoginHelper.
        updateControlEnabled();
    }

    private void toggleFence() {
        // Sends the opposite of the current switch: "0" when the fence is open, "1" when it is
        // closed. The switch flips only on success, so a failed request leaves it unchanged. For
        // example, if the fence is open, "0" is sent, and success sets the switch false and posts
        // false on FENCE_CONTROL_KEY.
        request(VehicleApi.quickSwitchSafeParams(fenceOpen.get() ? "0" : "1"), new DialogObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                fenceOpen.set(!fenceOpen.get());
                LiveEventBus.getInstance().with("FENCE_CONTROL_KEY",Boolean.class).setValue(fenceOpen.get());
                ToastUtil.showToast(response.msg);
            }
        });
    }

    public void loadFenceState() {
        request(VehicleApi.getFenceStateParams(), new NoToastObserver<HomeFenceStateResponse>() {
            @Override
            protected void onSuccess(HomeFenceStateResponse response) {
                // An arrivedSafety of 1 turns the switch on, and any other value turns it off. A
                // null response or null rows keep the previous switch state.
                if (response != null && response.getRows()!=null) {
                    int arrivedSafety = response.getRows().getArrivedSafety();
                    fenceOpen.set(arrivedSafety == 1);
                }
            }
        });
    }

    private void loadUnreadCount() {
        request(VehicleApi.getUnreadCountParams(), new NoToastObserver<UnReadMsgResponse>() {
            @Override
            protected void onSuccess(UnReadMsgResponse response) {
                // unreads is a string. If it is null or not a whole number, parseInt throws, the
                // trace is printed and messageCount keeps its previous value.
                try {
                    messageCount.set(Integer.parseInt(response.unreads));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadNextTrip() {
        request(RouteRequest.getNextRoute(), new NoToastObserver<NextTripResponse>() {
            @Override
            protected void onSuccess(NextTripResponse response) {
                // A trip counts only when the rows carry a non-empty routeId. A null response,
                // null rows or a blank id all clear hasTrip.
                hasTrip.set(response != null && response.getRows()!=null && !TextUtils.isEmpty(response.getRows().getRouteId()));
            }
        });
    }

    /**
     * Builds the status tips from CarStatusManager's current door, lock and boot flags plus
     * hasTrip. It makes no request of its own.
     */
    public List<String> getWarningList() {
        List<String> list = new ArrayList<>();
        if (CarStatusManager.getInstance().isDoorOpen()) {
            list.add(doorOpenTip);
        }
        if (CarStatusManager.getInstance().isDoorLockOpen()) {
            list.add(lockOpenTip);
        }
        if (CarStatusManager.getInstance().isBootOpen()) {
            list.add(trunkOpenTip);
        }
        // The trip tip appears only when nothing is open. For example, door open with a trip gives
        // just doorOpenTip, all closed with a trip gives just recentTripTip, and all closed
        // without a trip gives an empty list.
        if (list.size() == 0 && hasTrip.get()) {
            list.add(recentTripTip);
        }
        return list;
    }

    public void loadCarImage() {
        request(VehicleApi.getCarTypeImgParams(), new NoToastObserver<CarImgResponse>() {
            @Override
            protected void onSuccess(CarImgResponse response) {
                if (response != null && response.getCarTypeImg()!=null) {
                    String imgUrl = response.getCarTypeImg().getHomeTypeImg();
                    carImageUrl.setValue(imgUrl);
                } else {
                    carImageUrl.setValue(null);
                }
            }

            @Override
            protected void onFailure(CarImgResponse response, JsonObject jsonObject) {
                super.onFailure(response, jsonObject);
                carImageUrl.setValue("");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                carImageUrl.setValue("");
            }
        });
    }

    /**
     * 更新车辆控制按钮可用状态
     */
    public void updateControlEnabled() {
        // Shown in experience mode or when LoginHelper reports the car as fully bound; hidden in
        // every other case.
        if (LoginHelper.isExperienceMode()) {
            showRemoteControl.set(true);
        } else if (LoginHelper.isFullyBound()) {
            showRemoteControl.set(true);
        } else {
            showRemoteControl.set(false);
        }
    }

    /**
     * The state tip is the shared vehicle gate (login page, experience refusal, bind page,
     * real-name prompt); an owner who passes it gets the body check, whose result opens
     * CarCheckDetailActivity.
     */
    public void showUserStateTip() {
        if (checkVehiclePermission()) {
            // The whole response is passed as a Serializable extra under car_check_response, so
            // CarCheckDetailActivity receives the full detection result rather than individual
            // fields.
            request(VehicleApi.getCarCheckParams(), new DialogObserver<CarCheckResponse>() {
                @Override
                protected void onSuccess(CarCheckResponse response) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("car_check_response", response);
                    startActivity(CarCheckDetailActivity.class, bundle);
                }
            });
        }
    }

    /**
     * After experience mode is left nothing of the demo stays: back to the login screen.
     */
    private void onExperienceExit() {
        clearLoginState();
    }

    /**
     * Declining the updated agreement: the account cannot be used without it, so the session ends
     * and the login screen opens.
     */
    public void rejectAgreement() {
        clearLoginState();
    }
}
