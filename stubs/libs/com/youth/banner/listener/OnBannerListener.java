// Stand-in for banner 1.4 (com.youth.banner.listener.OnBannerListener).
package com.youth.banner.listener;

/** A tap on a banner page; position: of the item in the list given to setImages. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
