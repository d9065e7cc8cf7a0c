/*
 * Builds the parameter maps for the bound vehicle: binding and unbinding, remote control and its
 * command token, the emergency contact, the fence switch, messages, the city lists and the lookup
 * tables (battery and thermometer colours, air-control descriptions). The command password of a
 * remote control, when given, passes through CryptoUtils.encrypt and goes with rsaVersion=1.
 */
package com.lorrirex.honda.api;

import android.text.TextUtils;

import com.lorrirex.honda.utils.CryptoUtils;

import java.util.Map;

/**
 * Most builders here send only the common fields from buildParams. The rest add a few keys taken
 * as given, except where a null is defaulted or a password is encrypted.
 */
public class VehicleApi extends BaseApi {

    //同意车辆功能介绍
    public static Map<String, Object> agreeIntroduceParams() {
        // agreeIntroduce and checkIntroduce carry no extra fields, so both act on the session user
        // alone.
        return buildParams("ly.dbev.app.vehicle.agreeIntroduce");
    }

    //扫码绑车，qrCode 为扫描得到的完整内容
    public static Map<String, Object> bindByQrCodeParams(String qrCode) {
        Map<String, Object> params = buildParams("ly.dbev.app.vehicle.bindByQrCode");
        // The scanned content is put as it is, with no parsing or null check, so the server gets
        // the whole code.
        params.put("qrCode", qrCode);
        return params;
    }

    public static Map<String, Object> checkIntroduceParams() {
        return buildParams("ly.dbev.app.vehicle.checkIntroduce");
    }

    //强制解绑该车辆的原车主
    public static Map<String, Object> forceUnbindVehicleParams(String vin) {
        // The forced unbind names its car by vin. The plain unbind further down sends no vin, only
        // the common fields.
        Map<String, Object> params = buildParams("ly.dbev.app.vehicle.forceUnbind");
        params.put("vin", vin);
        return params;
    }

    //客服电话，按顺序给出一个或两个号码
    public static Map<String, Object> getCustomerServiceTelParams() {
        return buildParams("ly.dbev.app.vehicle.getCustomerServiceTel");
    }

    //车辆体检结果
    public static Map<String, Object> getCarCheckParams() {
        return buildParams("ly.dbev.app.vehicle.getCarCheck");
    }

    public static Map<String, Object> getBatteryColorParams() {
        return buildParams("ly.dbev.app.vehicle.getBatteryColor");
    }

    public static Map<String, Object> getCarTypeImgParams() {
        return buildParams("ly.dbev.app.vehicle.getCarTypeImg");
    }

    public static Map<String, Object> getCmdTokenParams() {
        // The remote control call takes a cmdToken argument. This request takes nothing beyond the
        // session fields.
        return buildParams("ly.dbev.app.vehicle.getCmdToken");
    }

    //紧急联系人
    public static Map<String, Object> getContactParams() {
        return buildParams("ly.dbev.app.vehicle.getContact");
    }

    public static Map<String, Object> getCurCityParams(String latitude, String longitude) {
        Map<String, Object> params = buildParams("ly.dbev.app.vehicle.getCurCity");
        // Coordinates go out here as Strings, while SupportApi sends its latitude and longitude as
        // doubles.
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        return params;
    }

    public static Map<String, Object> getFenceStateParams() {
        return buildParams("ly.dbev.app.vehicle.getFenceState");
    }

    //消息中心每类的第一条消息
    public static Map<String, Object> getFirstMessagesParams() {
        return buildParams("ly.dbev.app.vehicle.getFirstMessages");
    }

    public static Map<String, Object> getMaintainCityListParams() {
        return buildParams("ly.dbev.app.vehicle.getMaintainCityList");
    }

    public static Map<String, Object> getMessageListParams(int type, int pageIndex) {
        Map<String, Object> params = buildParams("ly.dbev.app.vehicle.getMessageList");
        // type and pageIndex go in as Integers. No page size is sent, unlike the bookmark page
        // request.
        params.put("type", type);
        params.put("pageIndex", pageIndex);
        return params;
    }

    //空调远控说明
    public static Map<String, Object> getRemoteControlParams() {
        return buildParams("ly.dbev.app.vehicle.getRemoteControlDes");
    }

    public static Map<String, Object> getUnreadCountParams() {
        return buildParams("ly.dbev.app.vehicle.getUnreadCount");
    }

    //车型温度颜色
    public static Map<String, Object> getVehTypeColorParams() {
        return buildParams("ly.dbev.app.vehicle.getVehTypeColor");
    }

    //一键开关安全围栏，"1" 开 "0" 关
    public static Map<String, Object> quickSwitchSafeParams(String arrivedSafety) {
        Map<String, Object> params = buildParams("ly.dbev.app.vehicle.quickSwitchSafe");
        // arrivedSafety is put unchecked, so the caller must pass "1" or "0" itself.
        params.put("arrivedSafety", arrivedSafety);
        return params;
    }

    //远程控制
    public static Map<String, Object> remoteCtrlParams(int controlType, int controlValue, String cmdToken, String cmdPsw) {
        Map<String, Object> params = buildParams("ly.dbev.app.vehicle.remoteCtrl");
        params.put("controlType", controlType);
        params.put("controlValue", controlValue);
        // A null cmdToken is sent as "" so the key is always present.
        params.put("cmdToken", cmdToken == null ? "" : cmdToken);
        // TextUtils.isEmpty is true for both null and "", so in either case the cmdPsw key is left
        // out of the map instead of being sent empty.
        if (!TextUtils.isEmpty(cmdPsw)) {
            params.put("cmdPsw", CryptoUtils.encrypt(cmdPsw));
        }
        // rsaVersion is added even when no password was encrypted. For example, cmdPsw null gives
        // a map with cmdToken and rsaVersion "1" but no cmdPsw.
        params.put("rsaVersion", "1");
        return params;
    }

    //指纹开关
    public static Map<String, Object> setFingerOpenParams(String fingerIsOpen) {
        Map<String, Object> params = buildParams("ly.dbev.app.vehicle.setFingerOpen");
        // fingerIsOpen is a String put as given, with no check of its value.
        params.put("fingerIsOpen", fingerIsOpen);
        return params;
    }

    //全部消息设为已读
    public static Map<String, Object> setMessagesReadParams() {
        return buildParams("ly.dbev.app.vehicle.setMessagesRead");
    }

    public static Map<String, Object> unbindVehicleParams() {
        return buildParams("ly.dbev.app.vehicle.unbind");
    }

    //修改紧急联系人
    public static Map<String, Object> updateContactParams(String iceName, String iceTel, String valiCode) {
        Map<String, Object> params = buildParams("ly.dbev.app.vehicle.updateContact");
        // These two keys use underscores, unlike the camelCase keys elsewhere. Name and tel stay
        // null if null, and only valiCode is defaulted to "".
        params.put("ice_name", iceName);
        params.put("ice_tel", iceTel);
        params.put("valiCode", valiCode == null ? "" : valiCode);
        return params;
    }
}
