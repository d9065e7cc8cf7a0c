/*
 * Holds web-view intent extra keys and a log tag, and appends the app version to URLs as a query
 * parameter.
 */
package com.lorrirex.honda.webview;

import com.lorrirex.commonmodule.library.downloadlibrary.util.VersionHelper;
import com.lorrirex.honda.LanyouApp;

public class WebViewUrlUtils {

    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    public static final String KEY_FULL_URL = "full_url";
    public static final String TAG = "honda_WebView_Tag";



    /**
     * 给URL 加上版本号参数
     */
    public static String appendVersion(String url) {
        if (url == null) return url;
        String result = url;
        // For example, "a" becomes "a?&version=…" and "a?x=1" becomes "a?x=1&version=…". A
        // trailing & is not doubled.
        if (url.contains("?") == false) {
            result += "?";
        }
        if (result.endsWith("&") == false) {
            result += "&";
        }
        result = result + "version=" + getVersion();
        return result;
    }

    public static String getVersion() {
        String version = VersionHelper.getInstance().getVersionName(LanyouApp.getAppContext());
        // Dots become underscores, so 1.2.0 yields 1_2_0; a null version name stays null.
        return version == null ? version : version.replace(".","_");
    }

}
