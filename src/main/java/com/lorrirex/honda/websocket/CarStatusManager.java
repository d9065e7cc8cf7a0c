/*
 * Keeps the latest merged car status and answers boolean and numeric questions about it. The
 * socket dispatcher hands each raw car-status message to handleData. handleData parses the message
 * with Gson, merges it over the stored status, and posts the merged object to the websocket_data
 * bus key on the main thread. Every reader goes through the static carStatus, so it sees the
 * newest merge. getInstance must run before any reader, since reset leaves carStatus null and only
 * getInstance recreates it.
 */
package com.lorrirex.honda.websocket;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorrirex.commonmodule.bus.LiveEventBus;

public class CarStatusManager extends BaseSocketManager {

    public static CarSocketStatus carStatus;

    private static volatile CarStatusManager instance;

    private CarStatusManager() {}
    /**
     * Besides creating the singleton once with double-checked locking, it recreates an empty
     * status whenever carStatus is null, so the first message after a reset merges against the
     * default row.
     */
    public static CarStatusManager getInstance() {
        if (instance == null) {
            synchronized (CarStatusManager.class) {
                if (instance == null) {
                    instance = new CarStatusManager();
                }
            }
        }
        if (carStatus == null){
            carStatus = new CarSocketStatus();
        }
        return instance;
    }

    @Override
    public void reset(){
        instance = null;
        carStatus = null;
    }

    @Override
    public void handleData(String data) {
        // Gson returns null for empty input, and that case is skipped without posting.
        CarSocketStatus socketStatus = new Gson().fromJson(data, CarSocketStatus.class);
        if (socketStatus != null) {
            // carStatus holds the previous merge and is non-null whenever getInstance ran just
            // before, as it does in the dispatcher, so the merge returns the new object.
            carStatus = socketStatus.filterInvalidStatusValue(carStatus);
            final CarSocketStatus merged = carStatus;
            // LiveEventBus listeners are updated on the main thread because this method runs on the
            // socket thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LiveEventBus.getInstance().with("websocket_data", CarSocketStatus.class).setValue(merged);
                }
            });
        }
    }

    /**灯光*/
    public boolean isLightOpend(){
        return "1".equals(carStatus.getRows().lbLight);
    }

    /**空调*/
    public boolean isAirConditionLaunching(){
        String fanLevel = carStatus.getRows().ACFan;
        // Empty values and any value containing F count as off before parsing; for example 3 gives
        // true, while 0 or 8 gives false.
        if (TextUtils.isEmpty(fanLevel) || fanLevel.contains("F")){
            return false;
        }
        return Integer.parseInt(fanLevel) > 0 && Integer.parseInt(fanLevel) <= 7;
    }
    public void setAirConditionLaunching(boolean launching){
        // Only changes the cached row; the next car-status message replaces ACFan outright because
        // the merge does not cover it.
        carStatus.getRows().ACFan = launching? "1" : "0";
    }

    /**车门锁*/
    public boolean isDoorLockOpen() {
        // True as soon as any one of the four lock fields reads 1; the 255 marker counts as not
        // open.
        return isRbLockOpen() || isLbLockOpen() || isRfLockOpen() || isLfLockOpen();
    }
    public void setDoorLockOpen(boolean open){
        // Writes 1, which the lock checks read as open, or 2 into every lock of the cached row
        // only. A later message keeps these values just for locks it reports as empty or 255.
        if (open){
            carStatus.getRows().rbLock = "1";
            carStatus.getRows().lbLock = "1";
            carStatus.getRows().rfLock = "1";
            carStatus.getRows().lfLock = "1";
        }else {
            carStatus.getRows().rbLock = "2";
            carStatus.getRows().lbLock = "2";
            carStatus.getRows().rfLock = "2";
            carStatus.getRows().lfLock = "2";
        }
    }

    public boolean isRbLockOpen(){
        String status = carStatus.getRows().rbLock;
        if (isEvInvalidValue(status)){
            return false;
        }
        return "1".equals(status);
    }

    public boolean isLbLockOpen(){
        String status = carStatus.getRows().lbLock;
        if (isEvInvalidValue(status)){
            return false;
        }
        return "1".equals(status);
    }

    public boolean isRfLockOpen(){
        String status = carStatus.getRows().rfLock;
        if (isEvInvalidValue(status)){
            return false;
        }
        return "1".equals(status);
    }

    public boolean isLfLockOpen(){
        String status = carStatus.getRows().lfLock;
        if (isEvInvalidValue(status)){
            return false;
        }
        return "1".equals(status);
    }

    /**车门*/
    public boolean isDoorOpen() {
        // Same rule as the locks: any one of the four door fields reading 1 makes this true.
        return isRbDoorOpen() || isLbDoorOpen() || isRfDoorOpen() || isLfDoorOpen();
    }
    public boolean isRbDoorOpen(){
        String status = carStatus.getRows().rbDoor;
        if (isEvInvalidValue(status)){
            return false;
        }
        return "1".equals(status);
    }
    public boolean isLbDoorOpen(){
        String status = carStatus.getRows().lbDoor;
        if (isEvInvalidValue(status)){
            return false;
        }
        return "1".equals(status);
    }
    public boolean isRfDoorOpen(){
        String status = carStatus.getRows().rfDoor;
        if (isEvInvalidValue(status)){
            return false;
        }
        return "1".equals(status);
    }
    public boolean isLfDoorOpen(){
        String status = carStatus.getRows().lfDoor;
        if (isEvInvalidValue(status)){
            return false;
        }
        return "1".equals(status);
    }

    /**后备箱*/
    public boolean isBootOpen(){
        return "1".equals(carStatus.getRows().boot);
    }

    /**车辆启动*/
    public boolean isCarLaunching(){
        return "1".equals(carStatus.getRows().carStatus);
    }

    /**电量*/
    public int getElectricQuantity(){
        try {
            String soc = carStatus.getRows().soc;
            // Returns -1 for empty, 255, or anything Integer.parseInt rejects; for example 80
            // gives 80.
            if (TextUtils.isEmpty(soc) || isEvInvalidValue(soc)){
                return -1;
            }
            return Integer.parseInt(soc);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**续航里程*/
    public int getEndurance(){
        try {
            String endurKM = carStatus.getRows().endurKM;
            // Same pattern with 65535 as the marker: 320 gives 320 and 65535 gives -1.
            if (TextUtils.isEmpty(endurKM) || "65535".equals(endurKM)){
                return -1;
            }
            return Integer.parseInt(endurKM);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**充电状态*/
    public boolean isDcGunOn(){
        return "2".equals(carStatus.getRows().DCGun);
    }
    public boolean isAcGunOn(){
        return "2".equals(carStatus.getRows().ACGun);
    }
    public boolean isCharging(){
        String chargeStatus = carStatus.getRows().chargeStatus;
        // 255 and 254 both rule out charging; otherwise 1 or 2 means charging, and in
        // isChargeComplete only 4 means complete.
        if (isEvInvalidValue(chargeStatus) || "254".equals(chargeStatus)){
            return false;
        }
        return "1".equals(chargeStatus) || "2".equals(chargeStatus);
    }
    public boolean isChargeComplete(){
        String chargeStatus = carStatus.getRows().chargeStatus;
        if (isEvInvalidValue(chargeStatus) || "254".equals(chargeStatus)){
            return false;
        }
        return "4".equals(chargeStatus);
    }

    /**车内温度*/
    public String getTempInCar(){
        // 255 becomes an empty string; any other value, null included, is returned as stored.
        return isEvInvalidValue(carStatus.getRows().inCarTemp) ? "" : carStatus.getRows().inCarTemp;
    }

}
