// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, contrarywind), not served by Maven Central: members the app calls only.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Wheels for the columns set by type (year, month, day, hour, minute, second); the picked time,
 * kept within the range, goes to OnTimeSelectListener.onTimeSelect.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar selected;

    public TimePickerView(PickerOptions options) {
        super(options);
        selected = Calendar.getInstance();
        if (options.date != null) {
            selected.setTimeInMillis(options.date.getTimeInMillis());
        }
        clamp(selected);
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        // Only the year wheel follows the range; the other wheels span their full values and
        // returnData clamps the result, whereas the library narrows month, day and time wheels at
        // the range's edges.
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (i < options.type.length && options.type[i]) {
                int value = selected.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                pickers[i] = addWheel(ranges[i][0], ranges[i][1], value, options.cyclic && i > 0, options.labels[i]);
            }
        }
        NumberPicker.OnValueChangeListener fixDays = (p, o, n) -> updateDays();
        if (pickers[0] != null) {
            pickers[0].setOnValueChangedListener(fixDays);
        }
        if (pickers[1] != null) {
            pickers[1].setOnValueChangedListener(fixDays);
        }
        updateDays();
    }

    private void updateDays() {
        if (pickers[2] == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0] != null ? pickers[0].getValue() : selected.get(Calendar.YEAR),
                (pickers[1] != null ? pickers[1].getValue() : selected.get(Calendar.MONTH) + 1) - 1, 1);
        pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void clamp(Calendar c) {
        if (mPickerOptions.startDate != null && c.before(mPickerOptions.startDate)) {
            c.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && c.after(mPickerOptions.endDate)) {
            c.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
    }

    @Override
    protected void returnData(View v) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(selected.getTimeInMillis());
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null) {
                c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            } else if (i >= 3) {
                c.set(FIELDS[i], 0);
            }
        }
        if (pickers[2] == null) {
            c.set(Calendar.DAY_OF_MONTH, Math.min(selected.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clamp(c);
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), v);
        }
    }
}
