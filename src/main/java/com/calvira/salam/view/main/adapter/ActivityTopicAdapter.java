/*
 * Shows topic cards, each with a title, a cover image and a horizontal strip of up to four room
 * avatars. The strip is driven by a nested RoomAvatarAdapter. Because the inner class is not
 * static, it reads the outer adapter's Glide manager and 5dp rounded options directly, so both
 * adapters share one manager. A new inner adapter is made on every bind, and it forwards its item
 * clicks to the outer adapter's listener.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.calvira.salam.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.home.ActivityTopicBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.lormevan.base.widget.RatioImageView;

import java.util.List;

public class ActivityTopicAdapter extends BaseQuickAdapter<ActivityTopicBean, BaseViewHolder> {
    private Context context;
    private RequestManager glideManager;
    private RequestOptions requestOptions;

    public ActivityTopicAdapter(Context context) {
        super(2131493137);
        this.context = context;
        this.glideManager = com.calvira.salam.common.utils.ImageLoader2.getRequestBuilder(context);
        // The 5dp radius is converted to pixels once and reused for every avatar thumbnail.
        this.requestOptions = ImageLoader2.getRoundedOptions(ScreenUtils.dpToPx(context, 5.0f));
    }

    @Override
    protected void convert(final BaseViewHolder helper, ActivityTopicBean item) {
        helper.setText(R.id.title, item.getTitle());
        // Requests the cover at width 720 and caches the source data on disk but skips the memory
        // cache; the same drawable is shown while loading and on error.
        this.glideManager.load(ImageUrlUtils.getResizedUrl(item.getAvatar(), 720)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true).placeholder(2131231676).error(2131231676)).into((RatioImageView) helper.getView(2131297774));
        // Each topic has its own avatar list, so a recycled row gets a fresh adapter that replaces
        // the one from its previous topic.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new RoomAvatarAdapter(item.getRoomAvatar());
        RecyclerView recyclerView = (RecyclerView) helper.getView(2131297508);
        // Orientation 0 is horizontal, and false keeps the order unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        recyclerView.setAdapter(adapter);
        // Checked at bind time, so a listener set after a row is bound only reaches rows bound
        // afterwards.
        if (getOnItemClickListener() != null) {
            // A click on any avatar counts as a click on the whole topic item
            adapter.setOnItemClickListener((clickedAdapter, view, position) -> getOnItemClickListener().onItemClick(ActivityTopicAdapter.this, helper.itemView, helper.getAdapterPosition()));
        }
    }

    private class RoomAvatarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        RoomAvatarAdapter(List<String> data) {
            super(2131493138, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each avatar is requested as a 150 thumbnail with the shared rounded options.
            glideManager.load(ImageUrlUtils.getThumbnailUrl(item, 150)).apply(requestOptions).into((ImageView) helper.getView(com.calvira.salam.R.id.image));
        }

        @Override
        public int getItemCount() {
            // Caps the strip at four cells: a list of 7 avatars shows 4, while a list of 3 falls
            // through and shows 3.
            if (getData().size() > 4) {
                return 4;
            }
            return super.getItemCount();
        }
    }
}
