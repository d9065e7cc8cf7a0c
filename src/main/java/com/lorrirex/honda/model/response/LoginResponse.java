/*
 * Bundles the token, app code, API prefix and the car and user objects as public fields.
 */
package com.lorrirex.honda.model.response;

import com.lorrirex.honda.model.bean.CarInfoBean;
import com.lorrirex.honda.model.bean.UserBean;

public class LoginResponse extends BaseResponse {
    /** api前缀，内容接口 */
    public String apiPre;
    /** 当前CMD应用编码 */
    public String curAppCode;
    /** 用户登陆Token */
    public String token;
    public CarInfoBean carInfo;
    public UserBean user;
}
