/*
 * Binds broadcast messages: sender avatar, nickname with a badge chosen by sex, message content
 * and a relative timestamp. Each row is then styled by VIP tier. VipUtils derives two things from
 * the item's vip value and vip time. It gives an icon URL, which controls the badge image, and a
 * level, which picks the background and the text colours. Colours are resolved against the
 * application instance, not a row or activity context.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.discovery.BroadcastBean;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;
import com.calvira.salam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BroadcastAdapter extends BaseLoadMoreQuickAdapter<BroadcastBean, BaseViewHolder> {
    private RequestManager glideManager;

    public BroadcastAdapter(Context context) {
        super(2131493143);
        this.glideManager = ImageLoader2.getRequestBuilderDefault(context, 2131231356);
    }

    @Override
    protected void convert(BaseViewHolder helper, BroadcastBean item) {
        this.glideManager.load(item.getUser_avatar()).into((CircleImageView) helper.getView(2131297947));
        helper.setText(2131297282, item.getNickname());
        // Attaches a right-hand badge to the nickname view based on the sender's sex.
        UserUtils.setRightBadge((TextView) helper.getView(2131297282), item.getSex());
        helper.setText(2131296443, item.getContent());
        helper.setText(2131296659, TimeUtils.formatTimeAgo(item.getCreate_time()));
        // Avatar taps are reported through the adapter's child-click callback.
        helper.addOnClickListener(2131297947);
        String vipIcon = VipUtils.getVipIcon(item.getVip(), item.getVip_time());
        // TextUtils.isEmpty is true for both null and "", so either value hides the badge image.
        if (TextUtils.isEmpty(vipIcon)) {
            helper.getView(2131298012).setVisibility(View.GONE);
        } else {
            helper.getView(2131298012).setVisibility(View.VISIBLE);
            // The icon is loaded only when shown, so rows without one make no image request.
            this.glideManager.load(vipIcon).into((ImageView) helper.getView(2131298012));
        }
        int vipLevel = VipUtils.getVipLevel(item.getVip(), item.getVip_time());
        // These defaults cover level 2 and below. Level 6 or higher gets white content text but
        // keeps the default background and time colour, since only cases 3 to 5 change them.
        int background = 2131230908;
        int textColor = 2131100037;
        int timeColor = 2131100029;
        // Levels above 2 use white text; levels 3 to 5 also have their own background and name colour
        if (vipLevel > 2) {
            textColor = R.color.white;
            switch (vipLevel) {
                case 3:
                    background = 2131230909;
                    timeColor = 2131100018;
                    break;
                case 4:
                    background = 2131230910;
                    timeColor = 2131100019;
                    break;
                case 5:
                    background = 2131230911;
                    timeColor = 2131100020;
                    break;
            }
        }
        helper.setTextColor(2131296443, ResourceCompat.getColorCompat(BaseApplication.getInstance(), textColor));
        // The tier colour tints both the time and the nickname, while the message content uses
        // textColor.
        helper.setTextColor(2131296659, ResourceCompat.getColorCompat(BaseApplication.getInstance(), timeColor));
        helper.setTextColor(2131297282, ResourceCompat.getColorCompat(BaseApplication.getInstance(), timeColor));
        // The tier background is applied to a container view, not to the item root.
        helper.setBackgroundRes(2131297456, background);
    }
}
