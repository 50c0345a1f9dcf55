/*
 * Dialog-style popup for editing the room password. The input starts filled with the current
 * password. Clicks from the cancel and submit buttons arrive through the binding class at
 * onViewClicked. Submit trims the text, refuses an empty value with a toast and keeps the dialog
 * open, and passes the password on only when it differs from the current one. Cancel and an
 * unchanged submit just close the dialog.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.calvira.salam.common.utils.ToastUtils;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.common.wedget.dialog2.PopupConfig;
import com.lormevan.base.base.BaseView;

public class ChatRoomPasswordSetDialog extends MvpPopup {

    AppCompatEditText inputEdit;
    private ResultCallback<String> passwordListener;

    public ChatRoomPasswordSetDialog(Context context) {
        super(context);
    }

    public void setPasswordListener(ResultCallback<String> listener) {
        this.passwordListener = listener;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    /**
     * Both buttons share this handler and tell themselves apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                break;
            case R.id.submit:
                // Trimming means input that is only spaces counts as empty. Leading and trailing
                // spaces are dropped from the password that is passed on.
                final String password = inputEdit.getText().toString().trim();
                if (password.isEmpty()) {
                    ToastUtils.show(context, 2131755147);
                    return;
                }
                if (passwordListener != null) {
                    // The trimmed input is compared with the room info password as stored. The
                    // callback runs only when a listener is set and the value has changed.
                    if (!password.equals(SalamRoomManager.getInstance().getRoomInfo().getPassword())) {
                        passwordListener.onResult(password);
                    }
                }
                break;
        }
        // Every path except the empty-password case reaches this line and closes the dialog.
        dismiss();
    }

    @Override
    protected void initViews() {
        View customView = LayoutInflater.from(context).inflate(2131493385, contentContainer);
        ButterKnife.bind(this, customView);
        // Prefills the input from the room manager's room info at inflation time.
        inputEdit.setText(SalamRoomManager.getInstance().getRoomInfo().getPassword());
    }

    @Override
    protected void initParams() {
        config = new PopupConfig();
        // Shows the popup as a dialog using the style resource given below.
        config.dialogMode = true;
        config.dialogStyle = 2131821102;
    }

    @Override
    protected void initListeners() {

    }
}
