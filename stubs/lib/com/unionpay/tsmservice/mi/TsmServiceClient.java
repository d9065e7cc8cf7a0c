// Stand-in for the UnionPay TSM SDK's TsmServiceClient (the SDK jar and UnionPay's TSM billing
// service are not served): connect binds UnionPay's TSM service and reports the connection to the
// ConnectionCallback, but no request is sent to it (the session-key exchange needs UnionPay's native
// library), so it never reports a payment. Every request returns STATUS_SERVICE_UNAVAILABLE and, when
// it has a TsmCallback, answers it with that status (a safety-keyboard request reports onError to its
// keyboard callback instead).
package com.unionpay.tsmservice.mi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.unionpay.tsmservice.mi.request.AcquireSEAppListRequestParams;
import com.unionpay.tsmservice.mi.request.CardListStatusChangedRequestParams;
import com.unionpay.tsmservice.mi.request.EncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.GetVendorPayStatusRequestParams;
import com.unionpay.tsmservice.mi.request.InitRequestParams;
import com.unionpay.tsmservice.mi.request.OnlinePaymentVerifyRequestParams;
import com.unionpay.tsmservice.mi.request.PayResultNotifyRequestParams;
import com.unionpay.tsmservice.mi.request.PinRequestRequestParams;
import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusRequestParams;
import com.unionpay.tsmservice.mi.request.SafetyKeyboardRequestParams;

import java.util.HashMap;
import java.util.Map;

public class TsmServiceClient {

    /** Status of every request: the TSM service is not available. */
    public static final int STATUS_SERVICE_UNAVAILABLE = -1;
    private static final String MESSAGE_SERVICE_UNAVAILABLE = "UnionPay TSM service is not available";
    /** Package of UnionPay's TSM service app. */
    private static final String SERVICE_PACKAGE = "com.unionpay.tsmservice.mi";

    private static TsmServiceClient instance;

    boolean connected;
    ITsmService tsmService;
    final Handler handler;
    /** Key of this client's listeners in the per-request callback maps. */
    final String callbackKey;

    private final Context context;
    private final ConnectionCallback connectionCallback;
    private final Map<Integer, Map<String, Object>> callbackMaps = new HashMap<>();

    public TsmServiceClient(Context context, ConnectionCallback connectionCallback) {
        this.context = context.getApplicationContext();
        this.connectionCallback = connectionCallback;
        this.handler = new Handler(Looper.getMainLooper(), new ServiceMessageHandler(this));
        this.callbackKey = this.context.getPackageName();
        instance = this;
    }

    /**
     * Binds UnionPay's TSM service (its binder interface name is the action); ServiceBinderConnection
     * keeps the binder and reports the connection. Returns false when no such service is installed.
     */
    public boolean connect() {
        Intent intent = new Intent(TsmServiceStub.DESCRIPTOR).setPackage(SERVICE_PACKAGE);
        return context.bindService(intent, new ServiceBinderConnection(this), Context.BIND_AUTO_CREATE);
    }

    public Context getContext() {
        return context;
    }

    synchronized Map<String, Object> getCallbackMap(int requestId) {
        Map<String, Object> map = callbackMaps.get(requestId);
        if (map == null) {
            map = new HashMap<>();
            callbackMaps.put(requestId, map);
        }
        return map;
    }

    static void dispatchResult(KeyboardResultListener listener, String first, String second,
                               int status, Bundle bundle) {
        if (listener == null) {
            return;
        }
        try {
            listener.onResult(first, second, status, bundle);
        } catch (RemoteException e) {
            // The listener's process is gone; there is nobody left to tell.
        }
    }

    static void notifyConnected() {
        if (instance != null && instance.connectionCallback != null) {
            instance.connectionCallback.onConnected();
        }
    }

    static void notifyDisconnected() {
        if (instance != null && instance.connectionCallback != null) {
            instance.connectionCallback.onDisconnected();
        }
    }

    private static int unavailable(TsmCallback callback) throws RemoteException {
        if (callback != null) {
            callback.onResult(String.valueOf(STATUS_SERVICE_UNAVAILABLE), MESSAGE_SERVICE_UNAVAILABLE,
                    STATUS_SERVICE_UNAVAILABLE, new Bundle());
        }
        return STATUS_SERVICE_UNAVAILABLE;
    }

    public int getAppInfo(int request, String[] result) throws RemoteException {
        return STATUS_SERVICE_UNAVAILABLE;
    }

    public int queryData(String query, String[] result) throws RemoteException {
        return STATUS_SERVICE_UNAVAILABLE;
    }

    public int init(InitRequestParams params, TsmCallback callback) throws RemoteException {
        return unavailable(callback);
    }

    public int encryptData(EncryptDataRequestParams params, TsmCallback callback) throws RemoteException {
        return unavailable(callback);
    }

    public int getEncryptData(GetEncryptDataRequestParams params, TsmCallback callback)
            throws RemoteException {
        return unavailable(callback);
    }

    public int showSafetyKeyboard(SafetyKeyboardRequestParams params) throws RemoteException {
        return STATUS_SERVICE_UNAVAILABLE;
    }

    public int showSafetyKeyboardWithCallback(SafetyKeyboardRequestParams params, int keyboardType,
                                              SafetyKeyboardCallback keyboardCallback, Context context)
            throws RemoteException {
        if (keyboardCallback != null) {
            keyboardCallback.onError();
        }
        return STATUS_SERVICE_UNAVAILABLE;
    }

    public int clearEncryptData(int keyboardType) throws RemoteException {
        return STATUS_SERVICE_UNAVAILABLE;
    }

    public int hideSafetyKeyboard() throws RemoteException {
        return STATUS_SERVICE_UNAVAILABLE;
    }

    public int acquireSEAppList(AcquireSEAppListRequestParams params, TsmCallback callback)
            throws RemoteException {
        return unavailable(callback);
    }

    public int cardListStatusChanged(CardListStatusChangedRequestParams params, TsmCallback callback)
            throws RemoteException {
        return unavailable(callback);
    }

    public int queryVendorPayStatus(QueryVendorPayStatusRequestParams params, TsmCallback callback)
            throws RemoteException {
        return unavailable(callback);
    }

    public int getVendorPayStatus(GetVendorPayStatusRequestParams params, TsmCallback callback)
            throws RemoteException {
        return unavailable(callback);
    }

    public int onlinePaymentVerify(OnlinePaymentVerifyRequestParams params, TsmCallback callback)
            throws RemoteException {
        return unavailable(callback);
    }

    public int requestPin(PinRequestRequestParams params, TsmCallback callback) throws RemoteException {
        return unavailable(callback);
    }

    public int payResultNotify(PayResultNotifyRequestParams params, TsmCallback callback)
            throws RemoteException {
        return unavailable(callback);
    }

    public int cancelPay() throws RemoteException {
        return STATUS_SERVICE_UNAVAILABLE;
    }
}
