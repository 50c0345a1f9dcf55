/*
 * A text view that, from Android N (API 24) on, catches an IndexOutOfBoundsException thrown while
 * drawing and skips that draw. Below N it draws with no guard, so such an error would still
 * propagate.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MsgTextView extends AppCompatTextView {
    public MsgTextView(Context context) {
        super(context);
    }

    /**
     * This constructor lets layouts inflate the view from XML with attributes.
     */
    public MsgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // drawing may throw on some text layouts; swallow it instead of crashing
            try{
                super.onDraw(canvas);
            }catch (IndexOutOfBoundsException e){
            }
        }else
            super.onDraw(canvas);
    }
}
