/*
 * SmartTabLayout that paints a small red unread dot over the tabs after the normal drawing,
 * controlled by the unRead flag.
 */
package com.calvira.salam.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.ScreenUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MySmartTabLayout extends SmartTabLayout {

    private Paint paint;
    /**
     * Writing this field directly does not redraw. setUnRead also invalidates.
     */
    public boolean unRead=false;

    public MySmartTabLayout(Context context) {
        super(context);
        initPaint();
    }

    public MySmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MySmartTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void initPaint(){
        paint=new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.red));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Dot centre: x is two thirds of the width plus 50dp, y is 7dp, radius 3.5dp. Example:
        // width 900px at density 3 gives x 750px, y 21px, radius 10.5px.
        if(unRead)
            canvas.drawCircle(getMeasuredWidth()*2.0F/3.0F+ ScreenUtils.dpToPx(getContext(),50.0F),ScreenUtils.dpToPx(getContext(),7.0F),ScreenUtils.dpToPx(getContext(),3.5f),paint);
        canvas.restore();
    }

    public void setUnRead(boolean state){
        unRead=state;
        // postInvalidate can be called from any thread and schedules a redraw that reruns onDraw.
        this.postInvalidate();
    }
}
