/*
 * Declares an abstract popup type for a chat room hint that holds two buttons and a container
 * layout, bound by ChatRoomEmojiHintDialog_ViewBinding. Every lifecycle override (getBaseView,
 * initViews, initParams, initListeners) throws AbstractMethodError when called, so a subclass must
 * override each one before MvpPopup can use it.
 */
package com.calvira.salam.view.salamRoom.view;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.calvira.salam.model.chatRoom.ChatRoomDetailDialogLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomDetailDialogPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomDetailDialogContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.lormevan.base.base.BaseView;

public abstract class ChatRoomEmojiHintDialog extends MvpPopup<ChatRoomDetailDialogLogic, ChatRoomDetailDialogPresenterImp> implements ChatRoomDetailDialogContract.View {

    AppCompatButton toMember;
    AppCompatButton buyVip;
    LinearLayout baseView;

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

    /**
     * The protected constructor passes a null context to MvpPopup.
     */
    protected ChatRoomEmojiHintDialog() {
        super(null);
    }
}
