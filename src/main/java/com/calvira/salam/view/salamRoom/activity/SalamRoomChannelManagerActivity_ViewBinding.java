/*
 * Binds the channel manager screen's text and input views into its activity. It also attaches
 * debouncing click listeners to three views (refresh, the mute confirmation and user detail), and
 * each listener forwards to target.onViewClicked, which tells them apart by id. The three click
 * views are kept here so unbind can detach their listeners. unbind clears the activity's fields
 * and these handles, and throws on a second call.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.calvira.salam.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SalamRoomChannelManagerActivity_ViewBinding implements Unbinder
{
    private SalamRoomChannelManagerActivity target;

    /**
     * Handles for the three click-only views; the activity has no fields for them, so these are
     * the only references this binding keeps.
     */
    private View refreshView;

    private View killChannelView;

    private View userDetailView;

    /**
     * Every lookup is required, so a missing id throws and stops binding part-way. The info and
     * time ids come from the R class while the others are written as numbers, but both are looked
     * up the same way.
     */
    public SalamRoomChannelManagerActivity_ViewBinding(final SalamRoomChannelManagerActivity target,View source)
    {
        this.target=target;

        target.info=Utils.findRequiredViewAsType(source,R.id.info,"field 'info'",TextView.class);
        target.channel=Utils.findRequiredViewAsType(source,2131296495,"field 'channel'",AppCompatEditText.class);
        target.uid=Utils.findRequiredViewAsType(source,2131297932,"field 'uid'",AppCompatEditText.class);
        target.userIp=Utils.findRequiredViewAsType(source,2131297965,"field 'userIp'",AppCompatEditText.class);
        target.time=Utils.findRequiredViewAsType(source,R.id.time,"field 'time'",AppCompatEditText.class);
        target.requestInfo=Utils.findRequiredViewAsType(source,2131297438,"field 'requestInfo'",TextView.class);

        // The description names only the method, because this view is bound for its click alone.
        View refresh=Utils.findRequiredView(source,2131297427,"method 'onViewClicked'");

        this.refreshView=refresh;

        // Forwards the click, whose id matches the refresh case in onViewClicked.
        refresh.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });

        View killChannel=Utils.findRequiredView(source,2131297094,"method 'onViewClicked'");

        this.killChannelView=killChannel;

        // Forwards the click, whose id matches the case that opens the confirm dialog.
        killChannel.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });

        View userDetail=Utils.findRequiredView(source,2131297960,"method 'onViewClicked'");

        this.userDetailView=userDetail;

        // Forwards the click, whose id matches the case that reads the uid field.
        userDetail.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * The target is nulled before anything else, so a repeated call hits the guard and throws. The
     * view fields are then nulled on the activity, and each listener is detached so no view keeps
     * the activity reachable.
     */
    @Override
    public void unbind()
    {
        SalamRoomChannelManagerActivity target=this.target;

        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            this.target=null;
            target.info=null;
            target.channel=null;
            target.uid=null;
            target.userIp=null;
            target.time=null;
            target.requestInfo=null;
            this.refreshView.setOnClickListener(null);
            this.refreshView=null;
            this.killChannelView.setOnClickListener(null);
            this.killChannelView=null;
            this.userDetailView.setOnClickListener(null);
            this.userDetailView=null;
        }
    }
}
