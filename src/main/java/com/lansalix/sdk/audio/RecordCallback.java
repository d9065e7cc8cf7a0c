/*
 * Receives recorder lifecycle events, raw audio chunks, volume levels and error codes.
 */
package com.lansalix.sdk.audio;

public interface RecordCallback {



    void onStart();

    void onAudioData(byte[] data, int size);

    void onStop();

    void onVolumeChanged(int volume);

    void onError(int error);

    void onFinish();
}
