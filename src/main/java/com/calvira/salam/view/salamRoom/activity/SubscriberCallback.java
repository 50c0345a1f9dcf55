/*
 * Adapts ChatImageUploader callbacks to an RxJava Subscriber: success emits the uploaded id
 * through onNext, and failure calls onError with an empty Throwable.
 */
package com.calvira.salam.view.salamRoom.activity;

import com.calvira.salam.chat.upload.ChatImageUploader;

import rx.Subscriber;

class SubscriberCallback implements ChatImageUploader.UploadCallback {

    final Subscriber subscriber;

    SubscriberCallback(SalamRoomActivity activity, Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure() {
        subscriber.onError(new Throwable());
    }

    @Override
    public void onSuccess(String uid) {
        subscriber.onNext(uid);
    }
}
