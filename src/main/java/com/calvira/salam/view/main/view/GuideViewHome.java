/*
 * Declares an MvpPopup subclass with seven package-private ImageView fields.
 * GuideViewHome_ViewBinding fills them from an inflated layout and nulls them on unbind.
 */
package com.calvira.salam.view.main.view;

import android.widget.ImageView;

import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.lormevan.base.base.BaseView;

public class GuideViewHome extends MvpPopup {

    ImageView search;
    ImageView arrow;
    ImageView room;
    ImageView finger;
    ImageView gotIt;
    ImageView tvSearch;
    ImageView tvClick;

    /**
     * Hands MvpPopup a null context, so this constructor provides none.
     */
    protected GuideViewHome() {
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
