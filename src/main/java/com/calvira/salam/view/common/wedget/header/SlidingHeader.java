/*
 * A pull-to-refresh header for SmartRefreshLayout. When built from XML attributes, it reads two
 * colours into a left-to-right gradient background and adds a white ProgressBar, 30dp square and
 * rounded, centred 10dp above the bottom edge. It reports the Scale spinner style, returns itself
 * as its view and passes the refresh callbacks unchanged to InternalAbstract. The gradient is
 * built once during construction, so the colour setters called later only change fields.
 */
package com.calvira.salam.view.common.wedget.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class SlidingHeader extends InternalAbstract implements RefreshHeader {

    public Animation animation;
    private ImageView progressView;
    private int startColor = 0xFFFFFFFF;
    private int endColor = 0xFF000000;

    public SlidingHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeArray(context,attrs);
    }

    /**
     * The wrapper constructors skip initTypeArray, so they get no gradient and no progress bar.
     */
    protected SlidingHeader(View wrapperView) {
        super(wrapperView);
    }

    protected SlidingHeader(View wrapperView, RefreshInternal wrapperInternal) {
        super(wrapperView, wrapperInternal);
    }

    private void initTypeArray(Context context, AttributeSet attrs){
        if(attrs != null){
            // This TypedArray must be recycled, which happens at the end of this block.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlidingHeader);
            //获取自定义属性和默认值
            startColor = typedArray.getColor(1,0);
            endColor = typedArray.getColor(0,0);
            // Both colours must be non-zero. Fully transparent black, 0x00000000, equals 0, so it
            // also counts as unset.
            if(startColor !=0 && endColor != 0){
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColors(new int[]{startColor, endColor});
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                setBackground(gradientDrawable);
            }

            //显示的图标
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            // The corners become fully round once the radius reaches half of the 30dp side, for
            // example 45px at density 3.
            gradientDrawable2.setCornerRadius(100);
            gradientDrawable2.setColor(0xFFFFFFFF);
                //参数设置
            LayoutParams layoutLP = new LayoutParams(ScreenUtils.dpToPx(context,30), ScreenUtils.dpToPx(context,30));
            // addRule applies because the header lays out its children as a RelativeLayout.
            layoutLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutLP.bottomMargin = ScreenUtils.dpToPx(context,10);
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setLayoutParams(layoutLP);
            progressBar.setBackground(gradientDrawable2);
            addView(progressBar);

            // Recycling comes after the progress bar is added, because the typed array is no
            // longer read at that point.
            typedArray.recycle();
        }
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Scale tells the refresh layout to resize the header as it is pulled, instead of
        // translating it.
        return SpinnerStyle.Scale;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        super.onStartAnimator(layout, height, maxDragHeight);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout,oldState,newState);
    }

    public void setEndColor(int endColor) {
        // These setters do not rebuild the background, so a new colour has no visible effect after
        // construction.
        this.endColor = endColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

}
