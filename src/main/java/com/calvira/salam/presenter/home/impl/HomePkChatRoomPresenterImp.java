/*
 * Fetches a paged list of paired records and expands each record into two display entries for the
 * view. Both entries copy the record's user info, attack info, user score and attack score. They
 * differ only in room info: the first takes the user-side room, the second the attack-side room.
 * Errors are shown only for the first page.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.HomeGameChatRoomBean;
import com.calvira.salam.presenter.home.interfaces.HomePkChatRoomContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.ArrayList;
import java.util.List;

public class HomePkChatRoomPresenterImp extends HomePkChatRoomContract.Presenter {
    @Override
    public void getPkChatRoomList(final int page) {
        addSubscribe(
                mModel.getPkChatRoomList(page)
                        .subscribe(new RxSubscriber<List<HomeGameChatRoomBean>>() {
                            @Override
                            protected void onError(ResponseThrowable throwable) {
                                // Only a failure on page 1 shows a message. A failed later page is
                                // dropped with no view call.
                                if (page == 1) {
                                    mView.showErrorWithStatus(throwable.message);
                                }
                            }

                            @Override
                            public void onSuccess(List<HomeGameChatRoomBean> homeGameChatRoomBeans) {
                                // The output has exactly twice as many entries as the input. For
                                // example, 3 records become 6 entries, ordered user-side room then
                                // attack-side room for each record.
                                List<HomeGameChatRoomBean> homeGameChatRoomBeanList = new ArrayList<>();
                                for (HomeGameChatRoomBean homeGameChatRoomBean : homeGameChatRoomBeans) {
                                    HomeGameChatRoomBean bean = new HomeGameChatRoomBean();
                                    bean.setUser_info(homeGameChatRoomBean.getUser_info());
                                    bean.setAttack_info(homeGameChatRoomBean.getAttack_info());
                                    // This line and its counterpart for bean2 are the only places
                                    // the two entries differ: here the user-side room is used,
                                    // there the attack-side room.
                                    bean.setRoom_info(homeGameChatRoomBean.getUser_room_info());
                                    bean.setUser_score(homeGameChatRoomBean.getUser_score());
                                    bean.setAttack_score(homeGameChatRoomBean.getAttatck_score());
                                    homeGameChatRoomBeanList.add(bean);

                                    HomeGameChatRoomBean bean2 = new HomeGameChatRoomBean();
                                    bean2.setUser_info(homeGameChatRoomBean.getUser_info());
                                    bean2.setAttack_info(homeGameChatRoomBean.getAttack_info());
                                    bean2.setRoom_info(homeGameChatRoomBean.getAttack_room_info());
                                    bean2.setUser_score(homeGameChatRoomBean.getUser_score());
                                    bean2.setAttack_score(homeGameChatRoomBean.getAttatck_score());
                                    homeGameChatRoomBeanList.add(bean2);
                                }
                                // The expanded list goes to the view together with the page it was
                                // requested for.
                                mView.getPkList(page, homeGameChatRoomBeanList);
                            }
                        }));
    }
}
