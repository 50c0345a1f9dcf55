package com.calvira.salam.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * Lets an input field hold only a decimal number between min and max, both included. An edit
 * whose result is not such a number (or a start of one, like "12.") is refused; an empty field
 * is allowed.
 */
public class DecimalRangeFilter implements InputFilter {
    private final BigDecimal min;
    private final BigDecimal max;

    public DecimalRangeFilter(String min, String max) {
        this.min = new BigDecimal(min);
        this.max = new BigDecimal(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            BigDecimal value = new BigDecimal(result);
            if ((value.compareTo(min) >= 0 || value.signum() >= 0) && value.compareTo(max) <= 0) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number: refused below
        }
        // Refuses the edit: the inserted text is dropped and a deleted range is kept.
        return dest.subSequence(dstart, dend);
    }
}
