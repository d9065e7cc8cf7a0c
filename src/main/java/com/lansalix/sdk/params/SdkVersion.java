/*
 * Lists version strings as constants and holds a server URL, which stays null until setServerUrl
 * is called. VERSION_4 is the default sdkVersion in SpeechParams.
 */
package com.lansalix.sdk.params;

import android.content.Context;

public class SdkVersion {
    public static final String VERSION_1 = "1.0";
    public static final String VERSION_2 = "2.0";
    public static final String VERSION_3 = "3.0";
    public static final String VERSION_4 = "4.0";
    private String serverUrl = null;
    Context context;

    public SdkVersion(Context context) {
        this.context=context;
        initialize(context);
    }

    public SdkVersion() {
    }


    /**
     * Has an empty body, so the Context constructor only stores the context.
     */
    private void initialize(Context context) {

    }


    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }



}
