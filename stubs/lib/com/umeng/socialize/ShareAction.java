// Stand-in for umeng share's ShareAction (com.umeng.socialize): umeng's sign-in/sharing service is
// not part of this build, so nothing is ever shared. The action keeps the media and targets it is
// given; open() shows no panel (it only logs that sharing is unavailable) and close() closes nothing.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static final String TAG = "ShareAction";

    private final Activity activity;
    private Object media;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private boolean open;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public void open() {
        open = true;
        Log.w(TAG, "umeng share is not part of this build; nothing is shared");
    }

    public void close() {
        open = false;
    }
}
