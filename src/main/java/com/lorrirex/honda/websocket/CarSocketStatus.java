/*
 * Gson target for one car-status message, whose rows hold every reading as a string. getRows never
 * returns null, because a message without rows gets a default row built from the same markers the
 * merge looks for. The manager merges each new message over the stored one with
 * filterInvalidStatusValue. Covered readings survive messages that omit them or report a marker,
 * while uncovered fields come only from the newest message.
 */
package com.lorrirex.honda.websocket;

import android.text.TextUtils;

public class CarSocketStatus extends BaseSocketStatus{

    /**
     * Set by Gson from the rows object, and stays null when the message has none until getRows
     * fills it.
     */
    private RowsBean rows;

    public RowsBean getRows() {
        // Built lazily so callers and the merge can read fields without null checks; the default
        // is stored, so later writes to it persist.
        if (rows == null){
            rows = getDefaultRows();
        }
        return rows;
    }

    /**
     * Each covered field gets the marker the merge tests for it: 255 for most, 65535 for endurKM
     * and direct, and 0 for the two gun fields. vin, latitude and longitude also get 255, but the
     * merge never copies them.
     */
    private RowsBean getDefaultRows(){
        RowsBean rowsBean = new RowsBean();
        rowsBean.ACSwitch = "255";
        rowsBean.boot = "255";
        rowsBean.carStatus = "255";
        rowsBean.latitude = "255";
        rowsBean.lbDoor = "255";
        rowsBean.lbLight = "255";
        rowsBean.lbLock = "255";
        rowsBean.lfDoor = "255";
        rowsBean.lfLock = "255";
        rowsBean.longitude = "255";
        rowsBean.rbDoor = "255";
        rowsBean.rbLock = "255";
        rowsBean.rfDoor = "255";
        rowsBean.rfLock = "255";
        rowsBean.vin = "255";
        rowsBean.soc = "255";
        rowsBean.endurKM = "65535";
        rowsBean.direct = "65535";
        rowsBean.DCGun = "0";
        rowsBean.ACGun = "0";
        rowsBean.chargeStatus = "255";
        rowsBean.inCarTemp = "255";
        return rowsBean;
    }

    public void setRows(RowsBean rows) {
        this.rows = rows;
    }

    /**
     * Merges this freshly parsed message over the previous one: each listed field that is empty or
     * carries its invalid marker takes the previous value. Returns null when there is no previous
     * status, and the caller stores that null. A message without rows merges as the sentinel row,
     * so it keeps every previous value.
     */
    public CarSocketStatus filterInvalidStatusValue(CarSocketStatus previouseCarSocketStatus){
        if (previouseCarSocketStatus == null){
            return null;
        }
        // Reading preRows may itself create a default row on the previous status; the previous
        // rows are only read, while this message's rows are overwritten in place.
        RowsBean preRows = previouseCarSocketStatus.getRows();
        RowsBean rows = getRows();
        // Example: previous ACSwitch 1 and new ACSwitch 255 or empty gives 1, while new ACSwitch 0
        // gives 0.
        if (TextUtils.isEmpty(rows.ACSwitch) || CarStatusManager.isEvInvalidValue(rows.ACSwitch)){
            rows.ACSwitch = preRows.ACSwitch;
        }
        if (TextUtils.isEmpty(rows.lbLight) || CarStatusManager.isEvInvalidValue(rows.lbLight)){
            rows.lbLight = preRows.lbLight;
        }
        if (TextUtils.isEmpty(rows.boot) || CarStatusManager.isEvInvalidValue(rows.boot)){
            rows.boot = preRows.boot;
        }
        if (TextUtils.isEmpty(rows.carStatus) || CarStatusManager.isEvInvalidValue(rows.carStatus)){
            rows.carStatus = preRows.carStatus;
        }
        if (TextUtils.isEmpty(rows.lbDoor) || CarStatusManager.isEvInvalidValue(rows.lbDoor)){
            rows.lbDoor = preRows.lbDoor;
        }
        if (TextUtils.isEmpty(rows.lbLock) || CarStatusManager.isEvInvalidValue(rows.lbLock)){
            rows.lbLock = preRows.lbLock;
        }
        if (TextUtils.isEmpty(rows.lfDoor) || CarStatusManager.isEvInvalidValue(rows.lfDoor)){
            rows.lfDoor = preRows.lfDoor;
        }
        if (TextUtils.isEmpty(rows.lfLock) || CarStatusManager.isEvInvalidValue(rows.lfLock)){
            rows.lfLock = preRows.lfLock;
        }
        if (TextUtils.isEmpty(rows.rbDoor) || CarStatusManager.isEvInvalidValue(rows.rbDoor)){
            rows.rbDoor = preRows.rbDoor;
        }
        if (TextUtils.isEmpty(rows.rbLock) || CarStatusManager.isEvInvalidValue(rows.rbLock)){
            rows.rbLock = preRows.rbLock;
        }
        if (TextUtils.isEmpty(rows.rfDoor) || CarStatusManager.isEvInvalidValue(rows.rfDoor)){
            rows.rfDoor = preRows.rfDoor;
        }
        if (TextUtils.isEmpty(rows.rfLock) || CarStatusManager.isEvInvalidValue(rows.rfLock)){
            rows.rfLock = preRows.rfLock;
        }
        if (TextUtils.isEmpty(rows.soc) || CarStatusManager.isEvInvalidValue(rows.soc)){
            rows.soc = preRows.soc;
        }
        // endurKM and direct use 65535 as their marker instead of 255, so a new 255 here is kept
        // as a real value.
        if (TextUtils.isEmpty(rows.endurKM) || "65535".equals(rows.endurKM)){
            rows.endurKM = preRows.endurKM;
        }
        if (TextUtils.isEmpty(rows.direct) || "65535".equals(rows.direct)){
            rows.direct = preRows.direct;
        }
        // For the gun fields 0 counts as missing, so a new 0 keeps the previous value and only a
        // nonempty nonzero value such as 2 replaces it.
        if (TextUtils.isEmpty(rows.DCGun) || "0".equals(rows.DCGun)){
            rows.DCGun = preRows.DCGun;
        }
        if (TextUtils.isEmpty(rows.ACGun) || "0".equals(rows.ACGun)){
            rows.ACGun = preRows.ACGun;
        }
        if (TextUtils.isEmpty(rows.chargeStatus) || CarStatusManager.isEvInvalidValue(rows.chargeStatus)){
            rows.chargeStatus = preRows.chargeStatus;
        }
        if (TextUtils.isEmpty(rows.inCarTemp) || CarStatusManager.isEvInvalidValue(rows.inCarTemp)){
            rows.inCarTemp = preRows.inCarTemp;
        }
        // Fields not handled above, such as vin, ACFan, latitude and longitude, keep whatever this
        // message carried, null included.
        return this;
    }

    /**
     * Public String fields named after the JSON keys, so Gson fills them directly; any key absent
     * from the message stays null.
     */
    public static class RowsBean {

        public String vin;
        public String boot;
        public String carStatus;
        public String lbDoor;
        public String lbLock;
        public String lfDoor;
        public String lfLock;
        public String rbDoor;
        public String rbLock;
        public String rfDoor;
        public String rfLock;
        public String soc;
        public String endurKM;
        public String DCGun;
        public String ACGun;
        public String chargeStatus;
        public String inCarTemp;
        public String latitude;
        public String longitude;

        public String soh;
        public String gbOnline;
        public String direct;
        public String powerSupply;
        public String smallBatVolt;
        public String ACPowerOn;
        public String ACSwitch;
        public String ACWaterPump;
        public String ACCycleS;
        public String ACMode;
        public String ACColdHotS;
        public String ACSetTemp;
        public String ACFan;
        public String outCarTemp;
        public String motorLock;
        public String collision;
        public String lfWin;
        public String lbWin;
        public String rfWin;
        public String rbWin;
        public String rainWiper;
        public String turnLight;
        public String hbLight;
        public String posLight;
        public String collectTime;
        public String dangerBtn;
        public String leftBeltS;
        public String handBrake;
        public String fogLight;
        public String cruiseControl;
        public String carLockMain;
        public String ABS;
        public String VSA;
        public String airBagSys;
        public String warnLight;
        public String frontCover;
        public String evCarProtoType;
        public String carProperty;
        public String lbLight;


    }
}
