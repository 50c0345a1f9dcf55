/*
 * Menu and action tags for the room menus. Each carries a display label read through
 * UserUtils.getStringById when the enum class initializes, so a label is fixed from then on.
 * CHANNEL_MANAGER alone uses a literal label instead of a resource. The menus post these constants
 * inside UserSessionInfo and TypedLabel events and pass them to showMenu and showSeatMenu, so
 * receivers match on the constant rather than on the text.
 */
package com.calvira.salam.room.control.menu;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.UserUtils;

public enum MenuItem2 {
    SMALL(UserUtils.getStringById(R.string.menu_small_format)),
    EXIT(UserUtils.getStringById(R.string.menu_exit)),
    SUPER_ROOM_MANAGER(UserUtils.getStringById(R.string.super_room_manager)),
    SUPER_ROOM_FIRST(UserUtils.getStringById(R.string.super_room_first)),
    SUPER_ROOM_LOCK(UserUtils.getStringById(R.string.supper_room_lock)),
    ROOM_CLOSURE(UserUtils.getStringById(R.string.chat_room_room_closure)),
    ROOM_MUTE_OPEN(UserUtils.getStringById(R.string.chat_room_mute_open)),
    ROOM_MUTE_CLOSE(UserUtils.getStringById(R.string.chat_room_mute_close)),
    THEME(UserUtils.getStringById(R.string.main_theme)),
    MEMBER(UserUtils.getStringById(R.string.main_member)),
    PASSWORD(UserUtils.getStringById(R.string.main_password)),
    REPORT(UserUtils.getStringById(R.string.label_detail_report)),
    SHARE(UserUtils.getStringById(R.string.share)),
    SETTING(UserUtils.getStringById(R.string.main_setting)),
    CHANNEL_MANAGER("Channel Manager"),
    MEMBER_CONTROL(UserUtils.getStringById(R.string.chat_room_seat_dialog_manager_title)),
    MEMBER_CONTROL_AUTH_ADMIN(UserUtils.getStringById(R.string.chat_room_seat_dialog_set_manager)),
    MEMBER_CONTROL_AUTH_MEMBER(UserUtils.getStringById(R.string.set_as_normal)),
    MEMBER_CONTROL_AUTH_CANCEL(UserUtils.getStringById(R.string.cancel)),
    MEMBER_CONTROL_AUTH_CANCEL_MINE(UserUtils.getStringById(R.string.chat_room_seat_dialog_remove_manager)),
    MEMBER_CONTROL_DETAIL(UserUtils.getStringById(R.string.chat_room_seat_dialog_manager_detail_title)),
    CLOSE_MIC(UserUtils.getStringById(R.string.close_mic)),
    OPEN_MIC(UserUtils.getStringById(R.string.open_mic)),
    UP_SEAT(UserUtils.getStringById(R.string.up_seat)),
    DOWN_SEAT(UserUtils.getStringById(R.string.down_seat)),
    OPEN_SEAT(UserUtils.getStringById(R.string.open_seat)),
    CLOSE_SEAT(UserUtils.getStringById(R.string.close_seat)),
    MIC_LOCK(UserUtils.getStringById(R.string.chat_room_mic_lock)),
    MIC_UNLOCK(UserUtils.getStringById(R.string.chat_room_mic_unlock)),
    INVITE_TO_UP_SEAT(UserUtils.getStringById(R.string.invite_to_up_seat)),
    KILL_OUT_OF_SEAT(UserUtils.getStringById(R.string.kill_out_of_seat)),
    KILL_OUT_OF_ROOM(UserUtils.getStringById(R.string.kill_out_of_room)),
    GIFT_GIVE(UserUtils.getStringById(R.string.gift_give)),
    PHOTO_GRAPH(UserUtils.getStringById(R.string.choose_from_pic)),
    PHOTO_TAKE(UserUtils.getStringById(R.string.choose_from_take)),
    TURNTABLE(UserUtils.getStringById(R.string.turntable_game)),
    /**
     * PK and PK_ACCEPT share one label resource, so only the constant tells them apart.
     */
    PK(UserUtils.getStringById(R.string.chat_room_msg_room_pk_title)),
    PK_ACCEPT(UserUtils.getStringById(R.string.chat_room_msg_room_pk_title)),
    DICE(UserUtils.getStringById(R.string.dice_game)),
    FINGER_GUESSING(UserUtils.getStringById(R.string.finger_guessing_game)),
    LUCKY_BAG(UserUtils.getStringById(R.string.lucky_bag_game));

    /**
     * Set once by the constructor; getText returns it as stored.
     */
    String text;

    MenuItem2(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
