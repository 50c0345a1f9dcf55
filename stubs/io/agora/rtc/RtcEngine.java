// Stand-in for the Agora RTC SDK (native code and a remote service, can't be had here): no audio is sent, received
// or mixed. Calls succeed and keep their state (channel, uid, role, mute flags, audio mixing and its volume); joining
// and leaving a channel fire the handler's onJoinChannelSuccess / onLeaveChannel on the main looper, as the SDK
// calls back from outside the caller's stack.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class RtcEngine {

    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();

    private String channel;
    private int uid;
    private int channelProfile;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioMuted;
    private boolean allRemoteAudioMuted;
    private final Set<Integer> mutedRemoteUids = new HashSet<>();
    private String mixingFile;
    private boolean mixingPaused;
    private int mixingVolume = 100;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** A new engine that reports to this handler. */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : random.nextInt(Integer.MAX_VALUE - 1) + 1;
        final String joined = channel;
        final int joinedUid = uid;
        mainHandler.post(() -> handler.onJoinChannelSuccess(joined, joinedUid, 0));
        return 0;
    }

    public int leaveChannel() {
        channel = null;
        mutedRemoteUids.clear();
        stopAudioMixing();
        mainHandler.post(() -> handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        return 0;
    }

    public int renewToken(String token) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteRemoteAudioStream(int remoteUid, boolean muted) {
        if (muted) {
            mutedRemoteUids.add(remoteUid);
        } else {
            mutedRemoteUids.remove(remoteUid);
        }
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return 0;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        mixingFile = filePath;
        mixingPaused = false;
        return 0;
    }

    public int pauseAudioMixing() {
        mixingPaused = true;
        return 0;
    }

    public int resumeAudioMixing() {
        mixingPaused = false;
        return 0;
    }

    public int stopAudioMixing() {
        mixingFile = null;
        mixingPaused = false;
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        return 0;
    }
}
