/*
 * ServiceConnection that records bind state on the owning TsmServiceClient. On connect it sets
 * connected, wraps the binder through TsmServiceStub.asInterface and posts message 0. On
 * disconnect it clears both and posts message 1, which ServiceMessageHandler turns into client
 * notifications.
 */
package com.unionpay.tsmservice.mi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

//处理服务连接事件
final class ServiceBinderConnection implements ServiceConnection {
final TsmServiceClient owner;

ServiceBinderConnection(TsmServiceClient owner) {
super();
this.owner = owner;
}

@Override
public final synchronized void onServiceConnected(ComponentName name, IBinder binder) {
this.owner.connected = true;
this.owner.tsmService = TsmServiceStub.asInterface(binder);
this.owner.handler.sendEmptyMessage(0);
}

@Override
public final synchronized void onServiceDisconnected(ComponentName name) {
this.owner.connected = false;
this.owner.tsmService = null;
this.owner.handler.sendEmptyMessage(1);
}
}
