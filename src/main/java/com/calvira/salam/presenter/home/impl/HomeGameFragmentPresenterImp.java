/*
 * Turns one game-room response into a flat list of ChatRoomGroup items for the view. Each
 * non-empty section (PK, game, fist) adds a header item titled from a string resource, then its
 * entries. Each item is tagged with its section number 1, 2 or 3. PK matches are split into two
 * items each. Sections always appear in that order, and empty ones are left out entirely.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoomGroup;
import com.calvira.salam.bean.HomeGameChatRoomBean;
import com.calvira.salam.bean.HomeGameListBean;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.presenter.home.interfaces.HomeGameFragmentContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.ArrayList;
import java.util.List;

public class HomeGameFragmentPresenterImp extends HomeGameFragmentContract.Presenter {
    @Override
    public void getGameChatRoomList() {
        addSubscribe(mModel.getGameChatRoomList().subscribe(new RxSubscriber<HomeGameListBean>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(HomeGameListBean homeGameListBean) {
                if (null != homeGameListBean) {
                    List<ChatRoomGroup> groups = new ArrayList<>();
                    //pk列表
                    if (homeGameListBean.getPk_list().size() > 0) {
                        // getPk_list(), getGame_list() and getFist_list() are dereferenced
                        // directly, so each must be non-null in the response. Headers use the
                        // boolean constructor with the section title.
                        groups.add(new ChatRoomGroup(true, UserUtils.getStringById(R.string.home_game_tab_game_pk), 1));
                        for (HomeGameChatRoomBean pkBean : homeGameListBean.getPk_list()) {
                            // Each PK match yields two items that share both user infos and both
                            // scores. The first carries user_room_info and the second
                            // attack_room_info. For example, 2 matches give 1 header plus 4 items.
                            HomeGameChatRoomBean userPkBean = new HomeGameChatRoomBean();
                            userPkBean.setUser_info(pkBean.getUser_info());
                            userPkBean.setAttack_info(pkBean.getAttack_info());
                            userPkBean.setRoom_info(pkBean.getUser_room_info());
                            userPkBean.setUser_score(pkBean.getUser_score());
                            userPkBean.setAttack_score(pkBean.getAttatck_score());
                            groups.add(new ChatRoomGroup(userPkBean, 1));
                            HomeGameChatRoomBean attackPkBean = new HomeGameChatRoomBean();
                            attackPkBean.setUser_info(pkBean.getUser_info());
                            attackPkBean.setAttack_info(pkBean.getAttack_info());
                            attackPkBean.setRoom_info(pkBean.getAttack_room_info());
                            attackPkBean.setUser_score(pkBean.getUser_score());
                            attackPkBean.setAttack_score(pkBean.getAttatck_score());
                            groups.add(new ChatRoomGroup(attackPkBean, 1));
                        }
                    }
                    //游戏列表
                    if (homeGameListBean.getGame_list().size() > 0) {
                        groups.add(new ChatRoomGroup(true, UserUtils.getStringById(R.string.home_game_tab_game), 2));
                        for (HomeGameChatRoomBean gameBean : homeGameListBean.getGame_list()) {
                            // Game entries are added as received, one item each under section 2.
                            groups.add(new ChatRoomGroup(gameBean, 2));
                        }
                    }
                    //拳王列表
                    if (homeGameListBean.getFist_list().size() > 0) {
                        // Fist entries are added unchanged under section 3, with the header title
                        // taken from fruit_machine_number.
                        groups.add(new ChatRoomGroup(true, UserUtils.getStringById(R.string.fruit_machine_number), 3));
                        for (HomeGameChatRoomBean fistBean : homeGameListBean.getFist_list()) {
                            groups.add(new ChatRoomGroup(fistBean, 3));
                        }
                    }
                    // The list is sent even if every section was empty, giving the view an empty
                    // list.
                    mView.getChatRoom(groups);
                }
            }
        }));
    }
}
