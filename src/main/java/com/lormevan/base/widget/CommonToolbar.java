/*
 * Custom Toolbar that inflates a fixed layout into itself and exposes setters for the title, the
 * back arrow, the right-hand image and text buttons, and the backgrounds of the container and the
 * status bar strip. The constructor looks up every child view once, so each setter depends on that
 * layout containing those ids. Builder collects options and applies them all in build, which
 * creates the toolbar for an Activity. The relative and dark-theme flags are only stored and read
 * back; nothing here applies them to a view.
 */
package com.lormevan.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.calvira.salam.R;

public class CommonToolbar extends Toolbar {


    /**
     * 父容器
     */

    private RelativeLayout baseFatherContent;
    /**
     * 回退按钮
     */
    private ImageView img_toolbar_back_button;
    /**
     * 右侧菜单按钮
     */
    private ImageView img_toolbar_menu_right;
    private TextView tv_toolbar_menu_right;
    private TextView toolbarTitle;
    private StatusBarHeightView statusBar;
    /**
     * Color resource id last passed to setToolbarBackgroundColor. Zero means none has been set,
     * and getToolbarBackgroundColor then reports 0.
     */
    private int backgroundColor;
    private boolean isRelative = false;
    private boolean isDarkTheme = false;
    public CommonToolbar(Context context) {
        this(context, null);
    }

    public CommonToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Zero content insets let the inflated layout span the whole toolbar width. Inflating with
     * this view as root attaches the layout, so findViewById on this view finds the same children
     * as lookups on v.
     */
    private void initView(Context context) {
        setContentInsetsAbsolute(0, 0);
        View v = inflate(context, R.layout.layout_base_toolbar, this);
        baseFatherContent = (RelativeLayout) v.findViewById(R.id.base_father_content);
        toolbarTitle = (TextView) v.findViewById(R.id.toolbar_title);
        img_toolbar_back_button = (ImageView) findViewById(R.id.toolbar_back);
        img_toolbar_menu_right = (ImageView) findViewById(R.id.toolbar_menu_right);
        tv_toolbar_menu_right = (TextView) findViewById(R.id.toolbar_text_right);

        statusBar = (StatusBarHeightView) findViewById(R.id.status_bar);

    }

    public int getImageRightVisible() {
        return img_toolbar_menu_right.getVisibility();
    }

    public ImageView getImg_toolbar_back_button() {
        return img_toolbar_back_button;
    }

    /**
     * Returns the inflated container instead of the window's root view, so callers of getRootView
     * on this toolbar get the toolbar's own content.
     */
    @Override
    public View getRootView() {
        return baseFatherContent;
    }


    public View getStatusBar() {
        return statusBar;
    }

    /**
     * Resolves the stored resource id to a color at call time. For example, after
     * setToolbarBackgroundColor was given a color resource id, this returns that color's ARGB
     * value.
     */
    public int getToolbarBackgroundColor() {
        if (backgroundColor == 0) {
            return 0;
        }
        return ContextCompat.getColor(getContext(), backgroundColor);
    }

    public View getToolbarTitle() {
        return toolbarTitle;
    }

    public boolean isDarkTheme() {
        return isDarkTheme;
    }

    public boolean isRelative() {
        return isRelative;
    }

    /**
     * A zero id hides the arrow but keeps its space, because it is set to INVISIBLE rather than
     * GONE. Otherwise a click calls onBackPressed on the context. The toolbar must therefore have
     * an Activity context, or the cast throws ClassCastException.
     */
    public void setBackButton(int background) {
        if (background == 0) {
            img_toolbar_back_button.setVisibility(View.INVISIBLE);
        } else {
            img_toolbar_back_button.setVisibility(View.VISIBLE);
            img_toolbar_back_button.setImageResource(background);
            img_toolbar_back_button.setOnClickListener(v -> ((Activity) getContext()).onBackPressed());
        }
    }

    public void setDarkTheme(boolean darkTheme) {
        isDarkTheme = darkTheme;
    }

    public void setImageRightVisible(int visibility) {
        img_toolbar_menu_right.setVisibility(visibility);
    }

    public void setRelative(boolean relative) {
        isRelative = relative;
    }

    /**
     * Takes a color resource id, not a color value. It is resolved for the container background
     * and also kept for getToolbarBackgroundColor.
     */
    public void setToolbarBackgroundColor(int color) {

        baseFatherContent.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        backgroundColor = color;
    }


    public void setToolbarBackgroundDrawable(Drawable background) {
        baseFatherContent.setBackground(background);
    }

    /**
     * Both overloads style only the status bar strip, not the container behind the title.
     */
    public void setToolbarBgResource(int reid) {
        statusBar.setBackgroundResource(reid);
    }

    public void setToolbarBgResource(Drawable drawable) {
        statusBar.setBackground(drawable);
    }

    public void setToolbarTitle(int title) {
        toolbarTitle.setText(title);
    }

    public void setToolbarTitle(CharSequence title) {
        toolbarTitle.setText(title);
    }

    public void setToolbarTitleColor(int color) {

        toolbarTitle.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Changes only the icon; unlike the two-argument overload, it leaves visibility and the click
     * listener as they are.
     */
    public void showImageRight(int background) {
        img_toolbar_menu_right.setImageResource(background);
    }

    public void showImageRight(int background, OnClickListener onClickListener) {
        img_toolbar_menu_right.setVisibility(VISIBLE);
        img_toolbar_menu_right.setImageResource(background);
        img_toolbar_menu_right.setOnClickListener(onClickListener);
    }

    public void showTextRight(int textRes, OnClickListener onClickListener) {
        tv_toolbar_menu_right.setVisibility(VISIBLE);
        tv_toolbar_menu_right.setText(textRes);
        tv_toolbar_menu_right.setOnClickListener(onClickListener);
    }

    public void showTextRight(CharSequence text, OnClickListener onClickListener) {
        tv_toolbar_menu_right.setVisibility(VISIBLE);
        tv_toolbar_menu_right.setText(text);
        tv_toolbar_menu_right.setOnClickListener(onClickListener);
    }

    /**
     * Every option starts as zero, null or false. A zero id means "not set", because build applies
     * an id only when it is greater than zero.
     */
    public static class Builder {
        private int statusBarBgRes;
        private Drawable statusDrawable;
        private int titleResId;
        private int backButtonId;
        private int rightImgResId;
        private int rightStrResId;
        private int titleTextColorResId;
        private int backgroundColorResId;
        private Drawable backgroundDrawable;
        private boolean isRelative = false;
        private boolean isDarkTheme = false;
        private CharSequence title;
        private OnClickListener rightOnClickListener;
        private CharSequence rightStr;

        public CommonToolbar build(Activity activity) {

            CommonToolbar commonToolbar = new CommonToolbar(activity);

            // An explicit status bar resource wins. Otherwise the background color id is applied
            // to the status bar strip as a background resource.
            if (statusBarBgRes > 0) {
                commonToolbar.setToolbarBgResource(statusBarBgRes);
            } else if (backgroundColorResId > 0) {
                commonToolbar.setToolbarBgResource(backgroundColorResId);
            }

            // A status bar drawable wins over the container drawable, so when both are set the
            // container drawable is never applied.
            if (statusDrawable != null) {
                commonToolbar.setToolbarBgResource(statusDrawable);
            } else if (backgroundDrawable != null) {
                commonToolbar.setToolbarBackgroundDrawable(backgroundDrawable);
            }
            // Without a back button id the default left arrow is used, so build always leaves the
            // back button visible and wired to onBackPressed.
            commonToolbar.setBackButton(backButtonId > 0 ? backButtonId : R.drawable.icon_arrow_black_left);
            // A non-empty title string wins over titleResId. With neither set, the title text is
            // cleared to null.
            if (TextUtils.isEmpty(title)) {
                if (titleResId > 0) {
                    commonToolbar.setToolbarTitle(titleResId);
                } else {
                    commonToolbar.setToolbarTitle((CharSequence) null);
                }
            } else {
                commonToolbar.setToolbarTitle(title);
            }

            if (titleTextColorResId > 0) {
                commonToolbar.setToolbarTitleColor(titleTextColorResId);
            }

            // A non-empty string is used first, then the resource id; with neither set, the right
            // text view is left untouched.
            if (TextUtils.isEmpty(rightStr)) {
                if (rightStrResId > 0) {
                    commonToolbar.showTextRight(rightStrResId, rightOnClickListener);
                }
            } else {
                commonToolbar.showTextRight(rightStr, rightOnClickListener);
            }

            // Image and text share one listener field, so whichever builder call set the listener
            // last supplies it to both.
            if (rightImgResId > 0) {
                commonToolbar.showImageRight(rightImgResId, rightOnClickListener);
            }
            commonToolbar.setTitleTextColor(titleTextColorResId);
            commonToolbar.setRelative(isRelative);
            commonToolbar.setDarkTheme(isDarkTheme);

            return commonToolbar;
        }

        public Builder isDarkTheme(boolean isDark) {
            this.isDarkTheme = isDark;
            return this;
        }

        public Builder setBackButton(int beckButtonRes) {
            backButtonId = beckButtonRes;
            return this;
        }


        public Builder setBackgroundColor(int backgroundColorResId) {
            this.backgroundColorResId = backgroundColorResId;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        public Builder setIsRelative(boolean isRelative) {
            this.isRelative = isRelative;
            return this;
        }

        public Builder setStatusBarBg(Drawable drawable) {
            statusDrawable = drawable;
            return this;
        }

        public Builder setStatusBarBgRes(int resid) {
            this.statusBarBgRes = resid;
            return this;
        }

        /**
         * 设置toolbar标题
         */
        public Builder setTitle(int title) {
            // Used only when no non-empty CharSequence title is set, since build prefers the
            // string.
            titleResId = title;
            return this;
        }
        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Takes a color resource id. build resolves it for the custom title only when it is
         * greater than zero.
         */
        public Builder setTitleTextColor(int color) {
            titleTextColorResId = color;
            return this;
        }

        public Builder showImageRight(int background, OnClickListener onClickListener) {
            rightImgResId = background;
            this.rightOnClickListener = onClickListener;
            return this;
        }

        public Builder showTextRight(int textRes, OnClickListener onClickListener) {
            this.rightStrResId = textRes;
            this.rightOnClickListener = onClickListener;

            return this;
        }

        public Builder showTextRight(CharSequence text, OnClickListener onClickListener) {
            this.rightStr = text;
            this.rightOnClickListener = onClickListener;
            return this;
        }
    }
}
