// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): voice message playback;
// the stand-in chat has text messages only, so nothing is ever playing.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
    }
}
