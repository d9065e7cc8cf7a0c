package com.quatato.tansscanmachine;

/**
 * 扫描结果回调
 */
public interface ResultCallback {

    /**
     * 扫描成功回调接口
     *
     * @param result 扫描结果文本
     */
    void handleResult(String result);
}
