/*
 * Hands out one shared AnalyticsManager and creates EventParams builders, whose toBundle output
 * has the Bundle type that trackEvent takes. getFirebaseAnalytics fetches the Firebase Analytics
 * client on first use, bound to the application instance.
 */
package com.calvira.salam.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.base.BaseApplication;

public class AnalyticsManager {
    private static AnalyticsManager instance;
    private FirebaseAnalytics firebaseAnalytics;


    public static AnalyticsManager getInstance() {
        // The outer null check skips the lock once the instance exists; the inner check stops a
        // second thread that also passed the outer check from creating another instance.
        if (null == instance) {
            synchronized (AnalyticsManager.class) {
                if (null == instance) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }

    public EventParams newParams() {
        return new EventParams();
    }

    public void trackRoomEvent(String eventKey, ChatRoom chatRoom,int memberNum) {

    }


    public void trackEvent(String eventKey, Bundle params) {

    }


    public FirebaseAnalytics getFirebaseAnalytics() {
        // Fetched once from BaseApplication's instance and cached, so later calls return the same
        // client.
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplication.getInstance());
        }
        return firebaseAnalytics;
    }
}
