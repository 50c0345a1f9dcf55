/*
 * Bottom dialog with radio buttons for a dice count of 1, 3 or 5. On submit it passes the chosen
 * count to a callback set by the caller. selectCount opens it with a preset, and any value other
 * than 1, 3 or 5 falls back to 1. The radio group listener keeps selectedCount in step with the
 * checked button.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.lormevan.base.base.BaseView;

public class ChatRoomDiceCountSetDialog extends MvpPopup {
    RadioGroup radioGroup;

    TextView cancel;
    TextView submit;
    RadioButton count1;
    RadioButton count3;
    RadioButton count5;

    private ResultCallback<Integer> callback;
    /**
     * Value delivered on submit; it starts at 1, matching the fallback in selectCount.
     */
    private int selectedCount = 1;

    public ChatRoomDiceCountSetDialog(Context context) {
        super(context);
    }

    /**
     * Shows the dialog, then checks the matching button; for example, 2 selects 1. Checking a
     * button also fires the radio group listener set in initListeners, which stores the same
     * value.
     */
    public void selectCount(int count) {
        super.show();
        switch (count) {
            case 1:
                selectedCount = 1;
                count1.setChecked(true);
                break;
            case 3:
                selectedCount = 3;
                count3.setChecked(true);
                break;
            case 5:
                selectedCount = 5;
                count5.setChecked(true);
                break;
            default:
                selectedCount = 1;
                count1.setChecked(true);
        }
    }

    public void setCallback(ResultCallback<Integer> callback) {
        this.callback = callback;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, LayoutInflater.from(context2).inflate(R.layout.dialog_set_count_live_dice, contentContainer));
    }

    @Override
    protected void initParams() {
        // Shown in dialog mode with the bottom in/out animation style.
        this.config.dialogMode = true;
        this.config.dialogStyle = R.style.BottomInOutAnimation;
    }

    @Override
    protected void initListeners() {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.count_1:
                    selectedCount = 1;
                    break;
                case R.id.count_3:
                    selectedCount = 3;
                    break;
                case R.id.count_5:
                    selectedCount = 5;
                    break;
            }
        });
        cancel.setOnClickListener(l -> dismiss());
        submit.setOnClickListener(l -> {
            // With no callback set, submit does nothing and the dialog stays open; cancel always
            // closes it.
            if (callback != null) {
                callback.onResult(selectedCount);
                dismiss();
            }
        });
    }
}
