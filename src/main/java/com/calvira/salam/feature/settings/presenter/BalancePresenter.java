/*
 * Reports the combined size of a CacheStore and the ImageLoader2 cache to a StringCallback, either
 * directly or after clearing both.
 */
package com.calvira.salam.feature.settings.presenter;

import android.content.Context;

import com.calvira.salam.common.utils.CacheStore;

import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.feature.settings.view.StringCallback;

public class BalancePresenter {
    private StringCallback view;
    private CacheStore balanceStore;

    public BalancePresenter(Context context, StringCallback view) {
        this.view = view;
        this.balanceStore = CacheStore.get(context);
    }

    public void refresh() {
        // Both caches are cleared before measuring, so the value shown afterwards reflects what
        // remains after the clear.
        this.balanceStore.clear();
        ImageLoader2.clearAllCache();
        showBalance();
    }

    public void showBalance() {
        // Any exception from measuring or formatting is printed, and then the view receives no
        // value.
        try {
            double diskSize = this.balanceStore.getSize() + ImageLoader2.getCacheSize();
            this.view.onValue(CacheStore.formatSize(diskSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
