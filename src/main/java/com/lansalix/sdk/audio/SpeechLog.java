/*
 * Offers logging entry points that return at once when the constant ENABLED is false. ENABLED is
 * true, so each one goes on, but none writes the message anywhere.
 */
package com.lansalix.sdk.audio;

public class SpeechLog {
    private static final String TAG_PREFIX = "Speech";
    private static final boolean ENABLED = true;

    public static void logVerbose(String TAG, String message) {
        // If the log is not enabled return
        if (!ENABLED) {
            return;
        }

        // Reassigns only the local parameter, so the caller's tag is unchanged and the prefixed
        // value is not used afterwards.
        TAG = TAG_PREFIX + TAG;
    }

    public static void logVerboseMessage(String message) {

        if (!ENABLED) {
            return;
        }
    }

    public static void logDebug(String TAG, String message) {
        if (!ENABLED) {
            return;
        }

        TAG = TAG_PREFIX + TAG;
    }

    public static void logDebugMessage(String message) {

        if (!ENABLED) {
            return;
        }
    }

    public static void logInfo(String TAG, String message) {
        if (!ENABLED) {
            return;
        }
        TAG = TAG_PREFIX + TAG;
    }

    public static void logThrowable(String TAG, Throwable throwable) {
        if (!ENABLED) {
            return;
        }
    }
}
