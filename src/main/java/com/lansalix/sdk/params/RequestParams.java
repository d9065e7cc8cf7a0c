/*
 * Holds per-request options as private fields whose getters and setters store values unchecked.
 * SpeechParams creates one on demand and routes its setters here, clamping punctuation to
 * -500..500 and speech rate to 0..100 on the way in. Setters called directly skip those limits.
 */
package com.lansalix.sdk.params;

public class RequestParams {
    private String version = "1.0";
    private String token = null;
    private String mode = "normal";
    /**
     * The sample rate is kept as a string and defaults to 16000, matching the rate VoiceRecorder
     * captures at.
     */
    private String sampleRate = "16000";
    private String format = "pcm";
    /**
     * Starts at 0, inside the -500..500 range that SpeechParams enforces.
     */
    private int punctuation = 0;
    private int speechRate = 50;
    private int channels = 1;
    private int intermediate = 0;
    /**
     * Defaults to -1, and SpeechParams.setMaxDuration passes any value through unchanged.
     */
    private int maxDuration = -1;
    /**
     * Has no initializer, so pitch starts at 0 while speechRate and volumeLevel start at 50.
     */
    private int pitch;
    private int volumeLevel = 50;
    /**
     * hotword and vocabulary stay null until set.
     */
    private String hotword;
    private String vocabulary;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(String sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getPunctuation() {
        return punctuation;
    }

    public void setPunctuation(int punctuation) {
        this.punctuation = punctuation;
    }

    public int getSpeechRate() {
        return speechRate;
    }

    public void setSpeechRate(int speechRate) {
        this.speechRate = speechRate;
    }

    public int getChannels() {
        return channels;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public int getIntermediate() {
        return intermediate;
    }

    public void setIntermediate(int intermediate) {
        this.intermediate = intermediate;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(int duration) {
        this.maxDuration = duration;
    }

    public int getPitch() {
        return pitch;
    }

    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public int getVolumeLevel() {
        return volumeLevel;
    }

    public void setVolumeLevel(int volumeLevel) {
        this.volumeLevel = volumeLevel;
    }

    public String getHotword() {
        return hotword;
    }

    public void setHotword(String hotword) {
        this.hotword = hotword;
    }

    public String getVocabulary() {
        return vocabulary;
    }

    public void setVocabulary(String vocabulary) {
        this.vocabulary = vocabulary;
    }
}
