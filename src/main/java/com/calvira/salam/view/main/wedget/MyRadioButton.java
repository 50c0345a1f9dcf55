/*
 * A RadioButton that draws a small filled dot over its normal content while the flag set through
 * setIsRead is true. Every constructor builds the Paint once, and each onDraw reuses it.
 */
package com.calvira.salam.view.main.wedget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.ScreenUtils;

public class MyRadioButton extends RadioButton {
    private boolean read = false;
    private Paint paint;

    public MyRadioButton(Context context) {
        super(context);
        initPaint();
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }


    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);// 设置画笔的锯齿效果
        paint.setColor(getResources().getColor(R.color.black_FF0038));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        if (read) {
            // The dot's center sits at two thirds of the width and 7dp from the top, with a 3.5dp
            // radius. On a button 90px wide the center is at x = 60.
            canvas.drawCircle(2 * getMeasuredWidth() / 3f, ScreenUtils.dip2px(getContext(), 7), ScreenUtils.dip2px(getContext(), 3.5f), paint);
        }
        canvas.restore();
    }

    public void setIsRead(boolean isRead) {
        read = isRead;
        // Unlike invalidate, postInvalidate may be called off the UI thread. The redraw then picks
        // up the new flag.
        postInvalidate();
    }
}
