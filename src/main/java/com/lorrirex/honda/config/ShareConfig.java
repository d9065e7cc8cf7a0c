/*
 * Groups the app ids and keys read when setting up QQ, WeChat and Weibo sharing, together with a
 * share tag key and the Weibo redirect address.
 */
package com.lorrirex.honda.config;

public class ShareConfig {

    public static final String shareTagKey = "honda_share_tag";

    public static final String qqAppId = "YOUR_QQ_APP_ID";
    public static final String qqAppKey = "YOUR_QQ_APP_KEY";


    public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
    public static final String wechatAppSecret = "YOUR_WECHAT_APP_SECRET";

    public static final String weiboAppId = "YOUR_WEIBO_APP_ID";
    public static final String weiboAppSecret = "YOUR_WEIBO_APP_SECRET";
    public static final String weiboRedirectUrl = "https://api.weibo.com/oauth2/default.html";
}
