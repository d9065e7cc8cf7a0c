/*
 * Contract for per-topic socket managers, plus a shared check that treats the string 255 as an
 * invalid reading.
 */
package com.lorrirex.honda.websocket;

public abstract class BaseSocketManager {

    public abstract void reset();

    public abstract void handleData(String data);

    public static boolean isEvInvalidValue(String input) {
        return "255".equals(input);
    }

}
