/*
 * Shows a popup list of room messages and opens a ChatRoomFingerDialog for the row the user picks.
 * initViews inflates the layout, binds the recycler view and title, and wires the adapter.
 * setFingerList then shows the popup and fills the list, so the adapter from initViews must exist
 * before it is called. Picking a row hands that message's user and game data to the new dialog and
 * dismisses this one.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.g.a.util.FastClickChecker;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.salamRoom.adapter.ChatRoomPkListItemAdapter;
import com.lormevan.base.base.BaseView;

import java.util.List;

public class ChatRoomFingerListDialog extends MvpPopup {
    RecyclerView recyclerView;
    TextView mTvTitle;
    ChatRoomPkListItemAdapter adapter;

    public ChatRoomFingerListDialog(Context context) {
        super(context);
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initViews() {
        // With a non-null root, inflate attaches the layout to contentContainer and returns
        // contentContainer, so the binding and the dismiss-on-tap listener below both apply to the
        // container.
        View view = LayoutInflater.from(context2).inflate(R.layout.chat_room_finger_list_layout, contentContainer);
        ButterKnife.bind(this, view);
        view.setOnClickListener(v -> dismiss());
        adapter = new ChatRoomPkListItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context2));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ColorDividerDecoration(context2, R.color.sal_chat_items_gray, 1, 1));
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.check || FastClickChecker.isFastClick()) {
                SalamRoomMessage item = (SalamRoomMessage) adapter.getData().get(position);
                ChatRoomFingerDialog fingerDialog = new ChatRoomFingerDialog(context2);
                fingerDialog.bindGameInfo(item.getUser(), item.getFinger_guessing());
                dismiss();
            }
        });
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initListeners() {

    }

    public void setFingerList(List<SalamRoomMessage> list) {
        super.show();
        adapter.setNewData(list);
        // The count is read from the adapter after setNewData, so a list of three messages puts 3
        // into the title format.
        mTvTitle.setText(String.format(context2.getString(R.string.room_finger_list_title), adapter.getItemCount()));
    }
}
