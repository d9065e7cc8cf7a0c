package com.quatato.tansscanmachine;

/**
 * 扫码结果监听
 */
public interface OnScanListener {

    /**
     * @param value 扫描结果文本
     */
    void onScanned(String value);
}
