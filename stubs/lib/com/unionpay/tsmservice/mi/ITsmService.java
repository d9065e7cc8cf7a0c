// Stand-in for the UnionPay TSM SDK's ITsmService (the SDK jar and its billing service are not
// served): the binder interface of UnionPay's TSM service, as TsmServiceProxy writes it (the
// transaction code of each call is in brackets). Every call returns a status, 0 on success.
package com.unionpay.tsmservice.mi;

import android.os.IInterface;
import android.os.RemoteException;

import com.unionpay.tsmservice.mi.request.AcquireSEAppListRequestParams;
import com.unionpay.tsmservice.mi.request.CancelPayRequestParams;
import com.unionpay.tsmservice.mi.request.CardListStatusChangedRequestParams;
import com.unionpay.tsmservice.mi.request.ClearEncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.EncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.GetVendorPayStatusRequestParams;
import com.unionpay.tsmservice.mi.request.HideSafetyKeyboardRequestParams;
import com.unionpay.tsmservice.mi.request.InitRequestParams;
import com.unionpay.tsmservice.mi.request.OnlinePaymentVerifyRequestParams;
import com.unionpay.tsmservice.mi.request.PayResultNotifyRequestParams;
import com.unionpay.tsmservice.mi.request.PinRequestRequestParams;
import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusRequestParams;
import com.unionpay.tsmservice.mi.request.SafetyKeyboardRequestParams;

public interface ITsmService extends IInterface {

    int init(InitRequestParams params, TsmCallback callback) throws RemoteException; // [1]

    int getAppInfo(int request, String[] result) throws RemoteException; // [2]

    int queryData(String query, String[] result) throws RemoteException; // [3]

    int encryptData(EncryptDataRequestParams params, TsmCallback callback) throws RemoteException; // [4]

    int showSafetyKeyboardWithCallback(SafetyKeyboardRequestParams params, int keyboardType,
            SafetyKeyboardCallback keyboardListener, KeyboardResultListener resultListener)
            throws RemoteException; // [5]

    int showSafetyKeyboard(SafetyKeyboardRequestParams params) throws RemoteException; // [6]

    int getEncryptData(GetEncryptDataRequestParams params, TsmCallback callback) throws RemoteException; // [7]

    int getSessionStatus(int type) throws RemoteException; // [8]

    int getVersion() throws RemoteException; // [9]

    int clearEncryptData(ClearEncryptDataRequestParams params, int count) throws RemoteException; // [10]

    int hideSafetyKeyboard(HideSafetyKeyboardRequestParams params) throws RemoteException; // [11]

    int acquireSEAppList(AcquireSEAppListRequestParams params, TsmCallback callback) throws RemoteException; // [12]

    int cardListStatusChanged(CardListStatusChangedRequestParams params, TsmCallback callback)
            throws RemoteException; // [13]

    int queryVendorPayStatus(QueryVendorPayStatusRequestParams params, TsmCallback callback)
            throws RemoteException; // [14]

    int getVendorPayStatus(GetVendorPayStatusRequestParams params, TsmCallback callback)
            throws RemoteException; // [15]

    int onlinePaymentVerify(OnlinePaymentVerifyRequestParams params, TsmCallback callback)
            throws RemoteException; // [16]

    int requestPin(PinRequestRequestParams params, TsmCallback callback) throws RemoteException; // [17]

    int cancelPay(CancelPayRequestParams params) throws RemoteException; // [18]

    int payResultNotify(PayResultNotifyRequestParams params, TsmCallback callback) throws RemoteException; // [19]
}
