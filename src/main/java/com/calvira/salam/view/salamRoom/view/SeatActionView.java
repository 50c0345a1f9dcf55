/*
 * A cancelable dialog-mode popup that only shows an inflated layout and closes when the layout
 * root or action_root is tapped. It has no presenter, since getBaseView returns null, and
 * initListeners adds nothing.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.calvira.salam.R;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.lormevan.base.base.BaseView;

public class SeatActionView extends MvpPopup {


    public SeatActionView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        // context2 and contentContainer come from MvpPopup. Both the inflated root and action_root
        // dismiss, so a tap on either closes the popup.
        View view = LayoutInflater.from(context2).inflate(2131493406, contentContainer);
        view.setOnClickListener(v -> dismiss());
        view.findViewById(R.id.action_root).setOnClickListener(v -> dismiss());
    }

    @Override
    protected void initParams() {
        config.dialogMode = true;
        config.cancelable = true;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initListeners() {
        
    }
}
