/*
 * Captures 16 kHz mono 16-bit PCM from the microphone with AudioRecord and delivers it through a
 * RecordCallback on a background thread that runs this object's run method. startRecording sets up
 * the AudioRecord, starts it, moves state to recording and starts the thread. The loop then reads
 * 20 ms chunks and reports each one with its peak volume until stopRecording changes state. The
 * volatile state field is the signal between the two threads, and initializeRecorder and
 * releaseRecorder hold this object's monitor while they touch the AudioRecord.
 */
package com.lansalix.sdk.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;

public class VoiceRecorder implements Runnable {


    static final int STATE_IDLE = 0;
    static final int STATE_STARTING = 1;
    static final int STATE_RECORDING = 6;
    static final int STATE_STOPPING = 7;
    static final int STATE_ERROR = -1;
    static final int SAMPLE_RATE = 16000;


    private static final String LOG_TAG = "VoiceKit";


    private RecordCallback callback;
    private volatile int state;
    private AudioRecord audioRecord;
    private Thread recordThread;
    /**
     * Starts at 0, so the first initialization raises it to the platform minimum and later ones
     * keep that value.
     */
    private int bufferSize;

    // 20ms of 16-bit mono audio
    int notificationPeriod = SAMPLE_RATE * 20 / 1000 * 2;



    public VoiceRecorder(RecordCallback callback) {
        this.callback = callback;
        this.state = STATE_IDLE;
    }


    /**
     * Returns true only when a new AudioRecord is in the initialized state, after releasing any
     * earlier instance. Failures are logged and give false. An uninitialized AudioRecord also
     * reports error 3 to the callback before the thrown exception reaches the catch.
     */
    private boolean initializeRecorder() {

        synchronized (this) {
            try {
                if (callback == null) {
                    SdkLogger.logError(LOG_TAG, "Error VoiceRecorderCallback = null");
                    return false;
                }

                int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                if (bufferSize < minBufferSize) {
                    bufferSize = minBufferSize;

                    SdkLogger.logDebug(LOG_TAG, "Increasing buffer size to " + Integer.toString(bufferSize));
                }
                if (audioRecord != null)
                    releaseRecorder();

                audioRecord = new AudioRecord(
                        AudioSource.MIC,
                        SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        bufferSize);

                if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    audioRecord = null;
                    callback.onError(3);
                    throw new Exception("AudioRecord initialization failed");
                }
                audioRecord.setPositionNotificationPeriod(notificationPeriod);
                SdkLogger.logInfo(LOG_TAG, "initialize  Record");
                return true;
            } catch (Throwable e) {
                if (e.getMessage() != null) {
                    SdkLogger.logError(LOG_TAG, getClass().getName() + e.getMessage());
                } else {
                    SdkLogger.logError(LOG_TAG, getClass().getName() + "Unknown error occured while initializing recording");
                }
                SdkLogger.logError("websocket", "recording error");
                return false;
            }
        }
    }


    /**
     * Clears the field even when stop or release throws, so the next initialization starts fresh.
     * It is also called inside initializeRecorder's synchronized block, and because Java monitors
     * are reentrant that does not block.
     */
    private void releaseRecorder() {
        SdkLogger.logInfo(LOG_TAG, "unInitializeRecord");
        synchronized (this) {
            if (audioRecord == null)
                return;
            try {

                audioRecord.stop();
                audioRecord.release();
            } catch (Exception e) {
                e.printStackTrace();
                SdkLogger.logError(LOG_TAG, "mAudioRecorder release error!");
            }
            audioRecord = null;
        }
    }


    /**
     * Waits for an earlier recording thread to finish before reusing the AudioRecord. It skips the
     * wait when the caller is that thread, as when starting again from a callback, or when state
     * is still recording. An interrupt during the wait restores the interrupt flag and returns
     * false.
     */
    public boolean startRecording() {

        Thread previous = recordThread;
        if (previous != null && previous != Thread.currentThread() && this.state != STATE_RECORDING) {
            try {
                previous.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }

        if (initializeRecorder()) {
            if (audioRecord == null || audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                SdkLogger.logInfo(LOG_TAG, "mAudioRecorder state is : " + String.valueOf(audioRecord.getState()));
                try {
                    audioRecord.stop();
                    audioRecord.startRecording();
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(0);
                    audioRecord = null;
                    return false;
                }
            }
            // State must be RECORDING before the thread starts, or run's loop would exit on its
            // first check.
            this.state = STATE_STARTING;

            audioRecord.startRecording();

            this.state = STATE_RECORDING;

            recordThread = new Thread(this);
            recordThread.start();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only requests a stop. The recording thread sees STOPPING after its current read returns,
     * then stops the AudioRecord and sends onStop and onFinish. A call in any other state does
     * nothing.
     */
    public void stopRecording() {
        if (this.state != STATE_RECORDING)
            return;
        this.state = STATE_STOPPING;
    }


    @Override
    public void run() {
        try {
            callback.onStart();
            // Each read asks for up to 640 bytes (16000 * 20 / 1000 * 2), which is 320 samples.
            byte[] buffer = new byte[notificationPeriod];

            while (this.state == STATE_RECORDING) {
                int readSize = audioRecord.read(buffer, 0, notificationPeriod);

                // A read error ends the loop. Empty reads, and reads that finish after a stop
                // request, are skipped; the loop then checks state again.
                if (readSize < 0) {
                    break;
                }
                if (readSize == 0 || this.state != STATE_RECORDING) {
                        continue;
                }
                // An exception from the callback ends the loop but still runs the normal stop and
                // onStop/onFinish path.
                try {
                    callback.onAudioData(buffer, readSize);
                } catch (Exception ex) {
                    ex.toString();
                    break;
                }
                int volumePeakLevel= computePeakLevel(buffer,readSize);
                callback.onVolumeChanged(volumePeakLevel);


            }
            // The AudioRecord is stopped but kept until the next initializeRecorder releases it.
            // State becomes IDLE before onFinish, so the callback sees no recording in progress.
            audioRecord.stop();
            callback.onStop();
            this.state = STATE_IDLE;
            callback.onFinish();

        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            this.state = STATE_ERROR;
        }


    }


    /**
     * Reads little-endian sample pairs, so length should be even, and scales the largest magnitude
     * to roughly 0..100. For example, bytes 0xFF, 0x7F give 32767, then 32767 >> 7 = 255, and 255
     * / 2.55 gives 100.
     */
    private int computePeakLevel(byte[] buffer,int length) {
        int sum = 0;
        for (int i = 0; i < length; i = i + 2) {//将两个字节合成一个16位采样值，用于分析振幅
            int b = ((buffer[i] & 0xFF) + ((buffer[i + 1] & 0xFF) << 8));
            if (b >= 32768) {
                //负值采样取其近似幅值
                b = 65535 - b;

            }
            if (b > sum) {//截取最大的振幅
                sum = b;
            }
        }

        int puant = (sum >> 7);
        int volume = (int) (puant / 2.55);


        return volume;
    }

}
