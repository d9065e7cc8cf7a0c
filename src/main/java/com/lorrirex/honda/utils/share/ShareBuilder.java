package com.lorrirex.honda.utils.share;

import android.app.Activity;
import android.text.TextUtils;

import com.lorrirex.honda.model.response.ShareUrlResponse;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Opens the share panel (WeChat friends and moments, through umeng) for a ShareUrlResponse: its
 * bitmap as a picture when there is one (a screenshot of the page), otherwise a web link with
 * title, description and thumbnail.
 */
public class ShareBuilder {
    private Activity activity;
    private ShareUrlResponse shareData;

    public ShareBuilder setShareData(Activity activity, ShareUrlResponse shareData) {
        this.activity = activity;
        this.shareData = shareData;
        return this;
    }

    /** Opens the share panel; nothing happens without an activity or data. */
    public void share() {
        if (activity == null || activity.isFinishing() || shareData == null) {
            return;
        }
        ShareAction shareAction = new ShareAction(activity);
        if (shareData.bitmap != null) {
            shareAction.withMedia(new UMImage(activity, shareData.bitmap));
        } else {
            UMWeb web = new UMWeb(shareData.url);
            web.setTitle(shareData.title);
            web.setDescription(shareData.description);
            if (!TextUtils.isEmpty(shareData.thumbnail)) {
                web.setThumb(new UMImage(activity, shareData.thumbnail));
            }
            shareAction.withMedia(web);
        }
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).open();
    }
}
