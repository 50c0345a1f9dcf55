package com.calvira.salam.common.base;

import android.content.Context;

import com.calvira.salam.chat.TuiKitHelper;
import com.calvira.salam.common.utils.CrashHandler;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.room.agora.ChannelState;
import com.calvira.salam.room.agora.RtcEventDispatcher;
import com.lormevan.base.BaseModuleApp;
import com.lormevan.base.net.http.HttpUtils;

import io.agora.rtc.RtcEngine;

/**
 * The app's Application. It writes uncaught exceptions to the log (CrashHandler), points the HTTP
 * client at the server and, once the microphone may be used, starts the voice engine that the rooms
 * share (the sync service).
 */
public class BaseApplication extends BaseModuleApp {

    /**
     * App id of the voice engine account; the first commit doesn't hold it.
     */
    private static final String RTC_APP_ID = "";

    private static BaseApplication instance;

    public static Context appContext;

    private SyncService syncService;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        loginToken = UserUtils.getToken();
        HttpUtils.getInstance(this).getConfiguration().baseUrl(UserUtils.getBaseUrl());
        TuiKitHelper.init(this);
    }

    /**
     * Creates the voice engine once; later calls keep the running one.
     */
    public synchronized void startSyncService() {
        if (syncService == null) {
            syncService = new SyncService(this);
        }
    }

    /**
     * The running voice engine holder, or null before startSyncService.
     */
    public SyncService getSyncService() {
        return syncService;
    }

    /**
     * The voice engine, with its callbacks fanned out by an RtcEventDispatcher over one channel
     * state.
     */
    public static class SyncService {
        private final RtcEngine rtcEngine;

        SyncService(Context context) {
            RtcEventDispatcher dispatcher = new RtcEventDispatcher(context, new ChannelState());
            rtcEngine = RtcEngine.create(context, RTC_APP_ID, dispatcher.getEventHandler());
        }

        public RtcEngine getRtcEngine() {
            return rtcEngine;
        }
    }
}
