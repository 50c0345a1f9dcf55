/*
 * Diagnostic screen for the room's voice channel. On opening and on the refresh click, it shows
 * the room manager's channel-state dump in info. A confirmed action mutes the remote audio of each
 * online seat, and a third click opens the user detail screen for the uid typed in. Clicks arrive
 * through onViewClicked, which the screen's view binding attaches.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

/**
 * 台管理
 */
public class SalamRoomChannelManagerActivity extends ModelActivity
{
    TextView info;

    AppCompatEditText channel;

    AppCompatEditText uid;

    AppCompatEditText userIp;

    AppCompatEditText time;

    TextView requestInfo;

    @Override
    protected int getLayoutId()
    {
        return 2131492913;
    }

    @Override
    protected void initData(Bundle bundle)
    {
        info.setText(SalamRoomManager.getInstance().dumpChannelState());
    }

    @Override
    protected void initView() { }

    @Override
    protected BaseView getBaseView()
    {
        return null;
    }

    @Override
    protected CommonToolbar getToolbar()
    {
        this.floatEnabled=false;

        return new CommonToolbar.Builder()
                .setTitle("Channel Manager")
                .build(this);
    }

    /**
     * Each seat id is parsed as an integer uid. An id that fails to parse, or an engine call that
     * throws, is skipped by the empty catch, so one bad id does not stop the rest from being
     * muted.
     */
    private void muteAllRemoteAudio()
    {
        for(String id:SalamRoomManager.getInstance().getOnlineSeatIds())
        {
            try
            {
                SalamRoomManager.getInstance().getRtcEngine().muteRemoteAudioStream(Integer.valueOf(id),true);
            }
            catch(Exception e) { }
        }
    }

    public void onViewClicked(View view)
    {
        switch(view.getId())
        {
            default:
                break;
            case 2131297094:
                // Muting runs only from the dialog's confirm callback, never directly on the
                // click.
                DialogUtils.showConfirmDialog(this,"Whether to kill out of channel?",v->{
                    muteAllRemoteAudio();
                });
                break;
            case 2131297427:
                // Re-reads the dump, so the text reflects the channel state at the moment of the
                // click.
                info.setText(SalamRoomManager.getInstance().dumpChannelState());
                break;
            case 2131297960:
                // Empty input does nothing; any other text, including spaces, is passed on exactly
                // as typed.
                String uuid=uid.getEditableText().toString();

                if(!TextUtils.isEmpty(uuid))
                {
                    UserDetailActivity.start(this,uuid);
                }
                break;
        };
    }
}
