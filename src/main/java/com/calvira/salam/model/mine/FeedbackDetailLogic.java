/*
 * Serves the feedback detail screen: loading a feedback thread page, posting a reply, uploading a
 * reply image and posting an evaluation. Three methods use the same HttpUtils-to-CommonApi chain
 * with setLoadDiskCache(false) and a DefaultTransformer. uploadImage instead wraps
 * ChatImageUploader's callback in an Observable that yields a URL string. replyFeedback takes an
 * imgUrl and an image list, so a caller can upload first and pass the returned URLs into the
 * reply.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.bean.mine.FeedbackDetailBean;
import com.calvira.salam.chat.upload.ChatImageUploader;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.FeedbackDetailContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class FeedbackDetailLogic implements FeedbackDetailContract.Model {
    @Override
    public Observable<FeedbackDetailBean> getFeedbackDetailById(Context context, String feedbackId, String curPage) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getFeedbackDetailById(CommonParamsMapUtils.getFeedbackDetailById(feedbackId, curPage))
                .compose(new DefaultTransformer<>());
    }

    /**
     * replyFeedback and userEvaluation post through the same postResult endpoint; only the map
     * built by CommonParamsMapUtils tells them apart.
     */
    @Override
    public Observable<String> replyFeedback(Context context, String content, String imgUrl, List<String> imgs) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.replyFeedback(content, imgUrl, imgs))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> uploadImage(Context context, String localPath) {

        // Observable.create defers the work: the uploader is made and the upload started only on
        // subscribe, and each new subscription starts a separate upload of the same file.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ChatImageUploader uploader = new ChatImageUploader(context);
                uploader.upload(localPath, new ChatImageUploader.UploadCallback() {
                    @Override
                    public void onSuccess(String imgUrl) {
                        // Success emits exactly one URL and then completes, so the first onNext is
                        // the final result.
                        subscriber.onNext(imgUrl);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure() {
                        // Failure becomes a plain Throwable with the fixed message "upload fail";
                        // nothing from the uploader is carried as its cause.
                        subscriber.onError(new Throwable("upload fail"));
                    }
                });
            }
        });
    }

    @Override
    public Observable<String> userEvaluation(Context context, String feedbackId, String info) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.userEvaluation(feedbackId, info))
                .compose(new DefaultTransformer<>());
    }
}
