// Stand-in for the UnionPay TSM SDK's TsmCallbackStub (the SDK jar and its billing service are not
// served): the local binder base of a TsmCallback.
package com.unionpay.tsmservice.mi;

import android.os.Binder;
import android.os.IBinder;

public abstract class TsmCallbackStub extends Binder implements TsmCallback {
    static final String DESCRIPTOR = "com.unionpay.tsmservice.mi.ITsmCallback";

    public TsmCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
