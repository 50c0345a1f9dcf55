/*
 * Draws one row of filled circles, maxPoint of them, coloring the circle at index currentPoint
 * with selectedColor and the rest with normalColor. onMeasure sizes the view to fit that row plus
 * padding, and onDraw lays the circles out the same way. Each setter stores its value and redraws
 * through refresh.
 */
package com.example.baseuilib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆点指示器，按最大点数绘制圆点并高亮当前点
 */
public class PointIndicator extends View {
    //最大点数
    private int maxPoint = 3;
    //目前点
    private int currentPoint = 0;
    //选中颜色
    private int selectedColor = 0xffffffff;
    //未选中颜色
    private int normalColor = 0xffff00ff;
    //间隔距离
    private int divDistance = 3;
    //点半径
    private int pointRadius = 5;

    private Paint paint;


    /**
     * Builds the single Paint reused for every circle; onDraw only changes its color.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public PointIndicator(Context context) {
        super(context);
        initPaint();
    }

    public PointIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PointIndicator);

        // Missing attributes fall back to 3 points, index 0 selected, a radius of 5 px and a 3 px
        // gap.
        maxPoint = array.getInt(R.styleable.PointIndicator_maxPoint, 3);
        currentPoint = array.getInt(R.styleable.PointIndicator_currentPoint, 0);
        normalColor = array.getColor(R.styleable.PointIndicator_normalColor, 0xff888888);
        selectedColor = array.getInt(R.styleable.PointIndicator_selectedColor, 0xffffffff);
        pointRadius = array.getDimensionPixelSize(R.styleable.PointIndicator_pointRadius, 5);
        divDistance = array.getDimensionPixelSize(R.styleable.PointIndicator_divDistance, 3);

        array.recycle();
        initPaint();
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

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres start one radius inside the padding and step by a diameter plus the gap: radius
        // 5, gap 3 and no padding give x = 5, 18, 31.
        float xStart = pointRadius + getPaddingLeft() , yStart  = pointRadius + getPaddingTop();
        for (int i = 0; i< maxPoint; i++){
            // A currentPoint outside 0 to maxPoint − 1 leaves every circle in the normal color.
            paint.setColor(i== currentPoint? selectedColor: normalColor);
            canvas.drawCircle(xStart,yStart, pointRadius,paint);
            xStart += 2*pointRadius+ divDistance;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are not consulted; 3 points of radius 5 with a gap of 3 give
        // 30 + 6 = 36 px plus padding.
        int width = getPaddingLeft()+getPaddingRight()+2*pointRadius* maxPoint +(maxPoint -1)* divDistance ;
        int height = 2*pointRadius +getPaddingTop()+getPaddingBottom();
        setMeasuredDimension(width,height);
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
