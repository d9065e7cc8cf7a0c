// Stand-in for the UnionPay TSM SDK's TsmServiceStub (the SDK jar and its billing service are not
// served): turns a service binder into an ITsmService, the local object itself or a TsmServiceProxy
// for a remote one.
package com.unionpay.tsmservice.mi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class TsmServiceStub extends Binder implements ITsmService {
    static final String DESCRIPTOR = "com.unionpay.tsmservice.mi.ITsmService";

    public TsmServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static ITsmService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof ITsmService) {
            return (ITsmService) local;
        }
        return new TsmServiceProxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
