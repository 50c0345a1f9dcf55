// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): the kit's settings.
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.TIMSdkConfig;

public class TUIKitConfigs {

    private GeneralConfig generalConfig = new GeneralConfig();
    private TIMSdkConfig sdkConfig;

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public void setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
    }

    public void setSdkConfig(TIMSdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    public TIMSdkConfig getSdkConfig() {
        return sdkConfig;
    }
}
