/*
 * Plain mutable fields for the audio settings of one request. SpeechParams creates and fills them,
 * mapping WorkMode STREAMING to model "0" and NORMAL to "1".
 */
package com.lansalix.sdk.params;

public class AudioParams {

    public enum WorkMode {
        STREAMING,
        NORMAL
    }

    public String version = "3.0";
    public String codec = "opu";
    public String model = null;
    public String language;
    public int timeoutMs = -1;
    public int maxDurationMs = 5000;
    public String format;
    public String channel;
    public String bitDepth;
    public String vocabulary = null;
}
