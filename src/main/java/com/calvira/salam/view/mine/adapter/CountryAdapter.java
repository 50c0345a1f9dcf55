/*
 * Lists countries with a name, a flag image and an optional area code label. BaseRecyclerAdapter
 * inflates rows in onCreateViewHolder and fills them in onBindItem, which writes the area code
 * only while showAreaCode is set.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import butterknife.ButterKnife;

import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.wang.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;

public class CountryAdapter extends BaseRecyclerAdapter<CountryBean, CountryAdapter.CountryHolder> {

    private RequestManager imageLoader;
    /**
     * Off by default. Set it before rows are bound, since setShowAreaCode does not refresh rows
     * itself.
     */
    private boolean showAreaCode = false;

    public CountryAdapter(Context context) {
        super(context);
        imageLoader = ImageLoader2.getRequestBuilder(context);
    }

    @Override
    protected void onBindItem(CountryHolder helper, int position, CountryBean item) {
        helper.title.setText(item.getName());
        // When on, an area code of 44 shows as "+44"; when off, the area view is not written at
        // all.
        if (showAreaCode)
            helper.area.setText("+" + item.getArea_code());
        imageLoader.load(item.getCountryFlag())
                .into(helper.flag);
    }

    public void setShowAreaCode(boolean showAreaCode) {
        this.showAreaCode = showAreaCode;
    }

    public class CountryHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView area;
        ImageView flag;

        public CountryHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind assigns title, area and flag through
            // CountryAdapter$CountryHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(2131493174, parent, false);
        return new CountryHolder(v);
    }
}
