/*
 * Callback stub that hands each onResult from the service to the KeyboardResultListener stored in
 * the owner's callback map under owner.callbackKey. It looks that map up with requestId 1000 and
 * then removes the entry.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;

// 内层的回调接口类，分发事件
public final class RemoteCallbackDispatcher extends TsmCallbackStub {
final TsmServiceClient owner;
private int requestId = 1000;

public RemoteCallbackDispatcher(TsmServiceClient owner) {
super();
this.owner = owner;
}

@Override
public final void onResult(String first, String second, int status, Bundle bundle) {
TsmServiceClient.dispatchResult((KeyboardResultListener)this.owner.getCallbackMap(this.requestId).get(this.owner.callbackKey), first, second, status, bundle);
this.owner.getCallbackMap(this.requestId).remove(this.owner.callbackKey);
}
}
