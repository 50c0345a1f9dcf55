/*
 * A dialog popup with three authority choices for a seat member: admin, member or cancel. Callers
 * pass a role and a listener to setAuthInfo, which decides whether the admin entry is visible and
 * then shows the popup. A click dismisses the popup and reports the matching MenuItem2 constant to
 * that listener. setAuthInfo relies on initViews having already looked up authAdminView.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.room.control.MemberRole;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.common.wedget.dialog2.PopupConfig;
import com.lormevan.base.base.BaseView;

public class SeatAuthView extends MvpPopup implements View.OnClickListener {

    /**
     * Held as a field because setAuthInfo changes its visibility each time the popup is shown.
     */
    private TextView authAdminView;
    private AuthListener authListener;

    public SeatAuthView(Context context) {
        super(context);
    }

    /**
     * The admin entry is shown for CREATOR and hidden otherwise. The room check below can only
     * turn it back on, so a user whose id equals the current room's creator sees it even when role
     * is not CREATOR.
     */
    public void setAuthInfo(MemberRole role, AuthListener listener) {
        if (role == MemberRole.CREATOR) {
            authAdminView.setVisibility(View.VISIBLE);
        } else {
            authAdminView.setVisibility(View.GONE);
        }

        if (SalamRoomManager.getInstance() != null
                && SalamRoomManager.getInstance().isInRoom()
                && SalamRoomManager.getInstance().getRoomInfo().getCreater().equals(UserUtils.getUserId())) {
            authAdminView.setVisibility(View.VISIBLE);
        }

        // The listener is stored before show(), so clicks report to the listener from the most
        // recent call.
        this.authListener = listener;
        show();
    }

    @Override
    protected void initViews() {
        View view = LayoutInflater.from(context2).inflate(2131493382, contentContainer);
        authAdminView = (TextView) view.findViewById(R.id.seat_menu2_auth_admin);
        TextView authMemberView = (TextView)  view.findViewById(R.id.seat_menu2_auth_member);
        TextView cancelAuthView = (TextView)  view.findViewById(R.id.seat_menu2_cancel_auth);
        authAdminView.setOnClickListener(this);
        authMemberView.setOnClickListener(this);
        cancelAuthView.setOnClickListener(this);
    }

    @Override
    protected void initParams() {
        config = new PopupConfig();
        config.dialogMode = true;
        config.dialogStyle = 2131821102;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initListeners() {

    }


    @Override
    public void onClick(View v) {
        // Every click dismisses the popup, even with no listener set. The listener then receives
        // the constant for the tapped entry, and nothing for any other id.
        dismiss();

        if (authListener == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.seat_menu2_auth_admin:
                authListener.onAuthSelected(MenuItem2.MEMBER_CONTROL_AUTH_ADMIN);
                break;

            case R.id.seat_menu2_auth_member:
                authListener.onAuthSelected(MenuItem2.MEMBER_CONTROL_AUTH_MEMBER);
                break;

            case R.id.seat_menu2_cancel_auth:
                authListener.onAuthSelected(MenuItem2.MEMBER_CONTROL_AUTH_CANCEL);
                break;

            default:
                break;
        }
    }

    /**
     * Receives MEMBER_CONTROL_AUTH_ADMIN, MEMBER_CONTROL_AUTH_MEMBER or
     * MEMBER_CONTROL_AUTH_CANCEL.
     */
    public interface AuthListener {
        void onAuthSelected(MenuItem2 item);
    }
}
