/*
 * Builds the rows for a marquee of country rankings. The MarqueeAdapter base calls createView once
 * per CountryMarqueeRankBean, and each call inflates a fresh row, sets the rank name and fills up
 * to three round avatars from the bean's list. The inflater and the Glide RequestManager are made
 * once in the constructor from the same Context, and every row shares them.
 */
package com.calvira.salam.view.main.wedget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestManager;

import com.calvira.salam.R;
import com.calvira.salam.bean.discovery.CountryMarqueeRankBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.widget.marqueen.MarqueeAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class CountryMarqueeRankAdapter extends MarqueeAdapter<ConstraintLayout, CountryMarqueeRankBean> {
    private LayoutInflater inflater;
    private RequestManager imageLoader;

    public CountryMarqueeRankAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader2.with(context);
    }

    @Override
    protected ConstraintLayout createView(CountryMarqueeRankBean item) {
        // No root is passed, so the row comes back detached and the XML root's layout parameters
        // are not applied.
        ConstraintLayout view = (ConstraintLayout) inflater.inflate(R.layout.item_country_rank, null);
        ((TextView) view.findViewById(R.id.countryRankName)).setText(item.getRank_name());
        CircleImageView firstAvatar = view.findViewById(R.id.rankAvatar1);
        CircleImageView secondAvatar = view.findViewById(R.id.rankAvatar2);
        CircleImageView thirdAvatar = view.findViewById(R.id.rankAvatar3);

        // Avatars are filled in list order and only as far as the list reaches. A list of two
        // shows the first two, and the third keeps the visibility set in item_country_rank. A null
        // or empty list leaves all three untouched.
        if (item.getList() != null && item.getList().size() > 0) {
            firstAvatar.setVisibility(View.VISIBLE);
            imageLoader.load(ImageUrlUtils.getImageUrl(item.getList().get(0))).into(firstAvatar);
            if (item.getList().size() > 1) {
                secondAvatar.setVisibility(View.VISIBLE);
                imageLoader.load(ImageUrlUtils.getImageUrl(item.getList().get(1))).into(secondAvatar);
                if (item.getList().size() > 2) {
                    thirdAvatar.setVisibility(View.VISIBLE);
                    imageLoader.load(ImageUrlUtils.getImageUrl(item.getList().get(2))).into(thirdAvatar);
                }
            }
        }
        return view;
    }

}
