/*
 * Dialog-style popup for choosing 5 or 10 seats. setSeatNum both shows the popup and checks the
 * matching radio button. Later radio changes update seatNum, and submit reports that value through
 * the listener.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.lormevan.base.base.BaseView;

public class ChatRoomSeatNumSetDialog extends MvpPopup {

    RadioGroup radioGroup;
    TextView cancel;
    TextView submit;
    RadioButton count5;
    RadioButton count10;
    private ResultCallback<Integer> seatNumListener;
    /** 座位数：5 或 10 */
    private int seatNum = 5;

    public ChatRoomSeatNumSetDialog(Context context) {
        super(context);
    }

    /**
     * Shows the popup first, then checks a button. Any value other than 10 maps to 5; for example,
     * 8 selects the 5 button and sets seatNum to 5.
     */
    public void setSeatNum(int seatNum) {
        super.show();
        switch (seatNum) {
            case 5:
            default:
                this.seatNum = 5;
                count5.setChecked(true);
                break;
            case 10:
                this.seatNum = 10;
                count10.setChecked(true);
                break;
        }
    }

    public void setSeatNumListener(ResultCallback<Integer> seatNumListener) {
        this.seatNumListener = seatNumListener;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initViews() {
        View customView = LayoutInflater.from(context).inflate(2131493391, contentContainer);
        ButterKnife.bind(this, customView);
    }

    @Override
    protected void initParams() {
        // Edits the inherited config in place rather than creating a new PopupConfig.
        config.dialogMode = true;
        config.dialogStyle = 2131821102;
    }

    @Override
    protected void initListeners() {
        // Ids other than count5 and count10 leave seatNum unchanged.
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.count10:
                    seatNum = 10;
                    break;
                case R.id.count5:
                    seatNum = 5;
                    break;
            }
        });
        cancel.setOnClickListener(v -> dismiss());
        // Without a listener, submit does nothing and the popup stays open; only cancel closes it
        // then.
        submit.setOnClickListener(v -> {
            if (seatNumListener != null){
                seatNumListener.onResult(this.seatNum);
                dismiss();
            }
        });
    }
}
