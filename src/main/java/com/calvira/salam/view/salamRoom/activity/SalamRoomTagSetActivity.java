/*
 * Lets the user choose a topic tag for the room they are currently in. initView asks the presenter
 * for the tag list, which comes back through getTagList and fills the adapter set up in initData.
 * Tapping a tag shows a confirmation dialog. Confirming while in a room records the tag as
 * pendingTag and asks the presenter to change it. On success, tagChange copies the tag into the
 * shared room info, returns RESULT_OK and finishes; on error, showErrorWithStatus drops the
 * pending tag.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.SalamRoomTag;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.chatRoom.ChatRoomTagSetLogic;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.presenter.chatRoom.impl.TagSetPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.TagSetContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.salamRoom.adapter.ChatRoomTagAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

import java.util.List;

public class SalamRoomTagSetActivity extends ModelActivity<ChatRoomTagSetLogic, TagSetPresenterImp> implements TagSetContract.View {

    /**
     * Assigned by SalamRoomTagSetActivity_ViewBinding; it is null until the binding runs.
     */
    RecyclerView recycler;

    private ChatRoomTagAdapter tagAdapter;

    /**
     * Holds the tag sent to the server that has not been confirmed yet, and is null otherwise.
     */
    private SalamRoomTag pendingTag;

    @Override
    protected void initData(Bundle savedInstanceState) {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new ColorDividerDecoration(this, R.color.light_bg, 1, 0));

        tagAdapter = new ChatRoomTagAdapter(this);
        recycler.setAdapter(tagAdapter);

        tagAdapter.setOnItemClickListener((viewHolder, view, position, item) -> {

            // The tapped item's title is formatted into the prompt. The callback ignores the input
            // string it receives.
            DialogUtils.showTipsDialog(SalamRoomTagSetActivity.this, StringFormatter.format(R.string.chatroom_is_tag_set_prompt, new Object[]{item.getTitle()}), new DialogUtils.InputCallback() {
                @Override
                public void onInput(String input) {
                    // Outside a room nothing is sent, and pendingTag stays unchanged.
                    if (SalamRoomManager.getInstance().isInRoom()) {
                        // The local room info changes in tagChange, once the server accepts it.
                        pendingTag = item;
                        presenter.changeTag(SalamRoomManager.getInstance().getChatRoomConfig().getRoomId(), item.getId());

                    }
                }
            });
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatroom_tagset;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {
        presenter.getTagList();
    }

    @Override
    public void showErrorWithStatus(String s) {
        // Clears the pending tag so a later tagChange cannot apply a rejected one.
        pendingTag = null;
    }

    @Override
    protected CommonToolbar getToolbar() {
        floatEnabled = false;
        return new CommonToolbar.Builder().setTitleTextColor(R.color.deep_text).setBackgroundColor(R.color.white).setBackButton(R.drawable.icon_back_b).isDarkTheme(false).setTitle(R.string.title_chatroom_topic).build(this);
    }

    @Override
    public void tagChange() {
        // Integer.parseInt throws NumberFormatException if the tag id is not numeric.
        if (pendingTag != null) {
            SalamRoomManager.getInstance().getRoomInfo().setTag_name(pendingTag.getTitle());
            SalamRoomManager.getInstance().getRoomInfo().setRoom_tag(Integer.parseInt(pendingTag.getId()));
            pendingTag = null;
        }
        // RESULT_OK is returned even when there was no pending tag to apply.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getTagList(List<SalamRoomTag> tagls) {
        // Replaces the whole list and redraws every row.
        tagAdapter.setData(tagls);
        tagAdapter.notifyDataSetChanged();
    }
}
