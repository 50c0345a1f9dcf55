/*
 * Side-anchored popup that lists the room's online members in pages, with a second list of
 * "abnormal" members for the occupied seats, shown to the room creator, to super admins and when
 * UserUtils.isEmptyKeyFlag is true. show() fills the header count, requests page one only while
 * the online list is empty, and starts the abnormal lookup. The presenter answers through
 * getOnlineList and getAbnormalList. Pull-to-refresh requests both lists again and turns load-more
 * off until page one arrives. Tapping a member in either list passes that member to the room
 * manager's user controller and closes the popup.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.model.chatRoom.ChatRoomOnlineViewLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomOnlineViewPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomOnlineViewContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.common.wedget.dialog2.PopupConfig;
import com.calvira.salam.view.salamRoom.adapter.ChatRoomOnlineListNewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;

import java.util.List;

public class ChatRoomOnlineListDialogView extends MvpPopup<ChatRoomOnlineViewLogic, ChatRoomOnlineViewPresenterImp> implements ChatRoomOnlineViewContract.View {


    TextView onlineNumTv;
    RecyclerView onlineListRecycler;

    RecyclerView memberList;
    ImageView memberMore;

    SmartRefreshLayout refreshLayout;
    RecyclerView abnormalList;

    private ChatRoomOnlineListNewAdapter onlineAdapter;
    /**
     * Stays null until the first abnormal result arrives, so every use checks for null.
     */
    public ChatRoomOnlineListNewAdapter abnormalAdapter;

    /**
     * Empty until show() finds a chat room config, so a request made before that sends an empty
     * room id; afterwards it keeps the last id found.
     */
    private String roomId = "";

    public ChatRoomOnlineListDialogView(Context context) {
        super(context);
        keepPresenter = true;
    }

    /**
     * Runs only for the creator, super admins or when the empty-key flag is set. With no occupied
     * seats it clears any shown abnormal list instead of asking the server. The request uses the
     * manager's current room id, not the roomId field.
     */
    private void loadAbnormalList() {
        if (SalamRoomManager.getInstance().isCreator()
                ||UserUtils.isEmptyKeyFlag()
                || UserUtils.isSuperAdmin()) {
            if (SalamRoomManager.getInstance().getOnlineSeatIds().size() == 0) {
                if (abnormalAdapter != null)
                    abnormalAdapter.setNewData(null);
            } else {
                if (presenter != null) presenter.getAbnormalList(SalamRoomManager.getInstance().getRoomId(),SalamRoomManager.getInstance().getOnlineSeatIds());
            }
        }
    }

    @Override
    public void showErrorWithStatus(String error) {

    }

    @Override
    public void getChatRoomMember(List<SalamRoomOnlineMember> pageBean) {
    }

    @Override
    public void getOnlineList(int page, List<SalamRoomOnlineMember> data) {
        // Only a page-one answer closes an open refresh header; load-more pages leave the header
        // alone.
        if (refreshLayout.getState().isOpening && page==1)
            refreshLayout.finishRefresh();
        // An empty page stops load-more and returns before the page index moves. On page one this
        // also keeps the previous rows on screen, because setNewData is never reached.
        if (data.size() == 0) {
            onlineAdapter.loadMoreEnd(true);
            return;
        }
        if (page == 1) {
            onlineAdapter.setNewData(data);
            onlineAdapter.setEnableLoadMore(true);
        } else {
            onlineAdapter.addData(data);
            onlineAdapter.loadMoreComplete();
        }
        // The next load-more asks for the page after this one; after page 1 the listener requests
        // page 2.
        onlineAdapter.setPageIndex(page + 1);
    }

    @Override
    public void getAbnormalList(List<SalamRoomOnlineMember> pageBean) {
        // Each member is flagged as abnormal before it reaches the adapter, which both lists
        // share.
        for (SalamRoomOnlineMember info:pageBean) {
            info.setAbnormal(true);
        }
        // The adapter is created on the first result; until then loadAbnormalList has nothing to
        // clear.
        if (abnormalAdapter == null) {
            abnormalAdapter = new ChatRoomOnlineListNewAdapter(context);
            abnormalList.setAdapter(abnormalAdapter);
        }
        abnormalAdapter.setNewData(pageBean);
        // The click listener is set again on every result. The popup closes only when a user
        // controller exists, unlike the online list, which always closes.
        abnormalAdapter.setOnItemClickListener((adapter, view, position) -> {
            final SalamRoomOnlineMember member =  (SalamRoomOnlineMember) adapter.getItem(position);
            if (member == null) return;
            if (SalamRoomManager.getInstance().getUserController() != null) {
                SalamRoomManager.getInstance().getUserController()
                        .showUserDialog(new ChatRoomUser.Builder()
                                .setUser_id(member.getUser_id())
                                .setName(member.getNickname())
                                .setAvatar(member.getAvatar())
                                .setSex(Integer.valueOf(member.getSex()))
                                .setVip(member.getVip())
                                .setVip_time(member.getVip_time())
                                .build());
                            dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The header and roomId change only when both the chat room config and the room info
        // exist; otherwise the previous values stay.
        if (SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getChatRoomConfig() != null
                && SalamRoomManager.getInstance().getRoomInfo() != null){
            roomId = SalamRoomManager.getInstance().getChatRoomConfig().getRoomId();
            // The text is filled with two numbers: the manager's online count and the room info's
            // online_num.
            onlineNumTv.setText(StringFormatter.formatResourceWithLocale(2131755211, new Object[]{SalamRoomManager.getInstance().getOnlineNumber(),SalamRoomManager.getInstance().getRoomInfo().getOnline_num()}));
        }
        // Page one is fetched only while the list is empty, so reopening the popup keeps pages
        // already loaded; pull-to-refresh is what reloads them.
        if (onlineAdapter != null && onlineAdapter.getData().size() == 0 && presenter != null) {
            presenter.getOnlineList(roomId, onlineAdapter.getFirstPage());
        }
        loadAbnormalList();

    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initViews() {
        if (contentContainer != null) {
            // The content container is stretched to fill its parent in both directions before the
            // layout is inflated into it.
            ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            contentContainer.setLayoutParams(layoutParams);
        }
        View customView = LayoutInflater.from(context).inflate(2131493384, contentContainer);
        // Binding sets the view fields that initListeners and show use, so it must come before
        // both.
        ButterKnife.bind(this, customView);
    }

    @Override
    protected void initParams() {
        config = new PopupConfig();
        config.backgroundColor = ResourceCompat.getColorCompat(context, 2131100072);
        // START is chosen when UserUtils reports a right-to-left layout, END otherwise.
        gravity = UserUtils.isRtlLayout() ? Gravity.START : Gravity.END;



    }

    @Override
    protected void initListeners() {
        // The abnormal list gets its layout manager and divider here, but its adapter only arrives
        // with the first abnormal result.
        abnormalList.setLayoutManager(new LinearLayoutManager(context));
        abnormalList.addItemDecoration(new ColorDividerDecoration(context, 2131099748, 2, 1));

        onlineListRecycler.setLayoutManager(new LinearLayoutManager(context));
        onlineAdapter = new ChatRoomOnlineListNewAdapter(context);
        onlineListRecycler.setAdapter(onlineAdapter);
        onlineAdapter.setOnLoadMoreListener(() -> {
            // Requests the page index that the last non-empty getOnlineList stored.
            if (presenter != null) presenter.getOnlineList(roomId, onlineAdapter.getPageIndex());
        }, onlineListRecycler);
        onlineAdapter.setOnItemClickListener((adapter, view, position) -> {
            final SalamRoomOnlineMember member =  (SalamRoomOnlineMember) adapter.getItem(position);
            if (member == null) return;
            // Unlike the abnormal list, this copies user_type and uses the constructor. The popup
            // closes even when there is no user controller.
            final ChatRoomUser user = new ChatRoomUser(member.getUser_id(), member.getNickname(), member.getAvatar(), Integer.valueOf(member.getSex()));
            user.setUser_type(member.getUser_type());
            user.setVip(member.getVip());
            user.setVip_time(member.getVip_time());
            if (SalamRoomManager.getInstance().getUserController() != null) {
                SalamRoomManager.getInstance().getUserController().showOnlineUserInfo(user, member.getJoin_time());
            }
            dismiss();
        });
        onlineNumTv.setOnClickListener(v -> dismiss());
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Closes the header after 10000 ms with a failed result as a timeout. A page-one
            // answer that arrives sooner closes it earlier in getOnlineList.
            refreshLayout.finishRefresh(10000,false);
            loadAbnormalList();
            if (presenter != null) presenter.getOnlineList(roomId, onlineAdapter.getFirstPage());
            // Load-more stays off while the list reloads; getOnlineList turns it back on when page
            // one is not empty.
            onlineAdapter.setEnableLoadMore(false);
        });
    }
}
