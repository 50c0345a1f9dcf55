/*
 * Binds a chat message that carries an activity's details: the title, the content, the follower
 * count, and either a follow button with the start time or an ended label. Tapping follow toggles
 * the follow flag and count on the bean itself and updates the views at once. It then hands the
 * views and the bean to the FollowClickListener held in the payload. Tapping the content area
 * opens ActivityListActivity. When the message has no activity detail, none of the row's views are
 * changed.
 */
package com.calvira.salam.view.salamRoom.adapter.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvira.salam.R;
import com.calvira.salam.bean.home.ActivityBean;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.view.main.activity.ActivityListActivity;
import com.stfalcon.chatkit.messages.MessageHolders;

public class ChatRoomCustomActivityDetailMessageViewHolder extends MessageHolders.BaseIncomingMessageViewHolder<SalamRoomMessage> {

    private TextView titleView;
    private TextView contentView;
    private TextView numberView;
    private TextView followView;
    private TextView timeView;
    private LinearLayout containerView;

    /**
     * Given to the constructor as the payload; onBind reads its listener field, which may be null,
     * on each follow tap.
     */
    public static class FollowListenerHolder {
        public FollowClickListener listener;
    }

    /**
     * Instantiates a new activity detail message view holder.
     *
     * @param itemView        The view of message item.
     * @param payload         The holder of the follow click listener.
     */
    public ChatRoomCustomActivityDetailMessageViewHolder(final View itemView, Object payload) {
        super(itemView, payload);
        titleView = itemView.findViewById(R.id.title);
        contentView = itemView.findViewById(R.id.content);
        numberView = itemView.findViewById(R.id.user_number);
        followView = itemView.findViewById(R.id.follow_tv);
        timeView = itemView.findViewById(R.id.activity_time);
        containerView = itemView.findViewById(R.id.layout_content);
    }

    /**
     * Receives the follow and count views together with the activity after the local toggle has
     * already been applied.
     */
    public interface FollowClickListener {
        public void onFollowClick(TextView followView, TextView numberView, ActivityBean activity);
    }

    @Override
    public void onBind(SalamRoomMessage message) {
        super.onBind(message);
        final ActivityBean activityDetail = message.getActivityDetail();
        // The payload must be a FollowListenerHolder or null; any other type makes this cast
        // throw.
        final FollowListenerHolder listenerHolder = (FollowListenerHolder) this.payload;
        if (activityDetail != null) {
            titleView.setText(activityDetail.getTitle());
            contentView.setText(activityDetail.getContent());
            numberView.setText(String.valueOf(activityDetail.getNumber()));

            // Only status 1 offers following and shows the start time; every other status hides
            // the button and shows the activity_end text.
            if (activityDetail.getStatus() == 1) {
                followView.setVisibility(View.VISIBLE);
                timeView.setText(TimeUtils.formatTimeAgo(String.valueOf(activityDetail.getStart_time())));
                followView.setText(!activityDetail.Is_follow() ? R.string.follow_activity : R.string.un_follow_activity);
                followView.setOnClickListener(view -> {
                    // The bean is changed in place, so binding the same message again shows the
                    // new state. For example, if the activity is unfollowed with count 5, a tap
                    // sets the flag to 1 and shows 6. A second tap sets the flag to 2 and shows 5
                    // again.
                    if (!activityDetail.Is_follow()) {
                        activityDetail.setIs_follow(1);
                        activityDetail.setNumber(activityDetail.getNumber()+1);
                        followView.setText(R.string.un_follow_activity);
                    } else {
                        activityDetail.setIs_follow(2);
                        activityDetail.setNumber(activityDetail.getNumber()-1);
                        followView.setText(R.string.follow_activity);
                    }
                    numberView.setText(String.valueOf(activityDetail.getNumber()));
                    if (listenerHolder != null && listenerHolder.listener != null) {
                        listenerHolder.listener.onFollowClick(followView, numberView, activityDetail);
                    }
                });
            } else {
                followView.setVisibility(View.GONE);
                timeView.setText(R.string.activity_end);
            }

            // If the row's layout has no content layout, no click handler is set and tapping does
            // not open the list.
            if (containerView != null) {
                containerView.setOnClickListener(view -> {
                    Context context = containerView.getContext();
                    Intent intent = new Intent(context, ActivityListActivity.class);
                    context.startActivity(intent);
                });
            }
        }
    }
}
