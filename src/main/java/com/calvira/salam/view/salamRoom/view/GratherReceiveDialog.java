/*
 * A non-cancelable notice shown when a gather broadcast invites the user to a room. The message is
 * stored at construction and is bound to the views on every show(), after super.show(). Enter room
 * either leaves the current room and joins the invited one, or joins directly when no room is
 * active. Ignore just closes the notice.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.GatherBroadcastMessage;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.lormevan.base.base.BaseView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GratherReceiveDialog extends MvpPopup {
    @BindView(R.id.user_avatar)
    CircleImageView userAvatar;
    @BindView(R.id.user_sex)
    ImageView userSex;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.room_name)
    TextView roomName;
    @BindView(R.id.input_edit)
    TextView inputEdit;
    @BindView(R.id.ignore)
    TextView ignore;
    @BindView(R.id.enter_room)
    TextView enterRoom;
    /**
     * While null, bindMessage returns early, leaving the views and buttons unset.
     */
    private GatherBroadcastMessage message;


    public GratherReceiveDialog(Context context, GatherBroadcastMessage message) {
        super(context);
        this.message= message;
    }

    private void bindMessage() {
        if (message == null)
            return;
        ImageLoader2.with(context).load(message.getAvatar()).into(userAvatar);
        // The sender's name is put into a localized format string.
        userName.setText(StringFormatter.formatResourceWithLocale(R.string.chatroom_gather_user_by, new Object[]{message.getUser_name()}));
        // The icon comes from UserUtils.getLevelBadge, called with the sender's sex value.
        userSex.setImageDrawable(UserUtils.getLevelBadge(message.getSex()));
        // The room line is formatted from two arguments: the room name and the online count.
        roomName.setText(StringFormatter.formatResourceWithLocale(R.string.chatroom_gather_room_info, new Object[]{message.getRoom_name(), message.getOnline_number()}));

        inputEdit.setText(message.getContent());
        enterRoom.setOnClickListener(v -> {

            // First case: a room is active and its id differs from the invited room id. The room
            // screen is finished if it hosts this notice, the room is left, and the invited room
            // is entered.
            if(SalamRoomManager.getInstance()!=null&& SalamRoomManager.getInstance().getChatRoomConfig()!=null
                    &&!SalamRoomManager.getInstance().getChatRoomConfig().getRoomId().equals(message.getRoom_id())){
                // leave the current room before entering the gathered one
                if(context instanceof SalamRoomActivity)
                    ((SalamRoomActivity)context).finish();
                // The current room is left before the new one is entered by id.
                SalamRoomManager.getInstance().leaveRoom();
                ChatRoomEnterHelper.enterRoomById(context,message.getRoom_id(),message.getText_room(),message.getPassword());
            }else if(SalamRoomManager.getInstance()==null||SalamRoomManager.getInstance().getChatRoomConfig()==null)
                ChatRoomEnterHelper.enterRoomById(context,message.getRoom_id(),message.getText_room(),message.getPassword());
            // Closes the notice in all three cases.
            dismiss();
        });
        ignore.setOnClickListener(v -> {
            dismiss();
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // Views are filled after the base show, again on every show, from the same stored message.
        super.show();
        bindMessage();
    }

    @Override
    protected BaseView getBaseView()
    {
        return null;
    }

    @Override
    protected void initViews()
    {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gather_receive_notice, contentContainer);
        ButterKnife.bind(this, view);

    }

    @Override
    protected void initParams()
    {
        config.dialogMode = true;
        // Set as not cancelable; inside this class only ignore and enter room close it.
        config.cancelable = false;
        config.dialogStyle = R.style.AppDialog;
    }

    @Override
    protected void initListeners()
    {

    }


}
