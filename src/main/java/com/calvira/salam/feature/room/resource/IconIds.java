package com.calvira.salam.feature.room.resource;

import io.agora.rtc.RtcEngine;

public class IconIds {
    /**
     * Callers pick icons by position, so the valid indices are 0 to 9. The array is public and not
     * final, so any code can replace it or change its entries.
     */
    public static int[] iconIds = new int[]{2131231647, 2131231648, 2131231649, 2131231650, 2131231651, 2131231652, 2131231653, 2131231654, 2131231655, 2131231656};

    static {
        // Touches the Agora SDK when this class is loaded
        RtcEngine.getSdkVersion();
    }
}
