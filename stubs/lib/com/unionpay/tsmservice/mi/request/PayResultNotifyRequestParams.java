// Stand-in for the UnionPay TSM SDK's PayResultNotifyRequestParams (the SDK jar and its billing service are not
// served): the parameters of that request, written to a parcel by RequestParams.
package com.unionpay.tsmservice.mi.request;

public class PayResultNotifyRequestParams extends RequestParams {
}
