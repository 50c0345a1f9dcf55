/*
 * Declares an MvpPopup subclass with six package-private ImageView fields.
 * GuideViewRoomOperation_ViewBinding assigns them from a layout and clears them on unbind.
 */
package com.calvira.salam.view.main.view;

import android.widget.ImageView;

import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.lormevan.base.base.BaseView;

public class GuideViewRoomOperation extends MvpPopup {

    ImageView mic;
    ImageView finger;
    ImageView tvMic;
    ImageView gotIt;
    ImageView tvShare;
    ImageView arrow;

    /**
     * Passes a null context to the MvpPopup constructor.
     */
    protected GuideViewRoomOperation() {
        super(null);
    }

    @Override
    protected BaseView getBaseView() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initViews() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initParams() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initListeners() {
        throw new AbstractMethodError();
    }
}
