/*
 * Receiving side of SafetyKeyboardCallback: subclasses implement the five events, and onTransact
 * decodes incoming transaction codes 1 to 5 into those calls after checking the interface token.
 * asInterface returns the local object when the binder lives in this process and otherwise wraps
 * it in SafetyKeyboardCallbackProxy.
 */
package com.unionpay.tsmservice.mi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// 包装类，分发回调接口事件处理
public abstract class SafetyKeyboardCallbackStub extends Binder implements SafetyKeyboardCallback {
public SafetyKeyboardCallbackStub() {
super();
// Registers this object under the descriptor so queryLocalInterface on the same binder finds it
// and asInterface can skip the proxy.
this.attachInterface(this, "com.unionpay.tsmservice.mi.OnSafetyKeyboardCallback");
}

/**
 * A null binder gives null. A local object of another type still falls through to a new proxy.
 */
public static SafetyKeyboardCallback asInterface(IBinder binder) {
if(binder == null) {
return null;
} else {
IInterface localInterface = binder.queryLocalInterface("com.unionpay.tsmservice.mi.OnSafetyKeyboardCallback");
if(localInterface != null && localInterface instanceof SafetyKeyboardCallback) {
return (SafetyKeyboardCallback)localInterface;
} else {
return new SafetyKeyboardCallbackProxy(binder);
}
}
}

@Override
public IBinder asBinder() {
return this;
}

@Override
public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
// Codes not listed go to Binder's default handling, which returns false for unknown codes.
switch(code) {
case 1:
data.enforceInterface("com.unionpay.tsmservice.mi.OnSafetyKeyboardCallback");
this.onShown();
reply.writeNoException();
return true;
case 2:
data.enforceInterface("com.unionpay.tsmservice.mi.OnSafetyKeyboardCallback");
this.onDismissed();
reply.writeNoException();
return true;
case 3:
data.enforceInterface("com.unionpay.tsmservice.mi.OnSafetyKeyboardCallback");
this.onKeyPressed(data.readInt());
reply.writeNoException();
return true;
case 4:
data.enforceInterface("com.unionpay.tsmservice.mi.OnSafetyKeyboardCallback");
// Java evaluates arguments left to right, so the first float read is x and the second is y,
// matching the order they were written.
this.onTouchPosition(data.readFloat(), data.readFloat());
reply.writeNoException();
return true;
case 5:
data.enforceInterface("com.unionpay.tsmservice.mi.OnSafetyKeyboardCallback");
this.onError();
reply.writeNoException();
return true;
// Answers with the descriptor string only. Unlike codes 1 to 5, it does no token check and writes
// no exception header.
case 1598968902:
reply.writeString("com.unionpay.tsmservice.mi.OnSafetyKeyboardCallback");
return true;
default:
return super.onTransact(code, data, reply, flags);
}
}
}
