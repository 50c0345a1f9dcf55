/*
 * Presenter for the user profile: it loads profile data, badges and counters, and sends profile
 * edits. Every method makes one model call registered with addSubscribe. The three edit methods
 * all report back through the view's editSuccess with a key and a value. getBackpack is the only
 * method with logic of its own: it sorts the backpack items into medal images, the mount in use
 * and the headwear in use, and saves the headwear in shared preferences. getBate, getNewCount and
 * toScore drop their errors, and toScore also ignores its result.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.Bate;
import com.calvira.salam.bean.MineUnReadCount;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.bean.salamRoom.EnterProp;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.presenter.mine.interfaces.UserDetailContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.ArrayList;
import java.util.List;

public class UserDetailPresenterImp extends UserDetailContract.Presenter {
    @Override
    public void editAvatar(String type, String avatar) {
        addSubscribe(
                mModel.editAvatar(mContext, type, avatar)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                                mView.showErrorWithStatus(t.message);
                            }

                            @Override
                            public void onSuccess(String url) {
                                // The view gets the URL returned by the server, not the avatar
                                // value that was sent.
                                mView.editSuccess(type, url);
                            }
                        })
        );
    }

    @Override
    public void editInfo(String tag, String content) {
        addSubscribe(
                mModel.editInfo(mContext, tag, content)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                                mView.showErrorWithStatus(t.message);
                            }

                            @Override
                            public void onSuccess(String message) {
                                // The view is given the content that was sent, since the server's
                                // reply here is only a message.
                                mView.editSuccess(tag, content);
                            }
                        })
        );
    }

    @Override
    public void editSuperior(String superior_id) {
        addSubscribe(
                mModel.editSuperior(mContext, superior_id)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                                mView.showErrorWithStatus(t.message);
                            }

                            @Override
                            public void onSuccess(String message) {
                                // The fixed key "superior" lets the view handle this edit through
                                // the same editSuccess path as other fields.
                                mView.editSuccess("superior", superior_id);
                            }
                        })
        );
    }

    @Override
    public void getBackpack(String userId) {
        addSubscribe(
                mModel.getBackPacket(mContext, userId)
                        .subscribe(new RxSubscriber<List<BackPacket>>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                            }

                            @Override
                            public void onSuccess(List<BackPacket> backPackets) {
                                // Defaults: no medals and an EnterProp with empty name and
                                // animation; a null backpack keeps these and leaves the saved
                                // headwear as it was.
                                List<String> list = new ArrayList<>();
                                EnterProp enterProp = new EnterProp("", "");
                                BackPacket currentBackPacket = null;
                                if (backPackets != null) {
                                    for (BackPacket item : backPackets) {
                                        // A medal with a display image goes to the medal list, and
                                        // continue makes sure it is never also checked as a mount
                                        // or headwear.
                                        if (item.isMedal() && !item.getProp_show().isEmpty()) {
                                            list.add(item.getProp_show());
                                            continue;
                                        }

                                        // Only a mount in use with an animation counts; if several
                                        // match, the last one wins.
                                        if (item.isMounts() && item.isUsed() && !item.getSvga().isEmpty()) {
                                            enterProp = new EnterProp(item.getProp_name(), item.getSvga());
                                            continue;
                                        }

                                        // Headwear in use with either an image or an animation
                                        // qualifies, and the last match is the one kept.
                                        if (item.isHeadwear() && item.isUsed() && (!item.getProp_show().isEmpty() || !item.getSvga().isEmpty())) {
                                            currentBackPacket = item;
                                        }
                                    }
                                    // Either the headwear in use is saved, or the stored headwear
                                    // is cleared so an earlier one does not remain once none is in
                                    // use.
                                    if (currentBackPacket != null) {
                                        VipUtils.saveHeadwear(currentBackPacket);
                                    } else {
                                        SharedPrefUtils.put("user_using_headwear", "");
                                    }
                                }
                                // For example, a medal with image "a", a used mount with animation
                                // "s" and a used headwear give ["a"], the mount's EnterProp, and
                                // saved headwear.
                                mView.getUsingMedals(list, enterProp);
                            }
                        })
        );
    }


    @Override
    public void getBate() {
        addSubscribe(
                mModel.getBate(mContext)
                        .subscribe(new RxSubscriber<Bate>() {
                            // Failures are dropped, and the view is only updated when the request
                            // succeeds.
                            @Override
                            protected void onError(ResponseThrowable t) {
                            }

                            @Override
                            public void onSuccess(Bate bate) {
                                mView.getBate(bate);
                            }
                        })
        );
    }

    @Override
    public void getNewCount() {
        addSubscribe(
                mModel.getNewCount(mContext)
                        .subscribe(new RxSubscriber<MineUnReadCount>() {
                            // Unread counts are passed through unchanged; failures leave the view
                            // as it was.
                            @Override
                            protected void onError(ResponseThrowable t) {
                            }

                            @Override
                            public void onSuccess(MineUnReadCount newCount) {
                                mView.getNewCount(newCount);
                            }
                        })
        );
    }

    @Override
    public void getUserDetail(String userId) {
        addSubscribe(
                mModel.getUserDetail(mContext, userId)
                        .subscribe(new RxSubscriber<User>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                                mView.showErrorWithStatus(t.message);
                            }

                            @Override
                            public void onSuccess(User user) {
                                mView.getUserDetail(user);
                            }
                        })
        );
    }

    @Override
    public void toScore(int score) {
        // Unlike the other calls this one passes no context, and both outcomes are ignored.
        addSubscribe(
                mModel.toScore(score)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                            }

                            @Override
                            public void onSuccess(String message) {
                            }
                        })
        );
    }
}
