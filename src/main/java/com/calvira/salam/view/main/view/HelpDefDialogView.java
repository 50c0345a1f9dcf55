/*
 * Shows a popup with a title and body text, bound from include_help_def. Calling
 * setTitleAndContent both opens the popup and fills it. Two paths close it: a click on the
 * inflated root view, and onViewClick, which the binding wires to the view with id click.
 */
package com.calvira.salam.view.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.lormevan.base.base.BaseView;

public class HelpDefDialogView extends MvpPopup {

    TextView mTvTitle;
    TextView mTvContent;


    public HelpDefDialogView(Context context) {
        super(context);
    }


    /**
     * Calls show before setting text, so the bound TextViews must already exist, meaning initViews
     * has run by then.
     */
    public void setTitleAndContent(String title, String content) {
        super.show();

        mTvTitle.setText(title);
        mTvContent.setText(content);
    }


    @Override
    protected BaseView getBaseView() {
        return null;
    }


    @Override
    protected void initViews() {
        View view = LayoutInflater.from(context2).inflate(R.layout.include_help_def, contentContainer);
        ButterKnife.bind(this, view);
        // A click anywhere on the inflated layout dismisses, on top of the bound click handler.
        view.setOnClickListener(v -> dismiss());
    }


    @Override
    protected void initParams() {
        config.backgroundColor = ResourceCompat.getColorCompat(context2, R.color.bg_gray);
    }


    @Override
    protected void initListeners() {

    }

    /**
     * Invoked by HelpDefDialogView_ViewBinding when the view with id click is tapped.
     */
    public void onViewClick(View view) {
        dismiss();
    }
}
