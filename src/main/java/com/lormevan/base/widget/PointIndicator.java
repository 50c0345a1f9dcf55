/*
 * Draws one row of filled dots, maxPoint in all, painting the dot at currentPoint with
 * selectedColor and the rest with normalColor. onMeasure sizes the view exactly to fit the row
 * plus padding. onDraw places the circles left to right from the padded top-left corner. Options
 * come from XML attributes when the view is inflated and from the field defaults otherwise, and
 * each setter stores its value and invalidates to trigger a redraw.
 */
package com.lormevan.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calvira.salam.R;

/**
 * 简易指示器
 */
public class PointIndicator extends View {

    private int maxPoint = 2;//指示器数量
    private int currentPoint = 0;
    private Paint paint;
    private int selectedColor = 0xffffffff;//选中时的颜色
    private int normalColor = 0xffff00ff;//正常时的颜色
    /**
     * Gap in pixels between neighbouring dots; pointRadius is also in pixels.
     */
    private int divide = 3;
    private int pointRadius = 5;

    public PointIndicator(Context context) {
        super(context);
        init();
    }

    /**
     * The attribute defaults differ from the field initializers. An XML-inflated view defaults to
     * 3 dots and a different normal color, while a view created in code keeps 2 dots.
     */
    public PointIndicator(Context context, AttributeSet attr) {
        super(context, attr);
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.PointIndicator);
        maxPoint = typedArray.getInt(R.styleable.PointIndicator_maxPoint, 3);
        currentPoint = typedArray.getInt(R.styleable.PointIndicator_currentPoint, 0);
        normalColor = typedArray.getColor(R.styleable.PointIndicator_normalColor, 0xff888888);
        selectedColor = typedArray.getInt(R.styleable.PointIndicator_selectedColor, 0xffffffff);
        pointRadius = typedArray.getDimensionPixelSize(R.styleable.PointIndicator_pointRadius, 5);
        divide = typedArray.getDimensionPixelSize(R.styleable.PointIndicator_divDistance, 3);
        typedArray.recycle();
        init();
    }

    private void init() {

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    private void refresh() {
        invalidate();
    }

    public int getCurrentPoint() {
        return currentPoint;
    }

    public int getMaxPoint() {
        return maxPoint;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * For example, with radius 5, gap 3 and no padding, the centers fall at x 5, 18 and 31, all at
     * y 5. Each step is one diameter plus the gap. A currentPoint outside 0 to maxPoint-1 leaves
     * every dot in normalColor.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float first = pointRadius * 1f + getPaddingLeft();
        float start = pointRadius * 1f + getPaddingTop();
        for (int i = 0; i < maxPoint; i++) {
            if (i == currentPoint) {
                paint.setColor(selectedColor);
            } else {
                paint.setColor(normalColor);
            }
            canvas.drawCircle(first, start, pointRadius, paint);
            first = first + pointRadius * 2 + divide;

        }
    }

    /**
     * Ignores the parent's constraints. With radius 5, gap 3, three dots and no padding, the width
     * is 30 + 2*3 = 36 and the height is 10. The last dot therefore ends exactly at the right
     * edge.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int withSize = paddingLeft + paddingRight + pointRadius * 2 * maxPoint + (maxPoint - 1) * divide;
        int heightSize = pointRadius * 2 + paddingTop + paddingBottom;

        setMeasuredDimension(withSize, heightSize);
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
        refresh();
    }

    public void setMaxPoint(int maxPoint) {
        this.maxPoint = maxPoint;
        refresh();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        refresh();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        refresh();
    }
}
