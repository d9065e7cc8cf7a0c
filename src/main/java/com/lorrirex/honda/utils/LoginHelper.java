/*
 * Reads and updates the signed-in state held in AppCache.cacheBean: the login response with its
 * user and carInfo, the experience flag and the first-remote flag. Getters fall back to "", false,
 * null or VERIFY_PENDING when a needed object is absent. Each setter changes the cache and then
 * calls saveCache, but only when its guard passes; otherwise nothing changes or is saved. Every
 * method except isFirstRemote and setFirstRemote dereferences cacheBean without a null check, so
 * it must exist first.
 */
package com.lorrirex.honda.utils;

import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.bean.CarInfoBean;

/**
 * 登录辅助工具类
 */

public class LoginHelper {
    /**
     * 未登录
     */
    public static final int STATUS_NOT_LOGGED_IN = 0;

    /**
     * 已登录，未绑定车辆
     */
    public static final int STATUS_LOGGED_IN = 1;

    /**
     * 已绑定车辆，认证未通过
     */
    public static final int STATUS_VEHICLE_UNVERIFIED = 2;

    /**
     * 已绑定车辆，认证已通过
     */
    public static final int STATUS_VEHICLE_VERIFIED = 3;

    public static final int STATUS_OTHER = 4;

    /**
     * 代表在体验模式下
     */
    public static final int STATUS_EXPERIENCE = 5;


    /**
     * 验证状态：审核中
     */
    public static final int VERIFY_PENDING = 0;

    /**
     * 验证状态：已通过
     */
    public static final int VERIFY_APPROVED = 1;

    /**
     * Every status other than VERIFY_APPROVED, these included, counts as unverified in
     * getUserState.
     */
    public static final int VERIFY_REJECTED = 2;

    public static final int VERIFY_EXPIRED = 3;

    public static final int VERIFY_CANCELLED = 4;


    /**
     * The checks run in a fixed order, and the first match wins: experience mode comes before
     * login, then binding, then verification. For example, a logged-in user with bindVehicle true
     * and VERIFY_REJECTED gives STATUS_VEHICLE_UNVERIFIED.
     */
    public static int getUserState() {
        if (isExperienceMode()) {
            return STATUS_EXPERIENCE;
        }

        if (!isLoggedIn()) {
            return STATUS_NOT_LOGGED_IN;
        }

        // A missing user is treated as logged in without a bound vehicle.
        final boolean bindVehicle = AppCache.cacheBean.loginResponse.user != null
                && AppCache.cacheBean.loginResponse.user.bindVehicle;
        // Unlike isBindVehicle, this ignores carInfo, so a bound user with null carInfo still
        // reaches the verification check.
        if (!bindVehicle) {
            return STATUS_LOGGED_IN;
        }

        // user is non-null here, because bindVehicle can only be true with a user present.
        if (AppCache.cacheBean.loginResponse.user.verifyStatus != VERIFY_APPROVED) {
            return STATUS_VEHICLE_UNVERIFIED;
        }

        return STATUS_VEHICLE_VERIFIED;
    }

    /**
     * 是否已登录，并且绑定了车辆且认证通过
     */
    public static boolean isFullyBound() {
        // isBindVehicle and isVerified each check login already, so this is true exactly when both
        // are true.
        return isLoggedIn() && isBindVehicle() && isVerified();
    }

    /**
     * 是否已登录并绑定了车辆
     */
    public static boolean hasBoundVehicle() {
        return isLoggedIn() && isBindVehicle();
    }

    public static boolean isLoggedIn() {
        // Login is marked only by a non-null loginResponse, and its token and user are not
        // checked.
        return AppCache.cacheBean.loginResponse != null;
    }

    /**
     * 是否在体验模式
     */
    public static boolean isExperienceMode() {
        // Any non-zero isExperience counts as experience mode, and exitExperienceMode writes 0.
        return AppCache.cacheBean.isExperience != 0;
    }

    /**
     * 退出体验模式
     */
    public static void exitExperienceMode() {
        AppCache.cacheBean.isExperience = 0;
        AppCache.cacheBean.saveCache();
    }

    /**
     * This needs carInfo and user to be non-null as well as the flag, which lets getBrandName and
     * getCarSeriesName dereference carInfo once it returns true.
     */
    public static boolean isBindVehicle() {
        return isLoggedIn()
                && AppCache.cacheBean.loginResponse.carInfo != null
                && AppCache.cacheBean.loginResponse.user != null
                && AppCache.cacheBean.loginResponse.user.bindVehicle;
    }

    public static void setBindVehicle(boolean bind) {
        // Precondition: loginResponse must be non-null, because it is dereferenced here without
        // isLoggedIn. A null user makes the call a no-op.
        if (AppCache.cacheBean.loginResponse.user != null) {
            AppCache.cacheBean.loginResponse.user.bindVehicle = bind;
            AppCache.cacheBean.saveCache();
        }
    }

    public static boolean isVerified() {
        return isLoggedIn()
                && AppCache.cacheBean.loginResponse.user != null
                && AppCache.cacheBean.loginResponse.user.verifyStatus == VERIFY_APPROVED;
    }

    /**
     * 是否正在审核中
     */
    public static boolean isVerifying() {
        return isLoggedIn()
                && AppCache.cacheBean.loginResponse.user != null
                && AppCache.cacheBean.loginResponse.user.verifyStatus == VERIFY_PENDING;
    }

    public static boolean isCmdPswSet() {
        return isLoggedIn()
                && AppCache.cacheBean.loginResponse.user != null
                && AppCache.cacheBean.loginResponse.user.isSetCmdPsw;
    }

    public static void setCmdPswSet(boolean cmdPswSet) {
        if (isLoggedIn()
                && AppCache.cacheBean.loginResponse.user != null) {
            AppCache.cacheBean.loginResponse.user.isSetCmdPsw = cmdPswSet;
            AppCache.cacheBean.saveCache();
        }
    }

    public static boolean isFingerOpen() {
        return isLoggedIn()
                && AppCache.cacheBean.loginResponse.user != null
                && AppCache.cacheBean.loginResponse.user.fingerIsOpen == 1;
    }

    public static void setFingerOpen(boolean fingerOpen) {
        if (isLoggedIn()
                && AppCache.cacheBean.loginResponse.user != null) {
            // The flag is stored as an int, and only 1 reads back as open in isFingerOpen.
            AppCache.cacheBean.loginResponse.user.fingerIsOpen = fingerOpen ? 1 : 0;
            AppCache.cacheBean.saveCache();
        }
    }

    public static boolean isCmdPwdOpen() {
        return isLoggedIn()
                && AppCache.cacheBean.loginResponse.user != null
                && AppCache.cacheBean.loginResponse.user.cmdPwdIsOpen == 1;
    }

    public static String getUserId() {
        return isLoggedIn()
                && AppCache.cacheBean.loginResponse.user != null
                ? String.valueOf(AppCache.cacheBean.loginResponse.user.userId)
                : "";
    }

    public static String getVin() {
        return isLoggedIn()
                && AppCache.cacheBean.loginResponse.carInfo != null
                && AppCache.cacheBean.loginResponse.carInfo.vin != null
                ? AppCache.cacheBean.loginResponse.carInfo.vin
                : "";
    }

    public static String getDcmNo() {
        return isLoggedIn()
                && AppCache.cacheBean.loginResponse.carInfo != null
                && AppCache.cacheBean.loginResponse.carInfo.dcmNo != null
                ? AppCache.cacheBean.loginResponse.carInfo.dcmNo
                : "";
    }


    public static String getDcmType() {
        // This is gated on hasBoundVehicle rather than login alone, so it returns "" until a
        // vehicle is bound, unlike getVin and getDcmNo.
        return hasBoundVehicle()
                && AppCache.cacheBean.loginResponse.carInfo != null
                && AppCache.cacheBean.loginResponse.carInfo.dcmType != null
                ? AppCache.cacheBean.loginResponse.carInfo.dcmType
                : "";
    }

    public static String getToken() {
        // The token is returned with no null check, unlike the other string getters.
        return isLoggedIn() ? AppCache.cacheBean.loginResponse.token : "";
    }

    public static String getUserPhone() {
        return isLoggedIn()
                && AppCache.cacheBean.loginResponse.user != null
                && AppCache.cacheBean.loginResponse.user.userPhone != null
                ? AppCache.cacheBean.loginResponse.user.userPhone
                : "";
    }

    public static String getPicUrl() {
        return isLoggedIn()
                && AppCache.cacheBean.loginResponse.user != null
                && AppCache.cacheBean.loginResponse.user.picUrl != null
                ? AppCache.cacheBean.loginResponse.user.picUrl
                : "";
    }

    public static void setPicUrl(String url) {
        if (isLoggedIn()
                && AppCache.cacheBean.loginResponse.user != null
                ) {
            AppCache.cacheBean.loginResponse.user.picUrl = url;
            AppCache.cacheBean.saveCache();
        }
    }

    public static String getNickName() {
        return isLoggedIn()
                && AppCache.cacheBean.loginResponse.user != null
                && AppCache.cacheBean.loginResponse.user.nickName != null
                ? AppCache.cacheBean.loginResponse.user.nickName
                : "";
    }

    public static void setNickName(String nickName) {
        if (isLoggedIn()
                && AppCache.cacheBean.loginResponse.user != null) {
            AppCache.cacheBean.loginResponse.user.nickName = nickName;
            AppCache.cacheBean.saveCache();
        }
    }

    public static String getUserName() {
        return isLoggedIn()
                && AppCache.cacheBean.loginResponse.user != null
                && AppCache.cacheBean.loginResponse.user.userName != null
                ? AppCache.cacheBean.loginResponse.user.userName
                : "";
    }

    public static CarInfoBean getCarInfo() {
        // This returns the cached object itself, possibly null while logged in. Changing its
        // fields changes the cache without saving.
        return isLoggedIn() ? AppCache.cacheBean.loginResponse.carInfo : null;
    }

    public static void setCarInfo(CarInfoBean carInfo) {
        // This leaves user.bindVehicle untouched, so passing null makes isBindVehicle false while
        // the flag stays set.
        if (isLoggedIn()) {
            AppCache.cacheBean.loginResponse.carInfo = carInfo;
            AppCache.cacheBean.saveCache();
        }
    }

    public static String getBrandName() {
        return isBindVehicle()
                && AppCache.cacheBean.loginResponse.carInfo.brandName != null
                ? AppCache.cacheBean.loginResponse.carInfo.brandName
                : "";
    }

    public static String getCarSeriesName() {
        return isBindVehicle()
                && AppCache.cacheBean.loginResponse.carInfo.carSeriesName != null
                ? AppCache.cacheBean.loginResponse.carInfo.carSeriesName
                : "";
    }

    public static boolean isFirstRemote() {
        // These two methods are the only ones that allow a null cacheBean. With none, this returns
        // false and the setter does nothing.
        return AppCache.cacheBean != null
                ? AppCache.cacheBean.isFirstRemote
                : false;
    }

    public static void setFirstRemote(boolean first) {
        if (AppCache.cacheBean != null) {
            AppCache.cacheBean.isFirstRemote = first;
            AppCache.cacheBean.saveCache();
        }
    }

    /**
     * @return {@link #VERIFY_PENDING}
     * {@link #VERIFY_APPROVED}
     * {@link #VERIFY_REJECTED}
     * {@link #VERIFY_EXPIRED}
     * {@link #VERIFY_CANCELLED}
     */
    public static int getVerifyStatus() {
        // Logged out or with no user, this returns VERIFY_PENDING, the same as a real pending
        // review, so callers cannot tell the two apart from this value.
        return isLoggedIn()
                && AppCache.cacheBean.loginResponse.user != null
                ? AppCache.cacheBean.loginResponse.user.verifyStatus
                : LoginHelper.VERIFY_PENDING;
    }

    public static void setVerifyStatus(int verifyStatus) {
        if (isLoggedIn()
                && AppCache.cacheBean.loginResponse.user != null) {
            AppCache.cacheBean.loginResponse.user.verifyStatus = verifyStatus;
            AppCache.cacheBean.saveCache();
        }
    }

}
