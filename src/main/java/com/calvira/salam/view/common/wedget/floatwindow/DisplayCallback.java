package com.calvira.salam.view.common.wedget.floatwindow;

/**
 * Geometry of the floating view: its size and position (pixels from the top-left corner), the
 * content width, and the screen limits it is kept within. FloatWindowManager builds it, the float
 * views read and update it, and ScreenConfig keeps the last one for the next show.
 */
public class DisplayCallback {
    public int width;
    public int height;
    public int x;
    public int y;
    public int contentWidth;
    public int screenWidth;
    public int screenHeight;
    /**
     * Lowest allowed y.
     */
    public int topOffset;
    public int edgeMargin;
    public int maxWidth;
    public int minWidth;
    /**
     * Content height over width.
     */
    public float aspectRatio;
}
