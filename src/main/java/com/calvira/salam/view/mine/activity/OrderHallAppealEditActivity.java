/*
 * Collects the appeal explanation and hands it back to the caller. A TextWatcher keeps a counter
 * label in the form "(n/200)" while the user types. The toolbar's right-hand text action calls
 * submitExplain. It returns the text as the "explain" extra with RESULT_OK and finishes, and the
 * detail screen reads that result under request code 4354.
 */
package com.calvira.salam.view.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

public class OrderHallAppealEditActivity extends ModelActivity {

    AppCompatEditText etExplain;
    TextView tvCount;
    TextWatcher countWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs after each edit. For example, 15 typed characters give "(15/200)".
            tvCount.setText(StringFormatter.formatStringWithLocale("(%d/%d)", s.length(), 200));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // 4354 is the request code the detail screen waits for
    public static void start(Activity context) {
        context.startActivityForResult(new Intent(context, OrderHallAppealEditActivity.class), 4354);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sets the starting label "(0/200)" before any text change fires the watcher.
        tvCount.setText(StringFormatter.formatStringWithLocale("(%d/%d)", 0, 200));
    }

    @Override
    protected CommonToolbar getToolbar() {
        // The right-hand text action submits through submitExplain.
        return new CommonToolbar.Builder().setTitle(2131755780).showTextRight(2131756149, view -> submitExplain()).build(this);
    }

    @Override
    protected int getLayoutId() {
        return 2131492966;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initView() {
        etExplain.addTextChangedListener(countWatcher);
    }

    @Override
    protected void onDestroy() {
        // The watcher is removed from the field before it is nulled, so no late callback reaches a
        // null reference.
        etExplain.removeTextChangedListener(countWatcher);
        countWatcher = null;
        super.onDestroy();
    }

    private void submitExplain() {
        String explain = etExplain.getText().toString();
        // Empty text keeps the screen open with a toast. Whitespace-only text is not empty, so it
        // is sent.
        if (explain.isEmpty()) {
            ToastUtils.showToast(this, 2131755417);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("explain", explain);
        // The "explain" key must match the one read in the detail screen's onActivityResult.
        setResult(RESULT_OK, intent);
        finish();
    }

}
