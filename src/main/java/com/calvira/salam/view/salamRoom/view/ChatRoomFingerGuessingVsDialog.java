/*
 * Declares the view side of a finger-guessing match popup with ten widget fields: mine and target
 * avatars, names and sex icons, giftImage, a radio group, the toVs button and the base layout, all
 * assigned by ChatRoomFingerGuessingVsDialog_ViewBinding. Every lifecycle override here throws
 * AbstractMethodError, so a subclass must override getBaseView, initViews, initParams and
 * initListeners for these calls to succeed. The protected constructor hands the base popup a null
 * context.
 */
package com.calvira.salam.view.salamRoom.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.calvira.salam.model.chatRoom.FingerGuessingVsLogic;
import com.calvira.salam.presenter.chatRoom.impl.FingerGuessingVsPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.FingerGuessingVsDialogContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.lormevan.base.base.BaseView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 猜拳玩法
 */
public abstract class ChatRoomFingerGuessingVsDialog extends MvpPopup<FingerGuessingVsLogic, FingerGuessingVsPresenterImp> implements FingerGuessingVsDialogContract.View {
    /**
     * Package-private so the binding class in this package can assign it.
     */
    CircleImageView mineAvatar;
    TextView mineName;
    TextView giftImage;
    CircleImageView targetAvatar;
    TextView targetName;
    AppCompatButton toVs;
    ImageView mineSex;
    ImageView targetSex;
    RadioGroup fingerRadioGroup;
    LinearLayout baseLayout;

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

    protected ChatRoomFingerGuessingVsDialog() {
        super(null);
    }
}
