/*
 * Turns byte pairs into 16-bit shorts, by default in the device's native byte order. Callers reach
 * it through one lazily created instance.
 */
package com.lansalix.sdk.audio;

import java.nio.ByteOrder;

public class ByteConverter {
    private static ByteConverter instance = null;
    private String tag = "BytesTransUtil";


    private ByteConverter() {

    }

    public static ByteConverter getInstance() {
        if (instance == null) {
            instance = new ByteConverter();
        }
        return instance;
    }

    public boolean isBigEndian() {
        return ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    }


    /**
     * Accepts 0 to 2 bytes and shifts each one into the result. With the flag set, the first byte
     * is most significant, so {0x12, 0x34} gives 0x1234; without it the result is 0x3412. An empty
     * array gives 0, and null or more than 2 bytes throws IllegalArgumentException.
     */
    public short bytesToShort(byte[] src, boolean isBigEndianNative) {
        if (src == null) {
            throw new IllegalArgumentException(
                    "byte array is null!");
        }
        if (src.length > 2) {
            throw new IllegalArgumentException(
                    "byte array size > 2 !");
        }
        short result = 0;

        if (isBigEndianNative) {
            for (int i = 0; i < src.length; i++) {
                // The & 0xff stops a negative byte from sign-extending over the high bits.
                result = (short) ((short) (result << 8) | src[i] & 0xff);
            }
        } else {
            for (int i = (src.length - 1); i >= 0; i--) {
                result = (short) ((short) (result << 8) | src[i] & 0xff);
            }
        }
        return result;
    }

    public short bytesToShortDefault(byte[] src) {
        return this.bytesToShort(src, this.isBigEndian());
    }

    /**
     * Reads the bytes in pairs in native order and drops an odd trailing byte, so 5 bytes give 2
     * shorts.
     */
    public short[] bytesToShortArray(byte[] source) {
        short[] dest = new short[source.length / 2];

        for (int i = 0; i < dest.length; i++) {
            byte[] bytes = new byte[2];
            for (int j = 0; j < bytes.length; j++) {
                bytes[j] = source[i * 2 + j];
            }
            dest[i] = bytesToShortDefault(bytes);
        }
        return dest;
    }




}
