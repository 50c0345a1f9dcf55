// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): makes the folder that
// GeneralConfig names for the kit's files.
package com.tencent.qcloud.tim.uikit.utils;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;

public class FileUtil {

    public static void initPath() {
        String dir = TUIKit.getConfigs().getGeneralConfig().getAppCacheDir();
        if (dir != null) {
            new File(dir).mkdirs();
        }
    }
}
