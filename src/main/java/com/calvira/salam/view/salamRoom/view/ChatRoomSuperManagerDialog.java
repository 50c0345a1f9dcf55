/*
 * A dialog that lists menu actions in a RecyclerView; the list holds only ROOM_CLOSURE. A tap
 * passes the chosen MenuItem2 to onSelectListener, when one is set, and then closes the dialog.
 * The inner adapter renders each item's text into the item layout.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.lormevan.base.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomSuperManagerDialog extends MvpPopup {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private ChatRoomSuperManagerAdater adapter;

    /**
     * Public, and also set through setOnSelectListener; while null, a tap only closes the dialog.
     */
    public ResultCallback<MenuItem2> onSelectListener;

    public ChatRoomSuperManagerDialog(Context context) {
        super(context);
    }

    @Override
    protected BaseView getBaseView()
    {
        // Returns null; this dialog shows no presenter results.
        return null;
    }

    @Override
    protected void initViews()
    {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_room_gathr_bottom_sheet, contentContainer);
        ButterKnife.bind(this, view);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // Draws a colored divider between rows.
        recycler.addItemDecoration(new ColorDividerDecoration(context,R.color.color_divider_37,2,2));
        List<MenuItem2> items = new ArrayList<>();

        // The only entry offered, so the list always has one row.
        items.add(MenuItem2.ROOM_CLOSURE);
        adapter = new ChatRoomSuperManagerAdater(items);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // The item is read from the adapter at the tapped position, so it matches the row
            // shown.
            MenuItem2 item = (MenuItem2) adapter1.getItem(position);
            if (onSelectListener != null)
            {
                onSelectListener.onResult(item);
            }
            // Closes the dialog even when no listener is set.
            dismiss();
        });
    }

    @Override
    protected void initParams()
    {
        // Shown as a dialog with the AppDialog style, not as a bottom sheet.
        config.dialogMode = true;
        config.dialogStyle = R.style.AppDialog;
    }

    @Override
    protected void initListeners()
    {

    }

    public void setOnSelectListener(ResultCallback<MenuItem2> onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Binds each MenuItem2 to item_gather_menu, putting getText() into tv_name.
     */
    public class ChatRoomSuperManagerAdater extends BaseQuickAdapter<MenuItem2, BaseViewHolder>{
        public ChatRoomSuperManagerAdater( List<MenuItem2> data) {
            super(R.layout.item_gather_menu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuItem2 item) {
            helper.setText(R.id.tv_name,item.getText());
        }
    }
}
