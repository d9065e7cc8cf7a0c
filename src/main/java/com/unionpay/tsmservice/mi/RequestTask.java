/*
 * Wraps one request to TsmServiceClient so it can be built now and run later by execute. execute
 * first runs a two-step exchange with the service, getAppInfo and then queryData, passing the
 * replies through IUPJniInterface helpers and storing the resulting session key. Only when both
 * steps return 0 does it switch on type to the matching service method, with the stored params and
 * callback. The first nonzero status ends the run and is returned.
 */
package com.unionpay.tsmservice.mi;

import android.content.Context;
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
import com.unionpay.tsmservice.mi.request.RequestParams;
import com.unionpay.tsmservice.mi.request.SafetyKeyboardRequestParams;
import com.unionpay.tsmservice.mi.utils.IUPJniInterface;

//请求任务类，对请求调用远程对象接口进行了包装
public class RequestTask {
private TsmCallback callback;
private Context context;
private int keyboardType;
private SafetyKeyboardCallback keyboardCallback;
private TsmServiceClient service;
private int timeout;
/**
 * Selects the service call in execute. It starts at -1, and any value without a case, such as -1,
 * leaves the result at 0 after a successful exchange.
 */
private int type;
private RequestParams params;

/**
 * For calls that take no params: params stays null and is passed as null to whichever call type
 * selects.
 */
public RequestTask(TsmServiceClient service, int type, TsmCallback callback) {
this(service, type, (RequestParams)null, callback);
}

public RequestTask(TsmServiceClient service, int type, RequestParams params, TsmCallback callback) {
this(service, type, params, callback, 1000);
}

public RequestTask(TsmServiceClient service, int type, RequestParams params, TsmCallback callback, int timeout) {
super();
this.type = -1;
this.timeout = 1000;
this.service = service;
this.type = type;
this.params = params;
this.callback = callback;
this.timeout = timeout;

}

/**
 * Constructor for keyboard requests: callback stays null and timeout keeps 1000. keyboardType,
 * keyboardCallback and context feed the clearEncryptData and showSafetyKeyboardWithCallback cases.
 */
public RequestTask(TsmServiceClient service, int type, SafetyKeyboardRequestParams params, int keyboardType, SafetyKeyboardCallback keyboardCallback, Context context) {
super();
this.type = -1;
this.timeout = 1000;
this.service = service;
this.type = type;
this.keyboardType = keyboardType;
this.params = params;
this.keyboardCallback = keyboardCallback;
this.context = context;
}

/**
 * Returns 0 or the status of the first failing step. A RemoteException from any remote call
 * escapes unchanged.
 */
public int execute() throws RemoteException {
int result = 0;
// One-element array the service fills. It is reused, so reply[0] first holds the getAppInfo answer
// and then the queryData answer.
String[] reply = new String[1];
int status = this.service.getAppInfo(1000, reply);
if(status != 0) {
result = status;
} else {
// The getAppInfo answer is combined with IUPJniInterface.mSK() by IUPJniInterface.rER, and the
// result goes back to the service through queryData.
String exchangeData = IUPJniInterface.rER(reply[0], IUPJniInterface.mSK());
status = this.service.queryData(exchangeData, reply);
if(status != 0) {
result = status;
} else {
// The queryData answer becomes the session key. It is set through sSK and, when a context exists,
// recorded against the app's package name through uSKT.
String sessionKey = IUPJniInterface.dMG(reply[0]);
IUPJniInterface.sSK(sessionKey);
Context appContext = this.service.getContext();
// A null context skips only the package-name step; the session key is still set.
if(appContext != null) {
IUPJniInterface.uSKT(appContext.getPackageName(), sessionKey);
}

// Each case casts params to the class its call expects, so params of the wrong class throw
// ClassCastException here. For example, type 1 with InitRequestParams fails, while null params
// pass through as null.
switch(this.type) {
case 0:
InitRequestParams initParams = (InitRequestParams)this.params;
result = this.service.init(initParams, this.callback);
break;
case 1:
EncryptDataRequestParams encryptParams = (EncryptDataRequestParams)this.params;
result = this.service.encryptData(encryptParams, this.callback);
break;
case 2:
GetEncryptDataRequestParams getEncryptParams = (GetEncryptDataRequestParams)this.params;
result = this.service.getEncryptData(getEncryptParams, this.callback);
break;
case 3:
SafetyKeyboardRequestParams showParams = (SafetyKeyboardRequestParams)this.params;
result = this.service.showSafetyKeyboard(showParams);
break;
case 4:
// This case sends keyboardType, not params, to the service.
result = this.service.clearEncryptData(this.keyboardType);
break;
case 5:
result = this.service.hideSafetyKeyboard();
break;
case 6:
AcquireSEAppListRequestParams appListParams = (AcquireSEAppListRequestParams)this.params;
result = this.service.acquireSEAppList(appListParams, this.callback);
break;
case 7:
CardListStatusChangedRequestParams cardListParams = (CardListStatusChangedRequestParams)this.params;
result = this.service.cardListStatusChanged(cardListParams, this.callback);
break;
case 8:
QueryVendorPayStatusRequestParams queryStatusParams = (QueryVendorPayStatusRequestParams)this.params;
result = this.service.queryVendorPayStatus(queryStatusParams, this.callback);
break;
case 9:
GetVendorPayStatusRequestParams getStatusParams = (GetVendorPayStatusRequestParams)this.params;
result = this.service.getVendorPayStatus(getStatusParams, this.callback);
break;
case 10:
OnlinePaymentVerifyRequestParams verifyParams = (OnlinePaymentVerifyRequestParams)this.params;
result = this.service.onlinePaymentVerify(verifyParams, this.callback);
break;
case 11:
PinRequestRequestParams pinParams = (PinRequestRequestParams)this.params;
result = this.service.requestPin(pinParams, this.callback);
break;
case 12:
PayResultNotifyRequestParams notifyParams = (PayResultNotifyRequestParams)this.params;
result = this.service.payResultNotify(notifyParams, this.callback);
break;
case 13:
result = this.service.cancelPay();
break;
// Depends on keyboardCallback and context, which only the keyboard constructor sets; the other
// constructors leave them null.
case 1000:
SafetyKeyboardRequestParams keyboardParams = (SafetyKeyboardRequestParams)this.params;
result = this.service.showSafetyKeyboardWithCallback(keyboardParams, this.keyboardType, this.keyboardCallback, this.context);
}
}
}
return result;
}
}
