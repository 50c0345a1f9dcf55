/*
 * Bridges the Agora RTC event handler to any number of registered RtcEventListener objects.
 * getEventHandler returns the single handler instance, and each of its callbacks either only logs
 * or forwards its arguments unchanged to every registered listener. A successful join also stores
 * the uid in the shared ChannelState before listeners run. Listeners are kept as keys of a
 * ConcurrentHashMap, so addListener and removeListener may run while a callback is looping without
 * a ConcurrentModificationException. Warnings, errors, last-mile quality, interruption, audio
 * route and role changes are logged or passed to the base class but not forwarded.
 */
package com.calvira.salam.room.agora;

import android.content.Context;

import com.calvira.salam.common.utils.ToastUtils;

import io.agora.rtc.IRtcEngineEventHandler;

import com.lormevan.base.util.AppLogger;

import java.util.concurrent.ConcurrentHashMap;

public class RtcEventDispatcher  {

    private final ChannelState state;

    /**
     * Used as a concurrent set: the Integer value is always 0 and only the keys matter, so adding
     * the same listener twice keeps one entry and it is called once per event.
     */
    private final ConcurrentHashMap<RtcEventListener, Integer> listeners = new ConcurrentHashMap<RtcEventListener, Integer>();

    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // uid & 0xFFFFFFFFL widens the signed int to a long keeping only its low 32 bits, so
            // the uid logs as unsigned, e.g. -1 logs as 4294967295.
            AppLogger.log("chatroomonJoinChannelSuccess " + channel + " " + (uid & 0xFFFFFFFFL) + " " + elapsed);
            // Stored before the loop, so a listener reading ChannelState.getUid inside
            // onJoinChannelSuccess already sees the new uid.
            state.setUid(uid);
            // Iterating a ConcurrentHashMap key set is weakly consistent: a listener added or
            // removed during the loop may or may not get this event.
            for (RtcEventListener listener : listeners.keySet()) {
                listener.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            // Unlike onJoinChannelSuccess, a rejoin does not write the uid into ChannelState.
            AppLogger.log("onRejoinChannelSuccess " + channel + " " + (uid & 0xFFFFFFFFL) + " " + elapsed);
            for (RtcEventListener listener : listeners.keySet()) {
                listener.onRejoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onWarning(int warn) {
            AppLogger.log("onWarning " + warn);
        }

        @Override
        public void onError(int err) {
            AppLogger.log("onError " + err);
        }

        @Override
        public void onAudioQuality(int uid, int quality, short delay, short lost) {

        }

        @Override
        public void onLastmileQuality(int quality) {
            AppLogger.log("onLastmileQuality " + quality);
        }

        @Override
        public void onRtcStats(RtcStats stats) {

        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            // The base class handling runs before the listeners are notified.
            super.onConnectionStateChanged(state, reason);
            for (RtcEventListener listener : listeners.keySet()) {
                listener.onConnectionStateChanged(state, reason);
            }
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            super.onTokenPrivilegeWillExpire(token);
            for (RtcEventListener listener : listeners.keySet()) {
                listener.onTokenPrivilegeWillExpire(token);
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            // Logged through ToastUtils with the signed uid, not the masked form used in the other
            // callbacks.
            ToastUtils.log("chatroomonUserJoined", "" + uid);
            for (RtcEventListener listener : listeners.keySet()) {
                listener.onUserJoined(uid, elapsed);
            }
        }

        @Override
        public void onConnectionLost() {
            AppLogger.log("onConnectionLost");
            for (RtcEventListener listener : listeners.keySet()) {
                listener.onConnectionLost();
            }
        }

        @Override
        public void onConnectionInterrupted() {
            AppLogger.log("onConnectionInterrupted");
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            AppLogger.log("chatroomonUserOffline " + (uid & 0xFFFFFFFFL) + " " + reason);
            for (RtcEventListener listener : listeners.keySet()) {
                listener.onUserOffline(uid, reason);
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            for (RtcEventListener listener : listeners.keySet()) {
                listener.onLeaveChannel(stats);
            }
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            for (RtcEventListener listener : listeners.keySet()) {
                listener.onAudioVolumeIndication(speakers, totalVolume);
            }
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            super.onClientRoleChanged(oldRole, newRole);
        }

        /**
         * Token 请求
         */
        @Override
        public void onRequestToken() {
            super.onRequestToken();
            for (RtcEventListener listener : listeners.keySet()) {
                listener.onRequestToken();
            }
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            AppLogger.log("onAudioRouteChanged " + routing);
        }

        @Override
        public void onAudioMixingFinished() {
            super.onAudioMixingFinished();
            for (RtcEventListener listener : listeners.keySet()) {
                listener.onAudioMixingFinished();
            }
        }

    };

    /**
     * The context is not kept; only the shared ChannelState is stored.
     */
    public RtcEventDispatcher(Context context, ChannelState state) {
        this.state = state;

    }

    public IRtcEngineEventHandler getEventHandler() {
        return eventHandler;
    }

    public void addListener(RtcEventListener listener) {
        listeners.put(listener, 0);
    }

    public void removeListener(RtcEventListener listener) {
        // Removing a listener that was never added leaves the map unchanged.
        listeners.remove(listener);
    }

}
