/*
 * Fetches home screen data through the model. On success it forwards the data to the view; on most
 * failures it shows the server's error message. Each subscription is handed to addSubscribe from
 * the base presenter. getHomeRecommend treats page 1 differently from later pages. Page 1 fills
 * the banners, room list and ranking and writes the whole response to the disk cache, while later
 * pages only deliver more rooms. getChatRoomByType stamps every returned room with the requested
 * type before the view sees it.
 */
package com.calvira.salam.presenter.home_new.impl;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.utils.DiskCache;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.model.home.bean.HomeRecommend;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;
import com.lormevan.base.net.exception.ServerExceptionCode;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HomeMinePresenterImp extends HomeMineContract.Presenter {
    @Override
    public void getHomeRecommend( int page) {
        // Returns without sending a request when no model is attached; the other methods here have
        // no such check.
        if (mModel == null)
            return;
        addSubscribe(
                mModel.getHomeRecommend(mContext,page).subscribe(new RxSubscriber<HomeRecommend>() {
                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        mView.showErrorWithStatus(throwable.message);
                        // Only the first page reports a loading error to the view, so a failed
                        // later page produces just the status message.
                        if (page==1){
                            mView.loadingError(page,throwable.message);
                        }
                    }

                    @Override
                    public void onSuccess(HomeRecommend homeRecommend) {
                        if (page==1){
                            // Banners and ranking are passed on only when present, while the
                            // page-1 room list below goes to the view even when null.
                            if(homeRecommend.getAd_list() != null){
                                mView.getBanners(homeRecommend.getAd_list());
                            }

                            // 将homeRecommend 进行缓存
                            DiskCache.getInstance(mContext).put("home_recommend_cache",homeRecommend);

                            // Unlike later pages, page 1 forwards the room list without a null
                            // check, so the view's getChatRoomList must accept null here.
                            List<ChatRoom> rooms = homeRecommend.getRoom_list();
                            mView.getChatRoomList(page, rooms);

                            if(homeRecommend.getRank_room() != null){
                                mView.getRankChatRoom(homeRecommend.getRank_room());
                            }
                        }else {
                            // Later pages skip the view call when the server returns no room list.
                            if(homeRecommend.getRoom_list() != null){
                                mView.getChatRoomList(page, homeRecommend.getRoom_list());
                            }

                        }
                    }
                })
        );
    }


    @Override
    public void getChatRoomByType( int roomType,final int page) {
        // The io scheduler covers the model call and the tagging step, and the results come back
        // on the main thread, so the view callbacks below run there.
        addSubscribe(
                mModel.getChatRoomByType(mContext, roomType,page)
                        .flatMap(new Func1<List<ChatRoom>, Observable<List<ChatRoom>>>() {
                            @Override
                            public Observable<List<ChatRoom>> call(final List<ChatRoom> chatRooms) {
                                // Stamps every room with roomType. For example, with roomType 3
                                // each ChatRoom in the list gets category 3, whatever the server
                                // sent, and the same list object is then re-emitted.
                                for (int i = 0; i < chatRooms.size(); i++) {
                                    // 赋值 房间类型到 实体类中
                                    chatRooms.get(i).setCategory(roomType);
                                }
                                // Wraps the already modified list in an Observable that emits it
                                // once and completes, so the subscriber below gets exactly one
                                // item per request.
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
                                // Echoes roomType and page back with the rooms so the view knows
                                // which list and page they belong to.
                                mView.getChatRoomByType(  chatRooms, roomType,page);
                            }
                        })

        );
    }

    @Override
    public void getChatRoomHelpList(int page) {
        addSubscribe(
                mModel.getChatRoomHelpList(mContext, page).subscribe(new RxSubscriber<List<ChatRoom>>() {
                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        mView.showErrorWithStatus(throwable.message);

                    }

                    @Override
                    public void onSuccess(List<ChatRoom> chatRooms) {
                        // Help-list results go to the same getChatRoomList callback used for home
                        // rooms, and a null list is dropped without telling the view.
                        if(chatRooms != null){
                            mView.getChatRoomList(page, chatRooms);
                        }
                    }
                })
        );

    }

    @Override
    public void toSign() {
        addSubscribe(
                mModel.toSign(mContext).subscribe(new RxSubscriber<Integer>() {
                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        // Sign-in failures never show a message. Only server_error_code487 records
                        // the current time in milliseconds under "last_sign_dialog_show_time";
                        // every other error is ignored.
                        if (throwable.code == ServerExceptionCode.ServerErrorCode.server_error_code487.getCode()) {
                            SharedPrefUtils.put("last_sign_dialog_show_time", System.currentTimeMillis());
                        }
                    }

                    @Override
                    public void onSuccess(Integer coins) {
                        // The coin count is turned into text, so 20 reaches the view as "20".
                        mView.signSuccess(String.valueOf(coins));
                    }
                })
        );
    }
    @Override
    public void createRoom() {
        addSubscribe(mModel.createRoom(mContext).subscribe(new RxSubscriber<ChatRoom>() {
            @Override
            protected void onError(ResponseThrowable throwable) {
                mView.showErrorWithStatus(throwable.message);
            }

            @Override
            public void onSuccess(ChatRoom room) {
                // The category is overwritten with 4, whatever the server sent, before the view
                // gets the room.
                room.setCategory(4);
                mView.createRoom(room);
            }
        }));
    }

    @Override
    public void deleteRecentlyRoom(String roomId,int position) {
        addSubscribe(mModel.deleteRecentlyRoom(mContext,roomId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable throwable) {
                mView.showErrorWithStatus(throwable.message);
            }

            @Override
            public void onSuccess(String s) {
                // The server's string reply is ignored; the view gets back the roomId and position
                // this method was called with.
                mView.deleteRecentlyRoom(roomId,position);
            }
        }));
    }
}
