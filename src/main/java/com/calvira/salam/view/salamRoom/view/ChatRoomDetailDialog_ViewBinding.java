/*
 * ButterKnife binding for ChatRoomDetailDialog. ButterKnife.bind in initViews creates it, and the
 * constructor looks up each view in the inflated layout by id, checks its type and assigns it to
 * the dialog's matching field. unbind clears those fields and may run only once.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.wang.ksbk.baseprojectlib.UI.ShapeImageView;

/**
 * Holds the dialog only between binding and unbind; a null target marks the binding as cleared.
 */
public class ChatRoomDetailDialog_ViewBinding implements Unbinder {
    private ChatRoomDetailDialog target;

    /**
     * Every id must exist in the layout with the stated class. The quoted field name identifies
     * the field in the exception ButterKnife raises when a view is missing or has another type.
     */
    public ChatRoomDetailDialog_ViewBinding(ChatRoomDetailDialog target, View source) {
        this.target = target;

        // The report and settings icons are ImageViews, the avatar is a ShapeImageView and the
        // level label is an AppCompatTextView; the rest are TextViews apart from the ProgressBar.
        target.salamRoomReport = Utils.findRequiredViewAsType(source, R.id.salam_room_report, "field 'salamRoomReport'", ImageView.class);
        target.salamRoomAvatar = Utils.findRequiredViewAsType(source, R.id.salam_room_avatar, "field 'salamRoomAvatar'", ShapeImageView.class);
        target.salamRoomName = Utils.findRequiredViewAsType(source, R.id.salam_room_name, "field 'salamRoomName'", TextView.class);
        target.salamRoomLv = Utils.findRequiredViewAsType(source, R.id.salam_room_lv, "field 'salamRoomLv'", AppCompatTextView.class);
        target.roomNumber = Utils.findRequiredViewAsType(source, R.id.room_number, "field 'roomNumber'", TextView.class);
        target.roomMemberNumber = Utils.findRequiredViewAsType(source, R.id.room_member_number, "field 'roomMemberNumber'", TextView.class);
        target.roomConcernNumber = Utils.findRequiredViewAsType(source, R.id.room_concern_number, "field 'roomConcernNumber'", TextView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.roomExp = Utils.findRequiredViewAsType(source, R.id.room_exp, "field 'roomExp'", TextView.class);
        target.roomExpHelp = Utils.findRequiredViewAsType(source, R.id.room_exp_help, "field 'roomExpHelp'", TextView.class);
        target.salamRoomFollow = Utils.findRequiredViewAsType(source, R.id.salam_room_follow, "field 'salamRoomFollow'", TextView.class);
        target.salamRoomToMember = Utils.findRequiredViewAsType(source, R.id.salam_room_to_member, "field 'salamRoomToMember'", TextView.class);
        target.salamRoomSet = Utils.findRequiredViewAsType(source, R.id.salam_room_set, "field 'salamRoomSet'", ImageView.class);
        target.tvLevelStart = Utils.findRequiredViewAsType(source, R.id.tv_level_start, "field 'tvLevelStart'", TextView.class);
        target.tvLevelEnd = Utils.findRequiredViewAsType(source, R.id.tv_level_end, "field 'tvLevelEnd'", TextView.class);
        target.roomTick = Utils.findRequiredViewAsType(source, R.id.room_tick, "field 'roomTick'", TextView.class);
        target.roomBanned = Utils.findRequiredViewAsType(source, R.id.room_banned, "field 'roomBanned'", TextView.class);
        target.mBtnUpgradle = Utils.findRequiredViewAsType(source, R.id.btn_upgradle, "field 'mBtnUpgradle'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind throws instead of silently
        // doing nothing.
        ChatRoomDetailDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releases every bound view so the dialog object no longer keeps the inflated layout
        // alive.
        target.salamRoomReport = null;
        target.salamRoomAvatar = null;
        target.salamRoomName = null;
        target.salamRoomLv = null;
        target.roomNumber = null;
        target.roomMemberNumber = null;
        target.roomConcernNumber = null;
        target.progressbar = null;
        target.roomExp = null;
        target.roomExpHelp = null;
        target.salamRoomFollow = null;
        target.salamRoomToMember = null;
        target.salamRoomSet = null;
        target.tvLevelStart = null;
        target.tvLevelEnd = null;
        target.roomTick = null;
        target.roomBanned = null;
        target.mBtnUpgradle = null;
    }
}
