/*
 * Shows two scores and a progress bar split by their ratio, with an svga fire marker moved along
 * the bar to the split point. ButterKnife.bind fills the view fields through
 * PkProgressBar_ViewBinding, and init starts the bar at an even 50 by calling updateProgress(0,
 * 0).
 */
package com.calvira.salam.view.salamRoom.view.pk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.math.BigDecimal;

public class PkProgressBar extends FrameLayout {
    ProgressBar progress;
    TextView tvValue1;
    TextView tvValue2;


    SVGAImageView fire;

    private Context context;
    private int barWidth;
    RelativeLayout.LayoutParams fireParams;
    /**
     * In right-to-left layouts the fire marker is offset from the right edge instead of the left.
     */
    private boolean isRtl = UserUtils.isRtlLayout();

    /**
     * Upper bound on the fire marker offset, the same 240dp as the bar width.
     */
    int maxOffset = ScreenUtils.dpToPx(BaseApplication.getInstance(), 240);

    public PkProgressBar(Context context) {
        super(context);
        init(context);
    }

    public PkProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PkProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    private void init(Context context) {
        this.context = context;
        barWidth = ScreenUtils.dpToPx(context, 240);

        LayoutInflater.from(context).inflate(R.layout.view_pk_progressbar, this);
        ButterKnife.bind(this);

        fireParams = (RelativeLayout.LayoutParams) fire.getLayoutParams();

        ScreenUtils.dpToPx(context, 5);

        updateProgress(0, 0);
    }

    public void startFire() {
        if (fire != null) {
            fire.startAnimation();
        }
    }

    /**
     * The bar value is value1's share of the total, rounded to two decimals and then to a whole
     * percent; equal values give 50, which also covers 0 and 0. For example, 1 and 2 give 1/3,
     * rounded to 0.33 and then 33. The fire margin is that share of barWidth: at 3x density
     * barWidth is 720, so 75 gives 540.
     */
    public void updateProgress(int value1, int value2) {
        tvValue1.setText(String.valueOf(value1));
        tvValue2.setText(String.valueOf(value2));
        int barValue;
        if (value1 == value2) {
            barValue = 50;
        } else {
            BigDecimal bigDecimal = new BigDecimal(value1 / (float)(value1 + value2));
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            barValue = (int)(bigDecimal.doubleValue() * 100 + 0.5);
        }
        progress.setProgress(barValue);
        int margin = (int) (barWidth * barValue / 100 + 0.5f);
        if (margin < 0) {
            margin = 0;
        }
        if (margin > maxOffset) {
            margin = maxOffset;
        }
        if (isRtl) {
            fireParams.rightMargin = margin;
        } else {
            fireParams.leftMargin = margin;
        }
        fire.setLayoutParams(fireParams);
    }
}
