/*
 * Uploads chat images and an SDK log file to an OSS bucket through OssAsyncUploader. The
 * constructor builds one uploader via initUploader, which passes the endpoint and the fixed bucket
 * to createUploader. Each upload method then only builds an object key and hands it, the local
 * path and an optional callback to that shared uploader. The uploader field is set only in
 * initUploader, so the upload methods need the constructor to have run first, and calling
 * initUploader again replaces the client.
 */
package com.calvira.salam.chat.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.StsTokenProvider;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.oss.client.OssAsyncUploader;

import java.io.File;

public class ChatImageUploader {

    private OssAsyncUploader uploader;

    /**
     * Result of one upload: onSuccess receives the URL built by OssAsyncUploader, and onFailure
     * covers both a missing local file and a failed put.
     */
    public interface UploadCallback {
        void onSuccess(String url);

        void onFailure();
    }

    public ChatImageUploader(Context context) {
        initUploader(context);
    }

    private OssAsyncUploader createUploader(Context context, String endPoint, String bucketName) {
        // STS 鉴权服务地址，Token 由服务端下发 (the setting salam.upload.url points it at this machine)
        StsTokenProvider
                stsProvider = new StsTokenProvider(System.getProperty("salam.upload.url", "https://api.uploads.example") + "/index.php/app/oss_index/getnewtoken");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试2次
        // An endpoint given as an address (as the setting gives it) sends the bucket's host name as Host.
        conf.setIpWithHeader(bucketName + "." + Uri.parse(endPoint).getHost());
        // The client gets its credentials from the STS provider rather than from fixed keys.
        OSSClient oss = new OSSClient(context, endPoint, stsProvider, conf);
        OSSLog.enableLog();

        return new OssAsyncUploader(oss, bucketName);
    }

    public void uploadSdkLog() {
        // The log is looked for under the external storage root, in a folder named after the
        // package.
        String fileName = Environment.getExternalStorageDirectory() + File.separator + BaseApplication.getInstance().getPackageName() + "/agorasdk.log";
        // If the log is absent nothing is uploaded, and since no callback is passed, the outcome
        // of an upload is never reported.
        if (new File(fileName).exists()) {
            // The key depends only on the user ID, so every upload for a given user goes to the
            // same key.
            String initialObjectKey = "agoralog/android/" + UserUtils.getUserId() + ".log";

            uploader.uploadImage(
                    initialObjectKey,
                    fileName,
                    null
            );
        }
    }

    public void initUploader(Context context) {

        // The trailing slash makes the endpoint a full base; createUploader takes only its host
        // part for the Host header.
        String endPoint = System.getProperty("salam.upload.url", "http://chat.uploads.example") + "/";
        String bucket = "room-chat-bucket";

        uploader = createUploader(context, endPoint, bucket);
    }

    public void upload(String localFile, UploadCallback callback) {

        // The user ID and the millisecond time are joined with no separator under a date folder.
        // For example, user 42 at millisecond value 123 gives
        // chatroom/image/<date>/roomchat_42123.png.
        String initialObjectKey = "chatroom/image/" + TimeUtils.formatChinaTime("yyyy/MM/dd/") + "roomchat_" + UserUtils.getUserId() + TimeUtils.currentTimeMillis() + ".png";

        uploader.uploadImage(
                initialObjectKey,
                localFile,
                callback
        );
    }

    public void uploadToDir(String localFile, String dir, UploadCallback callback) {

        // dir is prefixed exactly as given, so it must end with its own slash. For example,
        // "avatar/" gives avatar/<date>/<userId><millis>.png, with no roomchat_ prefix.
        String initialObjectKey = dir + TimeUtils.formatChinaTime("yyyy/MM/dd/") + UserUtils.getUserId() + TimeUtils.currentTimeMillis() + ".png";

        uploader.uploadImage(
                initialObjectKey,
                localFile,
                callback
        );
    }

}
