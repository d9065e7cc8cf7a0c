/*
 * Holds app-wide cache fields, such as lock, air conditioner and fence status and the login
 * response, and stores the whole object through CacheManager.
 */
package com.lorrirex.honda.model.bean;

import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.honda.model.response.LoginResponse;

public class CacheBean {
    //首次进入遥控器页提示
    public boolean isFirstRemote;
//    本地登录返回数据
    public LoginResponse loginResponse;
    //是否通过体验跳转
    public int isExperience = 0;
//    远控
//    锁车状态
    public boolean lockStatus;
//    空调状态
    public boolean airConditionerStatus;
//    遥控器首页信息
    public String homeCarImg;
//    寻车信息
    public String controlCarImg;
//    围栏
    public boolean fenceStatus;

    /**
     * Call after setting fields; putBean receives this same instance.
     */
    public void saveCache(){
        CacheManager.getInstance().putBean(this);
    }
}
