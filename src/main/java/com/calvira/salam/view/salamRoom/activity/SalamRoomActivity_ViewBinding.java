/*
 * Binds the room screen's views into a SalamRoomActivity. The constructor looks up each view in
 * the source hierarchy by resource id, casts it to the type of the matching activity field and
 * stores it there. Clickable views also get a debouncing listener that forwards the click to
 * target.onViewClicked, and each of them is kept in a field of this object. unbind clears the
 * activity's fields, detaches every listener, and throws if it is called a second time.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.common.widget.KeyboardFrameLayout;
import com.calvira.salam.common.widget.MarqueeTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.wang.ksbk.baseprojectlib.UI.HexagonImageView;
import com.wang.ksbk.baseprojectlib.UI.ShapeImageView;
import com.youth.banner.Banner;

public class SalamRoomActivity_ViewBinding implements Unbinder
{
    /**
     * The activity whose fields are filled in; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private SalamRoomActivity target;

    /**
     * This field and the View fields below each hold a view that was given a click listener. They
     * exist only so unbind can remove that listener; views bound without a listener need no handle
     * here.
     */
    private View avatarView;

    private View contributionView;

    private View hotView;

    private View musicView;

    private View fingerLayoutView;

    private View redPacketView;

    private View inputFrameView;

    private View emojiView;

    private View sendMsgView;

    private View bottomMuteView;

    private View toolsView;

    private View turntableView;

    /**
     * The four extraClickView fields hold views bound for clicks alone, with no matching field on
     * the activity, so these handles are the only references this binding keeps to them.
     */
    private View extraClickView1;

    private View extraClickView2;

    private View extraClickView3;

    private View extraClickView4;

    /**
     * Every lookup is required: if an id is missing from source, the call throws with the quoted
     * description in its message. The constructor then stops part-way, and the activity is left
     * with only the fields bound before that point.
     */
    public SalamRoomActivity_ViewBinding(final SalamRoomActivity target,View source)
    {
        this.target=target;

        // findRequiredViewAsType finds and casts in one call; a view of the wrong class fails with
        // an error that names the field from the description string.
        target.viewChatRoomTop=Utils.findRequiredViewAsType(source,2131298005,"field 'viewChatRoomTop'",ConstraintLayout.class);

        // A view that is both a field and a click target is found once as a plain View and then
        // cast separately. The same instance becomes the field value, carries the listener and is
        // the handle unbind uses later, so the description names both the field and the method.
        View avatar=Utils.findRequiredView(source,2131296509,"field 'salamRoomAvatar' and method 'onViewClicked'");

        target.salamRoomAvatar=Utils.castView(avatar,2131296509,"field 'salamRoomAvatar'",ShapeImageView.class);

        // Kept only so unbind can remove this view's click listener.
        this.avatarView=avatar;

        // DebouncingOnClickListener drops clicks that arrive before its re-enable has been posted
        // back to the main thread, so a fast double tap reaches onViewClicked once.
        avatar.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                // Every click target in this binding routes to this same onViewClicked, which has
                // to tell them apart by the clicked view's id.
                target.onViewClicked(clicked);
            }
        });

        // Display-only views are bound without listeners, so they need no handle field and unbind
        // only has to null them on the activity.
        target.salamRoomMute=Utils.findRequiredViewAsType(source,2131296536,"field 'salamRoomMute'",ShapeImageView.class);
        target.salamRoomTitle=Utils.findRequiredViewAsType(source,2131296556,"field 'salamRoomTitle'",AppCompatTextView.class);
        target.salamRoomAttention=Utils.findRequiredViewAsType(source,2131296504,"field 'salamRoomAttention'",AppCompatTextView.class);
        target.salamRoomId=Utils.findRequiredViewAsType(source,2131296526,"field 'salamRoomId'",AppCompatTextView.class);
        target.salamRoomLv=Utils.findRequiredViewAsType(source,2131296532,"field 'salamRoomLv'",AppCompatTextView.class);
        target.salamRoomFamily=Utils.findRequiredViewAsType(source,2131296521,"field 'salamRoomFamily'",HexagonImageView.class);
        target.salamRoomBgImg=Utils.findRequiredViewAsType(source,2131296510,"field 'salamRoomBgImg'",ImageView.class);

        View contribution=Utils.findRequiredView(source,2131296511,"field 'tvContribution' and method 'onViewClicked'");

        target.tvContribution=Utils.castView(contribution,2131296511,"field 'tvContribution'",TextView.class);
        this.contributionView=contribution;

        contribution.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });

        // The online list gets only its view here; its layout manager and adapter must be set by
        // the activity before it shows anything.
        target.salamRoomOnlineRecycler=Utils.findRequiredViewAsType(source,2131296542,"field 'salamRoomOnlineRecycler'",RecyclerView.class);

        View hot=Utils.findRequiredView(source,2131296543,"field 'salamRoomHot' and method 'onViewClicked'");

        target.salamRoomHot=Utils.castView(hot,2131296543,"field 'salamRoomHot'",TextView.class);
        this.hotView=hot;

        hot.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });

        // The views from here to the music button are display-only, like the earlier group.
        target.salamRoomParent=Utils.findRequiredViewAsType(source,2131296544,"field 'salamRoomParent'",FrameLayout.class);
        target.messagesList=Utils.findRequiredViewAsType(source,2131296534,"field 'messagesList'",MessagesList.class);
        target.messageUnRead=Utils.findRequiredViewAsType(source,2131297218,"field 'messageUnRead'",TextView.class);
        target.messageInput=Utils.findRequiredViewAsType(source,2131296533,"field 'messageInput'",MessageInput.class);
        target.salamRoomSeatRecycler=Utils.findRequiredViewAsType(source,2131296551,"field 'salamRoomSeatRecycler'",RecyclerView.class);
        target.tvFamily=Utils.findRequiredViewAsType(source,2131297816,"field 'tvFamily'",MarqueeTextView.class);

        View music=Utils.findRequiredView(source,2131296535,"field 'musicIv' and method 'onViewClicked'");

        target.musicIv=Utils.castView(music,2131296535,"field 'musicIv'",ImageView.class);
        this.musicView=music;

        music.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });

        target.activitiesBanner=Utils.findRequiredViewAsType(source,2131296337,"field 'activitiesBanner'",Banner.class);
        target.broadcastLayout=Utils.findRequiredViewAsType(source,2131296444,"field 'broadcastLayout'",LinearLayout.class);

        View fingerLayout=Utils.findRequiredView(source,2131297037,"field 'mFingerIconLayout' and method 'onViewClicked'");

        target.mFingerIconLayout=Utils.castView(fingerLayout,2131297037,"field 'mFingerIconLayout'",RelativeLayout.class);
        this.fingerLayoutView=fingerLayout;

        fingerLayout.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });

        target.mTvFingerMsg=Utils.findRequiredViewAsType(source,2131297827,"field 'mTvFingerMsg'",TextView.class);

        View redPacket=Utils.findRequiredView(source,2131296548,"field 'mRedPacketLayout' and method 'onViewClicked'");

        target.mRedPacketLayout=Utils.castView(redPacket,2131296548,"field 'mRedPacketLayout'",RelativeLayout.class);
        this.redPacketView=redPacket;

        redPacket.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });

        target.mTvReadPacketNum=Utils.findRequiredViewAsType(source,2131297867,"field 'mTvReadPacketNum'",TextView.class);
        target.mTvReadPacketTime=Utils.findRequiredViewAsType(source,2131297868,"field 'mTvReadPacketTime'",TextView.class);

        // The input frame must be a KeyboardFrameLayout in the layout, or the cast fails. It is
        // also a click target, so taps on the frame itself reach onViewClicked.
        View inputFrame=Utils.findRequiredView(source,2131296528,"field 'salamRoomInputFrame' and method 'onViewClicked'");

        target.salamRoomInputFrame=Utils.castView(inputFrame,2131296528,"field 'salamRoomInputFrame'",KeyboardFrameLayout.class);
        this.inputFrameView=inputFrame;

        inputFrame.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });

        View emoji=Utils.findRequiredView(source,2131296513,"field 'salamRoomEm' and method 'onViewClicked'");

        target.salamRoomEm=Utils.castView(emoji,2131296513,"field 'salamRoomEm'",ImageView.class);
        this.emojiView=emoji;

        emoji.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });

        View sendMsg=Utils.findRequiredView(source,2131296518,"field 'salamRoomSendMsg' and method 'onViewClicked'");

        target.salamRoomSendMsg=Utils.castView(sendMsg,2131296518,"field 'salamRoomSendMsg'",TextView.class);
        this.sendMsgView=sendMsg;

        sendMsg.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });

        View bottomMute=Utils.findRequiredView(source,2131296516,"field 'salamRoomBottomMute' and method 'onViewClicked'");

        target.salamRoomBottomMute=Utils.castView(bottomMute,2131296516,"field 'salamRoomBottomMute'",ImageView.class);
        this.bottomMuteView=bottomMute;

        bottomMute.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });

        View tools=Utils.findRequiredView(source,2131296515,"field 'mImageTools' and method 'onViewClicked'");

        target.mImageTools=Utils.castView(tools,2131296515,"field 'mImageTools'",ImageView.class);
        this.toolsView=tools;

        tools.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });

        // These effect and dispatcher containers are bound without listeners; the activity fills
        // them at run time.
        target.effectLayout=Utils.findRequiredViewAsType(source,2131296726,"field 'effectLayout'",LinearLayout.class);
        target.effectSvga=Utils.findRequiredViewAsType(source,2131296728,"field 'effectSvga'",SVGAImageView.class);
        target.giftDispatcherLayout=Utils.findRequiredViewAsType(source,2131296850,"field 'giftDispatcherLayout'",LinearLayout.class);
        target.enterDispatcherLayout=Utils.findRequiredViewAsType(source,2131296738,"field 'enterDispatcherLayout'",LinearLayout.class);
        target.effectOfSeat=Utils.findRequiredViewAsType(source,2131296727,"field 'effectOfSeat'",FrameLayout.class);

        View turntable=Utils.findRequiredView(source,2131297045,"field 'turntableImage' and method 'onViewClicked'");

        target.turntableImage=Utils.castView(turntable,2131297045,"field 'turntableImage'",ImageView.class);
        this.turntableView=turntable;

        turntable.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });

        // Bound for clicks only: the description names just the method, and nothing is stored on
        // the activity for this id.
        View extraClick1=Utils.findRequiredView(source,2131297772,"method 'onViewClicked'");
        this.extraClickView1=extraClick1;

        extraClick1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });

        // Same click-only pattern as the view above, with its own handle so unbind can detach it.
        View extraClick2=Utils.findRequiredView(source,2131296514,"method 'onViewClicked'");
        this.extraClickView2=extraClick2;

        extraClick2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });

        View extraClick3=Utils.findRequiredView(source,2131297773,"method 'onViewClicked'");
        this.extraClickView3=extraClick3;

        extraClick3.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });

        View extraClick4=Utils.findRequiredView(source,2131296517,"method 'onViewClicked'");
        this.extraClickView4=extraClick4;

        extraClick4.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Reverses the constructor. It nulls its own target first, then every view field it set on the
     * activity, then detaches each click listener and drops its handle. After it returns, activity
     * code that reads these fields sees null.
     */
    @Override
    public void unbind()
    {
        SalamRoomActivity target=this.target;

        // A null target means unbind already ran, so a second call throws instead of quietly doing
        // nothing.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            // Cleared before the field resets, so the guard above trips on any later call even if
            // a reset below fails.
            this.target=null;
            target.viewChatRoomTop=null;
            target.salamRoomAvatar=null;
            target.salamRoomMute=null;
            target.salamRoomTitle=null;
            target.salamRoomAttention=null;
            target.salamRoomId=null;
            target.salamRoomLv=null;
            target.salamRoomFamily=null;
            target.salamRoomBgImg=null;
            target.tvContribution=null;
            target.salamRoomOnlineRecycler=null;
            target.salamRoomHot=null;
            target.salamRoomParent=null;
            target.messagesList=null;
            target.messageUnRead=null;
            target.messageInput=null;
            target.salamRoomSeatRecycler=null;
            target.tvFamily=null;
            target.musicIv=null;
            target.activitiesBanner=null;
            target.broadcastLayout=null;
            target.mFingerIconLayout=null;
            target.mTvFingerMsg=null;
            target.mRedPacketLayout=null;
            target.mTvReadPacketNum=null;
            target.mTvReadPacketTime=null;
            target.salamRoomInputFrame=null;
            target.salamRoomEm=null;
            target.salamRoomSendMsg=null;
            target.salamRoomBottomMute=null;
            target.mImageTools=null;
            target.effectLayout=null;
            target.effectSvga=null;
            target.giftDispatcherLayout=null;
            target.enterDispatcherLayout=null;
            target.effectOfSeat=null;
            target.turntableImage=null;
            // The anonymous listeners capture the activity. Removing them stops any of these views
            // that outlives the binding from keeping the activity reachable through its listener.
            this.avatarView.setOnClickListener(null);
            this.avatarView=null;
            this.contributionView.setOnClickListener(null);
            this.contributionView=null;
            this.hotView.setOnClickListener(null);
            this.hotView=null;
            this.musicView.setOnClickListener(null);
            this.musicView=null;
            this.fingerLayoutView.setOnClickListener(null);
            this.fingerLayoutView=null;
            this.redPacketView.setOnClickListener(null);
            this.redPacketView=null;
            this.inputFrameView.setOnClickListener(null);
            this.inputFrameView=null;
            this.emojiView.setOnClickListener(null);
            this.emojiView=null;
            this.sendMsgView.setOnClickListener(null);
            this.sendMsgView=null;
            this.bottomMuteView.setOnClickListener(null);
            this.bottomMuteView=null;
            this.toolsView.setOnClickListener(null);
            this.toolsView=null;
            this.turntableView.setOnClickListener(null);
            this.turntableView=null;
            // The click-only views are detached the same way, even though the activity has no
            // field for them.
            this.extraClickView1.setOnClickListener(null);
            this.extraClickView1=null;
            this.extraClickView2.setOnClickListener(null);
            this.extraClickView2=null;
            this.extraClickView3.setOnClickListener(null);
            this.extraClickView3=null;
            this.extraClickView4.setOnClickListener(null);
            this.extraClickView4=null;
        }
    }
}
