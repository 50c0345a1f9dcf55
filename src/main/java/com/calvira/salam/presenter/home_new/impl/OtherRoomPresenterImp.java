/*
 * Loads one page of rooms for a given type and label and hands it to the view. The model result is
 * tagged with the requested type on an io thread and delivered on the main thread. A failure only
 * shows the error message. The subscription is passed to addSubscribe from the base presenter.
 */
package com.calvira.salam.presenter.home_new.impl;

import com.calvira.salam.bean.ChatRoom;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OtherRoomPresenterImp extends OtherRoomContract.Presenter{


    @Override
    public void getChatRoomByType(int roomType, int page, String label) {
        addSubscribe(
                mModel.getChatRoomByType(mContext, roomType,page,label)
                        .flatMap(new Func1<List<ChatRoom>, Observable<List<ChatRoom>>>() {
                            @Override
                            public Observable<List<ChatRoom>> call(final List<ChatRoom> chatRooms) {
                                // Every room gets its category set to roomType. A list fetched for
                                // type 2 therefore reaches the view with category 2 on each entry,
                                // whatever the server sent.
                                for (int i = 0; i < chatRooms.size(); i++) {
                                    // 赋值 房间类型到 实体类中
                                    chatRooms.get(i).setCategory(roomType);
                                }
                                // Re-emits the same list once and completes, so the view callback
                                // runs a single time per request.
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
                                // The label is not passed to the view; only the rooms, roomType
                                // and page are.
                                mView.getChatRoomByType(  chatRooms, roomType,page);
                            }
                        })

        );
    }
}
