// Stand-in for Banner 1.x (com.youth.banner), not served by Maven Central: members the app calls only.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
