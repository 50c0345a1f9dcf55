// Stand-in for the Agora RTC SDK (native code and a remote service, can't be had here): no audio is sent, received
// or mixed. Calls succeed and keep their state (channel, uid, role, mute flags, audio mixing and its volume); joining
// and leaving a channel fire the handler's onJoinChannelSuccess / onLeaveChannel on the main looper, as the SDK
// calls back from outside the caller's stack. The engines of this process that joined the same channel (another
// phone's engine, in tests) see each other join and leave (onUserJoined / onUserOffline). With the volume indication
// enabled, each interval reports the channel's speakers: a broadcaster whose microphone is on counts as speaking at a
// fixed level, as no sound is captured. A mixed audio file plays for MIXING_LENGTH_MS of playing time (no sound is
// decoded), then the handler hears onAudioMixingFinished, as the SDK reports the end of a track.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class RtcEngine {

    /** The level that a speaking microphone reports. */
    private static final int SPEAKING_LEVEL = 128;
    /** The engines in each channel. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();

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
    /** How long a mixed file plays: every track counts as this long, as no sound is decoded. */
    public static final long MIXING_LENGTH_MS = 3 * 60_000L;
    private long mixingLeft;
    private long mixingResumedAt;
    private final Runnable mixingEnd = this::endMixing;
    private int volumeInterval;
    private final Runnable volumeReport = this::reportVolumes;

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
        synchronized (CHANNELS) {
            for (RtcEngine other : CHANNELS.computeIfAbsent(channel, c -> new ArrayList<>())) {
                if (other == this) {
                    continue;
                }
                other.mainHandler.post(() -> other.handler.onUserJoined(joinedUid, 0));
                final int otherUid = other.uid;
                mainHandler.post(() -> handler.onUserJoined(otherUid, 0));
            }
            if (!CHANNELS.get(channel).contains(this)) {
                CHANNELS.get(channel).add(this);
            }
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (CHANNELS) {
            List<RtcEngine> engines = channel == null ? null : CHANNELS.get(channel);
            if (engines != null && engines.remove(this)) {
                final int leftUid = uid;
                for (RtcEngine other : engines) {
                    other.mainHandler.post(() -> other.handler.onUserOffline(leftUid, 0));
                }
            }
        }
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
        mainHandler.removeCallbacks(mixingEnd);
        mixingFile = filePath;
        mixingPaused = false;
        mixingLeft = MIXING_LENGTH_MS;
        playMixing();
        return 0;
    }

    private void endMixing() {
        mixingFile = null;
        handler.onAudioMixingFinished();
    }

    private void playMixing() {
        mixingResumedAt = SystemClock.uptimeMillis();
        mainHandler.postDelayed(mixingEnd, mixingLeft);
    }

    public int pauseAudioMixing() {
        if (mixingFile != null && !mixingPaused) {
            mainHandler.removeCallbacks(mixingEnd);
            mixingLeft -= SystemClock.uptimeMillis() - mixingResumedAt;
        }
        mixingPaused = true;
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingFile != null && mixingPaused) {
            playMixing();
        }
        mixingPaused = false;
        return 0;
    }

    public int stopAudioMixing() {
        mainHandler.removeCallbacks(mixingEnd);
        mixingFile = null;
        mixingPaused = false;
        return 0;
    }

    /** Reports the speakers every interval ms (0 stops it), as onAudioVolumeIndication. */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = interval;
        mainHandler.removeCallbacks(volumeReport);
        if (interval > 0) {
            mainHandler.postDelayed(volumeReport, interval);
        }
        return 0;
    }

    private void reportVolumes() {
        if (channel != null) {
            List<IRtcEngineEventHandler.AudioVolumeInfo> speakers = new ArrayList<>();
            synchronized (CHANNELS) {
                for (RtcEngine engine : CHANNELS.get(channel)) {
                    IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
                    info.uid = engine == this ? 0 : engine.uid;
                    info.volume = engine.clientRole == Constants.CLIENT_ROLE_BROADCASTER && !engine.localAudioMuted
                            ? SPEAKING_LEVEL : 0;
                    if (engine == this || info.volume > 0) {
                        speakers.add(info);
                    }
                }
            }
            int total = 0;
            for (IRtcEngineEventHandler.AudioVolumeInfo info : speakers) {
                total = Math.max(total, info.volume);
            }
            handler.onAudioVolumeIndication(speakers.toArray(new IRtcEngineEventHandler.AudioVolumeInfo[0]), total);
        }
        mainHandler.postDelayed(volumeReport, volumeInterval);
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        return 0;
    }
}
