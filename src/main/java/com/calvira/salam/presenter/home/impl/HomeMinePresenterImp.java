/*
 * Forwards three model requests to the view: creating a room, deleting a recent room, and fetching
 * rooms by type. Each subscription is handed to addSubscribe. Every failure passes the throwable's
 * message to showErrorWithStatus. Rooms are tagged with a category number before the view sees
 * them. A created room gets 4, and rooms fetched by type get the requested type.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.presenter.home.interfaces.HomeMineContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HomeMinePresenterImp extends HomeMineContract.Presenter {
    @Override
    public void createRoom() {
        addSubscribe(mModel.createRoom(mContext).subscribe(new RxSubscriber<ChatRoom>() {
            @Override
            protected void onError(ResponseThrowable throwable) {
                mView.showErrorWithStatus(throwable.message);
            }

            @Override
            public void onSuccess(ChatRoom chatRoom) {
                // The fixed value 4 is set here, while getChatRoomByType copies its own type
                // argument into each room it receives.
                chatRoom.setCategory(4);
                mView.createRoom(chatRoom);
            }
        }));
    }

    @Override
    public void deleteRecentlyRoom(String roomId, int position) {
        addSubscribe(mModel.deleteRecentlyRoom(mContext, roomId)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        mView.showErrorWithStatus(throwable.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The server's reply string is ignored. The view gets back the roomId and
                        // position that were passed in, so the caller's position, not anything in
                        // the reply, decides which row the view acts on.
                        mView.deleteRecentlyRoom(roomId, position);
                    }
                }));
    }

    @Override
    public void getChatRoomByType(final int type, int page) {
        // Subscription happens on the io scheduler and results are delivered on the Android main
        // thread, so the view callbacks below run on the main thread.
        addSubscribe(
                mModel.getChatRoomByType(mContext, type, page)
                        .flatMap(new Func1<List<ChatRoom>, Observable<List<ChatRoom>>>() {
                            @Override
                            public Observable<List<ChatRoom>> call(final List<ChatRoom> chatRooms) {
                                // Each room in the page is stamped in place with the requested
                                // type. An empty list passes through unchanged, and the loop
                                // assumes the list is non-null.
                                for (int i = 0; i < chatRooms.size(); i++) {
                                    chatRooms.get(i).setCategory(type);
                                }
                                // The same list is emitted once and then completed, so the
                                // subscriber gets exactly one item per request.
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
                            protected void onError(ResponseThrowable throwable) {
                                mView.showErrorWithStatus(throwable.message);
                            }

                            @Override
                            public void onSuccess(List<ChatRoom> chatRooms) {
                                // type and page are handed back with the list so the view knows
                                // which request this result answers.
                                mView.getChatRoomByType(chatRooms, type, page);
                            }
                        }));
    }
}
