/*
 * Binds home page sections, each with a title, a "more" button and a horizontal list of chat room
 * tiles. For every bound section it sets a horizontal layout manager, adds the divider decoration
 * once and attaches a new ChatRoomSquareAdapter filled with the section's rooms. A tile click
 * records an analytics event chosen by the section type, then enters the clicked room.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.home.HomeAttentionBean;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;

import java.util.List;

public class HomeAttentionAdapter extends BaseQuickAdapter<HomeAttentionBean,BaseViewHolder> {
    private ColorDividerDecoration decoration;
    private Context context;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions, List<Object> payloads) {
        super.onBindViewHolder(holder, positions, payloads);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAttentionBean item) {
        // The click handler below reads this field when a tile is tapped, so it uses the context
        // of the most recently bound section.
        context = helper.itemView.getContext();
        helper.addOnClickListener(R.id.more);
        helper.setText(R.id.title,item.getTitleRes());
        RecyclerView recyclerView=helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        // The count check keeps rebinds of a recycled section from stacking decorations.
        if (recyclerView.getItemDecorationCount()==0)
            recyclerView.addItemDecoration(decoration);
        // A fresh adapter on each bind replaces whatever the recycled section's list showed
        // before.
        ChatRoomSquareAdapter adapter = new ChatRoomSquareAdapter(context);
        adapter.setData(item.getChatRoomList());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapterView, view, position, o) -> {
            // Types 2 to 5 each log their own event name. Any other type logs nothing but still
            // enters the room.
            switch (item.getType()){
                case 2:
                    AnalyticsManager.getInstance().trackRoomEvent("SC_Home_My_Recently_Room_List_Click",o,position);
                    break;
                case 3:
                    AnalyticsManager.getInstance().trackRoomEvent("SC_Home_My_Attention_Room_List_Click",o,position);
                    break;
                case 4:
                    AnalyticsManager.getInstance().trackRoomEvent("SC_Homey_My_Joined_Room_List_Click",o,position);
                    break;
                case 5:
                    AnalyticsManager.getInstance().trackRoomEvent("SC_Home_My_Family_Room_List_Click",o,position);
                    break;
            }
            // Entering the room uses the room's id, its text_room value and its password, in that
            // order.
            ChatRoomEnterHelper.enterRoomById(context,o.getRoom_id(),o.getText_room(),o.getPassword());
        });
    }

    /**
     * The constructor is protected, so only subclasses or classes in this package can create the
     * adapter. The layout id passed up is 0.
     */
    protected HomeAttentionAdapter() {
        super(0);
    }


}
