/*
 * Gathers what one speech request needs: an app key, an SDK version, a request id with its
 * creation time, a ready flag, and, through holder, an AudioParams and a RequestParams. Both
 * holder members start null, and each setter creates its target on first use, so setters can be
 * called in any order, but getCodec assumes the audio part exists. setAudioParams replaces the
 * whole audio part and is where ready changes. renewRequestId gives the same object a fresh id and
 * time for the next request.
 */
package com.lansalix.sdk.params;

import android.content.Context;

import com.amap.api.col.sln3.hi;

import java.util.UUID;

public class SpeechParams {
    private String appKey;
    private String sdkVersion = SdkVersion.VERSION_4;
    /**
     * A random UUID with its four hyphens removed, leaving 32 hex characters.
     */
    private String requestId = UUID.randomUUID().toString().replaceAll("-", "");
    /**
     * A boxed Boolean that starts false. setAudioParams, and setCodec on its first call, update
     * it, but the other audio setters create AudioParams without changing it.
     */
    private Boolean ready = false;
    private String accessToken;

    /**
     * 请求参数部分采用holder的方式进行组合
     */
    public ParamHolder holder = new ParamHolder();
    /**
     * Set when the object is built and again only by renewRequestId, always together with a new
     * requestId.
     */
    private long timestamp = System.currentTimeMillis();

    public SpeechParams() {
    }

    /**
     * Both argument constructors ignore their argument and keep the field defaults.
     */
    public SpeechParams(Context context) {
    }

    public SpeechParams(SdkVersion details) {
    }


    public Boolean getReady() {
        return ready;
    }

    public void renewRequestId() {
        requestId = UUID.randomUUID().toString().replaceAll("-", "");
        timestamp = System.currentTimeMillis();
    }


    public void setReady(Boolean ready) {
        this.ready = ready;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Has an empty body, so accessToken and appKey keep their values.
     */
    public void setCredentials(String access_token, String app_key) {
    }


    /**
     * Static, so a holder can exist without an enclosing SpeechParams; both members start null.
     */
    public static class ParamHolder {
        public AudioParams audioParams = null;
        public RequestParams requestParams = null;
    }

    /**
     * 整体替换audio params, 不为null时置为ready
     */
    public void setAudioParams(AudioParams audioParams) {
        holder.audioParams = audioParams;
        setReady((audioParams != null));
    }

    /**
     * With no audio part yet, it builds a default AudioParams carrying this codec and passes it
     * through setAudioParams, which also sets ready. Otherwise it changes only the codec field.
     */
    public void setCodec(String codec) {
        if (holder.audioParams == null) {
            AudioParams ap = new AudioParams();
            ap.codec = codec;
            this.setAudioParams(ap);
        } else {
            holder.audioParams.codec = codec;
        }
    }

    /**
     * Throws NullPointerException until some audio setter has created AudioParams.
     */
    public String getCodec() {
        return holder.audioParams.codec;
    }

    /**
     * 以下方法在multi-thread情况是不安全的, 当audioParams在构造函数并未初始化可能产生竞争
     */
    public void setWorkMode(AudioParams.WorkMode mode) {
        if (holder.audioParams == null) {
            holder.audioParams = new AudioParams();
        }
        // A null mode throws NullPointerException from equals. The enum has only these two values,
        // so each one maps to one model string.
        if (mode.equals(AudioParams.WorkMode.STREAMING)) {
            holder.audioParams.model = "0";
        } else if (mode.equals(AudioParams.WorkMode.NORMAL)) {
            holder.audioParams.model = "1";
        }
    }

    public void setLanguage(String language) {
        if (holder.audioParams == null) {
            holder.audioParams = new AudioParams();
        }
        holder.audioParams.language = language;
    }

    public void setTimeoutMs(int timeoutMs) {
        if (holder.audioParams == null) {
            holder.audioParams = new AudioParams();
        }
        holder.audioParams.timeoutMs = timeoutMs;
    }

    /**
     * These audio setters write AudioParams fields that are separate from similarly named
     * RequestParams fields. setMaxDurationMs and setMaxDuration, setEncoding and setFormat, and
     * setVocabulary and setVocabularyText each target a different part.
     */
    public void setMaxDurationMs(int maxDurationMs) {
        if (holder.audioParams == null) {
            holder.audioParams = new AudioParams();
        }
        holder.audioParams.maxDurationMs = maxDurationMs;
    }

    public void setEncoding(String format) {
        if (holder.audioParams == null) {
            holder.audioParams = new AudioParams();
        }
        holder.audioParams.format = format;
    }

    public void setChannel(String ch) {
        if (holder.audioParams == null) {
            holder.audioParams = new AudioParams();
        }
        holder.audioParams.channel = ch;
    }

    public void setBitDepth(String bitDepth) {
        if (holder.audioParams == null) {
            holder.audioParams = new AudioParams();
        }
        holder.audioParams.bitDepth = bitDepth;
    }

    public void setVocabulary(String vocabulary) {
        if (holder.audioParams == null) {
            holder.audioParams = new AudioParams();
        }
        holder.audioParams.vocabulary = vocabulary;
    }

    /**
     * Creates RequestParams with its defaults if absent and leaves an existing one untouched.
     */
    public void ensureRequestParams() {
        if (holder.requestParams == null) {
            holder.requestParams = new RequestParams();
        }
    }

    public void setToken(String token) {
        if (holder.requestParams == null) {
            holder.requestParams = new RequestParams();
        }
        holder.requestParams.setToken(token);
    }

    /**
     * The null check here ensures requestParams exists for setSampleRate. setToken repeats the
     * check and finds it present.
     */
    public void setTokenAndSampleRate(String token, String sampleRate) {
        if (holder.requestParams == null) {
            holder.requestParams = new RequestParams();
        }
        this.setToken(token);
        holder.requestParams.setSampleRate(sampleRate);
    }

    public void setFormat(String format) {
        if (holder.requestParams == null) {
            holder.requestParams = new RequestParams();
        }
        holder.requestParams.setFormat(format);
    }

    public void setPunctuation(int punctuation) {
        if (holder.requestParams == null) {
            holder.requestParams = new RequestParams();
        }
        // Clamps to -500..500 before storing: 800 becomes 500, -600 becomes -500, and 120 stays.
        if (punctuation > 500)
            punctuation = 500;
        else if (punctuation < -500)
            punctuation = -500;
        holder.requestParams.setPunctuation(punctuation);
    }

    public void setSpeechRate(int speechRate) {
        if (holder.requestParams == null) {
            holder.requestParams = new RequestParams();
        }
        // Clamps to 0..100: 150 becomes 100 and -5 becomes 0.
        if (speechRate > 100)
            speechRate = 100;
        else if (speechRate < 0)
            speechRate = 0;
        holder.requestParams.setSpeechRate(speechRate);
    }

    public void setChannels(int channel) {
        if (holder.requestParams == null) {
            holder.requestParams = new RequestParams();
        }
        holder.requestParams.setChannels(channel);
    }

    public void setIntermediate(int value) {
        if (holder.requestParams == null) {
            holder.requestParams = new RequestParams();
        }
        holder.requestParams.setIntermediate(value);
    }

    public void setMaxDuration(int duration) {
        if (holder.requestParams == null) {
            holder.requestParams = new RequestParams();
        }
        holder.requestParams.setMaxDuration(duration);
    }

    /**
     * setMaxDuration must run first, because it creates the requestParams that the pitch call then
     * dereferences.
     */
    public void setMaxDurationAndPitch(int duration, int pitch) {
        this.setMaxDuration(duration);
        holder.requestParams.setPitch(pitch);
    }

    /**
     * Builds on the two-step method above, so requestParams exists before the volume is set; none
     * of the three values is clamped.
     */
    public void setAdvancedParams(int duration, int pitch, int vol) {
        this.setMaxDurationAndPitch(duration, pitch);
        holder.requestParams.setVolumeLevel(vol);
    }

    public void setHotword(String hotword) {
        if (holder.requestParams == null) {
            holder.requestParams = new RequestParams();
        }
        holder.requestParams.setHotword(hotword);
    }

    public void setVocabularyText(String text) {
        if (holder.requestParams == null) {
            holder.requestParams = new RequestParams();
        }
        holder.requestParams.setVocabulary(text);
    }

    /**
     * Returns null both when no RequestParams exists yet and when its token was never set.
     */
    @hi(d = false)
    public String getToken() {
        if (holder.requestParams == null) return null;
        return holder.requestParams.getToken();
    }
}
