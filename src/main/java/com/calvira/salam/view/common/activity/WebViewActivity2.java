/*
 * Runs the parent web page without a toolbar, so page titles are not shown, and can reveal the
 * layout's back icon, which finishes the activity.
 */
package com.calvira.salam.view.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lormevan.base.widget.CommonToolbar;

public class WebViewActivity2 extends WebViewActivity {

    /**
     * A showback of false keeps the back icon at its layout default; openWithTitle omits the
     * extra, which defaults to true and shows the icon.
     */
    public static void startWithBack(Context context, String url, String title, boolean showback) {
        Intent intent = new Intent(context, WebViewActivity2.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("showback", showback);
        context.startActivity(intent);
    }

    public static void openWithTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity2.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        boolean showBack = getIntent().getBooleanExtra("showback", true);
        if (showBack) {
            back.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected CommonToolbar getToolbar() {
        // Set here so the parent's title code, guarded by showToolbar, is skipped.
        showToolbar = false;
        return null;
    }
}
