/*
 * Holds flags and per-user lists kept across sessions; the three guide flags start true,
 * isAgreeProtection starts false, and the lists start null until assigned.
 */
package com.lorrirex.honda.model.bean;

import java.util.List;

public class LongCacheBean {

    public boolean isNeedGuide = true;

//    服务界面蒙层
    public boolean isNeedServiceMongolianLayer = true;

//    位置界面蒙层
    public boolean isNeedLocationMongolianLayer = true;
//    协议保护-小蒙层是否见过
    public boolean isAgreeProtection = false;
//    是否登陆过的状态，key：userName value：指纹是否设置过
    public List<String> userNameHistory;
    public List<Boolean> hasSetFingerprintHistory;
    public List<Boolean> isFingerprintOpenHistory;

    public int versionCode;
    public int numUserName;
    public String userName;
}
