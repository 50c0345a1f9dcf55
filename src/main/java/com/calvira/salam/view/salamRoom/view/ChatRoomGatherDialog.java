/*
 * Declares three text views (gatherMember, gatherFans, gatherBroadcast), assigned by
 * ChatRoomGatherDialog_ViewBinding, with the same model and presenter types as
 * ChatRoomGatherEditDialog. Each lifecycle override throws AbstractMethodError, so a subclass must
 * replace all four. The protected constructor hands the base popup a null context.
 */
package com.calvira.salam.view.salamRoom.view;

import android.widget.TextView;

import com.calvira.salam.model.chatRoom.ChatRoomGatherEditLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomGatherPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomGatherEditContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.lormevan.base.base.BaseView;

public abstract class ChatRoomGatherDialog extends MvpPopup<ChatRoomGatherEditLogic, ChatRoomGatherPresenterImp> implements ChatRoomGatherEditContract.View {
    TextView gatherMember;
    TextView gatherFans;
    TextView gatherBroadcast;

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

    protected ChatRoomGatherDialog() {
        super(null);
    }
}
