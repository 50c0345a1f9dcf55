package com.calvira.salam.feature.settings.presenter;

import android.content.Context;

import b.n.a.a.g.b_2;

import com.calvira.salam.common.utils.CacheUtils;
import com.calvira.salam.feature.settings.view.StringCallback;

public class BalancePresenter {
    private StringCallback view;
    private b_2 balanceStore;

    public BalancePresenter(Context context, StringCallback view) {
        this.view = view;
        this.balanceStore = b_2.a(context);
    }

    /**
     * Both clear steps run before the read, so the reported value reflects the state after
     * clearing.
     */
    public void refresh() {
        this.balanceStore.d();
        CacheUtils.clearAllCache();
        showBalance();
    }

    public void showBalance() {
        try {
            // If either read throws, the trace is printed and the view receives nothing.
            double diskSize = this.balanceStore.e() + CacheUtils.getCacheSize();
            this.view.onValue(b_2.a(diskSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
