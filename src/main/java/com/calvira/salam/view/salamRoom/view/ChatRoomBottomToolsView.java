/*
 * Shows a three-column grid of room tools in a popup that closes on an outside touch or a tap on
 * its root. initViews fills the grid only while SalamRoomManager reports being in a room;
 * otherwise the adapter gets an empty list. A tapped item's byte type selects the action. Most
 * types dismiss the popup after acting, but the dice type returns early so the panel stays open,
 * and it is throttled by lastDiceClickTime. initListeners uses the adapter created in initViews,
 * so initViews has to run first.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.salamRoom.SalamRoomBottomToolsBean;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.feature.room.event.UserSessionInfo;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.salamRoom.activity.SalamRoomMusicListActivity;
import com.calvira.salam.view.salamRoom.adapter.ChatRoomBottomToolsAdapter;
import com.lormevan.base.base.BaseView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomBottomToolsView extends MvpPopup {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private View rootView2;
    ChatRoomBottomToolsAdapter adapter;

    public ChatRoomBottomToolsView(@NonNull Context context) {
        super(context);
    }

    public void measureView(View target) {
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        int widthMeasureSpec1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initViews() {


        // Inflates into contentContainer; rootView2 also serves as the tap-to-dismiss target.
        rootView2 = LayoutInflater.from(context2).inflate(R.layout.room_dialog_bottom_tools, contentContainer);
        ButterKnife.bind(this, rootView2);
        rootView2.setOnClickListener(view -> dismiss());

        recyclerView.setLayoutManager(new GridLayoutManager(context2, 3));
        List<SalamRoomBottomToolsBean> list = new ArrayList<>();

        if (SalamRoomManager.getInstance().isInRoom()) {

            SalamRoomManager.getInstance().getRoomInfo().isShowFingerAndFist();
            // The byte codes 4, 5 and 7 are the values that the switch in initListeners dispatches
            // on.
            list.add(new SalamRoomBottomToolsBean((byte) 4, context2.getString(R.string.dice), R.drawable.room_bottom_dice));
            list.add(new SalamRoomBottomToolsBean((byte) 5, context2.getString(R.string.finger_title), R.drawable.room_bottom_finger));
            list.add(new SalamRoomBottomToolsBean((byte) 7, context2.getString(R.string.music_title), R.drawable.room_bottom_music));

        }

        adapter = new ChatRoomBottomToolsAdapter(list);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initParams() {
        config.backgroundColor = ResourceCompat.getColorCompat(context2, R.color.white_7f);
        // No gravity is set here, unlike the bag dialogs, so the popup's default placement
        // applies.
        config.outsideTouchDismiss = true;
        config.enterAnim = R.anim.popup_scale_enter_anim;
        config.exitAnim = R.anim.popup_scale_exit_anim;
    }

    @Override
    protected void initListeners() {

        // The lambda's adapter parameter shadows the field, so the item is read through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SalamRoomBottomToolsBean salamRoomBottomToolsBean = this.adapter.getItem(position);
            if (salamRoomBottomToolsBean != null) {
                // Cases that go through the user controller do nothing when getUserController() is
                // null, but the popup is still dismissed afterwards.
                switch (salamRoomBottomToolsBean.getType()) {
                    case 1:
                        if (SalamRoomManager.getInstance().getUserController() != null) {
                            SalamRoomManager.getInstance().getUserController().giveGift(null);
                        }
                        break;
                    case 2:
                        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.PK));
                        break;
                    case 3:
                        if (SalamRoomManager.getInstance().getUserController() != null) {
                            SalamRoomManager.getInstance().getUserController().showLuckyBag();
                        }
                        break;
                    case 5:
                        if (SalamRoomManager.getInstance().getUserController() != null) {
                            SalamRoomManager.getInstance().getUserController().startFingerGuessing();
                        }
                        break;
                    case 4:
                        long currentTime = System.currentTimeMillis();
                        // Example: a roll accepted at 10,000 ms sets lastDiceClickTime. A click at
                        // 10,600 gives 600, which is ignored and leaves the time unchanged. A
                        // click at 11,100 gives 1100, which rolls again. The analytics event is
                        // tracked only for accepted clicks.
                        if (currentTime - lastDiceClickTime > 1000) { // 检查是否超过一秒
                            if (SalamRoomManager.getInstance().getUserController() != null) {
                                SalamRoomManager.getInstance().getUserController().rollDice();
                            }
                            lastDiceClickTime = currentTime; // 更新最后点击时间
                            AnalyticsManager.getInstance().trackEvent("SC_Room_Dice_Click", null);
                        }
                        // the dice entry leaves the panel open
                        return;
                    case 6:
                        if (SalamRoomManager.getInstance().getUserController() != null) {
                            SalamRoomManager.getInstance().getUserController().rollDice();
                        }
                        break;

                    case 7:

                        context2.startActivity(new Intent(context2, SalamRoomMusicListActivity.class));


                        break;



                }
            }
            // Reached for every type except 4, including unmatched types and a null item.
            dismiss();
        });
    }

    /**
     * Kept per popup instance and starting at 0, so the first dice click always passes the
     * one-second check.
     */
    private long lastDiceClickTime = 0;
}
