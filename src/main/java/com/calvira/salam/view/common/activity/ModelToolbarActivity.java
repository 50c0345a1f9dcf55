/*
 * Base toolbar screen locked to portrait, with a back icon and a 16sp title. It also sets up a
 * draggable window position. initFloatWindow computes the window parameters, and the touch
 * listener shifts floatView by the finger's movement on each move event, counting it as a drag
 * once the finger passes the touch slop.
 */
package com.calvira.salam.view.common.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import com.calvira.salam.R;
import com.wang.ksbk.baseprojectlib.Base.ToolbarActivity;

public class ModelToolbarActivity extends ToolbarActivity {


    /**
     * 浮动窗口的布局管理器
     */
    private WindowManager windowManager = null;
    /**
     * 浮动窗口的布局参数
     */
    private WindowManager.LayoutParams layoutParams = null;
    private View floatView = null;

@Override
protected void initToolbar() {
    super.initToolbar();
    setBackIcon(R.mipmap.icon_back);
}
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Glide.with(this);
        initFloatWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }





    private void initFloatWindow() {
        // touchSlop is read here, so the listener's drag threshold stays 0 until onCreate has run.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT,
                2, 40, PixelFormat.TRANSLUCENT);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        // Example on a 1080 x 1920 display: 1080/5*2 is 432 because the division happens first, so
        // floatX = 648, floatY = 1920 - 200 - 216 = 1504, and the window is 432 wide. floatX and
        // floatY are static, so this runs only while they are still 0.
        if(floatX ==0) {
            floatX = screenWidth - screenWidth/5*2;
            floatY = windowManager.getDefaultDisplay().getHeight() -200 - screenWidth / 5;
        }
        layoutParams.x = floatX;
        layoutParams.y = floatY;
        layoutParams.width = screenWidth/5*2;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
    }

    int screenWidth;
    private static int floatX;
    private static int floatY;
    float lastRawX;
    float lastRawY;
    private int rawX;
    private int rawY;
    private int downX;
    private int downY;
    /** 判断浮动窗口是否移动过 */
    boolean moved = false;

    int touchSlop = 0;

    /**
     * Returns false, so the view's own touch and click handling still run. lastRawX and lastRawY
     * hold the previous event's position, so each move adds only the new delta; for example, a
     * move from x 300 to 310 shifts floatX by 10.
     */
    private View.OnTouchListener floatTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                moved = false;
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
            } else if (action == MotionEvent.ACTION_UP) {
                boolean wasMoved = moved;
            } else if (action == MotionEvent.ACTION_MOVE) {
                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();
                // 移动距离超过touchSlop即视为拖动
                if (Math.abs(rawX - downX) > touchSlop || Math.abs(rawY - downY) > touchSlop) {
                    moved = true;
                }
                // 手指移动的过程中更新floatView的位置
                floatX = (int) (floatX + (rawX - lastRawX));
                floatY = (int) (floatY + (rawY - lastRawY));
                layoutParams.x = floatX;
                layoutParams.y = floatY;
                windowManager.updateViewLayout(floatView, layoutParams);
                lastRawX = rawX;
                lastRawY = rawY;
            }
            return false;
        }
    };


    private BroadcastReceiver creditReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * Both setTitle overloads resize the title to 16sp and rerun initToolbar, which sets the back
     * icon again.
     */
    @Override
    public void setTitle(int titleId) {

        super.setTitle(titleId);
        getTitleView().setTextSize(16);
        initToolbar();
    }

    @Override
    public void setTitle(CharSequence title) {

        super.setTitle(title);
        getTitleView().setTextSize(16);
        initToolbar();
    }
}
