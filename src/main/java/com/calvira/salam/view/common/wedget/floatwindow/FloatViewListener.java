/*
 * Callbacks for a tap, the end of a drag and a touch release.
 */
package com.calvira.salam.view.common.wedget.floatwindow;

public interface FloatViewListener {

    public void onClick();

    public void onDragEnd();

    public void onTouchRelease();
}
