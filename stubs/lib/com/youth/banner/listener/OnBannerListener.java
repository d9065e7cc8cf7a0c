// Stand-in for Banner 1.4's OnBannerListener (com.youth.banner; not served for this support-library
// app).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** A page was tapped; position is the index of its image in the list given to setImages. */
    void OnBannerClick(int position);
}
