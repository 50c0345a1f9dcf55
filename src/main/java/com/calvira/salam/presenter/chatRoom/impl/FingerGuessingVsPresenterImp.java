/*
 * Versus-dialog presenter for finger guessing: it submits a hand for a challenge, then, if the
 * room manager and its config exist, picks an outcome by comparing the result's winner with the
 * loser, the current user and the opponent, stamps a gift result where someone wins, and
 * broadcasts a room message before passing the result to the view. Errors become a toast on the
 * application context rather than a view call.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.FingerGuessingVsResult;
import com.calvira.salam.bean.salamRoom.GiftGiveResult;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.presenter.chatRoom.interfaces.FingerGuessingVsDialogContract;
import com.calvira.salam.view.salamRoom.utils.RoomMessages;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class FingerGuessingVsPresenterImp extends FingerGuessingVsDialogContract.Presenter {
    @Override
    public void toFingerPk(String roomId, int hand, final SalamRoomMessage.FingerGuessing fingerGuessing, final ChatRoomUser user) {
        addSubscribe(mModel.toFingerPk(mContext, roomId, fingerGuessing.getId(), hand).subscribe(new RxSubscriber<FingerGuessingVsResult>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                ToastUtils.show(BaseApplication.getInstance(), ex.message);
            }

            @Override
            public void onSuccess(FingerGuessingVsResult result) {
                if (SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getChatRoomConfig() != null) {
                    // Order matters: the draw check runs first, so a winner equal to the loser
                    // (say both "7") is always treated as a draw, whatever the ids.
                    if (result.getWinner().equals(result.getLoser())) {
                        SalamRoomManager.getInstance().sendMessage(RoomMessages.fingerGuessingVsResultJson(fingerGuessing, result, StringFormatter.formatResourceWithLocale(R.string.game_peace, new Object[]{user.getName()})));
                    } else if (result.getWinner().equals(UserUtils.getUserId())) {
                        GiftGiveResult giftGiveResult = new GiftGiveResult(user.getName(), user.getAvatar(), UserUtils.getUserName(), fingerGuessing.getGift_number(), fingerGuessing.getGift_thumb(), fingerGuessing.getBig_effect());
                        fingerGuessing.setGiftGiveResult(giftGiveResult);
                        SalamRoomManager.getInstance().sendMessage(RoomMessages.fingerGuessingVsResultJson(fingerGuessing, result, StringFormatter.formatResourceWithLocale(R.string.game_winner, new Object[]{user.getName()})));
                    } else if (result.getWinner().equals(user.getId())) {
                        GiftGiveResult giftGiveResult = new GiftGiveResult(UserUtils.getUserName(), UserUtils.getAvatar(), user.getName(), fingerGuessing.getGift_number(), fingerGuessing.getGift_thumb(), fingerGuessing.getBig_effect());
                        fingerGuessing.setGiftGiveResult(giftGiveResult);
                        SalamRoomManager.getInstance().sendMessage(RoomMessages.fingerGuessingVsJson(fingerGuessing, result, StringFormatter.formatResourceWithLocale(R.string.game_winner, new Object[]{UserUtils.getUserName()}), user));
                    }
                }
                // If the winner matches none of these ids, no room message is sent, yet the view
                // still receives the result.
                mView.getFingerVsResult(result);
            }
        }));
    }
}
