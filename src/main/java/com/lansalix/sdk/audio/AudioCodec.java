/*
 * Keeps long handles to an encoder and a decoder taken from a codec object, where zero means none
 * exists. createCodec(true) builds the encoder, encode turns PCM samples into a length-prefixed
 * packet, and release destroys both handles and resets them to zero.
 */
package com.lansalix.sdk.audio;

import com.nlspeech.nlscodec.NlsCodec2;

import java.util.Arrays;

public class AudioCodec {

    public class FrameSizes {
        public static final int ENCODED_FRAME_SIZE = 70;
        public static final int PCM_FRAME_SIZE = 320;
    }

    private NlsCodec2 codec = NlsCodec2.b();
    private long encoderHandle = 0;
    private long decoderHandle = 0;


    public boolean isEncoderReady() {
        return encoderHandle != 0;
    }

    /**
     * Encodes inSize samples starting at inOffset, then stores the encoded length in byte 0 and
     * the encoded bytes after it, so 60 encoded bytes give outputBuf[0] = 60 and a return of 61.
     * Without an encoder or an output buffer it returns 0.
     */
    public int encode(short[] data, int inOffset, int inSize, byte[] outputBuf) {
        if (!isEncoderReady() || outputBuf == null)
            return 0;
        byte[] encodeOutput = new byte[outputBuf.length];
        short[] frame = Arrays.copyOfRange(data, inOffset, inOffset + inSize);
        int ret = codec.encode(encoderHandle, frame, 0, encodeOutput);
        outputBuf[0] = (byte) ret;
        System.arraycopy(encodeOutput, 0, outputBuf, 1, ret);
        return ret + 1;
    }

    public void release() {
        if (encoderHandle != 0) {
            codec.destroyEncoder(encoderHandle);
            encoderHandle = 0;
        }
        if (decoderHandle != 0) {
            codec.destroyDecoder(decoderHandle);
            decoderHandle = 0;
        }
    }

    /**
     * Recreating the encoder destroys the old handle first. The method returns whether the new
     * handle is nonzero.
     */
    public boolean createCodec(boolean encoder) {
        if (encoder) {
            if (encoderHandle != 0) {
                codec.destroyEncoder(encoderHandle);
                encoderHandle = 0;
            }
            encoderHandle = codec.createEncoder();
            if (encoderHandle != 0) {
                return true;
            }
        } else {
            decoderHandle = codec.createDecoder();
            if (decoderHandle != 0) {
                return true;
            }
        }
        return false;
    }
}
