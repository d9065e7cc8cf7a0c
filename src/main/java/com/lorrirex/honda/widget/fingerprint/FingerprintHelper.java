package com.lorrirex.honda.widget.fingerprint;

import android.content.Context;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

/**
 * What the device offers for fingerprint login (FingerprintManagerCompat): whether it has a
 * sensor, and whether the user has enrolled a fingerprint in the system settings.
 */
public class FingerprintHelper {
    private final FingerprintManagerCompat fingerprintManager;

    public FingerprintHelper(Context context) {
        fingerprintManager = FingerprintManagerCompat.from(context);
    }

    public boolean isHardwareAvailable() {
        try {
            return fingerprintManager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean hasEnrolledFingerprints() {
        try {
            return fingerprintManager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }
}
