// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, contrarywind), not served by Maven Central: members the app calls only.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/** One wheel of options; the picked row index goes to OnOptionsSelectListener.onOptionsSelect. */
public class OptionsPickerView<T> extends BasePickerView {
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        wheels.removeAllViews();
        int size = optionsItems == null ? 0 : optionsItems.size();
        String[] labels = new String[Math.max(size, 1)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            labels[i] = String.valueOf(optionsItems.get(i)) + (mPickerOptions.labels[0] == null ? "" : mPickerOptions.labels[0]);
        }
        wheel = addWheel(0, labels.length - 1, mPickerOptions.option1, mPickerOptions.cyclic1, null);
        wheel.setDisplayedValues(labels);
        wheel.setEnabled(size > 0);
    }

    @Override
    protected void returnData(View v) {
        if (wheel != null && wheel.isEnabled() && mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
    }
}
