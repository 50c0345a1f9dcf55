/*
 * Binds the gift dialog's views from its inflated layout into the dialog's package-visible fields
 * and routes clicks on six of them to ChatRoomGiftDialog.onViewClicked. unbind reverses both steps
 * so the dialog no longer refers to the views. The send button is only looked up here; its click
 * listener comes from the dialog's initListeners.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.calvira.salam.common.widget.SpeedRecyclerView;

public class ChatRoomGiftDialog_ViewBinding implements Unbinder {
    /**
     * Each view that gets a listener is kept in its own field so that unbind can detach it later.
     */
    private ChatRoomGiftDialog target;
    private View rechargeView;
    private View memberSelectView;
    private View giftNumView;
    private View weekEnterView;
    private View selectAllMembersView;
    private View selectAllRoomView;

    /**
     * Each required lookup throws with the given description when the id is missing from the
     * layout, so a layout without one of these views fails at bind time rather than at first use.
     */
    public ChatRoomGiftDialog_ViewBinding(ChatRoomGiftDialog target, View view) {
        this.target = target;
        target.myBalance = Utils.findRequiredViewAsType(view, R.id.my_balance, "field 'myBalance'", TextView.class);
        View viewFirst = Utils.findRequiredView(view, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
        target.recharge = Utils.castView(viewFirst, R.id.recharge, "field 'recharge'", TextView.class);
        rechargeView = viewFirst;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been handled, so a quick double tap on recharge does not open the account screen
        // twice.
        viewFirst.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewFirst) {
                target.onViewClicked(viewFirst);
            }
        });
        target.giftRecycler = Utils.findRequiredViewAsType(view, R.id.gift_recycler, "field 'giftRecycler'", SpeedRecyclerView.class);
        View viewSecond = Utils.findRequiredView(view, R.id.member_select, "field 'memberSelect' and method 'onViewClicked'");
        target.memberSelect = Utils.castView(viewSecond, R.id.member_select, "field 'memberSelect'", TextView.class);
        memberSelectView = viewSecond;
        viewSecond.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewSecond) {
                target.onViewClicked(viewSecond);
            }
        });
        View viewFourth = Utils.findRequiredView(view, R.id.gift_num, "field 'giftNum' and method 'onViewClicked'");
        target.giftNum = Utils.castView(viewFourth, R.id.gift_num, "field 'giftNum'", TextView.class);
        giftNumView = viewFourth;
        viewFourth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewFourth) {
                target.onViewClicked(viewFourth);
            }
        });
        target.giftGive = Utils.findRequiredViewAsType(view, R.id.gift_give, "field 'giftGive'", TextView.class);
        target.seatMember = Utils.findRequiredViewAsType(view, R.id.seat_member, "field 'seatMember'", RecyclerView.class);
        target.giftNumSelect = Utils.findRequiredViewAsType(view, R.id.gift_num_select, "field 'giftNumSelect'", RecyclerView.class);
        View viewSix = Utils.findRequiredView(view, R.id.week_enter, "field 'weekEnter' and method 'onViewClicked'");
        target.weekEnter = Utils.castView(viewSix, R.id.week_enter, "field 'weekEnter'", LinearLayout.class);
        weekEnterView = viewSix;
        viewSix.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewSix) {
                target.onViewClicked(viewSix);
            }
        });
        target.weekPerson = Utils.findRequiredViewAsType(view, R.id.week_person, "field 'weekPerson'", RelativeLayout.class);
        target.mSelectSeatLayout = Utils.findRequiredViewAsType(view, R.id.m_select_seat_layout, "field 'mSelectSeatLayout'", LinearLayout.class);
        // These two ids have no field; only their clicks are bound, and onViewClicked tells them
        // apart by view id.
        View viewNinth = Utils.findRequiredView(view, R.id.select_all_members, "method 'onViewClicked'");
        selectAllMembersView = viewNinth;
        viewNinth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewNinth) {
                target.onViewClicked(viewNinth);
            }
        });
        View viewTen = Utils.findRequiredView(view, R.id.select_all_room, "method 'onViewClicked'");
        selectAllRoomView = viewTen;
        viewTen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewTen) {
                target.onViewClicked(viewTen);
            }
        });
    }

    @Override
    public void unbind() {
        ChatRoomGiftDialog target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myBalance = null;
        target.recharge = null;
        target.giftRecycler = null;
        target.memberSelect = null;
        target.giftNum = null;
        target.giftGive = null;
        target.seatMember = null;
        target.giftNumSelect = null;
        target.weekEnter = null;
        target.weekPerson = null;
        target.mSelectSeatLayout = null;

        // Listeners are removed so the views stop calling back into the dialog once it is unbound.
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        memberSelectView.setOnClickListener(null);
        memberSelectView = null;
        giftNumView.setOnClickListener(null);
        giftNumView = null;
        weekEnterView.setOnClickListener(null);
        weekEnterView = null;
        selectAllMembersView.setOnClickListener(null);
        selectAllMembersView = null;
        selectAllRoomView.setOnClickListener(null);
        selectAllRoomView = null;
    }
}
