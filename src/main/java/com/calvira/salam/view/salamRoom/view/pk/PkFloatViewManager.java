/*
 * Creates, shows and removes one PkFloatView inside an activity's content view and remembers its
 * size and position between showings. showInActivity stores the activity and calls show, which
 * hides any current view; setupFloatView then builds a DisplayCallback with createParams, and
 * addFloatView attaches the view to android.R.id.content. hide copies the view's params into
 * paramsCache before detaching it, and the next createParams starts from that cache. An activity
 * must be set first, since addFloatView returns without adding anything when it is null.
 */
package com.calvira.salam.view.salamRoom.view.pk;

import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.calvira.salam.view.common.wedget.floatwindow.DisplayCallback;
import com.calvira.salam.view.common.wedget.floatwindow.DisplayUtils;
import com.calvira.salam.view.common.wedget.floatwindow.FloatView;
import com.lormevan.base.baseui.BaseActivity;

public class PkFloatViewManager {
    /**
     * Same instance handed to the view, which writes its size and position into it.
     */
    private DisplayCallback params;
    private PkFloatView floatView;
    private boolean showing = false;
    private BaseActivity activity;
    private FrameLayout contentView;
    private WindowManager windowManager;

    private FloatParamsCache paramsCache = new FloatParamsCache();

    /**
     * 将悬浮窗添加到当前Activity的内容视图中
     */
    private void addFloatView(Context context) {
        try {
            if (activity == null) {
                return;
            }

            floatView = new PkFloatView(context, params);

            contentView = activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
            contentView.addView(floatView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建悬浮窗口的属性
     */
    private DisplayCallback createParams(Context context) {
        int statusBarHeight;
        int appHeight;
        int bottomAppHeight;
        int screenHeight;
        final DisplayCallback params = new DisplayCallback();

        // 屏幕宽度
        int screenWidth = DisplayUtils.getScreenWidth(context);

        boolean exceptSystemUi = false;
        screenHeight = DisplayUtils.getScreenHeight(context, exceptSystemUi);

        statusBarHeight = DisplayUtils.getStatusBarHeightOrDefault(context);

        appHeight = screenHeight - statusBarHeight;

        // Gap kept above the bottom of the app area for the default position.
        bottomAppHeight = DisplayUtils.dpToPx(context, 50);

        params.screenWidth = screenWidth;
        params.screenHeight = screenHeight;
        // screenHeight ends as appHeight, so vertical dragging is limited to the screen height minus the
        // status bar.
        params.screenHeight = appHeight;
        params.edgeMargin = DisplayUtils.dpToPx(context, 0f);//处理画布边距

        // 能缩到的最大尺寸

        params.maxWidth = screenWidth / 2 + params.edgeMargin;

        // 能缩到的最小尺寸
        params.minWidth = DisplayUtils.dpToPx(context, 116);

        //显示的宽度
        int displayWidth = DisplayUtils.dpToPx(context, 116);
        //显示的高度
        int displayHeight = DisplayUtils.dpToPx(context, 49);


        //获取上次位置
        DisplayCallback cachedParams = paramsCache.getParams();
        // Reuses the size and position saved at the last hide. Otherwise the widget starts at
        // 116x49dp in the bottom-right corner, 50dp above the bottom of the app area. For example,
        // 1080x2340 at 3x density with a 72px status bar gives x=732 and y=1971.
        if (cachedParams != null) {
            params.width = cachedParams.width;
            params.height = cachedParams.height;
            params.x = cachedParams.x;
            params.y = cachedParams.y;

            params.contentWidth = cachedParams.contentWidth;
        } else {
            params.width = displayWidth;
            params.height = displayHeight;
            params.x = screenWidth - displayWidth;
            params.y = appHeight - displayHeight - bottomAppHeight;
            params.contentWidth = displayWidth;
        }

        return params;
    }

    private void removeFloatView() {
        try {
            windowManager.removeViewImmediate(floatView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupFloatView(Context context) {
        if (context == null) {
            return;
        }
        // params must exist before addFloatView, which hands them to the new view.
        this.params = createParams(context);
        addFloatView(context);

        showing = true;
    }

    public synchronized void hide() {
        if (!showing) {
            return;
        }
        showing = false;
        //window窗口方式
        if (floatView != null) {
            // Read before removal: getParams refreshes contentWidth from the laid-out width, and
            // the same object goes into the cache for the next show.
            DisplayCallback params = floatView.getParams();
            paramsCache.setParams(params);
        }
        try {
            if (windowManager != null && floatView != null) {
                removeFloatView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 窗口移除
        if (contentView != null && floatView != null) {
            contentView.removeView(floatView);
        }
        // References are cleared so updateScores does nothing until the next show.
        floatView = null;
        windowManager = null;
        contentView = null;
    }

    /**
     * No effect while no view is shown.
     */
    public void updateScores(int myScore, int rivalScore) {
        if (floatView != null) {
            floatView.updateScores(myScore, rivalScore);
        }
    }

    public synchronized void show(Context context) {
        if (context == null) {
            return;
        }
        if (showing) {
            // Hiding first caches the current params, so the new view opens where the old one was.
            hide();
        }
        try {
            // showing is set before setup and reset if setup throws.
            showing = true;
            setupFloatView(context);
        } catch (Exception e) {
            e.printStackTrace();
            showing = false;

        }
    }


    public synchronized void showInActivity(BaseActivity activity) {
        if (activity == null) {
            return;
        }

        // The activity is kept only to find its content view; the view itself is created with the
        // application context.
        this.activity = activity;
        show(activity.getApplicationContext());
    }

    public FloatView getFloatView() {
        return floatView;
    }

    public boolean isShowing() {
        return showing;
    }
}
