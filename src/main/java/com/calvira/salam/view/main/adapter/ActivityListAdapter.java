/*
 * Fills one activity row per ActivityBean in a load-more list: avatar, room number, title, content
 * and a count. After that, a status-dependent action button and time label are set. convert
 * branches on getStatus() into three cases: hot-started, processing, or any other value. Each case
 * picks the button text, a leading drawable for the time label and a colour, and that colour is
 * applied once after the branch. Taps on the action button reach callers through the quick
 * adapter's child-click listener, not through a listener set here.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import com.calvira.salam.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.home.ActivityBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityListAdapter extends BaseLoadMoreQuickAdapter<ActivityBean, BaseViewHolder> {
    private Context context;
    private RequestManager glideManager;

    public ActivityListAdapter(Context context) {
        // Layout resource the base adapter inflates for every row.
        super(2131493136);
        this.context = context;
        // One Glide request manager built from the context and reused for each row's avatar load.
        this.glideManager = ImageLoader2.getRequestBuilder(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean item) {
        this.glideManager.load(item.getRoom_avatar()).into((CircleImageView) helper.getView(2131297490));
        // Prefixed label, e.g. room number 1024 gives "ID:1024".
        helper.setText(2131297506, "ID:" + item.getRoom_number());
        helper.setText(R.id.title, item.getTitle());
        helper.setText(2131296623, item.getContent());
        helper.setText(2131297885, String.valueOf(item.getNumber()));
        // The action button, time label and button colour depend on the activity status
        int buttonColor;
        if (item.getStatus() == ActivityBean.HAS_HOT_STARTED) {
            // Set to VISIBLE explicitly because a recycled row may have been hidden (GONE)
            // by the last branch.
            helper.getView(2131297643).setVisibility(View.VISIBLE);
            boolean followed = item.Is_follow();
            // Registers the button with the adapter's child-click callback; what happens on tap is
            // decided by whoever listens there.
            helper.addOnClickListener(2131297643);
            // The button text shows the follow state: one string resource when followed, the other
            // when not.
            helper.setText(2131297643, followed ? 2131756155 : 2131756153);
            SpanUtils.setCompoundDrawable((TextView) helper.getView(2131297884), 2131231491, 0);
            // The start time is turned into a time-left label by TimeUtils.
            helper.setText(2131297884, TimeUtils.formatTimeLeft(item.getStart_time()));
            buttonColor = 2131100015;
        } else if (item.getStatus() == ActivityBean.PROCESSING) {
            helper.getView(2131297643).setVisibility(View.VISIBLE);
            helper.addOnClickListener(2131297643);
            helper.setText(2131297643, 2131755608);
            SpanUtils.setCompoundDrawable((TextView) helper.getView(2131297884), 2131231544, 0);
            // The online count is inserted into a format string resource.
            helper.setText(2131297884, this.context.getString(2131755062, item.getOnline_number()));
            buttonColor = 2131100013;
        } else {
            // Registered even though the button is hidden below, so every branch leaves the
            // child-click registration in place.
            helper.addOnClickListener(2131297643);
            helper.setText(2131297643, 2131755064);
            SpanUtils.setCompoundDrawable((TextView) helper.getView(2131297884), 2131231491, 0);
            helper.setText(2131297884, 2131755064);
            helper.getView(2131297643).setVisibility(View.GONE);
            buttonColor = 2131100017;
        }
        // Every branch assigns buttonColor, and Java's definite-assignment check makes any new
        // branch do the same before this single call.
        helper.setTextColor(2131297643, ResourceCompat.getColorCompat(this.context, buttonColor));
    }
}
