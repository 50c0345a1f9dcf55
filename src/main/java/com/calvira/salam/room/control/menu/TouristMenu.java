/*
 * Tourist-level room menu and the root of the role menus shown here (Member, then Admin, then
 * Creator and SuperAdmin). Taps on users and seats go through roomHelper, which answers
 * asynchronously. Its callbacks build a RoomUserState from the user or seat member plus
 * getCurrentRole and hand it to showUserMenu. Seat outcomes go to updateMemberSeat and
 * onMemberClose so role subclasses can swap in their own seat menus.
 */
package com.calvira.salam.room.control.menu;

import android.app.Activity;

import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.SalamRoomMember;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.room.control.MemberRole;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.salamRoom.helper.RoomMemberHelper;
import com.calvira.salam.view.salamRoom.view.RoomUserState;

/**
 * Base role menu. Subclasses change behavior through getCurrentRole, updateMemberSeat and
 * onMemberClose.
 */
public class TouristMenu extends BaseRoomPresenter {
    public TouristMenu(Activity activity) {
        super(activity);
    }

    @Override
    public void showOnlineUserInfo(ChatRoomUser user, final long time) {
        // The user menu appears only once notifyUserRoles answers. The role comes from
        // getCurrentRole and time is carried as the timestamp.
        this.roomHelper.notifyUserRoles(user, (inRoom, manager, flag) -> {
            RoomUserState.RoomUserStateBuilder roomUserStateBuilder = new RoomUserState.RoomUserStateBuilder();
            roomUserStateBuilder.fromChatRoomUser(user);
            roomUserStateBuilder.setRole(TouristMenu.this.getCurrentRole());
            roomUserStateBuilder.setInRoom(inRoom);
            roomUserStateBuilder.setManager(manager);
            roomUserStateBuilder.setTimestamp(time);
            TouristMenu.this.showUserMenu(roomUserStateBuilder.build());
        });
    }

    /**
     * Logs the mic click to analytics first, then lets roomHelper decide which of the three
     * callback branches applies to this member.
     */
    @Override
    public void onSeatClicked(SalamRoomMember member, int index) {
        AnalyticsManager.getInstance().trackEvent("SC_Room_Mic_Click", null);
        this.roomHelper.applyMemberStatus(member, new RoomMemberHelper.MemberActionCallback() {
            @Override
            public void onSelfStateChanged(boolean onSeat) {
                // This branch concerns the tapping user's own seat state; the decision is left to
                // the role's updateMemberSeat.
                TouristMenu.this.updateMemberSeat(member, index, onSeat);
            }

            @Override
            public void onMemberMicChanged(boolean inRoom, boolean micOpen) {
                RoomUserState.RoomUserStateBuilder roomUserStateBuilder = new RoomUserState.RoomUserStateBuilder();
                roomUserStateBuilder.fromRoomMember(member);
                roomUserStateBuilder.setRole(TouristMenu.this.getCurrentRole());
                roomUserStateBuilder.setInRoom(inRoom);
                // The manager flag is always true on this path, unlike showOnlineUserInfo, which
                // takes it from notifyUserRoles.
                roomUserStateBuilder.setManager(true);
                roomUserStateBuilder.setMicOpen(micOpen);
                TouristMenu.this.showUserMenu(roomUserStateBuilder.build());
            }

            @Override
            public void close() {
                // Reached for a closed seat; tourists and members see nothing, while AdminMenu
                // offers OPEN_SEAT.
                TouristMenu.this.onMemberClose(member, index);
            }
        });
    }

    /**
     * Goes up only when not seated and either VIP level is at least 4 or the room's seat_auth is
     * 1. For example, VIP 2 with seat_auth 1 goes up, while VIP 2 with seat_auth 0 does nothing.
     * Missing room manager or room info leaves only the VIP path.
     */
    protected void updateMemberSeat(SalamRoomMember salamRoomMember, int i, boolean onSeat) {
        if (!onSeat && (VipUtils.getVipLevel() >= 4 || !(SalamRoomManager.getInstance() == null || SalamRoomManager.getInstance().getRoomInfo() == null || SalamRoomManager.getInstance().getRoomInfo().getSeat_auth() != 1))) {
            upSeat(i);
        }
    }

    /**
     * Empty for tourists; role subclasses override it to offer seat options.
     */
    protected void onMemberClose(SalamRoomMember salamRoomMember, int i) {
    }

    @Override
    public void showUserDialog(ChatRoomUser user) {
        // Same state as showOnlineUserInfo, but without a timestamp.
        this.roomHelper.notifyUserRoles(user, (inRoom, manager, flag) -> {
            RoomUserState.RoomUserStateBuilder roomUserStateBuilder = new RoomUserState.RoomUserStateBuilder();
            roomUserStateBuilder.fromChatRoomUser(user);
            roomUserStateBuilder.setRole(TouristMenu.this.getCurrentRole());
            roomUserStateBuilder.setInRoom(inRoom);
            roomUserStateBuilder.setManager(manager);
            TouristMenu.this.showUserMenu(roomUserStateBuilder.build());
        });
    }

    @Override
    public void onPhotoMenu() {
        showMenu(MenuItem2.PHOTO_GRAPH, MenuItem2.PHOTO_TAKE);
    }

    /**
     * Fed into every RoomUserState built above, so the menus shown match the tourist role.
     */
    @Override
    public MemberRole getCurrentRole() {
        return MemberRole.TOURIST;
    }
}
