package com.calvira.salam.view.mine.fragment;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.UserUtils;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseFragment;

/**
 * The order hall's "responsibility" tab: the duties of the staff who take orders, a web page
 * shown in the current language. Loaded when the tab is first shown.
 */
public class ResponsibilityFragment extends BaseFragment {

    private static final String RESPONSIBILITY_PAGE = "/responsibility.html?language=";

    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_responsibility;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void lazyLoadData() {
        webView.loadUrl(UserUtils.getBaseUrl() + RESPONSIBILITY_PAGE + UserUtils.getCurrentLocale().getLanguage());
    }
}
