/*
 * Binder interface through which the safety keyboard reports shown, dismissed, key-press,
 * touch-position and error events. Each method may throw RemoteException because calls can cross
 * process boundaries.
 */
package com.unionpay.tsmservice.mi;

import android.os.IInterface;
import android.os.RemoteException;

// 安全键盘回调接口
public interface SafetyKeyboardCallback extends IInterface {
    void onDismissed() throws RemoteException;  // 移除事件
    void onError() throws RemoteException;  // 错误事件
    void onKeyPressed(int keyPressed) throws RemoteException;   // 按键事件
    void onShown() throws RemoteException;  // 显示事件
    void onTouchPosition(float x, float y) throws RemoteException;  // 触摸事件
}
