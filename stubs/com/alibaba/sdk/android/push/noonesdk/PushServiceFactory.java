// Stand-in for the Aliyun mobile push SDK (a remote push service, not served by any registry): there is no push
// channel here, so the device never registers and has no device id.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

public final class PushServiceFactory {

    private static final CloudPushService SERVICE = () -> null;

    private PushServiceFactory() {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
