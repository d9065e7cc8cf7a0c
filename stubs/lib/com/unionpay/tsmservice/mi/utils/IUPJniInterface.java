// Stand-in for the UnionPay TSM SDK's IUPJniInterface (a native library with UnionPay's keys; not
// served): the session-key exchange with UnionPay's billing service cannot be done without it. The
// stand-in client sends no request to that service, so these are never reached; each reports that
// the native library is missing.
package com.unionpay.tsmservice.mi.utils;

public class IUPJniInterface {
    private static final String MISSING = "UnionPay TSM native library is not part of this build";

    public static String rER(String data, String key) {
        throw new UnsupportedOperationException(MISSING);
    }

    public static String mSK() {
        throw new UnsupportedOperationException(MISSING);
    }

    public static String dMG(String data) {
        throw new UnsupportedOperationException(MISSING);
    }

    public static void sSK(String sessionKey) {
        throw new UnsupportedOperationException(MISSING);
    }

    public static void uSKT(String packageName, String sessionKey) {
        throw new UnsupportedOperationException(MISSING);
    }
}
