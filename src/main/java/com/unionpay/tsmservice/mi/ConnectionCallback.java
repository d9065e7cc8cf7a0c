package com.unionpay.tsmservice.mi;

// 服务连接状态回调接口
public interface ConnectionCallback {
    void onConnected(); // 连接上事件

    void onDisconnected();  //连接断开事件
}
