package com.lorrirex.honda.model.bean;

/**
 * User profile with public fields. Several on/off settings, such as fingerIsOpen, cmdPwdIsOpen and
 * isEnable, are stored as int rather than boolean.
 */
public class UserBean {

    //    通知的类型
    public int type;
    //    用户名
    public String userName;
    //    真实姓名
    public String userRealName;
    //    用户电话
    public String userPhone;
    //    用户编号
    public int userId;
    //    绑定状态
    public boolean bindVehicle;
    //    用户头像路径
    public String picUrl;
    //    性别
    public int sex;
    //    邮箱
    public String email;
    //    出生日期
    public String birthday;
    //    指纹设置情况
    public int fingerIsOpen;
    //    指令密码设置情况
    public int cmdPwdIsOpen;
    //    指令密码是否已经设置
    public boolean isSetCmdPsw;
    //是否启用
    public int isEnable;
    //    认证的状态
    public int verifyStatus;
    //    验证的状态
    public String status;
    //    昵称
    public String nickName;
    //    审核失败的原因
    public String verifyFailedReason;
//    用户地址
    public String userAddress;

}
