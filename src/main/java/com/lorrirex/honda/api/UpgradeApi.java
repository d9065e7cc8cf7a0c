/*
 * Builds the app-update check; the server compares the common appversion field with the latest
 * release.
 */
package com.lorrirex.honda.api;

import java.util.Map;

public class UpgradeApi extends BaseApi {

    public static Map<String, Object> getUpgradeParams() {
        return buildParams("ly.dbev.app.upgrade.get");
    }
}
