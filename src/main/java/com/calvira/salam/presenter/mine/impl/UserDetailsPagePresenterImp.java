/*
 * Forwards each user-detail action to mModel, subscribes to the returned stream with an
 * RxSubscriber, and hands every subscription to addSubscribe. Moderation calls (blocklist,
 * broadcast, device and ID bans, avatar and room-info resets) report back by toast, and the two
 * blocklist calls also send a numeric code to mView.actionSuccess. Loading calls (backpack, gift
 * wall, room user type, user data, chat rooms) deliver their results to mView, with the backpack
 * list first sorted into medals, mounts and the headwear in use. The methods do not depend on each
 * other; they share only mModel, mView and mContext from the contract presenter.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.GiftWall;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.presenter.mine.interfaces.UserDetailsPageContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserDetailsPagePresenterImp extends UserDetailsPageContract.Presenter {


    @Override
    public void addToBlack(String userId) {
        // On failure the server message is toasted. On success the view gets code 2 with
        // the server result, then a toast is shown.
        addSubscribe(mModel.addToBlack(mContext, userId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable t) {
                ToastUtils.show(mContext,t.message);
            }

            @Override
            public void onSuccess(String result) {
                mView.actionSuccess(2, result);
                ToastUtils.show(mContext, 2131755072);

            }
        }));
    }

    @Override
    public void bannedBroadcast(String userId) {
        // Unlike the device and ID bans, this model call gets no context. The result string is not
        // read; success only shows the confirmation toast.
        addSubscribe(mModel.bannedBroadcast(userId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable t) {
                ToastUtils.show(mContext,t.message);
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils.show(mContext,R.string.Set_Successfully);
            }
        }));
    }

    @Override
    public void bannedDevice(String userId, String roomId) {
        // A failure toasts the server message. A success toasts a confirmation.
        addSubscribe(mModel.bannedDevice(mContext, userId, roomId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable t) {
                ToastUtils.show(mContext,t.message);
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils.show(mContext,R.string.Set_Successfully);
            }
        }));
    }

    @Override
    public void bannedId(String userId, String isStickerOnMic, String durationDays) {
        // isStickerOnMic and durationDays reach the model unchanged, as strings, and the result
        // string is not read on success.
        addSubscribe(mModel.bannedId(mContext, userId, isStickerOnMic, durationDays).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable t) {
                ToastUtils.show(mContext,t.message);
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils.show(mContext,R.string.Set_Successfully);
            }
        }));
    }

    @Override
    public void follow(String destId, boolean attent) {
        // Errors go to the view's status display instead of a toast. On success the attent flag
        // captured from the arguments, not anything in the server result, goes to followResult, so
        // the view is told the state that was requested.
        addSubscribe(mModel.follow(mContext, destId, attent).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable t) {
                mView.showErrorWithStatus(t.message);
            }

            @Override
            public void onSuccess(String result) {
                mView.followResult(attent);
            }
        }));
    }

    @Override
    public void getBackPacket(String userId) {
        addSubscribe(mModel.getBackPacket(mContext, userId).subscribe(new RxSubscriber<List<BackPacket>>() {
            // A failure is neither toasted nor passed to the view; the other loaders below with
            // empty error handlers behave the same way.
            @Override
            protected void onError(ResponseThrowable t) {

            }

            @Override
            public void onSuccess(List<BackPacket> backPackets) {
                // A null list returns before the view is touched, while an empty list still
                // reaches onBackPacket as two empty lists and a null headwear.
                if (backPackets == null) {
                    return;
                }
                // Split into medals and mounts; the headwear currently in use is passed on its own
                List<BackPacket> medals = new ArrayList<>();
                List<BackPacket> mountsList = new ArrayList<>();
                BackPacket headwear = null;
                // Checks run in the order medal, mounts, headwear, so an item flagged as both
                // medal and mount lands only in medals. Headwear not in use and items matching no
                // check are dropped. If two headwear items are in use, the later one overwrites
                // the earlier: for [hat A used, hat B used] the view gets B.
                for (BackPacket backPacket : backPackets) {
                    if (backPacket.isMedal()) {
                        medals.add(backPacket);
                    } else if (backPacket.isMounts()) {
                        mountsList.add(backPacket);
                    } else if(backPacket.isHeadwear()){
                        if( backPacket.isUsed()) {
                            headwear = backPacket;
                        }
                    }
                }
                mView.onBackPacket(medals, mountsList,headwear);

            }
        }));
    }

    /**
     * Makes the same model request as getBackPacket and differs only in how the items are sorted.
     */
    @Override
    public void getBackPacketWithVip(String userId) {
        addSubscribe(mModel.getBackPacket(mContext, userId).subscribe(new RxSubscriber<List<BackPacket>>() {
            @Override
            protected void onError(ResponseThrowable t) {

            }

            @Override
            public void onSuccess(List<BackPacket> backPackets) {
                if (backPackets == null) {
                    return;
                }
                // Same as getBackPacket, but VIP items are grouped with the medals
                List<BackPacket> medals = new ArrayList<>();
                List<BackPacket> mountsList = new ArrayList<>();
                BackPacket headwear = null;
                for (BackPacket backPacket : backPackets) {
                    // A VIP item goes to medals even if isMounts would also be true, because this
                    // check runs first.
                    if (backPacket.isMedal()||backPacket.isVip()) {
                        medals.add(backPacket);
                    } else if (backPacket.isMounts()) {
                        mountsList.add(backPacket);
                    } else if(backPacket.isHeadwear()){
                        if( backPacket.isUsed()) {
                            headwear = backPacket;
                        }
                    }
                }
                mView.onBackPacket(medals, mountsList,headwear);

            }
        }));
    }

    @Override
    public void getChatRoomByType(int type, int page, String roomId) {
        // The model's list is reworked before the subscriber sees it: each room is tagged with the
        // requested type, then the list is emitted again.
        addSubscribe(mModel.getChatRoomByType(mContext, type, page, roomId)
                .flatMap(new Func1<List<ChatRoom>, Observable<List<ChatRoom>>>() {
                    @Override
                    public Observable<List<ChatRoom>> call(List<ChatRoom> chatRooms) {
                        // setCategory changes the rooms in place, so the list passed on is the
                        // model's own instance, now with the category set on every entry.
                        for (int i = 0; i < chatRooms.size(); i++) {
                            chatRooms.get(i).setCategory(type);
                        }
                        // The created Observable emits that one list and completes, so onSuccess
                        // runs once per request.
                        return Observable.create(new Observable.OnSubscribe<List<ChatRoom>>() {
                            @Override
                            public void call(Subscriber<? super List<ChatRoom>> subscriber) {
                                subscriber.onNext(chatRooms);
                                subscriber.onCompleted();
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<List<ChatRoom>>() {
                    @Override
                    protected void onError(ResponseThrowable t) {
                        mView.showErrorWithStatus(t.message);
                    }

                    @Override
                    public void onSuccess(List<ChatRoom> chatRooms) {
                        // type and page come from this call's arguments, so the view gets the
                        // request's own category and page number alongside the list.
                        mView.getChatRoomByType(chatRooms, type, page);
                    }
                }));
    }

    @Override
    public void getGiftWall(String userId) {
        addSubscribe(mModel.getGiftWall(mContext, userId).subscribe(new RxSubscriber<List<GiftWall>>() {
            @Override
            protected void onError(ResponseThrowable t) {

            }

            @Override
            public void onSuccess(List<GiftWall> giftWalls) {
                // A null gift list returns without calling the view; an empty one is still passed
                // on.
                if (giftWalls == null) {
                    return;
                }
                mView.getGiftList(giftWalls);

            }
        }));
    }

    @Override
    public void getRoomUserType(String uid, String roomId) {
        // Like bannedBroadcast and resetRoomInfo, this model call takes no context. The Integer
        // from the server goes to the view without a null check.
        addSubscribe(mModel.getRoomUserType(uid, roomId).subscribe(new RxSubscriber<Integer>() {
            @Override
            protected void onError(ResponseThrowable t) {

            }

            @Override
            public void onSuccess(Integer integer) {
                mView.getRoomUserType(integer);
            }
        }));
    }

    @Override
    public void getUserData(String destId) {
        // The User is handed to the view as received, with no null check, unlike the gift wall and
        // backpack loaders.
        addSubscribe(mModel.getUserData(mContext, destId).subscribe(new RxSubscriber<User>() {
            @Override
            protected void onError(ResponseThrowable t) {

            }

            @Override
            public void onSuccess(User user) {
                mView.getUserData(user);
            }
        }));
    }

    @Override
    public void removeFromBlack(String userId) {
        addSubscribe(mModel.removeFromBlack(mContext, userId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable t) {
                ToastUtils.show(mContext,t.message);
            }

            @Override
            public void onSuccess(String result) {
                // Code 5 marks a removal from the blocklist in the shared actionSuccess callback,
                // where addToBlack sends 2.
                mView.actionSuccess(5, result);
                ToastUtils.show(mContext, R.string.Set_Successfully);

            }
        }));
    }

    @Override
    public void resetAvatar(String userId, String roomId) {
        // As with the ban calls, the result string is unused and the view is not notified; only
        // toasts report the outcome.
        addSubscribe(mModel.resetAvatar(mContext, userId, roomId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable t) {
                ToastUtils.show(mContext,t.message);
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils.show(mContext,R.string.Set_Successfully);
            }
        }));
    }

    @Override
    public void resetRoomInfo(String roomId) {
        // Only a room id is sent; the model call takes neither context nor user id.
        addSubscribe(mModel.resetRoomInfo(roomId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable t) {
                ToastUtils.show(mContext,t.message);
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils.show(mContext,R.string.Set_Successfully);
            }
        }));
    }
}
