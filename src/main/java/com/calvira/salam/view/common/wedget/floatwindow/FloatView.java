/*
 * Contract for a floating view: it exposes its current geometry and accepts a listener.
 */
package com.calvira.salam.view.common.wedget.floatwindow;

public interface FloatView {

    public DisplayCallback getParams();

    public void setFloatViewListener(FloatViewListener listener);


}
