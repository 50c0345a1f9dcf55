/*
 * Binds ChatRoom items into recommended-room cards with a rounded avatar, name, report, tag,
 * online count, lock, country image, delete checkbox and badge icons. One RequestManager and one
 * rounded-corner RequestOptions are built in the constructor and shared by all rows. The
 * showCheckbox flag is fixed at construction and decides whether the delete checkbox shows; its
 * clicks go to the item child click listener.
 */
package com.calvira.salam.view.main.adapter_new;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

public class MainRecommendRoomListAdapter extends BaseLoadMoreQuickAdapter<ChatRoom, BaseViewHolder> {

    /**
     * Built once from the constructor's context and reused by every bind.
     */
    private final RequestManager imageLoader;
    /**
     * Corners of 10dp, converted to pixels for the current screen density.
     */
    private final RequestOptions imageTransform;
    private boolean showCheckbox = false;

    public MainRecommendRoomListAdapter(Context context) {
        // Defaults to hiding the delete checkbox.
        this(context, false);
    }

    public MainRecommendRoomListAdapter(Context context, boolean showCheckbox) {
        super(R.layout.item_room_recommend);
        imageLoader = ImageLoader2.getRequestBuilderDefault(context);
        imageTransform = ImageLoader2.getRoundedOptions(ScreenUtils.dpToPx(context, 10.0F));
        this.showCheckbox = showCheckbox;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoom item) {
        // A null item returns before any view is touched, so a recycled row keeps whatever the
        // previous item left in it.
        if(item == null)return;
        // Requests the 150-sized variant of the avatar URL through ImageUrlUtils, then applies the
        // shared rounded corners.
        imageLoader.load(ImageUrlUtils.getSizedUrl(item.getRoom_avatar(), 150)).apply(imageTransform).into((ImageView) helper.getView(R.id.iv_room_image));
        helper.setText(R.id.tv_name, item.getRoom_name())
                .setText(R.id.tv_content, item.getRoom_report())
                .setText(R.id.tv_tag, item.getTag_name());
        // Zero online users hides the count instead of showing "0".
        if(item.getOnline_num() == 0){
            helper.getView(R.id.tv_online_num).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_online_num).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_online_num, String.valueOf(item.getOnline_num()));
        }
        // When the tag is empty, the text set above is cleared and the view hidden. getTag_name()
        // must not be null, since isEmpty() is called on it.
        if(item.getTag_name().isEmpty()){
            helper.setText(R.id.tv_tag,"");
            helper.getView(R.id.tv_tag).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag, item.getTag_name());
        }

        helper.getView(R.id.iv_lock).setVisibility(item.getPassword().isEmpty() ? View.GONE : View.VISIBLE);
        // -1 means nothing parsed. The parse exception is swallowed, so a non-numeric or null
        // country leaves -1.
        int countryCode = -1;
        try {
            countryCode = Integer.parseInt(item.getCountry());
        } catch (Exception e) {

        }
        // A non-numeric country value is loaded as the flag image
        if(item.getCountry().isEmpty() || countryCode != -1){
            // For example, "86" parses and hides the view, and so does an empty string. Text that
            // fails to parse reaches the else branch, and so does a literal "-1", which cannot be
            // told apart from a failed parse.
            helper.getView(R.id.iv_icon).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            imageLoader.load(item.getCountry()).into(((ImageView)helper.getView(R.id.iv_icon)));
        }
        // INVISIBLE rather than GONE keeps the checkbox's space, so cards lay out the same in both
        // modes.
        helper.getView(R.id.cb_delete).setVisibility(
                showCheckbox ? View.VISIBLE : View.INVISIBLE);
        helper.addOnClickListener(R.id.cb_delete);

        // setGone shows each badge when its flag is true and removes it from the layout when
        // false.
        helper.setGone(R.id.iv_is_red_now, item.isRedNow());
        helper.setGone(R.id.iv_is_finger_and_fist, item.isShowFingerAndFist());
        helper.setGone(R.id.iv_is_haset_turntable, item.isHaseTurntable());

        // The family name shows only when non-empty; both null and "" hide it.
        if(!TextUtils.isEmpty(item.getFamily_name())){
            helper.setText(R.id.tv_family_name, item.getFamily_name());
            helper.setGone(R.id.tv_family_name,  true);
        }else{
            helper.setGone(R.id.tv_family_name,  false);
        }
    }
}
