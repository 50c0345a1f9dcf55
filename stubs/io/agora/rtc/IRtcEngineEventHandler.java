// Stand-in for the Agora RTC SDK (native code and a remote service, can't be had here): the engine's event handler;
// every callback is empty until overridden.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public static class RtcStats {
    }

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }

    public void onAudioQuality(int uid, int quality, short delay, short lost) {
    }

    public void onLastmileQuality(int quality) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onRequestToken() {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionInterrupted() {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onAudioMixingFinished() {
    }
}
