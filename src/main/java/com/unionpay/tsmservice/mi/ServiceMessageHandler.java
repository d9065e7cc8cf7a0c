/*
 * Handler callback that turns message 0 into TsmServiceClient.notifyConnected and message 1 into
 * notifyDisconnected. Any other code returns false, so the Handler's own handleMessage runs
 * instead.
 */
package com.unionpay.tsmservice.mi;

import android.os.Handler;
import android.os.Message;

// 处理事件消息
final class ServiceMessageHandler implements Handler.Callback {
final TsmServiceClient owner;

ServiceMessageHandler(TsmServiceClient owner) {
super();
this.owner = owner;
}

@Override
public final synchronized boolean handleMessage(Message message) {
switch(message.what) {
case 0:
TsmServiceClient.notifyConnected();
return true;
case 1:
TsmServiceClient.notifyDisconnected();
return true;
default:
return false;
}
}
}
