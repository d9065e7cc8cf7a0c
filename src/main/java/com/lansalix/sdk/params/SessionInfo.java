/*
 * Plain bean for session state, with package-private fields and unchecked getters and setters.
 * Defaults are status 0, mode 1, errorCode 0, apiVersion "4.0" (the same text as
 * SdkVersion.VERSION_4) and retryCount 1, while appKey and userId start null.
 */
package com.lansalix.sdk.params;

public class SessionInfo {
    int status;
    String appKey;
    String userId;
    int mode = 1;
    int errorCode = 0;
    String apiVersion = "4.0";
    /**
     * Defaults to 1, and setRetryCount stores any value, including zero or negative ones.
     */
    int retryCount = 1;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
