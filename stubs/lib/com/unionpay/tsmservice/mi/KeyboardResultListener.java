// Stand-in for the UnionPay TSM SDK's KeyboardResultListener (the SDK jar and its billing service are
// not served): receives the result of a safety-keyboard request.
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface KeyboardResultListener extends IInterface {
    void onResult(String first, String second, int status, Bundle bundle) throws RemoteException;
}
