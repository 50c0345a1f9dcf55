/*
 * Callback contract that RtcEventDispatcher invokes, one method per forwarded engine event with
 * the same arguments; implementers must define every method since none has a default.
 */
package com.calvira.salam.room.agora;

import io.agora.rtc.IRtcEngineEventHandler;

public interface RtcEventListener {

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onRejoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    /**
     * The second argument receives the engine's elapsed value from onUserJoined.
     */
    void onUserJoined(int uid, int reason);

    void onConnectionLost();

    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

    void onRequestToken();

    void onTokenPrivilegeWillExpire(String token);

    void onAudioMixingFinished();

    void onConnectionStateChanged(int state, int reason);

}
