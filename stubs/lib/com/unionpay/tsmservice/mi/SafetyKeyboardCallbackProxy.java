// Stand-in for the UnionPay TSM SDK's SafetyKeyboardCallbackProxy (the SDK jar and its billing
// service are not served): sends SafetyKeyboardCallback calls to a remote binder with the codes and
// arguments SafetyKeyboardCallbackStub reads (1 shown, 2 dismissed, 3 key pressed, 4 touch position,
// 5 error).
package com.unionpay.tsmservice.mi;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class SafetyKeyboardCallbackProxy implements SafetyKeyboardCallback {
    private static final String DESCRIPTOR = "com.unionpay.tsmservice.mi.OnSafetyKeyboardCallback";
    private final IBinder remote;

    SafetyKeyboardCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private static Parcel request() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    private void send(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onShown() throws RemoteException {
        send(1, request());
    }

    @Override
    public void onDismissed() throws RemoteException {
        send(2, request());
    }

    @Override
    public void onKeyPressed(int keyPressed) throws RemoteException {
        Parcel data = request();
        data.writeInt(keyPressed);
        send(3, data);
    }

    @Override
    public void onTouchPosition(float x, float y) throws RemoteException {
        Parcel data = request();
        data.writeFloat(x);
        data.writeFloat(y);
        send(4, data);
    }

    @Override
    public void onError() throws RemoteException {
        send(5, request());
    }
}
