/*
 * Builds the parameter maps for the advertisement calls: the service-tab banner list, the home
 * pop-up ad and the splash-screen ad. None of them needs fields beyond the common ones.
 */
package com.lorrirex.honda.api;

import java.util.Map;

public class AdApi extends BaseApi {

    //服务页广告列表
    public static Map<String, Object> getAdListParams() {
        return buildParams("ly.dbev.app.ad.getAdList");
    }

    //首页弹窗广告
    public static Map<String, Object> getHomeAdParams() {
        return buildParams("ly.dbev.app.ad.getHomeAd");
    }

    //启动页广告
    public static Map<String, Object> getScreenAdParams() {
        return buildParams("ly.dbev.app.ad.getScreenAd");
    }
}
