/*
 * Public share fields for url, title, description and thumbnail, plus a bitmap.
 */
package com.lorrirex.honda.model.response;

import android.graphics.Bitmap;

public class ShareUrlResponse extends BaseResponse {

    /**
     * Marked transient, so Java serialization skips it and a deserialized instance has bitmap
     * null.
     */
    public transient Bitmap bitmap;

    public String url;

    /** title : 分享标题 */
    public String title;

    /** description : 分享描述 */
    public String description;

    public String thumbnail;

}
