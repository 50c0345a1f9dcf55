/*
 * Puts one local file into an OSS bucket asynchronously and reports the outcome through
 * ChatImageUploader.UploadCallback. uploadImage checks the key and the file, then builds a put
 * request with CRC64 checking, plus a server callback when callbackUrl is set. It hands the
 * request to the OSS client, whose completion callback maps success to a URL and failure to
 * onFailure. The bucket is fixed per instance, and the public client is shared by every call.
 */
package com.calvira.salam.oss.client;

import android.os.Environment;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.calvira.salam.chat.upload.ChatImageUploader.UploadCallback;

import java.io.File;
import java.util.HashMap;

public class OssAsyncUploader {
    static {
        // 图片目录，计算后未使用
        String picDir = Environment.getExternalStorageDirectory().getPath() + "/AppFiles/pic/";
    }

    private String bucketName;
    private String callbackUrl;
    public OSS oss;


    public OssAsyncUploader(OSS ossClient, String bucketName) {
        this.oss = ossClient;
        this.bucketName = bucketName;
    }

    public void uploadImage(String objectKey, String localFile, final UploadCallback callback) {

        System.currentTimeMillis();
        // An empty key returns without calling the callback, so a caller waiting on it gets no
        // result; a null key throws NullPointerException here.
        if (objectKey.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }
        // A missing file fails at once: onFailure runs on the caller's thread before any request
        // is made.
        if (!new File(localFile).exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", localFile);
            if (callback != null) callback.onFailure();
            return;
        }

        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, localFile);

        // 开启CRC，能够验证文件的正确性
        put.setCRC64(OSSRequest.CRC64Config.YES);
        if (callbackUrl != null) {
            // 传入对应的上传回调参数
            put.setCallbackParam(new HashMap<String, String>() {
                {
                    // ${object} is filled in by the OSS server with the object key when it calls
                    // back.
                    put("callbackUrl", callbackUrl);
                    // callbackBody可以自定义传入的信息
                    put("callbackBody", "filename=${object}");
                }
            });
        }
        // This call returns at once; the outcome arrives later through one of the two methods
        // below.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                // The URL given to onSuccess is the upload host (the setting salam.upload.url, or the
                // fixed one) plus the object key; it does not depend on bucketName or the result.
                if (callback != null) callback.onSuccess(System.getProperty("salam.upload.url", "http://chat.uploads.example") + "/" + objectKey);
            }

            @Override
            public void onFailure(PutObjectRequest requests, ClientException clientException, ServiceException serviceException) {
                // Client and service errors both become a bare onFailure; their details are
                // neither logged nor passed on.
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });

    }
}
