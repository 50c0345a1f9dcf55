/*
 * Popup with a three-column grid of room tools, built once in initViews from the user's role at
 * that moment. Inside a room, the creator and admins also get the seats tool, while everyone gets
 * room management and gift ranking. Outside a room the grid is empty. A tap passes the tool's type
 * to the room manager's user controller and closes the popup.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calvira.salam.bean.salamRoom.SalamRoomBottomToolsBean;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.salamRoom.adapter.ChatRoomBottomToolsAdapter;
import com.lormevan.base.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间底部功能
 */
public class ChatRoomPlayCentre extends MvpPopup{

    RecyclerView recyclerView;

    ChatRoomBottomToolsAdapter toolsAdapter;

    public ChatRoomPlayCentre(Context context) {
        super(context);
    }


    @Override
    public void show() {
        super.show();


    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initViews() {
        View customView = LayoutInflater.from(context).inflate(2131493409, contentContainer);
        ButterKnife.bind(this,customView);
        // A tap on the root layout, outside a grid item, closes the popup.
        customView.setOnClickListener(v -> dismiss());
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        // The role is checked only here, so a role change while the popup object is kept does not
        // update the grid.
        List<SalamRoomBottomToolsBean> data  = new ArrayList<>();
        // tool types: 1 seats, 2 room management, 8 gift ranking
        if (SalamRoomManager.getInstance().isInRoom()) {
            if (SalamRoomManager.getInstance().isCreator() || SalamRoomManager.getInstance().isAdmin())
                data.add(new SalamRoomBottomToolsBean((byte) 1,context.getString(2131756217),2131231164));
            data.add(new SalamRoomBottomToolsBean((byte) 2,context.getString(2131755559),2131231162));
            data.add(new SalamRoomBottomToolsBean((byte) 8,context.getString(2131755552),2131231161));
        }
        // The adapter is created here, so initListeners depends on initViews running first.
        toolsAdapter = new ChatRoomBottomToolsAdapter(data,true);
        recyclerView.setAdapter(toolsAdapter);
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initListeners() {
        toolsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is looked up by its type byte, not its position, because the seats entry is
            // left out for users without that role.
            SalamRoomBottomToolsBean bean = (SalamRoomBottomToolsBean) adapter.getData().get(position);
            if (bean.getType() == 2) {
                if (SalamRoomManager.getInstance().getUserController() != null) SalamRoomManager.getInstance().getUserController().showMemberList();
            } else if (bean.getType() == 1 ) {
                if (SalamRoomManager.getInstance().getUserController() != null) SalamRoomManager.getInstance().getUserController().onMenuRefresh();
            } else if (bean.getType() == 8) {
                if (SalamRoomManager.getInstance().getUserController() != null) SalamRoomManager.getInstance().getUserController().openGiftRanking();
            }
            // The popup closes after any tap, even when there is no controller or the type is not
            // known.
            dismiss();
        });
    }
}
