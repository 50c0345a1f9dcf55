/*
 * Small badge-style text view. When inflated from XML, it picks its padding, background and text
 * size from the first attribute of its styleable, then applies shared defaults in init.
 */
package com.calvira.salam.view.common.wedget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.calvira.salam.R;

public class SexAgeView extends AppCompatTextView {
    public SexAgeView(Context context) {
        super(context);
        init();

    }


    public SexAgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is the first attribute declared in the SexAgeView styleable. A missing value
        // reads as 0 and takes the first branch.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.calvira.salam.R.styleable.SexAgeView);
        int sex = typedArray.getInt(0, 0);
        if (sex == 0) {
            // Padding is in raw pixels and text size is in sp, so these values scale differently
            // across screen densities.
            setPadding(2, 0, 7, 0);
            setBackgroundResource(com.calvira.salam.R.drawable.female_age_view_bg);
            setTextSize(8);
        } else {
            setPadding(9, 0, 9, 0);
            setBackgroundResource(com.calvira.salam.R.drawable.male_age_view_bg);
            setTextSize(11);
        }
        typedArray.recycle();
        init();
    }

    @SuppressLint("RestrictedApi")
    private void init() {
        // init runs after the background is chosen, so the tint set there applies to whichever
        // background was picked.
        setGravity(Gravity.CENTER_VERTICAL);
        setCompoundDrawablePadding(2);
        setTextColor(getResources().getColor(R.color.white));
        setSupportBackgroundTintList(getResources().getColorStateList(com.calvira.salam.R.color.divier));
        setCompoundDrawablesWithIntrinsicBounds(com.calvira.salam.R.drawable.ic_boy, 0, 0, 0);
        setText("**");

    }
}
