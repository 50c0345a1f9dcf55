/*
 * Implements the feedback model behind FeedBackContract: it fetches feedback types, sends feedback
 * in two forms and uploads a photo. Each network method takes the HttpUtils instance, calls
 * setLoadDiskCache(false), gets the CommonApi service from the Retrofit client and returns its
 * Observable with DefaultTransformer composed on. The class has no fields, so calls are
 * independent of each other. uploadPhoto alone bypasses HttpUtils and wraps a callback-based
 * uploader instead.
 */
package com.calvira.salam.model.common;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.bean.mine.FeedBackType;
import com.calvira.salam.chat.upload.ChatImageUploader;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.common.interfaces.FeedBackContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackLogic implements FeedBackContract.Model {
    @Override
    public Observable<List<FeedBackType>> getFeedBackList(Context context, String language) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getFeebBackTypeList(CommonParamsMapUtils.getFeedBackTypeListParams(language))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> toFeedBack(Context context, String content, String feedBackLabelId, String phone, String uid,
                                         String country, String thumb) {
        // A null or empty thumb posts only the form map. Any other value is taken as a local file
        // path and sent as a multipart upload with the same map, so the text fields are identical
        // in both branches.
        if (thumb == null || thumb.isEmpty()){
            return HttpUtils.getInstance(context)
                    .setLoadDiskCache(false)
                    .getRetrofitClient()
                    .builder(CommonApi.class)
                    .postResult(UserParamsMapUtils.getFeedBackParams(content,feedBackLabelId,phone,uid,country))
                    .compose(new DefaultTransformer<>());
        }else {
            File fileLogo = new File(thumb);
            // OkHttp opens the file only when the body is written, so a missing path fails during
            // the request rather than here.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileLogo);
            // The part is named thumb and carries the last path segment as its file name, e.g.
            // /sdcard/x/pic.jpg is sent as pic.jpg.
            MultipartBody.Part logoPart = MultipartBody.Part.createFormData("thumb", fileLogo.getName(),requestFile);
            return HttpUtils.getInstance(context)
                    .setLoadDiskCache(false)
                    .getRetrofitClient()
                    .builder(CommonApi.class)
                    .upLoadThumb(logoPart,UserParamsMapUtils.getFeedBackParams(content,feedBackLabelId,phone,uid,country))
                    .compose(new DefaultTransformer<>());
        }
    }

    /**
     * This overload sends no file: img, phone and the phoneBrand list all go into the posted form
     * map.
     */
    @Override
    public Observable<String> toFeedBack(Context context, String content, String img, String phone, List<String> phoneBrand) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.toFeedback(content,img,phone,phoneBrand))
                .compose(new DefaultTransformer<String>());
    }

    @Override
    public Observable<String> uploadPhoto(Context context, String filePath) {
        // Each subscription starts its own upload on the io scheduler, and results are observed on
        // the Android main thread.
        return Observable.<String>create(subscriber -> new ChatImageUploader(context)
                .upload(filePath, new ChatImageUploader.UploadCallback() {
                    @Override
                    public void onSuccess(String url) {
                        subscriber.onNext(url);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure() {
                        // The failure callback has no arguments, so the error carries only the
                        // fixed message upload fail.
                        subscriber.onError(new Throwable("upload fail"));
                    }
                })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
