package com.calvira.salam.view.common.wedget.dialog2;

/**
 * 消失监听
 */
public interface DismissListener {

    /**
     * dialog消失
     */
    void onDismiss(Object dialog);
}
