/*
 * Controls room background music over a MusicLoader playlist, using the loader's static current
 * track as the position. A playback command goes to the MusicPlaybackListener when one is set.
 * Without a listener, play and stop drive audio mixing on SalamRoomManager's RTC engine and update
 * the play state themselves. loadPlaylist loads tracks in the background once and then reports to
 * the MusicLoadListener. A listener set after loading finishes hears about it only on a later
 * loadPlaylist call.
 */
package com.calvira.salam.room.control;

import android.app.Activity;

import com.calvira.salam.view.salamRoom.helper.MusicLoader;
import com.calvira.salam.view.salamRoom.view.ChatRoomMusicPlayerDialog;

public class MusicPlayerController {
    private MusicLoadListener loadedListener;
    private MusicPlaybackListener listener;
    private MusicLoader loader;
    private ChatRoomMusicPlayerDialog.PlayState state;
    /**
     * Stored exactly as setVolume passes it; getVolume clamps it on read.
     */
    private int volume;
    private boolean loaded;

    public MusicPlayerController(MusicLoader loader) {
        // A new controller starts at volume 20, stopped and with no playlist loaded.
        this.volume = 20;
        this.loaded = false;
        this.state = ChatRoomMusicPlayerDialog.PlayState.STOP;
        this.loader = loader;
    }

    public MusicLoader.MusicInfo getCurrentMusicInfo() {
        MusicLoader.MusicInfo current = MusicLoader.getCurrentMusic();
        // With no current track, the first favorite becomes current, so later previous and next
        // lookups have an id. An empty favorites list leaves the result null.
        if (current == null && this.loader.getFavoriteList().size() > 0) {
            MusicLoader.setCurrentMusic(this.loader.getFavoriteList().get(0));
            current = this.loader.getFavoriteList().get(0);
        }
        return current;
    }

    public void setVolume(int vol) {
        this.volume = vol;
    }

    public void setLoadedListener(MusicLoadListener listener) {
        this.loadedListener = listener;
    }

    public void setListener(MusicPlaybackListener listener) {
        this.listener = listener;
    }

    public void setState(ChatRoomMusicPlayerDialog.PlayState state) {
        this.state = state;
    }

    public MusicLoader.MusicInfo getPreviousMusic() {
        // Neighbours are found by the current track's id. With no current track the result is null
        // and the loader is not asked.
        MusicLoader.MusicInfo current = MusicLoader.getCurrentMusic();
        if (current != null) {
            return this.loader.getPreviousMusic(current.getId());
        }
        return null;
    }

    public ChatRoomMusicPlayerDialog.PlayState getState() {
        return this.state;
    }

    public MusicLoader.MusicInfo getNextMusic() {
        MusicLoader.MusicInfo current = MusicLoader.getCurrentMusic();
        if (current != null) {
            return this.loader.getNextMusic(current.getId());
        }
        return null;
    }

    public int getVolume() {
        int vol = this.volume;
        // Clamps to 0..100 on read: a stored 150 reads as 100 and -5 reads as 0, while the field
        // keeps the raw value.
        if (vol > 100) {
            return 100;
        }
        if (vol < 0) {
            return 0;
        }
        return vol;
    }

    public void notifyMusicChanged() {
        MusicLoader.MusicInfo current = getPreviousMusic();
        if (this.listener != null && current != null) {
            this.listener.onTrackChanged(current);
        }
    }

    public void loadPlaylist() {
        // Once a load has finished, onLoaded runs at once on the calling thread. Until the first
        // load's callback sets loaded, each call starts another thread and another load.
        if (this.loaded) {
            if (this.loadedListener != null) {
                this.loadedListener.onLoaded();
            }
        } else {
            // loaded flips to true only inside the loader's completion callback, which then
            // notifies whichever listener is set at that moment.
            new Thread(() -> this.loader.loadMusic(list -> {
                MusicPlayerController.this.loaded = true;
                if (MusicPlayerController.this.loadedListener != null) {
                    MusicPlayerController.this.loadedListener.onLoaded();
                }
            }, false)).start();
        }
    }

    public void play() {
        MusicLoader.MusicInfo next = getNextMusic();
        // A listener takes over playback. Only without one does this start mixing the track's path
        // on the engine and set PLAY itself.
        if (this.listener != null && next != null) {
            this.listener.onTrackPlay(next);
        } else if (next != null) {
            SalamRoomManager.getInstance().getRtcEngine().startAudioMixing(next.getPath(), false, false, 1);
            this.state = ChatRoomMusicPlayerDialog.PlayState.PLAY;
        }
    }

    public void pause() {
        if (this.listener != null) {
            this.listener.onPause();
        }
    }

    public void selectMusic() {
        // The first getCurrentMusicInfo call may promote the first favorite to current, so the
        // second call returns that same track.
        if (this.listener != null && getCurrentMusicInfo() != null) {
            this.listener.onTrackSelected(getCurrentMusicInfo());
        }
    }

    public void resume() {
        // Resume is forwarded only when a current track exists or a favorite can become current.
        if (this.listener != null && getCurrentMusicInfo() != null) {
            this.listener.onResume();
        }
    }

    public void stop() {
        // Mirrors play: the listener handles stopping, otherwise the engine stops mixing and the
        // state returns to STOP.
        if (this.listener != null) {
            this.listener.onStop();
        } else {
            SalamRoomManager.getInstance().getRtcEngine().stopAudioMixing();
            this.state = ChatRoomMusicPlayerDialog.PlayState.STOP;
        }
    }

    /**
     * Opens the music panel on the room screen, when one is open.
     */
    public void show() {
        RoomListener view = SalamRoomManager.getInstance().getChatRoomView();
        // The room view is typed only as a RoomListener. The dialog needs a real Activity that is
        // not finishing.
        if (view instanceof Activity && !((Activity) view).isFinishing()) {
            new ChatRoomMusicPlayerDialog((Activity) view).show();
        }
    }

    /**
     * Told once the playlist is available, whether from this load or an earlier one.
     */
    public interface MusicLoadListener {
        void onLoaded();
    }

    /**
     * Receives playback commands in place of the controller's own engine calls for play and stop.
     */
    public interface MusicPlaybackListener {
        void onTrackChanged(MusicLoader.MusicInfo musicInfo);

        void onTrackPlay(MusicLoader.MusicInfo musicInfo);

        void onTrackSelected(MusicLoader.MusicInfo musicInfo);

        void onPause();

        void onResume();

        void onStop();
    }
}
