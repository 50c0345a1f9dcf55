/*
 * Draws numStars background images in a row, then foreground images over the part given by
 * progress, clipping the last one to the fractional share. setRating clamps rating to the range
 * minRating through numStars. updateProgress then snaps it down to whole stars plus a multiple of
 * stepSize, stores that as progress and tells the listener when it changes. Unless isIndicator is
 * set, taps and drags become new ratings through setRating. Star size comes from the background
 * bitmap and may be rescaled in onMeasure.
 */
package com.example.baseuilib;

import com.calvira.salam.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 自定义评分条，用前景/背景图片绘制星级，支持步长与部分填充显示
 *
 * stepSize :步长
 * rating   : 对应的进度
 * isIndicator ： 是否仅展示
 * interval: 间隔
 */
public class RatingBarPlus extends View {
    //每格步长
    float stepSize = 1;
    //rating
    float rating = 0;
    //是否仅展示
    boolean isIndicator = true;
    //数量
    int numStars = 1;
    //间隔
    int intervalSpace = 0;
    //前景
    Bitmap frontBitmap;
    //背景
    Bitmap bgBitmap;
    Paint paint;
    //显示适配模式，1，宽度缺省  2 长度缺省
    int fixMode = 1;
    //其实际进度
    float progress = 0;
    //最小可用rating数量
    float minRating = 0;
    //进度变化监听
    OnProgressChangeListener listener;
    //手指按下时的x坐标
    float downX;
    //一个的宽高
    int starWidth = 0;
    int starHeight = 0;

    public interface OnProgressChangeListener {
        public void onProgressChanged(float progress);
    }

    public RatingBarPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatingBarPlus);
        stepSize = ta.getFloat(R.styleable.RatingBarPlus_android_stepSize, 1.0f);
        rating = ta.getFloat(R.styleable.RatingBarPlus_android_rating, 0.0f);
        isIndicator = ta.getBoolean(R.styleable.RatingBarPlus_android_isIndicator, true);
        numStars = ta.getInt(R.styleable.RatingBarPlus_android_numStars, 1);
        intervalSpace = ta.getDimensionPixelSize(R.styleable.RatingBarPlus_interval, 0);
        fixMode = ta.getInt(R.styleable.RatingBarPlus_fixMode, 1);
        minRating = ta.getFloat(R.styleable.RatingBarPlus_minRating, 0);

        int bottomImageResource = ta.getResourceId(R.styleable.RatingBarPlus_bottomImage, 0);
        bgBitmap = BitmapFactory.decodeResource(getResources(), bottomImageResource);
        int topImageResource = ta.getResourceId(R.styleable.RatingBarPlus_topImage, 0);
        frontBitmap = BitmapFactory.decodeResource(getResources(), topImageResource);
        ta.recycle();
        initStars();
    }

    /**
     * 按步长更新实际进度
     */
    private void updateProgress() {
        // A BigDecimal built from the float's string form keeps the fraction and its division by
        // stepSize exact; stepSize must be nonzero or the division throws. Example: rating 3.7
        // with stepSize 0.5 gives fraction 0.7, one whole step, and progress 3 + 0.5 = 3.5.
        BigDecimal b = new BigDecimal(Float.toString(rating));
        BigDecimal bigDecimal = b.divideAndRemainder(new BigDecimal(1))[1];
        //真正的节点跳的次数
        BigDecimal times = bigDecimal.divide(new BigDecimal(Float.toString(stepSize)), 0, RoundingMode.DOWN);
        float newProgress = ((int) rating) + times.intValue() * stepSize;
        // Notifies only when the snapped value changes, and before progress is stored, so a
        // listener calling getProgress still sees the old value. The call from the constructor
        // runs before any listener can be set.
        if (this.listener != null && newProgress != this.progress) {
            //抛出变化值
            this.listener.onProgressChanged(newProgress);
        }
        this.progress = newProgress;
    }

    /**
     * 根据触摸点设置rating
     *
     * @param x 触摸点x坐标
     */
    private void updateRatingFromX(float x) {
        // index is the star cell under x, each cell being one star plus the gap. localx is the
        // position within that cell in star widths, above 1 when x lies in the gap. Example: star
        // 40 px, gap 10, no padding, stepSize 0.5 and x = 72 give index 1, localx 0.55, moveStep
        // 0.5 and rating 1.5.
        int index = (int) ((x - getPaddingLeft()) / (starWidth + intervalSpace));
        float moveStep = 1f;
        float localx = (x - getPaddingLeft() - (starWidth + intervalSpace) * index) / starWidth;
        if (localx > 1) {
            moveStep = 1f;
        } else {
            moveStep = (int)(localx / stepSize) * stepSize;
            //走一半取上
            if (localx % stepSize > stepSize / 2) {
                moveStep += stepSize;
            }
        }
        setRating(index + moveStep);
    }

    private void initStars() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        starWidth = this.bgBitmap != null ? this.bgBitmap.getWidth() : 0;
        starHeight = this.bgBitmap != null ? this.bgBitmap.getHeight() : 0;
        updateProgress();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < numStars; i++) {
            int startX = this.getPaddingLeft() + i * intervalSpace + i * starWidth;
            int startY = getPaddingTop();
            int endY = startY + starHeight;
            int endX = startX + starWidth;
            Rect bg = new Rect(startX, startY, endX, endY);
            if (bgBitmap != null) canvas.drawBitmap(bgBitmap, null, bg, paint);
        }

        //普通部分显示
        for (int i = 0; i <= progress - 1; i++) {
            int startX = this.getPaddingLeft() + i * intervalSpace + i * starWidth;
            int startY = getPaddingTop();
            int endY = startY + starHeight;
            int endX = startX + starWidth;
            Rect bg = new Rect(startX, startY, endX, endY);
            canvas.drawBitmap(frontBitmap, null, bg, paint);
        }

        //显示零头部分,通过裁切显示
        Rect srcRect = new Rect(0, 0, (int)((progress % 1)*frontBitmap.getWidth()), frontBitmap.getHeight());
        int dstWidth = (int)((progress % 1)*starWidth);

        int startX = this.getPaddingLeft() + (int)rating * (intervalSpace + starWidth);
        int startY = getPaddingTop();
        int endY = startY + starHeight;
        Rect dstRect = new Rect(startX, startY, startX + dstWidth, endY);
        canvas.drawBitmap(frontBitmap, srcRect, dstRect, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // With an exact height and fixMode 2, the star is scaled to fill the height inside the
        // padding, and its width is scaled by the same factor. Any other height mode wraps one
        // star plus padding. Example: a 40 × 20 star with 40 px of free height becomes 80 × 40.
        if (heightMode == MeasureSpec.EXACTLY) {
            //固定进行换算
            if (fixMode == 2) {
                int lestH = heightSize - getPaddingTop() - getPaddingBottom();
                starWidth = starWidth * lestH / starHeight;
                starHeight = lestH;
            }
        } else {
            heightSize = getPaddingTop() + getPaddingBottom() + starHeight;
        }

        // Unless the width is exact, it wraps all stars and the gaps between them: 5 stars of 40
        // px with a 10 px gap and no padding give 240.
        if(widthMode!=MeasureSpec.EXACTLY){
            int width = getPaddingLeft() + getPaddingRight() + intervalSpace*(numStars-1)+starWidth*numStars;
            widthSize = width;
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In indicator mode the event is not consumed, so touches pass on to other handlers.
        if (isIndicator) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //标记开始点
                this.downX = event.getX();
                updateRatingFromX(event.getX());
                break;

            case MotionEvent.ACTION_MOVE:
                //计算移动步长
                float moveStepNum = (downX - event.getX()) / starWidth / 2;
                setRating(rating - moveStepNum);
                this.downX = event.getX();
                break;
            default:
                break;
        }
        //消费该事件
        return true;
    }

    public void setBgBitmap(Bitmap bgBitmap) {
        this.bgBitmap = bgBitmap;
        // Star size is re-read from the new bitmap before layout is requested, because onMeasure
        // starts from starWidth and starHeight.
        initStars();
        requestLayout();
        invalidate();
    }

    public void setFrontBitmap(Bitmap frontBitmap) {
        this.frontBitmap = frontBitmap;
        invalidate();
    }

    public void setIndicator(boolean indicator) {
        isIndicator = indicator;
        //非仅展示时可获取焦点
        setFocusable(!this.isIndicator);
    }

    public void setIntervalSpace(int intervalSpace) {
        this.intervalSpace = intervalSpace;
        requestLayout();
    }

    public void setNumStars(int numStars) {
        this.numStars = numStars;
        requestLayout();
    }

    public void setOnProgressCHangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public void setRating(float rating) {
        // Clamps to minRating first and to numStars second, so if minRating exceeds numStars the
        // result is numStars.
        this.rating = rating < this.minRating ? this.minRating : rating;
        this.rating = this.rating > this.numStars ? this.numStars : this.rating;
        //根据rating更新progress
        updateProgress();
        invalidate();
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
        updateProgress();
        invalidate();
    }

}
