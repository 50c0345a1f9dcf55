/*
 * Public mutable settings that BasePopup reads while it builds its views, dialog and animations.
 * Most fields are read only at that point, so they must be set before createView. dialogMode is
 * checked on every call, and cancelable can be re-applied through updateCancelable.
 */
package com.calvira.salam.view.common.wedget.dialog2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * 弹框配置
 */
public class PopupConfig {
    /**
     * 对齐方式，默认底部 {@link Gravity}
     */
    public int gravity =  Gravity.BOTTOM;
    /**
     * 弹框 Parent id
     */
    public int parentId;
    /**
     * 弹框 Parent
     */
    public ViewGroup parent;
    /**
     * 弹框背景颜色
     */
    public int backgroundColor = Color.WHITE;
    /**
     * 弹框样式
     */
    public int dialogStyle = -1;
    /**
     * 是否是Dialog 模式
     */
    public boolean dialogMode;
    /**
     * 是否可以取消弹框
     */
    public boolean cancelable = true;
    /**
     * 触摸外部是否可以取消弹框
     */
    public boolean outsideTouchDismiss = true;
    /**
     * 内容是否消耗点击事件
     */
    public boolean consumeContentClicks = false;
    /**
     * 显示动画
     */
    public int enterAnim;
    /**
     * 消失动画
     */
    public int exitAnim;
    /**
     * 是否使用动画, 默认使用
     */
    public boolean animated = true;
    /**
     * 内容是否匹配父窗口高度
     */
    public boolean matchParentHeight = false;

    /**
     * All defaults come from field initializers; a zero enterAnim or exitAnim selects the
     * gravity-based animation.
     */
    public PopupConfig() {
        Typeface typeface = Typeface.MONOSPACE;
    }
}
