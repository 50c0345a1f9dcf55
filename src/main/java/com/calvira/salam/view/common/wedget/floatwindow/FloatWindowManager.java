/*
 * Creates, shows and removes one floating view, either inside the activity's content frame (type
 * 10) or as a separate window added through the WindowManager (any other type). show hides any
 * current view and records the window type. showFloat then builds a DisplayCallback with
 * buildParams and passes it to the matching add method. hide reads the view's geometry back with
 * getParams and hands it to the shared ScreenConfig, whose getCallback value buildParams reuses,
 * so size and position carry over between shows.
 */
package com.calvira.salam.view.common.wedget.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lormevan.base.baseui.BaseActivity;

public class FloatWindowManager {

    private DisplayCallback params;
    private BaseActivity activity;
    /**
     * Set only on the activity path, so hide can tell which removal to use.
     */
    private FrameLayout decorContainer;
    /**
     * Set only by addToWindow; hide uses it to detect the window path.
     */
    private WindowManager windowManager;

    private FloatView floatView;

    // 10 = inside the activity, 11 = toast window, 12 = overlay window
    private int windowType = 0;
    private boolean showing = false;

    /**
     * buildParams reads saved geometry from this shared store, and hide writes the latest geometry
     * into it.
     */
    private ScreenConfig config = ScreenConfig.getInstance();

    private void addToActivity(Context context) {
        try {
            if (activity == null) return;
            floatView = new ActivityFloatView(context, params);
            // android.R.id.content is the FrameLayout holding the activity's layout, so the view
            // floats above that layout but stays inside the activity's window.
            this.decorContainer = (FrameLayout) activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
            decorContainer.addView((View) floatView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void removeFromWindow() {
        try {
            // removeViewImmediate detaches the view synchronously, so hide can drop its references
            // right after it.
            windowManager.removeViewImmediate((View) floatView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void addToWindow(Context context) {
        windowManager = DisplayUtils.getWindowManager(context);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.packageName = context.getPackageName();
        // Not focusable, so key input stays with the app underneath; not touch-modal, so touches
        // outside the view reach the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_SCALED
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        // A value without a case keeps the default type set by new WindowManager.LayoutParams().
        switch (windowType) {
            case 11: {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
            break;
            case 12: {
                // From Android O on, app overlays must use TYPE_APPLICATION_OVERLAY instead of
                // TYPE_SYSTEM_ALERT.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                }
            }
            break;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // START|TOP makes x and y offsets from the top-left corner, the same frame that
        // buildParams and FloatWindowView use.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.width = params.width;
        layoutParams.height = params.height;
        layoutParams.x = params.x;
        layoutParams.y = params.y;
        // The view gets this same layoutParams object, so its own updateViewLayout calls move and
        // resize this window.
        floatView = new FloatWindowView(context, params, layoutParams);
        try {
            windowManager.addView((View) floatView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((FloatWindowView) floatView).setWindowType(windowType);
    }


    private void showFloat(Context context) {
        if (context == null) return;
        params = buildParams(context);
        if (windowType == 10) {
            addToActivity(context);
        } else {
            addToWindow(context);
        }
        showing = true;
    }


    private DisplayCallback buildParams(Context context) {
        DisplayCallback params = new DisplayCallback();


        int widthPixels = DisplayUtils.getScreenWidth(context);
        int heightPixels = DisplayUtils.getScreenHeight(context, false);

        int statusBarHeight = DisplayUtils.getStatusBarHeightOrDefault(context);

        // A 50 dp bottom gap; on the activity path the status bar height is added to it.
        int bottomNavHeight = DisplayUtils.dpToPx(context, 50.0f);
        if (windowType == 10) {
            bottomNavHeight = bottomNavHeight + statusBarHeight;
        }

        int floatHeight = ScreenConfig.getInstance().getHeight();
        int floatWidth = ScreenConfig.getInstance().getWidth();

        // 0 dp, so edgeMargin is 0 and maxWidth is exactly half the screen width.
        int desiredEdgeSpace = DisplayUtils.dpToPx(context, 0.0f);

        int temp_windowWidth = DisplayUtils.dpToPx(context, 50.0f);
        float aspectRatio = floatWidth * 1.0f / floatHeight;
        // Example at 3x density: 50 dp is 150 px; with a configured width of 90 and height of 160
        // the ratio is 0.5625, so the height is (int)(150 * 0.5625) = 84.
        int temp_windowHeight = (int) (temp_windowWidth * aspectRatio);//根据比例设置窗口高度

        // Geometry saved by an earlier hide takes priority over the default size and position.
        DisplayCallback temp_topBottonParams = config.getCallback();
        if (temp_topBottonParams != null) {
            //根据最新尺寸使用最新位置
            params.width = temp_topBottonParams.width;
            params.height = temp_topBottonParams.height;
            params.x = temp_topBottonParams.x;
            params.y = temp_topBottonParams.y;
            params.contentWidth = temp_topBottonParams.contentWidth;
        } else {
            //恢复默认尺寸使用默认位置
            params.width = temp_windowWidth;
            params.height = temp_windowHeight;

            // Default bottom-right spot: with a 1080 px wide, 2340 px high screen, a 150 x 84
            // window and a 150 px gap, x = 930 and y = 2340 - 84 - 150 = 2106.
            params.x = widthPixels - temp_windowWidth;
            params.y = heightPixels - temp_windowHeight - bottomNavHeight;
            params.contentWidth = temp_windowWidth;
        }
        params.screenWidth = widthPixels;
        params.screenHeight = heightPixels;
        if (windowType == 10) {
            params.screenHeight = heightPixels - statusBarHeight;
        }

        params.edgeMargin = desiredEdgeSpace;
        // Resize limits run from 50 dp up to half the screen plus the margin, for example 150 to
        // 540 px on a 1080 px screen.
        params.maxWidth = widthPixels / 2 + desiredEdgeSpace;
        params.minWidth = temp_windowWidth;
        params.aspectRatio = aspectRatio;
        return params;
    }

    public synchronized void hide() {
        if (!showing) return;
        showing = false;
        if (floatView != null) {
            // Geometry is saved before removal so that the next show restores the same size and
            // place.
            DisplayCallback params = floatView.getParams();
            config.setCallback(params);
        }
        try {
            if (windowManager != null && floatView != null) {
                removeFromWindow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On the activity path the view was added to the content frame, not to the WindowManager.
        if (decorContainer != null && floatView != null) {
            decorContainer.removeView((View) floatView);
        }
        floatView = null;
        windowManager = null;
        decorContainer = null;
    }


    public synchronized void show(Context context, int windowType) {
        if (context == null) return;
        // Only one view exists at a time: a shown view is removed and its geometry saved first.
        if (showing) hide();
        // Stored before showFloat because buildParams and addToWindow both branch on it.
        this.windowType = windowType;
        try {
            showing = true;
            showFloat(context);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while adding leaves the manager marked as not showing.
            showing = false;
        }
    }

    public synchronized void showInActivity(BaseActivity activity, int windowType) {
        if (activity == null) return;
        this.activity = activity;
        // The activity is kept for addToActivity, while the view is created with the application
        // context.
        show(activity.getApplicationContext(), windowType);
    }

    public FloatView getFloatView() {
        return floatView;
    }
}
