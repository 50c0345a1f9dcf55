/*
 * Lets the user type a gather message, submits it through the presenter and announces success in
 * the room. The constructor stores the gather type, then sets the title, the submit label and the
 * button clicks. Submit rejects empty input, then calls presenter.gather with the type, the
 * current room id and the text. The presenter reports back through gatherSuccess, which toasts,
 * posts a room text message while the user is still in the room and dismisses, or through
 * showErrorWithStatus, which only toasts.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.model.chatRoom.ChatRoomGatherEditLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomGatherPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomGatherEditContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.salamRoom.utils.RoomMessages;
import com.lormevan.base.base.BaseView;

import com.calvira.salam.common.utils.ToastUtils;

public class ChatRoomGatherEditDialog extends MvpPopup<ChatRoomGatherEditLogic, ChatRoomGatherPresenterImp> implements ChatRoomGatherEditContract.View {
    private int gatherType;
    TextView title;
    AppCompatEditText inputEdit;
    TextView cancel;
    TextView submit;

    @Override
    protected BaseView getBaseView() {
        // The dialog itself is the BaseView, since it implements the contract's view callbacks.
        return this;
    }

    @Override
    protected void initViews() {
        // Inflating into contentContainer attaches the layout there, so ButterKnife binds title,
        // inputEdit, cancel and submit from the container.
        View view = LayoutInflater.from(context2).inflate(R.layout.view_chat_room_gather_dialog, contentContainer);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initParams() {
        config.dialogMode = true;
        config.dialogStyle = R.style.Dialog_WC_Centered;
    }

    @Override
    protected void initListeners() {
    }

    /**
     * gatherType is set before setupTitle() because that method branches on it. setupTitle()
     * also uses title and submit, which only initViews binds, so initViews must already have run
     * inside super(context).
     */
    public ChatRoomGatherEditDialog(Context context, int gatherType) {
        super(context);
        this.gatherType = gatherType;
        setupTitle();
    }

    private void setupTitle() {
        // Type 2 takes the broadcast branch and any other value takes the member branch; for
        // example, type 1 with seat position 4 gives the member title followed by "(4)". Both
        // branches fill the submit label with the same "100" argument.
        if (gatherType == 2) {
            title.setText(context2.getString(R.string.room_title_gather_broadcast)
                    + StringFormatter.formatStringWithLocale("(%d)", SalamRoomManager.getInstance().getRoomInfo().getMember_number()));
            submit.setText(StringFormatter.formatResourceWithLocale(R.string.room_gather_gold, "100"));
        } else {
            title.setText(context2.getString(R.string.room_title_gather_member)
                    + StringFormatter.formatStringWithLocale("(%d)", SalamRoomManager.getInstance().getSeatPosition()));
            submit.setText(StringFormatter.formatResourceWithLocale(R.string.room_gather_gold, "100"));
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> submitGather());
    }

    private void submitGather() {
        /**
         * 获取输入内容，
         * 发送消息
         */
        String inputText = inputEdit.getText().toString();
        // Only a zero-length string is rejected, so text made only of spaces is still sent.
        if (inputText.isEmpty()) {
            ToastUtils.showToast(context2, R.string.pls_input_context);
            return;
        }
        if (SalamRoomManager.getInstance() == null || SalamRoomManager.getInstance().getChatRoomConfig() == null)
            return;
        // Without a presenter the tap does nothing and gives no feedback.
        if (presenter != null) {
            presenter.gather(gatherType, SalamRoomManager.getInstance().getRoomId(), inputText);
        }
    }

    @Override
    public void gatherSuccess() {
        ToastUtils.showToast(context2, R.string.room_gather_success);
        // If the user has left the room, no message is sent, but the dialog still closes.
        if (SalamRoomManager.getInstance().isInRoom()) {
            // Type 2 posts the broadcast gather text and any other type posts the public one, each
            // filled with the current user name.
            if (gatherType == 2)
                SalamRoomManager.getInstance().sendMessage(RoomMessages.textJson(StringFormatter.formatResourceWithLocale(R.string.room_broadcast_gather_message, UserUtils.getUserName())));
            else
                SalamRoomManager.getInstance().sendMessage(RoomMessages.textJson(StringFormatter.formatResourceWithLocale(R.string.room_public_gather_message, UserUtils.getUserName())));

        }
        dismiss();
    }

    @Override
    public void showErrorWithStatus(String status) {
        ToastUtils.showToast(context2, status);
    }
}
