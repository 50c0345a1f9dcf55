/*
 * Holds one DisplayCallback between hides and shows, so a reopened PK widget can reuse its last
 * size and position.
 */
package com.calvira.salam.view.salamRoom.view.pk;

import com.calvira.salam.view.common.wedget.floatwindow.DisplayCallback;

public class FloatParamsCache {

    private DisplayCallback params = null;



    public DisplayCallback getParams() {
        return params;
    }

    public void setParams(DisplayCallback params) {
        this.params = params;
    }
}
