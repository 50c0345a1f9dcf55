/*
 * A centered, cancelable dialog that lists MenuItem2 entries in a RecyclerView. A tapped entry is
 * forwarded to a MemberClickListener and the dialog then dismisses itself. Callers fill the list
 * with setMembers and may store a seat index with setSelectedIndex. That index and selectedMember
 * are passed unchanged to the listener, together with the tapped position and item. The close
 * button is wired but hidden, and its bottom margin is set to the navigation bar height.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.SalamRoomMember;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.view.common.wedget.dialog2.BasePopup;
import com.calvira.salam.view.common.wedget.dialog2.PopupConfig;
import com.calvira.salam.view.salamRoom.adapter.TextItemAdapter;

import java.util.Arrays;
import java.util.List;

public class SeatMemberListView extends BasePopup implements View.OnClickListener {
    private RecyclerView memberList;

    private TextItemAdapter memberAdapter;
    private MemberClickListener itemListener;
    /**
     * Holds -1 until setSelectedIndex is called, and is passed as-is to the listener.
     */
    private int selectedIndex = -1;
    private SalamRoomMember selectedMember;

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }


    public interface MemberClickListener {
        void onItemClick(int index, MenuItem2 item, SalamRoomMember member, int selectedIndex);
    }

    public void setItemListener(MemberClickListener listener) {
        this.itemListener = listener;
    }

    public SeatMemberListView(Context context) {
        super(context);
        // The config is replaced before setupViews runs, and the base build steps inside it come
        // after this.
        config = new PopupConfig();
        config.dialogMode = true;
        config.cancelable = true;
        config.gravity = Gravity.CENTER;
        setupViews(context);
    }

    private void setupViews(Context context) {
        updateCancelable();
        createView();
        createAnimations();
        onViewReady();

        View view = LayoutInflater.from(context).inflate(2131493284, contentContainer);
        memberList = (RecyclerView) view.findViewById(R.id.member_list);
        TextView closeMenuView = (TextView) view.findViewById(R.id.close_seat_menu);
        closeMenuView.setVisibility(View.GONE);
        closeMenuView.setOnClickListener(this);

        memberAdapter = new TextItemAdapter(context);
        memberList.setLayoutManager(new LinearLayoutManager(context));
        memberList.addItemDecoration(new ColorDividerDecoration(context, 2131100074, 2, 1));
        memberList.setAdapter(memberAdapter);
        // position is the adapter position and data is the tapped MenuItem2. A tap with no
        // listener set still dismisses the popup.
        memberAdapter.setOnItemClickListener((parent, view1, position, data) -> {
            if (itemListener != null) {
                itemListener.onItemClick(position, data, selectedMember, selectedIndex);
            }

            dismiss();
        });

        // The cast requires the close button's parent to be a LinearLayout. Setting the margin to
        // the navigation bar height lifts the button above that bar.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) closeMenuView.getLayoutParams();
        lp.bottomMargin = ScreenUtils.getNavigationBarHeight(context);
        closeMenuView.setLayoutParams(lp);
    }

    /**
     * Arrays.asList wraps the varargs array in a fixed-size list, and no arguments gives an empty
     * list. notifyDataSetChanged then redraws every row.
     */
    public void setMembers(MenuItem2... menus) {
        List<MenuItem2> data = Arrays.asList(menus);
        memberAdapter.setData(data);
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_seat_menu) {
            dismiss();
        }
    }
}
