/*
 * Shows the room background themes in a two-column grid and applies the one the user chooses.
 * initData shows a loading state and requests page 1, and getThemesList fills the grid. A tap
 * builds a confirmation prompt from the room's current background and its expiry, and confirming
 * calls presenter.onThemeChange. The presenter's success callback onThemeChange updates the shared
 * room info, broadcasts the new background, sets its expiry time and, when there is an old id, a
 * channel attribute. The toolbar's right-hand text opens the custom theme screen.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.salamRoom.RoomThemes;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.model.chatRoom.ChatRoomThemeLogic;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomThemeListPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomThemeContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.salamRoom.adapter.RoomThemesAdapter;
import com.calvira.salam.view.salamRoom.utils.RoomMessages;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class SalamRoomThemesActivity extends ModelActivity<ChatRoomThemeLogic, ChatRoomThemeListPresenterImp> implements ChatRoomThemeContract.ThemeListView {

    ProgressLinearLayout progressActivity;
    RecyclerView recycler;

    RoomThemesAdapter themesAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        themesAdapter = new RoomThemesAdapter(this);
        recycler.setAdapter(themesAdapter);
        progressActivity.showLoading();
        // Only page 1 is requested. getThemesList replaces the adapter's data whatever page it is
        // given.
        presenter.getThemeList(1);
    }

    @Override
    public void getThemesList(int page, List<RoomThemes> themesList) {
        // Leaves the loading state only on the first result, so a later refresh does not switch
        // the view state again.
        if (progressActivity.isLoadingCurrentState()) {
            progressActivity.showContent();
        }
        themesAdapter.setData(themesList);
        themesAdapter.notifyDataSetChanged();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_themes;
    }

    @Override
    public void onThemeChange(RoomThemes theme) {
        ToastUtils.showResource(this, R.string.chatroom_success_theme_set);
        // The toast is shown in every case. The local room info and the broadcast message change
        // only while in a room with a signal API present.
        if (SalamRoomManager.getInstance().isInRoom() && SalamRoomManager.getInstance().getSignalApi() != null) {
            SalamRoomManager.getInstance().getRoomInfo().setBackground(theme.getAvatar());
            SalamRoomManager.getInstance().sendMessage(RoomMessages.backgroundJson(theme.getAvatar()));
            double priceNum = theme.getPriceNum();
            ChatRoom room = SalamRoomManager.getInstance().getRoomInfo();
            // A paid theme gets an expiry in seconds. It extends the room's existing
            // background_time, or the current time when that is 0, by effective_time days. For
            // example, 1,000,000 plus 30 days times 86,400 gives 3,592,000.
            if (priceNum > 0.0) {
                //付费的有自己的背景时间戳

                long timeStamp = room.getBackground_time();
                if (timeStamp == 0) {
                    //免费用户没有自己自己的背景时间 默认是当前时间戳
                    timeStamp = TimeUtils.currentTimeMillis() / 1000;

                }
                long time = timeStamp + theme.getEffective_time() * 60 * 60 * 24;
                SalamRoomManager.getInstance().getRoomInfo().setBackground_time(time);
                //付费的没有自己背景时间戳就直接拿当前新的背景时间戳
            } else {
                // A background_time of 0 is what the click handler reads as "no expiry to warn
                // about".
                room.setBackground_time(0);
               //免费的，背景时间戳设置0
            }
            // The channel's "theme" attribute is set only when old_id is neither empty nor "0".
            if (!theme.getOld_id().isEmpty() && !theme.getOld_id().equals("0")) {
                SalamRoomManager.getInstance().getSignalApi().channelSetAttr(SalamRoomManager.getInstance().getChatRoomConfig().getChannelName(), "theme", theme.getOld_id());
            }
        }

    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {
        themesAdapter.setOnItemClickListener((viewHolder, view, position, item) -> {
            // Room info is read at tap time and is used both to choose the prompt and to supply
            // the room id when confirming.
            ChatRoom room = SalamRoomManager.getInstance().getRoomInfo();
            String title = getString(R.string.text_alert);
            String content = "";
            ResultCallback<String> callback;
            //没有自己自己的背景
            if (room.getBackground().isEmpty()) {
                long currentTime = TimeUtils.currentTimeMillis() / 1000 + item.getEffective_time() * 60 * 60;
                String time = TimeUtils.formatUnixTime(String.valueOf(currentTime), "yyyy/MM/dd");
                // Paid and free themes get different prompt text, but both callbacks make the same
                // presenter call.
                if (item.getPriceNum() > 0) {
                    content = getString(R.string.chatroom_is_theme_time_set_prompt);
                    callback = new ResultCallback<String>() {
                        @Override
                        public void onResult(String result) {
                            presenter.onThemeChange(room.getRoom_id(), item);
                        }
                    };
                } else {
                    content = getString(R.string.chatroom_is_theme_set_prompt);
                    callback = new ResultCallback<String>() {
                        @Override
                        public void onResult(String result) {
                            presenter.onThemeChange(room.getRoom_id(), item);
                        }
                    };
                }
            } else {
                //如果有自己的背景
                long roomBack = room.getBackground_time();
                //免费背景背景不管
                if (roomBack == 0) {
                    content = getString(R.string.chatroom_is_theme_set_prompt);
                    callback = new ResultCallback<String>() {
                        @Override
                        public void onResult(String result) {
                            presenter.onThemeChange(room.getRoom_id(), item);
                        }
                    };
                } else {
                    //超过十年也不管
                    long differTime = roomBack - TimeUtils.currentTimeMillis() / 1000;
                    if (differTime > 10 * 365 * 24 * 60 * 60) {
                        content = getString(R.string.chatroom_is_theme_set_prompt);
                        callback = new ResultCallback<String>() {
                            @Override
                            public void onResult(String result) {
                                presenter.onThemeChange(room.getRoom_id(), item);
                            }
                        };
                    } else {
                        // Otherwise the prompt includes the current background's expiry date as
                        // yyyy/MM/dd. It returns early so the shared dialog below is skipped.
                        String time = TimeUtils.formatUnixTime(String.valueOf(roomBack), "yyyy/MM/dd");

                        DialogUtils.showTipsDialog(this, title, getString(R.string.chatroom_is_theme_sset_prompt, time), true,
                                result -> presenter.onThemeChange(room.getRoom_id(), item));
                        return;
                    }

                }
            }
            // Every branch that reaches this line has assigned callback.
            DialogUtils.showTipsDialog(this, title, content, true, callback);
        });
    }

    @Override
    public void showErrorWithStatus(String s) {
        // Presenter errors appear only as a toast. The grid and the loading state are left as they
        // were.
        ToastUtils.showMessage(this, s);

    }

    @Override
    protected CommonToolbar getToolbar() {
        floatEnabled = false;
        return new CommonToolbar.Builder().setTitleTextColor(R.color.deep_text)
                .setBackgroundColor(R.color.white)
                .setBackButton(R.drawable.icon_back_b).setTitle(R.string.chatroom_theme)
                .isDarkTheme(false).showTextRight(R.string.chatroom_theme_up,v->{
                    // Opens the custom theme screen without waiting for a result.
                    startActivity(new Intent(SalamRoomThemesActivity.this, SalamRoomhemeCustomActivity.class));
                }).build(this);
    }
}
