/*
 * Backs a gift dialog. It loads the user's credit, the gift list and the weekly star list, and
 * sends gifts to one user, a list of users, everyone on seat or everyone online. Credit, gift list
 * and week star failures are silent, while every gift-sending failure shows a toast with the
 * application context. The three newer send methods all report through giftGiveResultNew with the
 * chosen gift, while the deprecated GiftGive reports through its own callback with the gift and
 * count.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.bean.Gift;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.salamRoom.GiftGiveResult;
import com.calvira.salam.bean.salamRoom.WeekStar;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomGiftDialogContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomGiftDialogPresenterImp extends ChatRoomGiftDialogContract.Presenter {
    @Override
    public void getCredit() {
        addSubscribe(mModel.getCredit(mContext, UserUtils.getUserId()).subscribe(new RxSubscriber<User>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(User user) {
                // Only the credit1 value of the returned user is passed to the view.
                mView.getCredit(user.getCredit1());
            }
        }));
    }

    @Override
    public void getGiftList() {
        addSubscribe(mModel.getGiftList(mContext).subscribe(new RxSubscriber<List<Gift>>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(List<Gift> gifts) {
                mView.getGiftList(gifts);
            }
        }));
    }

    @Override
    @Deprecated
    public void GiftGive(final String room_id, String toUserId, final Gift gift, final int giftNumber) {
        addSubscribe(mModel.giftGive(mContext, room_id, toUserId, gift.getId(), giftNumber).subscribe(new RxSubscriber<GiftGiveResult>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                ToastUtils.showToast(BaseApplication.getInstance(), ex.message);
            }

            @Override
            public void onSuccess(GiftGiveResult result) {
                // The result is forwarded only when its room id equals the requested one, so a
                // reply for another room is dropped; room_id must be non-null here.
                if (room_id.equals(result.getRoom_id()))
                    mView.GiftGibeResult(result, gift, giftNumber);
            }
        }));
    }

    @Override
    public void giftGiveNew(final String roomId, final List<String> toUserIds, final Gift gift, int giftNumber) {
        // Unlike the deprecated call, this takes a list of recipients and passes no context to the
        // model.
        addSubscribe(mModel.giftGiveNew( roomId, toUserIds, gift.getId(), giftNumber).subscribe(new RxSubscriber<GiftGiveResult>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                ToastUtils.showToast(BaseApplication.getInstance(), ex.message);
            }

            @Override
            public void onSuccess(GiftGiveResult result) {
                mView.giftGiveResultNew(result, gift);
            }
        }));
    }

    @Override
    public void giftGiveAllOnSeat(String roomId, final Gift gift, int giftNumber) {
        // Sends to everyone on seat and reports through the same view callback as the list-based
        // send.
        addSubscribe(mModel.giftGiveAllOnSeat(roomId, gift.getId(), giftNumber).subscribe(new RxSubscriber<GiftGiveResult>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                ToastUtils.showToast(BaseApplication.getInstance(), ex.message);
            }

            @Override
            public void onSuccess(GiftGiveResult result) {
                mView.giftGiveResultNew(result, gift);
            }
        }));
    }

    @Override
    public void giftGiveAllOnline(String roomId, final Gift gift, int giftNumber) {
            // Sends to everyone online, with the same toast-on-error and view callback as the
            // other bulk sends.
            addSubscribe(mModel.giftGiveAllOnline(roomId, gift.getId(), giftNumber).subscribe(new RxSubscriber<GiftGiveResult>() {
                @Override
                protected void onError(ResponseThrowable ex) {
                    ToastUtils.showToast(BaseApplication.getInstance(), ex.message);
                }

                @Override
                public void onSuccess(GiftGiveResult result) {
                    mView.giftGiveResultNew(result, gift);
                }
            }));
    }

    @Override
    public void getWeekStarList() {
        addSubscribe(mModel.getWeekStarList().subscribe(new RxSubscriber<WeekStar>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(WeekStar weekStar) {
                // Only the charm list of the week star result reaches the view.
                mView.getWeekStarList(weekStar.getList_charm());
            }
        }));
    }
}
