/*
 * Screen for creating an activity: the user types a title and an explanation, picks a start time
 * and a duration through pickers, and taps the release button to submit. onViewClicked fills
 * startTimestamp, durationHours and durationIndex from the pickers. submitActivity checks all four
 * inputs, asks for confirmation, then hands them to the presenter while the HUD shows.
 * createSuccess and showErrorWithStatus both dismiss that HUD, and createSuccess also returns
 * RESULT_OK and closes the screen. The view fields are assigned by
 * ActivityCreateActivity_ViewBinding, and the picker helper and HUD are created in initData.
 */
package com.calvira.salam.view.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.widget.ItemLayout;
import com.calvira.salam.feature.settings.picker.DatePickerHelper;
import com.calvira.salam.model.home.ActivityLogic;
import com.calvira.salam.presenter.home.impl.ActivityPresenterImp;
import com.calvira.salam.presenter.home.interfaces.ActivityContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.salamRoom.utils.KeyboardUtils;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

public class ActivityCreateActivity extends ModelActivity<ActivityLogic, ActivityPresenterImp> implements ActivityContract.View {

    SVProgressHUD progressHud;

    AppCompatEditText etTitle;
    AppCompatEditText etExplain;
    ItemLayout timeStart;
    ItemLayout timeDuration;

    AppCompatButton activityRelease;
    TextView tvCount;

    private DatePickerHelper durationPicker;
    /**
     * Kind of the last chosen duration, passed back so the picker opens on the previous choice.
     */
    private int durationIndex;

    /**
     * Start time in epoch seconds; zero means no start time has been accepted yet.
     */
    private long startTimestamp;
    /**
     * Zero means no duration has been chosen, which submitActivity treats as missing input.
     */
    private int durationHours;

    private void submitActivity() {
        String title = etTitle.getText().toString();
        String explain = etExplain.getText().toString();
        if (title.isEmpty()) {
            ToastUtils.show(this, R.string.edit_activity_title);
            return;
        }

        if (explain.isEmpty()) {
            ToastUtils.show(this, R.string.edit_activity_explain);
            return;
        }

        if (startTimestamp == 0 || durationHours == 0) {
            ToastUtils.show(this, R.string.edit_activity_start_and_duration);
            return;
        }
        DialogUtils.showTipsDialog(ActivityCreateActivity.this, getString(R.string.confirm_create_activity), dialog -> {
            progressHud.show();
            if (presenter != null) {
                // Both times go as decimal strings of epoch seconds, and the end is start plus
                // hours times 3600. A start S with a 2-hour duration sends S and S + 7200.
                presenter.createActivity(title, explain, String.valueOf(startTimestamp), String.valueOf(startTimestamp + durationHours * 3600));
            }
        });

    }

    TextWatcher countWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the explanation length against a fixed 50, so 12 characters display as
            // (12/50).
            tvCount.setText(StringFormatter.formatStringWithLocale("(%d/%d)", s.length(), 50));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_activity_activty;
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder().setTitle(R.string.create_activity).build(this);
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {
        // The release label takes the literal 100 as its format argument.
        activityRelease.setText(getString(R.string.create_activity_completed, "100"));
        activityRelease.setOnClickListener(v -> submitActivity());
        etExplain.addTextChangedListener(countWatcher);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        progressHud = new SVProgressHUD(this);
        durationPicker = new DatePickerHelper(this);
    }


    @Override
    public void showErrorWithStatus(String msg) {
        if (progressHud != null) {
            progressHud.dismissImmediately();
        }
        ToastUtils.show(this, msg);
    }

    @Override
    public void createSuccess() {
        if (progressHud != null) {
            progressHud.dismissImmediately();
        }
        ToastUtils.show(this, R.string.create_activity_success);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaches the watcher before teardown so the edit text no longer references it.
        etExplain.removeTextChangedListener(countWatcher);
        countWatcher = null;
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time_start:
                KeyboardUtils.hideKeyboard(this);
                durationPicker.showDateTimePicker(timeStart.getContent(), date -> {
                    // Seconds between the chosen time and now. A time two hours ahead gives 7200
                    // and passes; one hour ahead gives 3600 and is dropped without a message,
                    // which leaves the previous start and its label untouched.
                    long startEndTime = (date.getTime() - TimeUtils.currentTimeMillis()) / 1000;
                    // only accept a start time more than 115 minutes from now
                    if (startEndTime > 60 * 115) {
                        this.startTimestamp = date.getTime() / 1000;
                        timeStart.setContent(TimeUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                    }
                });
                break;
            case R.id.time_duration:
                durationPicker.showCountPicker(durationIndex, duration -> {
                    durationIndex = duration.getKind();
                    // The picker's value is taken as whole hours, matching the 3600 factor in
                    // submitActivity.
                    durationHours = duration.getValue();
                    timeDuration.setContent(duration.getLabel());
                });

                break;
        }
    }

}
