/*
 * Image view whose height follows its width. When ratio is non-zero, onMeasure turns the available
 * width into an exact height of width times ratio; otherwise it measures normally. The ratio comes
 * from the ratio XML attribute or from setRatio.
 */
package com.lormevan.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.calvira.salam.R;

/**
 * 图片的宽度已宽为基准，同时设置一个等宽时高度 与宽度的比例属性
 */
public class RatioImageView extends AppCompatImageView {
    /**
     * Height divided by width; 0 turns the rule off.
     */
    public float ratio = 0; //对比值


    public RatioImageView(Context context) {

        super(context);
        init(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
            ratio = t.getFloat(R.styleable.RatioImageView_ratio, 0);
            t.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec's size whatever its mode. For example, width 300 with ratio 0.5 gives
        // 150.5, which the +0.5 and the int cast turn into 150, passed on as an EXACTLY height. If
        // the computed height is 0, for instance from a zero width, the parent's height spec is
        // used unchanged.
        int withSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = 0;
        if (ratio != 0) {
            heightSize = (int) (withSize * ratio + 0.5f);
        }

        Log.d("measure----" + ratio, "w=" + widthMeasureSpec +
                "  h=" + heightMeasureSpec +
                "  ratioh =" + heightSize + "---" + MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));

        super.onMeasure(widthMeasureSpec, heightSize == 0 ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        invalidate();
    }
}
