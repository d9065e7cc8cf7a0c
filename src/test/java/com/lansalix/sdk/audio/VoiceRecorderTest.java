/*
 * The test drives VoiceRecorder against a Robolectric microphone that plays a sine tone. It keeps
 * the first audio chunk and the first volume report, stops recording and waits for onFinish, then
 * runs the chunk through AudioCodec.
 */
package com.lansalix.sdk.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrirex.honda.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class VoiceRecorderTest extends AppTest {

    @Test
    public void recordsTwentyMillisecondChunksWithTheirPeakAndEncodesThem() throws Exception {
        // the microphone hears a 400 Hz tone whose peak is 16000 of 32767
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            int sample;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Writes 16-bit samples low byte first; an odd trailing byte is left unwritten,
                // and sample carries over between reads so the tone continues unbroken.
                for (int i = offset; i + 1 < offset + size; i += 2, sample++) {
                    // 400 Hz at 16000 samples per second is one period every 40 samples.
                    short s = (short) Math.round(16000 * Math.sin(2 * Math.PI * 400 * sample / 16000));
                    data[i] = (byte) s;
                    data[i + 1] = (byte) (s >> 8);
                }
                return size;
            }
        });
        // The callbacks may arrive on another thread, so results go through atomics and latches;
        // compareAndSet keeps only the first chunk and the first volume.
        AtomicReference<byte[]> chunk = new AtomicReference<>();
        AtomicInteger peak = new AtomicInteger(-1);
        CountDownLatch heard = new CountDownLatch(1);
        CountDownLatch finished = new CountDownLatch(1);
        VoiceRecorder recorder = new VoiceRecorder(new RecordCallback() {
            public void onStart() { }
            public void onAudioData(byte[] data, int size) {
                chunk.compareAndSet(null, Arrays.copyOf(data, size));
            }
            public void onStop() { }
            public void onVolumeChanged(int volume) {
                peak.compareAndSet(-1, volume);
                heard.countDown();
            }
            public void onError(int error) { }
            public void onFinish() {
                finished.countDown();
            }
        });

        assertTrue(recorder.startRecording());
        // A volume report arrives after audio has been read, so stopping afterwards leaves at
        // least one chunk; the timeout fails the test instead of hanging.
        assertTrue(heard.await(5, TimeUnit.SECONDS));
        recorder.stopRecording();
        assertTrue(finished.await(5, TimeUnit.SECONDS));

        assertEquals(640, chunk.get().length);   // 320 samples: 20 ms at 16 kHz
        // 16000 >> 7 = 125, and 125 / 2.55 = 49.02, which truncates to 49.
        assertEquals(49, peak.get());            // (16000 >> 7) / 2.55 on the 0..100 scale
        short[] pcm = ByteConverter.getInstance().bytesToShortArray(chunk.get());
        assertEquals(AudioCodec.FrameSizes.PCM_FRAME_SIZE, pcm.length);
        AudioCodec codec = new AudioCodec();
        assertTrue(codec.createCodec(true));
        // One byte more than an encoded frame, for the length that byte 0 carries.
        byte[] frame = new byte[AudioCodec.FrameSizes.ENCODED_FRAME_SIZE + 1];
        int length = codec.encode(pcm, 0, pcm.length, frame);
        assertTrue(frame[0] > 0 && frame[0] <= AudioCodec.FrameSizes.ENCODED_FRAME_SIZE);
        assertEquals(frame[0] + 1, length);      // byte 0 carries the encoded length
        codec.release();
    }
}
