// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, contrarywind), not served by Maven Central: members the app calls only.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A dialog with a title bar (cancel, title, submit) above a row of wheels; shown at the bottom of
 * the screen, or centred when isDialog. Submit reports the selection and closes it.
 */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final LinearLayout wheels;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        // Always a Dialog here; the library adds its view to the activity's decor view unless
        // isDialog is set.
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColorWheel);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(options.bgColorTitle);
        Button cancel = button(options.textContentCancel, options.textColorCancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(options.context);
        title.setText(options.textContentTitle);
        title.setTextColor(options.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        Button submit = button(options.textContentConfirm, options.textColorConfirm);
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheels = new LinearLayout(options.context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.setCancelable(options.cancelable);
    }

    private Button button(String text, int color) {
        Button button = new Button(mPickerOptions.context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setTextColor(color);
        // Buttons take the title's text size here; the library sizes cancel and submit separately.
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeTitle);
        return button;
    }

    /**
     * Wheels are platform NumberPickers rather than the library's WheelView, so its wheel styling
     * (item colors, dividers, line spacing) has no counterpart.
     */
    protected NumberPicker addWheel(int min, int max, int value, boolean cyclic, String label) {
        NumberPicker picker = new NumberPicker(mPickerOptions.context);
        picker.setMinValue(min);
        picker.setMaxValue(Math.max(min, max));
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(cyclic);
        if (label != null && !label.isEmpty()) {
            picker.setFormatter(v -> v + label);
        }
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Reports the current selection to the listener; v is the submit button. */
    protected abstract void returnData(View v);

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null && !mPickerOptions.isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
