// Stand-in for the UnionPay TSM SDK's RequestParams (com.unionpay.tsmservice.mi.request; the SDK jar
// and its billing service are not served): the parcelable base of every request's parameters, which
// carries an optional reserved bundle.
package com.unionpay.tsmservice.mi.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class RequestParams implements Parcelable {
    private Bundle reserve;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(reserve);
    }
}
