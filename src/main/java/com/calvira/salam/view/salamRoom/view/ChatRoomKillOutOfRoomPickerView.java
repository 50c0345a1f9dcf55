/*
 * A popup that lets the user pick one of several durations and hands the resulting end time, in
 * seconds, to a TimeSelectListener. Each radio option recomputes endTime from the current clock
 * when it is checked, and confirm passes the stored value on and dismisses. radioGroup is filled
 * by the ButterKnife bind in initViews and must be set before initListeners dereferences it.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.common.wedget.dialog2.PopupConfig;
import com.lormevan.base.base.BaseView;

import com.calvira.salam.common.utils.ToastUtils;

public class ChatRoomKillOutOfRoomPickerView extends MvpPopup {
    RadioGroup radioGroup;
    private TimeSelectListener listener;
    /**
     * The default is five minutes ahead: the clock value divided by 1000, plus 300 seconds.
     */
    private long endTime = TimeUtils.currentTimeMillis()/1000+5*60;
    public ChatRoomKillOutOfRoomPickerView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(2131493381, contentContainer));
    }

    @Override
    protected void initParams() {
        this.config = new PopupConfig();
        this.config.dialogMode=true;
        this.config.dialogStyle= 2131821102;
    }

    @Override
    protected void initListeners() {
        // Each option fixes endTime when it is checked, so time spent before confirming shortens
        // the span. Offsets are computed in int seconds, and the largest, 315,360,000, still fits
        // in an int.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.tb_5min:
                    endTime = TimeUtils.currentTimeMillis()/1000+5*60;
                    break;
                case R.id.tb_1d:
                    endTime = TimeUtils.currentTimeMillis()/1000+3*24*60*60;
                    break;
                case R.id.tb_1m:
                    endTime = TimeUtils.currentTimeMillis()/1000+30*24*60*60;
                    break;
                case R.id.tb_1y:
                    endTime = TimeUtils.currentTimeMillis()/1000+10*365*24*60*60;
                    break;
                case R.id.tb_1day:
                    endTime = TimeUtils.currentTimeMillis()/1000+24*60*60;
                    break;
            }
        });
        // Checking the five-minute option runs the listener above and refreshes endTime from the
        // current clock, but only if that button was not already checked.
        radioGroup.check(R.id.tb_5min);
    }

    /**
     * Any id other than the two buttons returns without dismissing. Without a listener, confirm
     * just dismisses.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                break;
            case R.id.btn_confirm:
                if (endTime<0){
                    ToastUtils.show(context,2131755233);
                    return;
                }
                if (listener!=null)
                    listener.onTimeSelected(endTime);
                break;
            default:
                return;
        }

        dismiss();
    }

    public void setListener(TimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    public interface TimeSelectListener{
        void onTimeSelected(long time);
    }
}
