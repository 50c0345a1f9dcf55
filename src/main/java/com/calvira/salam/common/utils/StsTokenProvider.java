package com.calvira.salam.common.utils;

import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;

/**
 * Credentials for the OSS client: fetches the STS token from the app's token service at the given
 * address (the served OSS SDK's auth-server provider does the request and caches the token).
 */
public class StsTokenProvider extends OSSAuthCredentialsProvider {

    public StsTokenProvider(String authServerUrl) {
        super(authServerUrl);
    }
}
