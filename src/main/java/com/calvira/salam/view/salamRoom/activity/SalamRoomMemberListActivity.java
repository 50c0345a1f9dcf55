/*
 * Shows the room's online members page by page and lets the user act on them according to their
 * role. initData reads the room id and role from the SalamRoomManager config, wires up the list,
 * its load-more paging and item clicks, and requests the first page. The presenter answers through
 * getMemberList, cancelAuth and giveUprole. ADMIN and MEMBER get a toolbar icon for giving up
 * their own role. Managers get a menu on other members' rows to view details or cancel their role;
 * everyone else just opens the member's profile.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.room.control.MemberRole;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.model.chatRoom.ChatRoomMemberListLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomMemberListPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomMemberListContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.salamRoom.adapter.ChatRoomOnlineListNewAdapter;
import com.calvira.salam.view.salamRoom.helper.RoomDialogs;
import com.calvira.salam.view.salamRoom.view.SeatMemberListView;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

import java.util.List;

public class SalamRoomMemberListActivity extends ModelActivity<ChatRoomMemberListLogic, ChatRoomMemberListPresenterImp> implements ChatRoomMemberListContract.View {

    RecyclerView recycler;
    private ChatRoomOnlineListNewAdapter memberAdapter;
    /**
     * These defaults, TOURIST and an empty room id, stay in place when no room config is
     * available.
     */
    private MemberRole myRole = MemberRole.TOURIST;
    private String roomId = "";

    /**
     * Only the give-up-my-role item is acted on; any other menu item is ignored.
     */
    SeatMemberListView.MemberClickListener roleChangeListener = (i, menuItem2, item, i1) -> {
        switch (menuItem2) {
            case MEMBER_CONTROL_AUTH_CANCEL_MINE:
                presenter.giveUpRole(roomId);
                break;
        }
    };


    @Override
    protected void initData(Bundle savedInstanceState) {
        if (SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getChatRoomConfig() != null) {
            roomId = SalamRoomManager.getInstance().getChatRoomConfig().getRoomId();
            myRole = SalamRoomManager.getInstance().getChatRoomConfig().getRole();
        }

        // The icon is added only for these two roles; CREATOR and TOURIST get none.
        if (myRole == MemberRole.ADMIN || myRole == MemberRole.MEMBER) {
            toolbar.showImageRight(2131231537, view -> {
                // Checked again at click time because giveUprole sets the role to TOURIST while
                // the icon stays on the toolbar.
                if (myRole == MemberRole.TOURIST)
                    return;
                RoomDialogs.showMenuDialog(this, roleChangeListener, MenuItem2.MEMBER_CONTROL_AUTH_CANCEL_MINE);

            });
        }

        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new ColorDividerDecoration(this, 2131100074, 1, 1));
        memberAdapter = new ChatRoomOnlineListNewAdapter(this);
        recycler.setAdapter(memberAdapter);

        // Each load-more asks for the adapter's current page index, which getMemberList moves one
        // past the page just received.
        memberAdapter.setOnLoadMoreListener(() -> {
            if (presenter != null)
                presenter.getMemberList(roomId, memberAdapter.getPageIndex());
        }, recycler);

        presenter.getMemberList(roomId, memberAdapter.getFirstPage());

        // Read once; if there is no room info at this point, row taps do nothing.
        ChatRoom room = SalamRoomManager.getInstance().getRoomInfo();
        memberAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (room == null)
                return;
            SalamRoomOnlineMember member = (SalamRoomOnlineMember) adapter.getItem(position);
            if (member == null)
                return;

            // A user whose id matches the room creator's also gets the manager menu, even when
            // their role is neither CREATOR nor ADMIN.
            if (myRole == MemberRole.CREATOR || myRole == MemberRole.ADMIN || room.getCreater().equals(UserUtils.getUserId())) {
                // A manager tapping their own row gets nothing.
                if (member.getUser_id().equals(UserUtils.getUserId()))
                    return;

                showMemberMenu(member, position, MenuItem2.MEMBER_CONTROL_DETAIL, MenuItem2.MEMBER_CONTROL_AUTH_CANCEL);
            } else {
                UserDetailActivity.start(this, member.getUser_id());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 2131492918;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected CommonToolbar getToolbar() {
        floatEnabled = false;
        return new CommonToolbar.Builder()
                .setTitleTextColor(2131100025)
                .setBackgroundColor(2131099745)
                .setBackButton(2131231467)
                .isDarkTheme(false)
                .setTitle(2131755237)
                .build(this);
    }

    @Override
    public void showErrorWithStatus(String s) {
        ToastUtils.show(this, s);
    }

    @Override
    public void getMemberList(int pageIndex, List<SalamRoomOnlineMember> members) {
        // An empty page stops further paging and leaves the shown list as it was, even when it is
        // page 1.
        if (members.size() == 0) {
            memberAdapter.loadMoreEnd(true);
            return;
        }
        // Page 1 replaces the data and turns paging back on, so a reload after paging ended can
        // page again; later pages are appended. For example, page 1 with 20 members sets the index
        // to 2, page 2 appends its members and sets it to 3, and an empty page 3 ends paging.
        if (pageIndex == 1) {
            memberAdapter.setNewData(members);
            memberAdapter.setEnableLoadMore(true);
        } else {
            memberAdapter.addData(members);
            memberAdapter.loadMoreComplete();
        }
        memberAdapter.setPageIndex(pageIndex + 1);
    }

    /**
     * The row position is captured here and passed through the presenter to cancelAuth, which uses
     * it to pick the row to remove.
     */
    private void showMemberMenu(SalamRoomOnlineMember member, final int position, MenuItem2... menuItems) {
        RoomDialogs.showMenuDialog(this, (i, menuItem2, item, i1) -> {
            switch (menuItem2) {
                case MEMBER_CONTROL_DETAIL:
                    UserDetailActivity.start(SalamRoomMemberListActivity.this, member.getUser_id());
                    break;
                case MEMBER_CONTROL_AUTH_CANCEL:
                    presenter.authCancel(roomId, member.getUser_id(), position);
                    break;
            }
        }, menuItems);
    }


    @Override
    public void cancelAuth(String userId, int position) {
        // After the row is removed, the rows behind it are rebound. With 10 rows and position 3,
        // one row is removed and rows 3 to 8 (9 - 3 = 6 rows) are refreshed so their positions
        // match.
        memberAdapter.notifyItemRemoved(position);
        memberAdapter.getData().remove(position);
        memberAdapter.notifyItemRangeChanged(position, memberAdapter.getData().size() - position);
    }

    @Override
    public void giveUprole() {
        // The role is reset locally first so the toolbar icon stops acting, then page 1 is
        // requested again to refresh the list.
        myRole = MemberRole.TOURIST;
        presenter.getMemberList(roomId, memberAdapter.getFirstPage());
        if (SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getUserController() != null) {
            // The shared room config's role code is updated alongside the local role.
            SalamRoomManager.getInstance().getChatRoomConfig().setRoleCode(1);
            // Permissions are changed only when the current room view is a SalamRoomActivity;
            // otherwise only the config is updated.
            if(SalamRoomManager.getInstance().getChatRoomView() instanceof SalamRoomActivity){
                SalamRoomManager.getInstance().changePermission(MemberRole.TOURIST, (SalamRoomActivity) SalamRoomManager.getInstance().getChatRoomView());

            }
        }
    }
}
