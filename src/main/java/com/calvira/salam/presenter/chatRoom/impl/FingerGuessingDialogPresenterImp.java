/*
 * Finger-guessing dialog presenter: each method issues one model request, registers it with
 * addSubscribe, and sends the success value to a matching view method or the failure message to
 * showErrorWithStatus. toFingerPk does more: after a match it may attach a gift result to the
 * shared fingerGuessing object and broadcast the outcome to the chat room before updating the
 * view.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.bean.GameRecord;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.FingerGuessingGameResult;
import com.calvira.salam.bean.salamRoom.FingerGuessingGift;
import com.calvira.salam.bean.salamRoom.FingerGuessingVsResult;
import com.calvira.salam.bean.salamRoom.GiftGiveResult;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.presenter.chatRoom.interfaces.FingerGuessingDialogContract;
import com.calvira.salam.view.salamRoom.utils.RoomMessages;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class FingerGuessingDialogPresenterImp extends FingerGuessingDialogContract.Presenter {

    @Override
    public void getCredit() {
        addSubscribe(mModel.getCredit(mContext, UserUtils.getUserId()).subscribe(new RxSubscriber<User>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(User user) {
                mView.getCredit(user.getCredit1());
            }
        }));
    }

    @Override
    public void getGameGift() {
        addSubscribe(mModel.getGameGift(mContext).subscribe(new RxSubscriber<FingerGuessingGift>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(FingerGuessingGift fingerGuessingGift) {
                mView.getGameGift(fingerGuessingGift);
            }
        }));
    }

    @Override
    public void getGameGiftList() {
        addSubscribe(mModel.getGameGiftList(mContext).subscribe(new RxSubscriber<List<FingerGuessingGift>>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(List<FingerGuessingGift> fingerGuessingGifts) {
                mView.getGameGifts(fingerGuessingGifts);
            }
        }));
    }

    @Override
    public void getGameRecord(String roomId) {
        addSubscribe(mModel.getGameRecord(mContext, roomId).subscribe(new RxSubscriber<List<GameRecord>>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(List<GameRecord> gameRecords) {
                mView.getGameRecord(gameRecords);
            }
        }));
    }

    @Override
    public void toFingerPk(String roomId, int hand, final SalamRoomMessage.FingerGuessing fingerGuessing, final ChatRoomUser user) {
        addSubscribe(mModel.toFingerPk(mContext, roomId, fingerGuessing.getId(), hand).subscribe(new RxSubscriber<FingerGuessingVsResult>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(FingerGuessingVsResult result) {

                //消息与礼物处理
                if (SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getChatRoomConfig() != null) {
                    // A gift result is attached only when neither winner nor loser is "0": for
                    // example winner "12" and loser "34" attach one, while winner "0" sends the
                    // message without it.
                    if (!"0".equals(result.getWinner()) && !"0".equals(result.getLoser()))
                    {
                        GiftGiveResult giftGiveResult = new GiftGiveResult(user.getName(), user.getAvatar(), UserUtils.getUserName(), fingerGuessing.getGift_number(), fingerGuessing.getGift_thumb(), fingerGuessing.getBig_effect());
                        // Setting it before the message is built matters, since this same object
                        // is passed to fingerGuessingVsResultJson below; the change also remains
                        // on the caller's instance.
                        fingerGuessing.setGiftGiveResult(giftGiveResult);
                    }
                    // The third argument is empty: unlike the versus presenter, no result text is
                    // composed here.
                    SalamRoomManager.getInstance().sendMessage(RoomMessages.fingerGuessingVsResultJson(fingerGuessing, result, ""));
                }

                mView.getFingerVsResult(result);
            }
        }));
    }

    @Override
    public void toPlayGame(String roomId, int total, String prize, int win_percent) {
        addSubscribe(mModel.toPlayGame(mContext, roomId, total, prize, win_percent).subscribe(new RxSubscriber<FingerGuessingGameResult>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(FingerGuessingGameResult fingerGuessingGameResult) {
                mView.getToPlayGameResult(fingerGuessingGameResult);
            }
        }));
    }
}
