/*
 * Lists room themes, one row each with a thumbnail, a title, a check mark for the selected theme
 * and a price line. onCreateViewHolder inflates item_room_themes, and RoomThemesHolder binds its
 * views with ButterKnife. onBindItem then loads the thumbnail through the request manager made in
 * the constructor and sets every view from the RoomThemes item. Selection is read from the item
 * itself, so changing the selected theme needs the data updated and the rows bound again.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.RoomThemes;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.StringFormatter;
import com.wang.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;

public class RoomThemesAdapter extends BaseRecyclerAdapter<RoomThemes, RoomThemesAdapter.RoomThemesHolder> {
    private RequestManager imageLoader;

    public RoomThemesAdapter(Context context) {
        super(context);
        // The request builder (a plain placeholder while loading) is built once in the constructor and
        // reused for every row.
        this.imageLoader = ImageLoader2.getRequestBuilderDefault(context);
    }

    @Override
    protected void onBindItem(RoomThemesHolder viewHolder, int position, RoomThemes item) {
        this.imageLoader
                .load(item.getThumb())
                .into(viewHolder.themeThumb);
        viewHolder.name.setText(item.getTitle());

        // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
        // shift between selected and unselected themes.
        if (item.isSelected()) {
            viewHolder.check.setVisibility(View.VISIBLE);
        } else {
            viewHolder.check.setVisibility(View.INVISIBLE);
        }

        // The price text is set on every bind, so a recycled row never keeps a previous theme's
        // price. It stays empty when priceNum is zero or negative. Otherwise it formats the
        // _effective string with the price and the effective time as text.
        String effectiveText = "";
        double priceNum = item.getPriceNum();
        if (priceNum > 0) {
            effectiveText = StringFormatter.formatResourceWithLocale(R.string._effective,
                    new Object[]{item.getPrice(), String.valueOf(item.getEffective_time())});
        }
        viewHolder.price.setText(effectiveText);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_room_themes, parent, false);
        return new RoomThemesHolder(view);
    }

    class RoomThemesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.theme_thumb)
        ImageView themeThumb;
        @BindView(R.id.check)
        ImageView check;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;

        public RoomThemesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
