/*
 * Holds the avatar, nickname, time and remove views of one blacklist row; the matching
 * _ViewBinding class fills these fields.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomBlackListAdapter$BlackHolder extends RecyclerView.ViewHolder {
    CircleImageView avatar;
    TextView nickname;
    TextView time;
    ImageView remove;

    protected ChatRoomBlackListAdapter$BlackHolder() {
        super(null);
    }
}
