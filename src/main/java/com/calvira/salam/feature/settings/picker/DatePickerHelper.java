/*
 * Builds and shows pickers from the pickerview library for a birth date, a date-time, one of three
 * counts and a sex choice, each handing the chosen value to a ResultCallback. The public show
 * methods work out the preselection and range, then either call one of the two private date-picker
 * builders or configure an OptionsPickerBuilder inline. All four pickers share the same text
 * sizes, colours, blank labels and outside-tap cancel, so a style change has to be repeated in
 * each place.
 */
package com.calvira.salam.feature.settings.picker;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import com.calvira.salam.bean.Sex;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePickerHelper {

    /**
     * Passed to every picker builder; the colour lookups use the application instance instead.
     */
    private Context context;

    /**
     * Receives the picked value; T is a String, Date, PickerItem or Sex depending on which show
     * method is called.
     */
    public interface ResultCallback<T> {
        void onPicked(T result);
    }

    public DatePickerHelper(Context context) {
        this.context = context;
    }

    /**
     * Builds, but does not show, a picker with only the year, month and day columns, preselected
     * on selectedDate and limited to startDate through endDate. The cancel text is a single space,
     * so that button shows no word, and the empty labels leave the columns without unit suffixes.
     */
    private TimePickerView createDatePicker(Calendar selectedDate, Calendar startDate, Calendar endDate, OnTimeSelectListener callback) {
        TimePickerBuilder builder = new TimePickerBuilder(context, callback);
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setCancelText(" ");
        builder.setSubmitText(UserUtils.getStringById(2131756166));
        builder.setContentTextSize(16);
        builder.setTitleSize(16);
        builder.setTitleText("");
        builder.setOutSideCancelable(true);
        builder.isCyclic(false);
        builder.setTitleColor(ResourceCompat.getColorCompat(BaseApplication.getInstance(), 2131100037));
        builder.setSubmitColor(ResourceCompat.getColorCompat(BaseApplication.getInstance(), 2131100037));
        builder.setCancelColor(ResourceCompat.getColorCompat(BaseApplication.getInstance(), 2131100029));
        builder.setTitleBgColor(-1);
        builder.setBgColor(-657931);
        builder.setDate(selectedDate);
        builder.setRangDate(startDate, endDate);
        builder.setLabel("", "", "", "", "", "");
        builder.isCenterLabel(false);
        builder.isDialog(false);
        return builder.build();
    }

    /**
     * Same picker as createDatePicker, except that the six flags choose which of the year, month,
     * day, hour, minute and second columns appear, in the order of the setType array.
     */
    private TimePickerView createDatePickerWithFlags(Calendar selectedDate, Calendar startDate, Calendar endDate, boolean showYear, boolean showMonth, boolean showDay, boolean showHour, boolean showMinute, boolean showSecond, OnTimeSelectListener callback) {
        TimePickerBuilder builder = new TimePickerBuilder(context, callback);
        builder.setType(new boolean[]{showYear, showMonth, showDay, showHour, showMinute, showSecond});
        builder.setCancelText(" ");
        builder.setSubmitText(UserUtils.getStringById(2131756166));
        builder.setContentTextSize(16);
        builder.setTitleSize(16);
        builder.setTitleText("");
        builder.setOutSideCancelable(true);
        builder.isCyclic(false);
        builder.setTitleColor(ResourceCompat.getColorCompat(BaseApplication.getInstance(), 2131100037));
        builder.setSubmitColor(ResourceCompat.getColorCompat(BaseApplication.getInstance(), 2131100037));
        builder.setCancelColor(ResourceCompat.getColorCompat(BaseApplication.getInstance(), 2131100029));
        builder.setTitleBgColor(-1);
        builder.setBgColor(-657931);
        builder.setDate(selectedDate);
        builder.setRangDate(startDate, endDate);
        builder.setLabel("", "", "", "", "", "");
        builder.isCenterLabel(false);
        builder.isDialog(false);
        return builder.build();
    }

    /**
     * Turns a yyyy-MM-dd string into a Calendar in the default time zone. SimpleDateFormat is
     * lenient by default, so an out-of-range field such as month 13 rolls into the next year
     * instead of failing, and text after the date is ignored.
     */
    private Calendar parseDate(String str) throws ParseException {
        Date parse = new SimpleDateFormat("yyyy-MM-dd").parse(str);
        Calendar instance = Calendar.getInstance();
        instance.setTime(parse);
        return instance;
    }

    /**
     * Works like parseDate but also needs hours and minutes in the form yyyy-MM-dd HH:mm; a date
     * without the time part throws ParseException.
     */
    private Calendar parseDateTime(String str) throws ParseException {
        Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(str);
        Calendar instance = Calendar.getInstance();
        instance.setTime(parse);
        return instance;
    }

    /**
     * Shows a date-only picker for a birthday string. str must not be null, since isEmpty is
     * called on it, and an empty string means there is no previous value.
     */
    public void showBirthdayPicker(String str, final ResultCallback<String> callback) {
        Calendar parseDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar months are zero-based, so for a current year Y the range runs from January 1 of
        // Y-100 to December 31 of Y; Calendar.set keeps the current time of day in both ends.
        startDate.set(year - 100, 0, 1);
        endDate.set(year, 11, 31);
        // Empty or unparseable input leaves the preselection at the current moment; a parse
        // failure is only printed.
        if (!str.isEmpty()) {
            try {
                parseDate = parseDate(str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        createDatePicker(parseDate, startDate, endDate, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // The result comes back in the same yyyy-MM-dd form the method accepts, so it can
                // be passed into the next call unchanged.
                callback.onPicked(TimeUtils.formatDate(date, "yyyy-MM-dd"));
            }
        }).show();
    }

    /**
     * Shows a picker with columns from year to minute and no seconds, and returns the raw Date.
     * str uses the yyyy-MM-dd HH:mm form of parseDateTime and must not be null.
     */
    public void showDateTimePicker(String str, final ResultCallback<Date> callback) {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        Calendar parseDateTime = Calendar.getInstance();
        Date now = new Date();
        // 7200000 ms is two hours, so the selectable range starts two hours after now.
        now.setTime(now.getTime() + 7200000L);
        endCalendar.setTime(now);
        Date nextDay = new Date();
        // 2592000000 ms is thirty days (30 × 86400000), so the range ends thirty days after now.
        nextDay.setTime(nextDay.getTime() + 2592000000L);
        parseDateTime.setTime(nextDay);
        // Only the preselected value comes from str; the range stays between two hours and thirty
        // days ahead whatever str holds.
        if (!str.isEmpty()) {
            try {
                startCalendar = parseDateTime(str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Argument order matters here: startCalendar is the preselection, endCalendar the start of
        // the range and parseDateTime its end.
        createDatePickerWithFlags(startCalendar, endCalendar, parseDateTime, true, true, true, true, true, false, (d, v) -> callback.onPicked(d)).show();
    }

    /**
     * Offers the counts 2, 4 and 8 as a single-column picker and returns the chosen PickerItem.
     * Each item has kind 0 and a label built from one string resource formatted with its count.
     */
    public void showCountPicker(int defaultValue, final ResultCallback<PickerItem> callback) {
        List<PickerItem> list = new ArrayList<>();
        list.add(new PickerItem(0, 2, StringFormatter.formatResourceWithLocale(2131755193, new Object[]{2})));
        list.add(new PickerItem(0, 4, StringFormatter.formatResourceWithLocale(2131755193, new Object[]{4})));
        list.add(new PickerItem(0, 8, StringFormatter.formatResourceWithLocale(2131755193, new Object[]{8})));
        // defaultValue is a row position, not a count: 1 preselects the row for 4, while 4 or -1
        // falls outside 0..2 and preselects the first row.
        int index = defaultValue;
        if (index < 0 || index >= list.size()) {
            index = 0;
        }
        final List<PickerItem> allItems = list;
        final List<PickerItem> items = allItems;
        final ResultCallback<PickerItem> cb = callback;
        List<String> labels = new ArrayList<>();
        // labels follows items in order, so the row index the picker reports is also an index into
        // items.
        for (PickerItem pickerItem : items) {
            labels.add(pickerItem.getLabel());
        }
        List<String> options = labels;
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View view) {
                // option1 is the row chosen in the single column; option2 and option3 carry
                // nothing because only one list is set.
                cb.onPicked(items.get(option1));
            }
        });
        builder.setCancelText(" ");
        builder.setSubmitText(UserUtils.getStringById(2131756166));
        builder.setContentTextSize(16);
        builder.setTitleSize(16);
        builder.setTitleText("");
        builder.setOutSideCancelable(true);
        builder.setTitleColor(ResourceCompat.getColorCompat(BaseApplication.getInstance(), 2131100037));
        builder.setSubmitColor(ResourceCompat.getColorCompat(BaseApplication.getInstance(), 2131100037));
        builder.setCancelColor(ResourceCompat.getColorCompat(BaseApplication.getInstance(), 2131100029));
        builder.setTitleBgColor(-1);
        builder.setBgColor(-657931);
        builder.setLabels("", "", "");
        builder.isCenterLabel(false);
        builder.setCyclic(false, false, false);
        builder.setSelectOptions(index);
        builder.setOutSideCancelable(true);
        builder.isDialog(false);
        builder.isRestoreItem(true);
        OptionsPickerView<String> picker = builder.build();
        picker.setPicker(options);
        picker.show();
    }

    /**
     * Shows a two-row picker for the codes "1" and "2" and returns the matching Sex. sex must not
     * be null, because a switch on a null String throws NullPointerException.
     */
    public void showSexPicker(String sex, final ResultCallback<Sex> callback) {
        int position = -1;
        // Maps the stored code to a row: "1" gives 0, "2" gives 1, "0" gives 2, and any other
        // string leaves -1.
        switch (sex) {
            case "0":
                position = 2;
                break;
            case "1":
                position = 0;
                break;
            case "2":
                position = 1;
                break;
        }
        final int pick;
        // Only 1 and 2 pass through unchanged; 0 and -1 both become 0, so an unknown code
        // preselects the first row.
        switch (position) {
            case 1:
                pick = 1;
                break;
            case 2:
                pick = 2;
                break;
            default:
                pick = 0;
                break;
        }
        // items and options are built in the same order from the same two string resources, so
        // option1 picks the Sex whose label sits on the chosen row.
        final List<Sex> items = new ArrayList<>();
        items.add(new Sex("1", UserUtils.getStringById(2131756103)));
        items.add(new Sex("2", UserUtils.getStringById(2131756104)));
        List<String> options = new ArrayList<>();
        options.add(UserUtils.getStringById(2131756103));
        options.add(UserUtils.getStringById(2131756104));
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this.context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View view) {
                callback.onPicked(items.get(option1));
            }
        });
        // Unlike the other pickers, this one shows a real cancel label instead of a single space.
        builder.setCancelText(UserUtils.getStringById(R.string.cancel));
        builder.setSubmitText(UserUtils.getStringById(2131756166));
        builder.setContentTextSize(16);
        builder.setTitleSize(16);
        builder.setTitleText("");
        builder.setOutSideCancelable(true);
        builder.setTitleColor(ResourceCompat.getColorCompat(BaseApplication.getInstance(), 2131100037));
        builder.setSubmitColor(ResourceCompat.getColorCompat(BaseApplication.getInstance(), 2131100037));
        builder.setCancelColor(ResourceCompat.getColorCompat(BaseApplication.getInstance(), 2131100029));
        builder.setTitleBgColor(-1);
        builder.setBgColor(-657931);
        builder.setLabels("", "", "");
        builder.isCenterLabel(false);
        builder.setCyclic(false, false, false);
        builder.setSelectOptions(pick);
        builder.setOutSideCancelable(true);
        builder.isDialog(false);
        builder.isRestoreItem(true);
        OptionsPickerView<String> picker = builder.build();
        picker.setPicker(options);
        picker.show();
    }

    /**
     * An inner, non-static class, so creating one needs an enclosing DatePickerHelper, as
     * showCountPicker supplies through this. value holds the count, label the displayed text, and
     * showCountPicker sets kind to 0 for each item.
     */
    public class PickerItem {
        private int kind;
        private int value;
        private String label;

        public PickerItem(int kind, int value, String label) {
            this.kind = kind;
            this.value = value;
            this.label = label;
        }

        public String getLabel() {
            return this.label;
        }

        public int getValue() {
            return this.value;
        }

        public int getKind() {
            return this.kind;
        }
    }
}
