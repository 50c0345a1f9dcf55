// Stand-in for a private base library (com.wang.ksbk.baseprojectlib, not published): an activity whose content sits
// under a toolbar with a centred title (the activity's title) and a back icon that finishes the activity.
package com.wang.ksbk.baseprojectlib.Base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class ToolbarActivity extends AppCompatActivity {

    protected Context context;
    private Toolbar toolbar;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        toolbar = new Toolbar(this);
        titleView = new TextView(this);
        toolbar.addView(titleView, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        initToolbar();
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    /** Shows the title and lets the back icon finish the activity. */
    protected void initToolbar() {
        titleView.setText(getTitle());
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    protected void setBackIcon(int resId) {
        toolbar.setNavigationIcon(resId);
    }

    public TextView getTitleView() {
        return titleView;
    }
}
