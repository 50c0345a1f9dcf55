// Stand-in for the Aliyun mobile push SDK (a remote push service, not served by any registry).
package com.alibaba.sdk.android.push;

public interface CloudPushService {

    /** The id the push service gave this device, or null while it is not registered. */
    String getDeviceId();
}
