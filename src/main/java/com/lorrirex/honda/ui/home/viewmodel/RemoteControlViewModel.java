/*
 * Drives a remote vehicle control screen: air conditioner and door lock commands, vehicle images,
 * the in-car temperature with a colored thermometer, and warnings for open doors, lock and trunk.
 * In experience mode each control action writes the state into AppCache and applies it at once.
 * Otherwise the action posts to a LiveData that the view observes. sendControl, given a type and a
 * value, fetches a command token, and sendControlCommand then sends the command. A successful
 * command is mirrored into CarStatusManager and the bound observables, and the first success may
 * post passwordPrompt. Door, lock, trunk and temperature state come from CarStatusManager, or from
 * AppCache.cacheBean.lockStatus in experience mode.
 */
package com.lorrirex.honda.ui.home.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.model.response.CarImgResponse;
import com.lorrirex.honda.model.response.CmdTokenResponse;
import com.lorrirex.honda.model.response.ThermometerColorResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.websocket.CarStatusManager;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RemoteControlViewModel extends BaseViewModel {
    public boolean commandExecuted = false;//需要执行远程控制被监测到过为true
    public ObservableField<String> temperatureText = new ObservableField<>();//车内温度
    public ObservableBoolean airConditionerOn = new ObservableBoolean(false);//空调状态
    public ObservableBoolean doorUnlocked = new ObservableBoolean(false);//车锁状态
    public ObservableInt thermometerIcon = new ObservableInt(R.drawable.icon_thermometer_green);//温度计图标
    /**
     * Thermometer thresholds, sorted by code from largest to smallest in loadThermometerColors.
     * The field is null until a non-empty list arrives, and updateThermometerIcon uses the green
     * icon while it is null or empty.
     */
    private List<ThermometerColorResponse.RowsBean> thermometerRows;

    public MutableLiveData<String> controlTypeImage = new MutableLiveData<>();//车辆控制图片
    public MutableLiveData<String> rightFrontImage = new MutableLiveData<>();//右前车门状态
    public MutableLiveData<String> rightRearImage = new MutableLiveData<>();//右后车门状态
    public MutableLiveData<String> leftFrontImage = new MutableLiveData<>();//左前车门状态
    public MutableLiveData<String> leftRearImage = new MutableLiveData<>();//左后车门状态
    public MutableLiveData<String> carCoverImage = new MutableLiveData<>();//车辆封面图片
    public ObservableBoolean carSwitchEnabled = new ObservableBoolean(false);
    public MutableLiveData<Boolean> airConditionerToggle = new MutableLiveData<>();//空调开关
    public MutableLiveData<Boolean> lockToggle = new MutableLiveData<>();//车锁开关
    public MutableLiveData<Boolean> passwordPrompt = new MutableLiveData<>();
    public MutableLiveData<String> noticeMessage = new MutableLiveData<>();
    public MutableLiveData<String> statusMessage = new MutableLiveData<>();
    /**
     * While true, each of the four control actions returns without posting anything outside
     * experience mode; experience mode never checks it.
     */
    public ObservableBoolean operationLocked=new ObservableBoolean();
    /**
     * Per-door and trunk flags set by refreshDoorStates, which getWarningList runs every time it
     * builds its list.
     */
    public ObservableBoolean leftFrontDoorOpen=new ObservableBoolean();
    public ObservableBoolean rightFrontDoorOpen=new ObservableBoolean();
    public ObservableBoolean leftRearDoorOpen=new ObservableBoolean();
    public ObservableBoolean rightRearDoorOpen=new ObservableBoolean();
    public ObservableBoolean trunkOpen=new ObservableBoolean();

    /**
     * The on and off commands post opposite values to airConditionerToggle: false from this one
     * and true from the off command. Experience mode skips the toggle and the operationLocked
     * check, writing and applying the cached state directly, so no token or security code is
     * involved.
     */
    public BindingCommand airConditionerOnAction = () -> {
        if (LoginHelper.isExperienceMode()) {
            AppCache.cacheBean.airConditionerStatus = true;
            applyAirConditionerResult(true);
            return;
        }
        if (operationLocked.get()) {
            return;
        }
        airConditionerToggle.setValue(false);
    };

    public BindingCommand airConditionerOffAction = () -> {
        if (LoginHelper.isExperienceMode()) {
            AppCache.cacheBean.airConditionerStatus = false;
            applyAirConditionerResult(false);
            return;
        }
        if (operationLocked.get()) {
            return;
        }
        airConditionerToggle.setValue(true);
    };

    /**
     * Unlock (80/2, behind the security code), the same pattern as the air conditioner actions. In
     * experience mode lockStatus true is later read as "lock not closed" by getWarningList and
     * refreshDoorStates.
     */
    public BindingCommand unlockAction = () -> {
        if (LoginHelper.isExperienceMode()) {
            AppCache.cacheBean.lockStatus = true;
            applyLockResult(true);
            return;
        }
        if (operationLocked.get()) {
            return;
        }
        // Same shape as the air conditioner pair: unlock posts false to lockToggle and lock posts
        // true, with the observer deciding what follows.
        lockToggle.setValue(false);
    };

    public BindingCommand lockAction = () -> {
        if (LoginHelper.isExperienceMode()) {
            AppCache.cacheBean.lockStatus = false;
            applyLockResult(false);
            return;
        }
        if (operationLocked.get()) {
            return;
        }
        lockToggle.setValue(true);
    };

    public void sendControl(int controlType, int controlValue) {
        // A fresh command token is fetched for every command, and sendControlCommand runs only
        // once it arrives.
        request(VehicleApi.getCmdTokenParams(), new DialogObserver<CmdTokenResponse>() {
            @Override
            protected void onSuccess(CmdTokenResponse data) {
                // A null token response ends the command silently, with no toast and no state
                // change.
                if (data == null) {
                    return;
                }
                String cmdToken = data.cmdToken;
                // Only types 80 and 90 are forwarded, both with an empty security code; any other
                // type drops the fetched token and sends nothing.
                switch (controlType) {
                    case 80:
                        sendControlCommand(controlType, controlValue, cmdToken, "");
                        break;
                    case 90:
                        sendControlCommand(controlType, controlValue, cmdToken, "");
                        break;
                }
            }
        });
    }

    public void sendControlCommand(int controlType, int controlValue, String cmdToken, String cmdPsw) {
        request(VehicleApi.remoteCtrlParams(controlType, controlValue, cmdToken, cmdPsw), new DialogObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse data) {
                // Local state follows controlValue, not the response body. For type 90, value 1
                // marks the air conditioner started and any other value stopped. For type 80,
                // value 2 marks the lock open and any other value closed.
                if (90 == controlType) {
                    CarStatusManager.getInstance().setAirConditionLaunching(controlValue == 1);
                    applyAirConditionerResult(controlValue == 1);
                } else if (80 == controlType) {
                    CarStatusManager.getInstance().setDoorLockOpen(controlValue == 2);
                    applyLockResult(controlValue == 2);
                }
                ToastUtil.showToastCenter(data.msg);
                // The password prompt appears at most once. It is skipped when fingerprint is on
                // or the first-remote flag is already set. Otherwise the flag is set before
                // posting, so later successes return here.
                if (LoginHelper.isFingerOpen() || LoginHelper.isFirstRemote()) {
                    return;
                }
                LoginHelper.setFirstRemote(true);
                passwordPrompt.setValue(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An unknown host and a refused connection both get the offline message; every
                // other error gets the generic retry message.
                if (e instanceof UnknownHostException || e instanceof ConnectException) {
                    ToastUtil.showToastCenter("咦，断网了，检查下网络吧");
                } else {
                    ToastUtil.showToastCenter("网络不给力，请稍后再试吧");
                }
            }

            @Override
            protected void onFailure(BaseResponse data, JsonObject jsonObject) {
                if(data==null){
                    return;
                }
                // A null failure body is ignored. Result 2100 bypasses the base failure handling
                // and the toast, and hands the message to noticeMessage for the view.
                if ("2100".equals(data.result)) {
                    noticeMessage.setValue(data.msg);
                } else {
                    super.onFailure(data, jsonObject);
                    ToastUtil.showToastCenter(data.msg);
                }
            }
        });
    }


    /**
     * The unlocked argument is stored directly into doorUnlocked. Callers pass true for an open lock
     * (value 2) in the real path.
     */
    private void applyLockResult(boolean unlocked) {
        doorUnlocked.set(unlocked);
        if (LoginHelper.isExperienceMode()) {
            // Only experience mode posts a status text, because the real path already toasts the
            // server message in sendControlCommand.
            statusMessage.setValue("命令执行成功");
        }
        commandExecuted = true;
    }


    /**
     * Same steps as applyLockResult, for the air conditioner flag.
     */
    private void applyAirConditionerResult(boolean started) {
        airConditionerOn.set(started);
        if (LoginHelper.isExperienceMode()) {
            statusMessage.setValue("命令执行成功");
        }
        commandExecuted = true;
    }

    /**
     * Reports fingerprint as enabled (value "1") to the server. Only after success is the local
     * flag set, which keeps sendControlCommand from posting passwordPrompt.
     */
    public void requestPermissionCheck() {
        request(VehicleApi.setFingerOpenParams("1"), new DialogObserver<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject data) {
                LoginHelper.setFingerOpen(true);
            }
        });
    }

    public void loadCarImages() {
        request(VehicleApi.getCarTypeImgParams(), new DialogObserver<CarImgResponse>() {
            @Override
            protected void onSuccess(CarImgResponse data) {
                // Either all six image URLs come from the response, or all six are cleared to
                // empty strings along with a load-failure status. The same clearing repeats on
                // failure and on error, so images from an earlier load are not kept.
                if(data!=null&&data.getCarTypeImg()!=null){
                    controlTypeImage.setValue(data.getCarTypeImg().getControlTypeImg());
                    rightFrontImage.setValue(data.getCarTypeImg().getRightFront());
                    rightRearImage.setValue(data.getCarTypeImg().getRightRear());
                    leftFrontImage.setValue(data.getCarTypeImg().getLeftFront());
                    leftRearImage.setValue(data.getCarTypeImg().getLeftRear());
                    carCoverImage.setValue(data.getCarTypeImg().getCarCover());
                }else{
                    controlTypeImage.setValue("");
                    rightFrontImage.setValue("");
                    rightRearImage.setValue("");
                    leftFrontImage.setValue("");
                    leftRearImage.setValue("");
                    carCoverImage.setValue("");
                    statusMessage.setValue("加载失败");
                }
            }

            @Override
            protected void onFailure(CarImgResponse data, JsonObject jsonObject) {
                super.onFailure(data, jsonObject);
                controlTypeImage.setValue("");
                rightFrontImage.setValue("");
                rightRearImage.setValue("");
                leftFrontImage.setValue("");
                leftRearImage.setValue("");
                carCoverImage.setValue("");
                statusMessage.setValue("加载失败");
                ToastUtil.showToastCenter(data.msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof UnknownHostException || e instanceof ConnectException) {
                    ToastUtil.showToastCenter("咦，断网了，检查下网络吧");
                } else {
                    ToastUtil.showToastCenter("网络不给力，请稍后再试吧");
                }
                controlTypeImage.setValue("");
                rightFrontImage.setValue("");
                rightRearImage.setValue("");
                leftFrontImage.setValue("");
                leftRearImage.setValue("");
                carCoverImage.setValue("");
                statusMessage.setValue("加载失败");
            }
        });
    }

    public void loadThermometerColors() {
        request(VehicleApi.getVehTypeColorParams(), new DialogObserver<ThermometerColorResponse>() {
            @Override
            protected void onSuccess(ThermometerColorResponse data) {
                if (data != null) {
                    List<ThermometerColorResponse.RowsBean> rows = data.getRows();
                    // A null or empty row list keeps any earlier thresholds. A non-empty list is
                    // sorted in descending order before it replaces them, and
                    // updateThermometerIcon relies on that order to read the highest code first
                    // and the lowest last.
                    if (rows != null && rows.size() > 0) {
                        Collections.sort(rows, new ThermometerRowComparator());
                        thermometerRows = rows;
                        updateThermometerIcon();
                    }
                }
            }
        });
    }

    public List<String> getWarningList() {
        List<String> warningList = new ArrayList<>();
        // Experience mode has only the cached lock flag, so at most the lock warning appears.
        // Otherwise door, lock and trunk are checked in that order, each adding its own entry.
        if (LoginHelper.isExperienceMode()) {
            if (AppCache.cacheBean.lockStatus) {
                warningList.add("车锁未关");
            }
        } else {
            if (CarStatusManager.getInstance().isDoorOpen()) {
                warningList.add("车门未关");
            }
            if (CarStatusManager.getInstance().isDoorLockOpen()) {
                warningList.add("车锁未关");
            }
            if (CarStatusManager.getInstance().isBootOpen()) {
                warningList.add("后备箱未关");
            }
        }
        // Each call also refreshes the per-door and trunk flags, so asking for warnings keeps
        // those flags current.
        refreshDoorStates();
        return warningList;
    }

    private void refreshDoorStates() {
        // Experience mode has no per-door data: all four doors mirror the cached lock flag,
        // showing open while unlocked, and trunkOpen is left as it was.
        if (LoginHelper.isExperienceMode()) {
            leftFrontDoorOpen.set(AppCache.cacheBean.lockStatus);
            rightFrontDoorOpen.set(AppCache.cacheBean.lockStatus);
            leftRearDoorOpen.set(AppCache.cacheBean.lockStatus);
            rightRearDoorOpen.set(AppCache.cacheBean.lockStatus);
        } else {
            leftFrontDoorOpen.set(CarStatusManager.getInstance().isLfDoorOpen());
            rightFrontDoorOpen.set(CarStatusManager.getInstance().isRfDoorOpen());
            leftRearDoorOpen.set(CarStatusManager.getInstance().isLbDoorOpen());
            rightRearDoorOpen.set(CarStatusManager.getInstance().isRbDoorOpen());
            trunkOpen.set(CarStatusManager.getInstance().isBootOpen());
        }
    }

    public void updateThermometerIcon() {
        // The text is updated before the threshold check, so it changes even when no thresholds
        // are loaded.
        temperatureText.set(CarStatusManager.getInstance().getTempInCar() + "°C");
        if (thermometerRows == null || thermometerRows.size() <= 0) {
            thermometerIcon.set(R.drawable.icon_thermometer_green);
            return;
        }
        try {
            // An empty reading leaves the icon as it was. With codes sorted as 30, 20, 10, a
            // reading of 35 is above 30 and gives red, a reading from 11 to 30 gives green, and 10
            // or below gives blue.
            if (!TextUtils.isEmpty(CarStatusManager.getInstance().getTempInCar())) {
                int controlTemperature = Integer.parseInt(CarStatusManager.getInstance().getTempInCar());
                int tempHigh = Integer.parseInt(thermometerRows.get(0).getLookup_value_code());
                int tempLow = Integer.parseInt(thermometerRows.get(thermometerRows.size() - 1).getLookup_value_code());
                if (controlTemperature > tempHigh) {
                    thermometerIcon.set(R.drawable.icon_thermometer_red);
                } else if (controlTemperature > tempLow) {
                    thermometerIcon.set(R.drawable.icon_thermometer_green);
                } else {
                    thermometerIcon.set(R.drawable.icon_thermometer_blue);
                }
            }
        } catch (Exception e) {
            // A reading or code that is not an integer falls back to the green icon.
            e.printStackTrace();
            thermometerIcon.set(R.drawable.icon_thermometer_green);
        }
    }

    //比较器，根据code 从大到小排列
    class ThermometerRowComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareRows((ThermometerColorResponse.RowsBean) o1, (ThermometerColorResponse.RowsBean) o2);
        }

        /**
         * Returns -1 when the first code is larger, 1 when it is smaller and 0 when equal. A row
         * that fails to parse compares as equal.
         */
        public int compareRows(ThermometerColorResponse.RowsBean rowsBean1, ThermometerColorResponse.RowsBean rowsBean2) {
            try {
                int code2 = Integer.parseInt(rowsBean2.getLookup_value_code());
                int code1 = Integer.parseInt(rowsBean1.getLookup_value_code());
                // The arguments are swapped to get descending order. For codes 10 and 30,
                // Integer.compare(30, 10) is 1, so 10 sorts after 30. Integer.compare also avoids
                // the overflow that a subtraction could hit.
                return Integer.compare(code2, code1);
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
