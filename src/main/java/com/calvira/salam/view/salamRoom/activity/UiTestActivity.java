/*
 * Exercises the chat message list UI with locally built messages. initData finds the list and the
 * input, builds the adapter from the inherited roomType and imageLoader, and registers this
 * activity as the input, typing and attachment listener. Each submit builds a message from the
 * current user and adds it to the start of the list, alternating between the typed text and a
 * fixed image. Messages are only added to the adapter here. The typing, attachment and
 * avatar-click callbacks are empty.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.os.Bundle;
import android.view.View;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.common.utils.UserUtils;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

public class UiTestActivity extends SalamRoomBaseActivity
        implements MessageInput.InputListener, MessageInput.AttachmentsListener, MessageInput.TypingListener {

    private MessagesList messagesList;
    /**
     * Flipped on every submit: false makes the next submit a text message, true makes it an image
     * message.
     */
    boolean sendImageNext = false;

    @Override
    protected int getLayoutId() {
        return 2131492981;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        messagesList = findViewById(R.id.messagesList);
        // The adapter must exist before onSubmit runs, because onSubmit writes straight into
        // messagesAdapter.
        setupAdapter();
        MessageInput input = findViewById(R.id.input);
        input.setInputListener(this);
        input.setTypingListener(this);
        input.setAttachmentsListener(this);
    }

    private void setupAdapter() {
        // messagesAdapter, roomType and imageLoader are inherited from the base activity.
        messagesAdapter = new MessagesListAdapter<>(roomType, imageLoader);
        messagesAdapter.registerViewClickListener(R.id.messageUserAvatar, new MessagesListAdapter.OnMessageViewClickListener<SalamRoomMessage>() {
            @Override
            public void onMessageViewClick(View view, SalamRoomMessage message) {

            }
        });
        messagesList.setAdapter(messagesAdapter);
    }

    @Override
    protected CommonToolbar createToolbar() {
        return null;
    }

    @Override
    public void onAddAttachments() {
    }

    // Alternates between sending the typed text and a sample image message.
    @Override
    public boolean onSubmit(CharSequence input) {
        ChatRoomUser user = new ChatRoomUser();
        // The user id fills both the id and the display name; the avatar is a fixed remote image.
        user.setId(UserUtils.getUserId());
        user.setName(UserUtils.getUserId());
        user.setAvatar("http://i.imgur.com/R3Jm1CL.png");
        // Every message gets the same empty string as its id.
        SalamRoomMessage message = new SalamRoomMessage("", user, input.toString());
        if (!sendImageNext) {
            messagesAdapter.addToStart(message, true);
            sendImageNext = true;
        } else {
            // On image turns the typed text is dropped and only the fixed image is attached.
            message.setText(null);
            message.setImage(new SalamRoomMessage.Image("https://cdn.pixabay.com/photo/2017/12/25/17/48/waters-3038803_1280.jpg"));
            messagesAdapter.addToStart(message, true);
            sendImageNext = false;
        }
        // Returning true tells MessageInput that the submit was accepted, so it clears the field.
        return true;
    }

    @Override
    public void onStartTyping() {
    }

    @Override
    public void onStopTyping() {
    }
}
