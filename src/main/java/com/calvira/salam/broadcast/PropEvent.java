package com.calvira.salam.broadcast;

import com.calvira.salam.bean.mine.PropItemBean;

/**
 * Posted by the prop pages to the prop mall screen. action: 1 selects the prop for its type, 2
 * plays its animation, 4 previews it; propType is the prop kind (1 mounts, 3 headwear).
 */
public class PropEvent {
    private final int action;
    private final int propType;
    private final PropItemBean prop;

    public PropEvent(int action, int propType, PropItemBean prop) {
        this.action = action;
        this.propType = propType;
        this.prop = prop;
    }

    public int getAction() {
        return action;
    }

    public int getPropType() {
        return propType;
    }

    public PropItemBean getProp() {
        return prop;
    }
}
