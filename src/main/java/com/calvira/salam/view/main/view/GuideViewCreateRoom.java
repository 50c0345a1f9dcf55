/*
 * Declares an MvpPopup subclass with three package-private ImageView fields.
 * GuideViewCreateRoom_ViewBinding, in the same package, writes these fields from a layout and
 * clears them on unbind.
 */
package com.calvira.salam.view.main.view;

import android.widget.ImageView;

import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.lormevan.base.base.BaseView;

public class GuideViewCreateRoom extends MvpPopup {

    ImageView createRoom;
    ImageView tvCreateRoom;
    ImageView gotIt;

    /**
     * Passes a null context up to MvpPopup, so this constructor supplies no Context of its own.
     */
    protected GuideViewCreateRoom() {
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
