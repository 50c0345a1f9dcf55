// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): general settings
// (read receipts, log printing, the folder for the kit's files).
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {

    private boolean showRead;
    private boolean logPrint = true;
    private String appCacheDir;

    public void setShowRead(boolean showRead) {
        this.showRead = showRead;
    }

    public void enableLogPrint(boolean logPrint) {
        this.logPrint = logPrint;
    }

    public void setAppCacheDir(String appCacheDir) {
        this.appCacheDir = appCacheDir;
    }

    public String getAppCacheDir() {
        return appCacheDir;
    }
}
