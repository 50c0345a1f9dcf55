/*
 * Room member menu. Unlike TouristMenu, a member who taps a seat while not seated goes up without
 * a VIP or seat_auth check. The photo menu and user dialogs are inherited.
 */
package com.calvira.salam.room.control.menu;

import android.app.Activity;

import com.calvira.salam.bean.salamRoom.SalamRoomMember;
import com.calvira.salam.room.control.MemberRole;

public class MemberMenu extends TouristMenu {
    public MemberMenu(Activity activity) {
        super(activity);
    }

    /**
     * Not seated means upSeat(i) at once; a seated member's tap does nothing.
     */
    @Override
    protected void updateMemberSeat(SalamRoomMember salamRoomMember, int i, boolean onSeat) {
        if (!onSeat) {
            upSeat(i);
        }
    }

    @Override
    public void onPhotoMenu() {
        showMenu(MenuItem2.PHOTO_GRAPH, MenuItem2.PHOTO_TAKE);
    }

    @Override
    public MemberRole getCurrentRole() {
        return MemberRole.MEMBER;
    }
}
