/*
 * Lists game records. Each row loads the player's avatar through a Glide RequestManager made once
 * in the constructor and fills its text through SpanUtils.showGameRecord. Rows are plain
 * RecyclerView holders whose fields are bound with ButterKnife.
 */
package com.calvira.salam.view.salamRoom.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.bean.GameRecord;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.SpanUtils;
import com.wang.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameRecordAdapter extends BaseRecyclerAdapter<GameRecord,GameRecordAdapter.GameRecordHolder> {
    private RequestManager glideRequests;
    /**
     * Read only when a holder is created; when false, every new row's text is colored red.
     */
    private boolean dynamicTextEnabled;
    public GameRecordAdapter(Context context, boolean dynamicTextEnabled) {
        super(context);
        this.dynamicTextEnabled = dynamicTextEnabled;
        glideRequests = ImageLoader2.with(context);
    }

    @Override
    protected void onBindItem(GameRecordHolder gameRecordHolder, int position, GameRecord gameRecord) {
        glideRequests.load(gameRecord.getUser_avatar()).into((gameRecordHolder).avatar);
        SpanUtils.showGameRecord(getContext(),gameRecordHolder.textDynamic,gameRecord);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_game_record, parent, false);
        return new GameRecordHolder(view);
    }


    /**
     * Not static, so it can read the adapter's dynamicTextEnabled and getContext().
     */
    class GameRecordHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.text_dynamic)
        TextView textDynamic;
        public GameRecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The color is set once per holder, not in onBindItem, so it stays for every record
            // the holder later shows.
            if(!dynamicTextEnabled) {
                textDynamic.setTextColor(ResourceCompat.getColorCompat(getContext(), R.color.red));
            }
        }
    }
}
