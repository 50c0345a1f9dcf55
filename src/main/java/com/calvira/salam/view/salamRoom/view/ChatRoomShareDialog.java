/*
 * A bottom popup that offers share channels and, when hosted by the room screen, room gathering
 * actions. A tap on a share button becomes a channel number for the caller's ShareChannelListener,
 * then the popup closes. The gather buttons check the user's seat, role and VIP status through
 * SalamRoomManager, UserUtils and VipUtils before they open ChatRoomGatherEditDialog or a
 * broadcast input dialog. A broadcast goes out through the presenter, and this popup, as the
 * contract view, shows the presenter's success or error as a toast. setListener has to be called
 * before a share tap, or the tap is ignored.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvira.salam.R;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.model.chatRoom.ChatRoomGatherEditLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomGatherPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomGatherEditContract;
import com.calvira.salam.room.control.MemberRole;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.common.wedget.dialog.DialogConfirmNormal;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;
import com.lormevan.base.base.BaseView;
import com.calvira.salam.common.utils.ToastUtils;

public class ChatRoomShareDialog extends MvpPopup<ChatRoomGatherEditLogic, ChatRoomGatherPresenterImp> implements ChatRoomGatherEditContract.View {

    @BindView(R.id.share_defalut)
    LinearLayout shareDefalut;

    @BindView(R.id.share_facebook)
    TextView shareFaceBook;

    @BindView(R.id.share_whatsapp)
    TextView shareWhatsapp;


    @BindView(R.id.gather_member)
    TextView gatherMember;
    @BindView(R.id.gather_fans)
    TextView gatherFans;
    @BindView(R.id.gather_broadcast)
    TextView gatherBroadcast;
    @BindView(R.id.room_gather)
    LinearLayout roomGather;

    /**
     * Receives the chosen channel number; while null, share taps do nothing and the popup stays
     * open.
     */
    private ShareChannelListener listener;

    public ChatRoomShareDialog(Context context) {
        super(context);
        keepPresenter=true;
    }

    @Override
    protected BaseView getBaseView()
    {
        // The popup itself is the contract view, so the presenter's results arrive in
        // gatherSuccess and showErrorWithStatus below.
        return this;
    }

    /**
     * Maps the tapped share button to a channel number: facebook 0, whatsapp 1, qq 2, other 3. A
     * tap on share_remote matches no case, so nothing is sent and the popup just closes.
     */
    @OnClick({R.id.share_facebook, R.id.share_whatsapp, R.id.share_other, R.id.share_remote, R.id.share_qq})
    public void onViewClicked(View view) {
        // With no listener the method returns before dismiss, so the popup stays on screen.
        if (listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.share_facebook:
                listener.onChannelSelected(0);
                break;
            case R.id.share_whatsapp:
                listener.onChannelSelected(1);
                break;
            case R.id.share_qq:
                listener.onChannelSelected(2);
                break;
            case R.id.share_other:
                listener.onChannelSelected(3);
                break;

        }
        // Reached after every tap that got past the listener check, including share_remote.
        dismiss();
    }

    @Override
    protected void initViews() {
        // The layout is inflated into the base popup's contentContainer, and ButterKnife then
        // fills the @BindView fields; before this bind those fields are null.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_room_share_bottom_sheet, contentContainer);
        ButterKnife.bind(this, view);
        // Gather actions are set up only when the popup's context is SalamRoomActivity; in any
        // other screen the whole gather row is hidden.
        if(context instanceof SalamRoomActivity)
            setupGatherButtons();
        else
            roomGather.setVisibility(View.GONE);
    }

    private void setupGatherButtons() {
        // With no manager or no room config, the gather buttons keep their layout visibility and
        // get no click handlers.
        if(SalamRoomManager.getInstance()==null||SalamRoomManager.getInstance().getChatRoomConfig()==null)
            return;
        // only the creator and admins may gather room members
        if(SalamRoomManager.getInstance().isCreator()||SalamRoomManager.getInstance().getChatRoomConfig().getRole() == MemberRole.ADMIN) {
            gatherMember.setVisibility(View.VISIBLE);
            // Member gathering also needs the user to hold a seat; if so, this popup closes and
            // ChatRoomGatherEditDialog opens with argument 2.
            gatherMember.setOnClickListener(v -> {
                if(!SalamRoomManager.getInstance().isSeat(UserUtils.getUserId())){
                    ToastUtils.showToast(context,R.string.chatroom_gather_tip_seat);
                    return;
                }
                dismiss();
                new ChatRoomGatherEditDialog(context,2).show();
            });
        }else
            gatherMember.setVisibility(View.GONE);
        // Fans gathering is offered to every role but still needs a seat; it passes 1 to
        // ChatRoomGatherEditDialog.
        gatherFans.setOnClickListener(v -> {
            if(!SalamRoomManager.getInstance().isSeat(UserUtils.getUserId())){
                ToastUtils.showToast(context,R.string.chatroom_gather_tip_seat);
                return;
            }
            dismiss();
            new ChatRoomGatherEditDialog(context,1).show();
        });
        gatherBroadcast.setOnClickListener(v -> {
            // VIP is checked before the seat, so a non-VIP user without a seat sees only the VIP
            // toast.
            if(!VipUtils.isVip()){
                ToastUtils.showToast(context,R.string.error_special_vip_tip_only);
                return;
            }
            if(!SalamRoomManager.getInstance().isSeat(UserUtils.getUserId())){
                ToastUtils.showToast(context,R.string.chatroom_gather_tip_seat);
                return;
            }
            // The input layout is inflated fresh on each tap, so a broadcast dialog never shows
            // text typed in an earlier one.
            View view = View.inflate(context, R.layout.layout_chatroom_gather_broadcast_edit, null);


            AppCompatEditText inputEdit = view.findViewById(R.id.input_edit);

            DialogConfirmNormal.Builder builder = new DialogConfirmNormal.Builder();
            builder.setContentView(view);
            builder.setCancelVisible(true);
            builder.setBackgroundRes(R.drawable.border_only30dp_harf_shallow);
            builder.setConfirmButton(context.getString(R.string.chatroom_gather_broadcast_send,"100"),contentView->{
                // Input is trimmed first; an empty or whitespace-only message shows a toast and
                // sends nothing.
                String temp = inputEdit.getText().toString().trim();
                if(temp.isEmpty()){
                    ToastUtils.showToast(context,R.string.chatroom_gather_tip_broadcast);
                    return;
                }
                // Sends only when a presenter exists and the manager reports being in a room;
                // otherwise the confirm tap silently does nothing.
                if(presenter!=null&& SalamRoomManager.getInstance().isInRoom())
                    presenter.sendBroadcast(SalamRoomManager.getInstance().getRoomId(), temp);

            });

            builder.build(context).show();

        });


    }

    @Override
    protected void initParams() {
        // Sets the popup's background color from a color resource, resolved through
        // ResourceCompat.
        config.backgroundColor = ResourceCompat.getColorCompat(context, R.color.color_transform_30);
    }

    @Override
    protected void initListeners() {

    }


    public void setListener(ShareChannelListener listener) {
        this.listener = listener;
    }

    public interface ShareChannelListener {
        void onChannelSelected(int channel);
    }

    @Override
    public void showErrorWithStatus(String error) {
        // Shown with the application context rather than this popup's context.
        ToastUtils.showToast(BaseApplication.getInstance(),error);
    }

    @Override
    public void gatherSuccess() {
        // Called by the presenter after a gather succeeds; shows a fixed success message.
        ToastUtils.showToast(context,R.string.chatroom_my_intimate_edit_success);
    }
}
