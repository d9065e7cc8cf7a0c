// Stand-in for the NLS speech codec (com.nlspeech.nlscodec.NlsCodec2; a native library, not served):
// it does not compress speech. Handles are plain counters, and encode passes the PCM frame through as
// 16-bit little-endian bytes, cut to the codec's largest encoded frame (70 bytes, see
// com.lansalix.sdk.audio.AudioCodec.FrameSizes) and to the output buffer, returning the byte count.
// b() is the singleton getter under the name its caller (AudioCodec) uses.
package com.nlspeech.nlscodec;

import java.util.concurrent.atomic.AtomicLong;

public class NlsCodec2 {

    private static final int MAX_ENCODED_FRAME_SIZE = 70;
    private static final NlsCodec2 INSTANCE = new NlsCodec2();

    private final AtomicLong nextHandle = new AtomicLong(1);

    private NlsCodec2() {
    }

    public static NlsCodec2 b() {
        return INSTANCE;
    }

    public long createEncoder() {
        return nextHandle.getAndIncrement();
    }

    public long createDecoder() {
        return nextHandle.getAndIncrement();
    }

    public int encode(long encoder, short[] pcm, int offset, byte[] out) {
        int count = Math.min(Math.min(MAX_ENCODED_FRAME_SIZE, out.length),
                Math.max(0, pcm.length - offset) * 2);
        for (int i = 0; i < count; i++) {
            short sample = pcm[offset + i / 2];
            out[i] = (byte) ((i % 2 == 0) ? sample : (sample >> 8));
        }
        return count;
    }

    public void destroyEncoder(long encoder) {
    }

    public void destroyDecoder(long decoder) {
    }
}
