/*
 * Holds the avatar, nickname, time and remove views of one BlackAdapter row;
 * BlackAdapter$BlackHolder_ViewBinding assigns these fields from the row view.
 */
package com.calvira.salam.view.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BlackAdapter$BlackHolder extends RecyclerView.ViewHolder {

    CircleImageView avatar;
    TextView nickname;
    TextView time;
    ImageView remove;

    protected BlackAdapter$BlackHolder() {
        super(null);
    }
}
