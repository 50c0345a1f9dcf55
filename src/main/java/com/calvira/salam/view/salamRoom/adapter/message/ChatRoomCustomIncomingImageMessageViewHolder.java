/*
 * Binds an incoming image message in a chat room and adds the sender's level, name, family name
 * and medals to what the base image holder shows. Every onBind overload casts its argument to
 * SalamRoomMessage and goes through bindMessage. bindMessage runs the base binding first and then
 * fills these views. Taps on the name, family name and image go to listeners held in a
 * UserClickListeners payload. A tap does nothing when the payload or that listener is null.
 */
package com.calvira.salam.view.salamRoom.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.stfalcon.chatkit.messages.MessageHolders;

public class ChatRoomCustomIncomingImageMessageViewHolder extends MessageHolders.IncomingImageMessageViewHolder {
    private TextView nameView;
    private TextView levelView;
    private TextView familyView;
    private TextView medalView;
    private ImageView imageView;

    public ChatRoomCustomIncomingImageMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        nameView = itemView.findViewById(R.id.user_name);
        levelView = itemView.findViewById(R.id.level);
        familyView = itemView.findViewById(R.id.family);
        medalView = itemView.findViewById(R.id.medal_tv);
        TextView descriptionView = itemView.findViewById(R.id.description);
        imageView = itemView.findViewById(R.id.image);
    }

    /**
     * Expected as this holder's payload; each of its three listeners is read separately and any of
     * them may be null.
     */
    public static class UserClickListeners {
        public ChatRoomCustomIncomingTextMessageViewHolder.FamilyNameClickListener familyListener;
        public ChatRoomCustomIncomingTextMessageViewHolder.UserClickListener nameListener;
        public ImageClickListener imageListener;
    }

    public interface ImageClickListener {
        public void onImageClick(String imageUrl);
    }

    /**
     * All three overloads cast to SalamRoomMessage, so a message of any other type fails here
     * before anything is bound.
     */
    @Override
    public void onBind(IMessage message) {
        bindMessage((SalamRoomMessage) message);
    }

    public void bindMessage(SalamRoomMessage message) {
        // Runs the base image holder's binding before the sender details below are set.
        super.onBind(message);
        ChatRoomUser user = message.getUser();

        if (levelView != null) {
            VipUtils.setLevelText(levelView, "", user.getExperience());
        }

        if (nameView != null) {
            final UserClickListeners listeners = (UserClickListeners) this.payload;
            nameView.setText(user.getName());
            nameView.setOnClickListener(view -> {
                if ((listeners != null) &&
                        (listeners.nameListener != null)) {

                    listeners.nameListener.onUserClick(user);
                }
            });
        }

        final UserClickListeners listeners = (UserClickListeners) this.payload;
        // Visibility is set on every bind, so a recycled row shows or hides the family name for
        // its current sender only; the click handler is attached only when the name is shown.
        if (user == null || user.getFamily_name().isEmpty()) {
            familyView.setVisibility(View.GONE);
        } else {
            familyView.setVisibility(View.VISIBLE);
            familyView.setText(user.getFamily_name());
            familyView.setOnClickListener(view -> {
                if ((listeners != null) &&
                        (listeners.familyListener != null)) {

                    listeners.familyListener.onFamilyNameClick(user);
                }
            });
        }

        if (medalView != null && user != null) {
            VipUtils.setMedal(medalView, user.getMedalsSize(7));
        }


        // The row shows a thumbnail built from the image URL, with a placeholder drawable while it
        // loads. A tap passes the full, unmodified image URL to the listener.
        ImageLoader2.getRequestBuilder(imageView.getContext(), R.drawable.msg_chatroom_placeholder)
                .load(ImageUrlUtils.buildThumbUrl(message.getImageUrl(), 200))
                .into(imageView);

        imageView.setOnClickListener(view -> {
            if ((listeners != null) &&
                    (listeners.imageListener != null)) {

                listeners.imageListener.onImageClick(message.getImageUrl());
            }
        });
    }

    @Override
    public void onBind(Object message) {
        bindMessage((SalamRoomMessage) message);
    }

    @Override
    public void onBind(MessageContentType.Image message) {
        bindMessage((SalamRoomMessage) message);
    }

}
