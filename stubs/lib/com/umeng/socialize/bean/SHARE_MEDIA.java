// Stand-in for umeng share's SHARE_MEDIA (com.umeng.socialize; umeng's sign-in/sharing service is not
// part of this build): the share targets a panel may list.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
