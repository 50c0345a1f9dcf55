/*
 * Derives one measured dimension of an image view from the other through a width-to-height ratio,
 * before the normal image view measuring runs. direction picks which side is the base, and a ratio
 * of zero or less leaves measuring unchanged.
 */
package com.example.baseuilib;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可设置宽高比的ImageView
 * w_h_ratio: 设置比例
 * direction:  1 宽确定 2 高确定
 */
public class RatioImageView extends androidx.appcompat.widget.AppCompatImageView {
    //宽/高比，小于等于0时不生效
    private float ratio = -1;
    //宽定义，高定义
    private Direction direction = Direction.WidthBase;

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        ratio = ta.getFloat(R.styleable.RatioImageView_w_h_ratio, -1f);
        direction = Direction.fromValue(ta.getInt(R.styleable.RatioImageView_direction,1));
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            if (direction == Direction.WidthBase) {
                // The height spec takes the width's mode and the width divided by the ratio: a 300
                // px width with ratio 1.5 gives a 200 px height.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / ratio), MeasureSpec.getMode(widthMeasureSpec));
            } else if (direction == Direction.HeightBase) {
                // The width is the height times the ratio and carries the height's mode: 200 px at
                // ratio 1.5 gives 300 px.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(heightMeasureSpec) * ratio), MeasureSpec.getMode(heightMeasureSpec));
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void setDirection(Direction direction) {
        this.direction = direction;
        requestLayout();
    }

    public void setmRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    private enum Direction {
        WidthBase(1), HeightBase(2);

        Direction(int i) {

        }


        /**
         * Any attribute value other than 2, including the default 1, maps to WidthBase.
         */
        public static Direction fromValue(int value){
            if(value==2){
                return HeightBase;
            }else{
                return WidthBase;
            }
        }
    }
}
