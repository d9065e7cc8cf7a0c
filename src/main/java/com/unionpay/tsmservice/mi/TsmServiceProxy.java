/*
 * Client-side proxy for ITsmService that turns each method into one synchronous Binder transaction
 * on the remote IBinder. Every method writes the interface token first, then its arguments in a
 * fixed order. Params go as an int flag, 1 followed by the parcelable or 0 when null, then any
 * scalar arguments and callback binders, which may be null. Each method sends its own transaction
 * code, rethrows any exception the service wrote, and reads an int status; getAppInfo and
 * queryData also fill the caller's array. Argument order and codes must match what the service
 * side reads.
 */
package com.unionpay.tsmservice.mi;

import android.os.IBinder;
import android.os.Parcel;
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

// 包装类，管理远程对象接口调用
final class TsmServiceProxy implements ITsmService {
/**
 * The service binder every transaction goes to; it is set once in the constructor.
 */
private IBinder remote;

TsmServiceProxy(IBinder remote) {
super();
this.remote = remote;
}

/**
 * Code 12. Writes params, then the callback's binder, and returns the service's int status.
 */
@Override
public final int acquireSEAppList(AcquireSEAppListRequestParams params, TsmCallback getSEAppListCallback) throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

int status;
try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
// The flag tells the reader whether a parcelable follows. With null params only the 0 is written.
if(params != null) {
data.writeInt(1);
params.writeToParcel(data, 0);
} else {
data.writeInt(0);
}

IBinder binder = null;
if(getSEAppListCallback != null){
    binder = getSEAppListCallback.asBinder();
}

// writeStrongBinder accepts null, so a missing callback reaches the service as a null binder.
data.writeStrongBinder(binder);
// Flags 0 makes a two-way call, so the thread blocks until the service writes the reply.
this.remote.transact(12, data, reply, 0);
// Must come before the status read: it consumes the reply header and throws if the service
// reported an exception.
reply.readException();
status = reply.readInt();
return status;
} finally {
// The finally block returns both parcels to the pool even when transact or readException throws.
reply.recycle();
data.recycle();
}

}

/**
 * Code 18. Sends only params, with no callback binder.
 */
@Override
public final int cancelPay(CancelPayRequestParams params) throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
if(params != null) {
data.writeInt(1);
params.writeToParcel(data, 0);
} else {
data.writeInt(0);
}

this.remote.transact(18, data, reply, 0);
reply.readException();
return reply.readInt();
} finally {
reply.recycle();
data.recycle();
}
}

/**
 * Code 13, written the same way as acquireSEAppList: params flag, params, then the callback
 * binder.
 */
@Override
public final int cardListStatusChanged(CardListStatusChangedRequestParams params, TsmCallback cardListStatusChangedCallback) throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
if(params != null) {
data.writeInt(1);
params.writeToParcel(data, 0);
} else {
data.writeInt(0);
}

IBinder binder = null;
if(cardListStatusChangedCallback != null){
    binder = cardListStatusChangedCallback.asBinder();
}

data.writeStrongBinder(binder);
this.remote.transact(13, data, reply, 0);
reply.readException();
return reply.readInt();
} finally {
reply.recycle();
data.recycle();
}

}

/**
 * Code 10. count is written after params, so the service must read it in that position.
 */
@Override
public final int clearEncryptData(ClearEncryptDataRequestParams params, int count) throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
if(params != null) {
data.writeInt(1);
params.writeToParcel(data, 0);
} else {
data.writeInt(0);
}

data.writeInt(count);
this.remote.transact(10, data, reply, 0);
reply.readException();
return reply.readInt();
} finally {
reply.recycle();
data.recycle();
}
}

/**
 * Code 4, with params followed by the callback binder.
 */
@Override
public final int encryptData(EncryptDataRequestParams params, TsmCallback encryptDataCallback) throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
if(params != null) {
data.writeInt(1);
params.writeToParcel(data, 0);
} else {
data.writeInt(0);
}

IBinder binder = null;
if(encryptDataCallback != null){
    binder = encryptDataCallback.asBinder();
}

data.writeStrongBinder(binder);
this.remote.transact(4, data, reply, 0);
reply.readException();
return reply.readInt();
} finally {
reply.recycle();
data.recycle();
}
}

/**
 * Code 2. Writes request, then the array length, or -1 for a null array, so the service knows how
 * many strings to return.
 */
@Override
public final int getAppInfo(int request, String[] result) throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

int status;
try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
data.writeInt(request);
if(result == null) {
data.writeInt(-1);
} else {
// For example, a one-element array writes 1, and after the call result[0] holds the service's
// string.
data.writeInt(result.length);
}

this.remote.transact(2, data, reply, 0);
reply.readException();
status = reply.readInt();
// Fills result in place after the status. Callers read the strings from their own array, not from
// the return value.
reply.readStringArray(result);
return status;
} finally {
reply.recycle();
data.recycle();
}

}

/**
 * Code 7, with params followed by the callback binder.
 */
@Override
public final int getEncryptData(GetEncryptDataRequestParams params, TsmCallback getEncryptDataCallback) throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
if(params != null) {
data.writeInt(1);
params.writeToParcel(data, 0);
} else {
data.writeInt(0);
}

IBinder binder = null;
if(getEncryptDataCallback != null){
    binder = getEncryptDataCallback.asBinder();
}

data.writeStrongBinder(binder);
this.remote.transact(7, data, reply, 0);
reply.readException();
return reply.readInt();
} finally {
reply.recycle();
data.recycle();
}
}

/**
 * Code 8. Sends only the int type, with no params flag.
 */
@Override
public final int getSessionStatus(int type) throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
data.writeInt(type);
this.remote.transact(8, data, reply, 0);
reply.readException();
return reply.readInt();
} finally {
reply.recycle();
data.recycle();
}
}

/**
 * Code 15, with params followed by the callback binder.
 */
@Override
public final int getVendorPayStatus(GetVendorPayStatusRequestParams params, TsmCallback getVendorPayStatusCallback) throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
if(params != null) {
data.writeInt(1);
params.writeToParcel(data, 0);
} else {
data.writeInt(0);
}

IBinder binder = null;
if(getVendorPayStatusCallback != null){
    binder = getVendorPayStatusCallback.asBinder();
}

data.writeStrongBinder(binder);
this.remote.transact(15, data, reply, 0);
reply.readException();
return reply.readInt();
} finally {
reply.recycle();
data.recycle();
}
}

/**
 * Code 9. Sends only the token, and the reply int is returned as the version.
 */
@Override
public final int getVersion() throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
this.remote.transact(9, data, reply, 0);
reply.readException();
return reply.readInt();
} finally {
reply.recycle();
data.recycle();
}
}

/**
 * Code 11. Sends only params.
 */
@Override
public final int hideSafetyKeyboard(HideSafetyKeyboardRequestParams params) throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
if(params != null) {
data.writeInt(1);
params.writeToParcel(data, 0);
} else {
data.writeInt(0);
}

this.remote.transact(11, data, reply, 0);
reply.readException();
return reply.readInt();
} finally {
reply.recycle();
data.recycle();
}
}

/**
 * Code 1, with params followed by the callback binder.
 */
@Override
public final int init(InitRequestParams params, TsmCallback initTaCallback) throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
if(params != null) {
data.writeInt(1);
params.writeToParcel(data, 0);
} else {
data.writeInt(0);
}

IBinder binder = null;
if(initTaCallback != null){
    binder = initTaCallback.asBinder();
}

data.writeStrongBinder(binder);
this.remote.transact(1, data, reply, 0);
reply.readException();
return reply.readInt();
} finally {
reply.recycle();
data.recycle();
}
}

/**
 * Code 16, with params followed by the callback binder.
 */
@Override
public final int onlinePaymentVerify(OnlinePaymentVerifyRequestParams params, TsmCallback onlinePaymentVerifyCallback) throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
if(params != null) {
data.writeInt(1);
params.writeToParcel(data, 0);
} else {
data.writeInt(0);
}

IBinder binder = null;
if(onlinePaymentVerifyCallback != null){
    binder = onlinePaymentVerifyCallback.asBinder();
}

data.writeStrongBinder(binder);
this.remote.transact(16, data, reply, 0);
reply.readException();
return reply.readInt();
} finally {
reply.recycle();
data.recycle();
}
}

/**
 * Code 19, with params followed by the callback binder.
 */
@Override
public final int payResultNotify(PayResultNotifyRequestParams params, TsmCallback payResultNotifyCallback) throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
if(params != null) {
data.writeInt(1);
params.writeToParcel(data, 0);
} else {
data.writeInt(0);
}

IBinder binder = null;
if(payResultNotifyCallback != null){
    binder = payResultNotifyCallback.asBinder();
}

data.writeStrongBinder(binder);
this.remote.transact(19, data, reply, 0);
reply.readException();
return reply.readInt();
} finally {
reply.recycle();
data.recycle();
}
}

/**
 * Code 3. Writes the query string, then the array length or -1, and fills result in place after
 * the status, like getAppInfo.
 */
@Override
public final int queryData(String query, String[] result) throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

int status;
try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
data.writeString(query);
if(result == null) {
data.writeInt(-1);
} else {
data.writeInt(result.length);
}

this.remote.transact(3, data, reply, 0);
reply.readException();
status = reply.readInt();
reply.readStringArray(result);
return status;
} finally {
reply.recycle();
data.recycle();
}

}

/**
 * Code 14, with params followed by the callback binder.
 */
@Override
public final int queryVendorPayStatus(QueryVendorPayStatusRequestParams params, TsmCallback queryVendorPayStatusCallback) throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
if(params != null) {
data.writeInt(1);
params.writeToParcel(data, 0);
} else {
data.writeInt(0);
}

IBinder binder = null;
if(queryVendorPayStatusCallback != null){
    binder = queryVendorPayStatusCallback.asBinder();
}

data.writeStrongBinder(binder);
this.remote.transact(14, data, reply, 0);
reply.readException();
return reply.readInt();
} finally {
reply.recycle();
data.recycle();
}
}

/**
 * Code 17, with params followed by the callback binder.
 */
@Override
public final int requestPin(PinRequestRequestParams params, TsmCallback requestPinCallback) throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
if(params != null) {
data.writeInt(1);
params.writeToParcel(data, 0);
} else {
data.writeInt(0);
}

IBinder binder = null;
if(requestPinCallback != null){
    binder = requestPinCallback.asBinder();
}

data.writeStrongBinder(binder);
this.remote.transact(17, data, reply, 0);
reply.readException();
return reply.readInt();
} finally {
reply.recycle();
data.recycle();
}
}

/**
 * Returns the wrapped remote binder rather than this object, so handing the proxy on passes the
 * service's own binder.
 */
@Override
public final IBinder asBinder() {
return this.remote;
}

/**
 * Code 6. Sends only params, unlike code 5, which also carries keyboardType and two callback
 * binders.
 */
@Override
public final int showSafetyKeyboard(SafetyKeyboardRequestParams params) throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
if(params != null) {
data.writeInt(1);
params.writeToParcel(data, 0);
} else {
data.writeInt(0);
}

this.remote.transact(6, data, reply, 0);
reply.readException();
return reply.readInt();
} finally {
reply.recycle();
data.recycle();
}
}

/**
 * Code 5. Order is params flag and params, keyboardType, the keyboard callback binder, then the
 * result listener binder. Either binder may be null.
 */
@Override
public final int showSafetyKeyboardWithCallback(SafetyKeyboardRequestParams params, int keyboardType, SafetyKeyboardCallback keyboardListener, KeyboardResultListener showSafetyKeyboardWithCallbackListener) throws RemoteException {
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();

try {
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmService");
if(params != null) {
data.writeInt(1);
params.writeToParcel(data, 0);
} else {
data.writeInt(0);
}

data.writeInt(keyboardType);
IBinder keyboardBinder = null;
if(keyboardListener != null){
    keyboardBinder = keyboardListener.asBinder();
}

data.writeStrongBinder(keyboardBinder);

IBinder listenerBinder = null;
if(showSafetyKeyboardWithCallbackListener != null){
    listenerBinder = showSafetyKeyboardWithCallbackListener.asBinder();
}


// Written last, so the service reads the keyboard callback binder before the result listener
// binder.
data.writeStrongBinder(listenerBinder);
this.remote.transact(5, data, reply, 0);
reply.readException();
return reply.readInt();
} finally {
reply.recycle();
data.recycle();
}
}
}
