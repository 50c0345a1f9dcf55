/*
 * Lets the user edit one piece of room text and hands the trimmed result back to the caller. The
 * "chat_room_info_edit_type" extra picks the mode. Mode 1, also used when the extra is absent,
 * gives a single line capped at 24 characters; mode 2 gives a 100dp tall box with text starting at
 * the top, capped at 100. The current value from "chat_room_info_edit_content" is prefilled, and
 * the right toolbar text calls submitContent, which returns the result under that same key.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

public class SalamRoomInfoEditActivity extends ModelActivity {

    AppCompatEditText infoEdit;
    /**
     * Set by the mode switch and used twice: as the field's hint and as the toast shown when the
     * user submits nothing. It stays 0 for any other type value.
     */
    int hintRes = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        int type = getIntent().getIntExtra("chat_room_info_edit_type", 1);
        String room_info = getIntent().getStringExtra("chat_room_info_edit_content");
        if (room_info != null) infoEdit.setText(room_info);
        switch (type) {
            case 1:
                toolbar.setToolbarTitle(2131755284);
                hintRes = 2131755285;
                infoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
                infoEdit.setMaxLines(1);
                break;
            case 2:
                toolbar.setToolbarTitle(2131755286);
                hintRes = 2131755287;
                infoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                // The box is resized through its existing layout params, which are set back
                // afterwards so the new height takes effect.
                ViewGroup.LayoutParams params = infoEdit.getLayoutParams();
                params.height = ScreenUtils.dpToPx(this, 100);
                infoEdit.setGravity(Gravity.START | Gravity.TOP);
                infoEdit.setLayoutParams(params);
                break;
            default:
                break;
        }
        infoEdit.setHint(hintRes);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return 2131492915;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }


    @Override
    protected CommonToolbar getToolbar() {
        floatEnabled = false;
        return new CommonToolbar.Builder()
                .setTitleTextColor(2131100025)
                .setBackgroundColor(2131099745)
                .setBackButton(2131231467)
                .isDarkTheme(false)
                .showTextRight(2131755970, view -> {
                    submitContent();
                })
                .build(this);
    }

    private void submitContent() {
        // Whitespace is trimmed, so "  Room  " is returned as "Room" and input of only spaces
        // counts as empty.
        String content = infoEdit.getText().toString().trim();
        if (!content.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("chat_room_info_edit_content", content);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // Nothing is returned and the screen stays open; the hint text doubles as the prompt.
            ToastUtils.show(SalamRoomInfoEditActivity.this, hintRes);
        }
    }

}
