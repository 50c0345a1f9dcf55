/*
 * A popup that controls room background music and drives the RTC engine's audio mixing. It shows
 * the current track, play/pause, next and previous buttons and a volume bar. show loads the
 * playlist through the room's MusicPlayerController; when loading completes, a message to
 * MusicHandler runs setPlaybackListener, which wires the controller callbacks and the buttons.
 * Controller callbacks are moved onto the UI thread before they touch views or the engine, and the
 * shared PlayState changes only after the engine call succeeds.
 */
package com.calvira.salam.view.salamRoom.view;

import com.calvira.salam.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.widget.MarqueeTextView;
import com.calvira.salam.room.control.MusicPlayerController;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.common.wedget.dialog2.PopupConfig;
import com.calvira.salam.view.salamRoom.activity.SalamRoomMusicListActivity;
import com.calvira.salam.view.salamRoom.helper.MusicLoader;
import com.lormevan.base.base.BaseView;

import java.lang.ref.WeakReference;

public class ChatRoomMusicPlayerDialog extends MvpPopup {
    /**
     * It is created together with the dialog, so it delivers messages on the looper of the thread
     * that constructs the dialog.
     */
    private MusicHandler handler = new MusicHandler(this);
    MarqueeTextView musicTitle;
    ImageView musicList;
    ImageView musicPlay;
    ImageView nextOne;
    ImageView previousOne;
    SeekBar seek;
    TextView tvVolume;
    /**
     * Set only while in a room, and kept across later showings once set.
     */
    private MusicPlayerController musicPlayer;

    public ChatRoomMusicPlayerDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        initMusicPlayer();
        // Dropping the loaded listener on dismiss stops a late playlist load from posting to the
        // handler and wiring up a closed popup.
        setDismissListener(popup -> { if (musicPlayer != null) musicPlayer.setLoadedListener(null); });
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(2131493383, contentContainer));
    }

    @Override
    protected void initParams() {
        this.config.backgroundColor = ResourceCompat.getColorCompat(context, 2131100072);
        PopupConfig config = this.config;
        config.gravity = Gravity.CENTER;
        config.enterAnim = R.anim.music_dialog_enter;
        config.exitAnim = R.anim.music_dialog_exit;
    }

    @Override
    protected void initListeners() {
        musicList.setOnClickListener(view -> {
            Intent intent = new Intent(context, SalamRoomMusicListActivity.class);
            context.startActivity(intent);
            dismiss();
        });
    }

    /**
     * Outside a room, with no controller left from an earlier showing, this returns early, and no
     * button except the list button gets a listener.
     */
    private void initMusicPlayer() {
        if (SalamRoomManager.getInstance().isInRoom()) {
            musicPlayer = SalamRoomManager.getInstance().getMusicManager(context);
        }
        if (musicPlayer == null) return;
        //先拉取歌单
        musicPlayer.setLoadedListener(() -> handler.sendEmptyMessage(1));
        musicPlayer.loadPlaylist();
    }

    private void setPlaybackListener() {
        // Callbacks may arrive off the UI thread, so each one posts its work with runOnUiThread.
        // If context is not an Activity, the cast fails and the empty catch drops that callback.
        musicPlayer.setListener(new MusicPlayerController.MusicPlaybackListener() {
            @Override
            public void onTrackChanged(MusicLoader.MusicInfo info) {
                try {
                    ((Activity) context).runOnUiThread(() -> playMusic(info));
                } catch (Exception e) {
                }
            }

            @Override
            public void onTrackPlay(MusicLoader.MusicInfo info) {
                try {
                    ((Activity) context).runOnUiThread(() -> playMusic(info));
                } catch (Exception e) {
                }
            }

            @Override
            public void onTrackSelected(MusicLoader.MusicInfo info) {
                try {
                    ((Activity) context).runOnUiThread(() -> playMusic(info));
                } catch (Exception e) {
                }
            }

            @Override
            public void onPause() {
                try {
                    ((Activity) context).runOnUiThread(() -> {
                        // The icon and the stored state change only when the engine returns 0; any
                        // other result leaves both as they were.
                        if (SalamRoomManager.getInstance().getRtcEngine().pauseAudioMixing() == 0) {
                            musicPlay.setImageDrawable(ResourceCompat.getDrawableCompat(context, 2131231242));
                            musicPlayer.setState(PlayState.PAUSE);
                        }
                    });
                } catch (Exception e) {
                }
            }

            @Override
            public void onResume() {
                try {
                    ((Activity) context).runOnUiThread(() -> {
                        if (SalamRoomManager.getInstance().getRtcEngine().resumeAudioMixing() == 0) {
                            musicPlay.setImageDrawable(ResourceCompat.getDrawableCompat(context, 2131231241));
                            musicPlayer.setState(PlayState.PLAY);
                        }
                    });
                } catch (Exception e) {
                }
            }

            @Override
            public void onStop() {
                try {
                    ((Activity) context).runOnUiThread(() -> {
                        if (SalamRoomManager.getInstance().getRtcEngine().stopAudioMixing() == 0) {
                            musicPlay.setImageDrawable(ResourceCompat.getDrawableCompat(context, 2131231242));
                            musicPlayer.setState(PlayState.STOP);
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
        // The listener is set before setProgress below, so that call also pushes the stored volume
        // to the controller and the engine whenever it moves the bar.
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            /**
             * 拖动条进度改变时调用
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                musicPlayer.setVolume(progress);
                // The label shows the controller's stored volume after setVolume, not the raw
                // progress value.
                tvVolume.setText(musicPlayer.getVolume() + "%");
                SalamRoomManager.getInstance().getRtcEngine().adjustAudioMixingVolume(progress);
            }

            /**
             * 拖动条开始拖动时调用
             */
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            /**
             * 拖动条停止拖动时调用
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // With no current track, the title falls back to a fixed string and the play button gets
        // no click listener.
        if (musicPlayer.getCurrentMusicInfo() == null) {
            musicTitle.setText(2131755204);
        } else {
            musicTitle.setText(musicPlayer.getCurrentMusicInfo().getTitle());
            musicPlay.setOnClickListener(view -> {
                // PLAY pauses, PAUSE resumes, and STOP or any other state falls through to
                // selectMusic.
                if (musicPlayer.getState() == PlayState.PLAY) {
                    musicPlayer.pause();
                } else if (musicPlayer.getState() == PlayState.PAUSE) {
                    musicPlayer.resume();
                } else {
                    musicPlayer.selectMusic();
                }
            });
        }
        seek.setProgress(musicPlayer.getVolume());
        tvVolume.setText(musicPlayer.getVolume() + "%");
        // The playing icon is used only for PLAY; PAUSE and STOP share the other icon.
        musicPlay.setImageDrawable(ResourceCompat.getDrawableCompat(context, musicPlayer.getState() == PlayState.PLAY ? 2131231241 : 2131231242));
        nextOne.setOnClickListener(view -> {
            musicPlayer.play();
        });
        previousOne.setOnClickListener(view -> {
            musicPlayer.notifyMusicChanged();
        });
    }

    private void playMusic(MusicLoader.MusicInfo info) {
        musicTitle.setText(info.getTitle());
        // Volume is reapplied even if starting fails. The state, the icon and MusicLoader's
        // current track change only on a 0 result, while the analytics event is recorded either
        // way.
        int i = SalamRoomManager.getInstance().getRtcEngine().startAudioMixing(info.getPath(), false, false, 1);
        SalamRoomManager.getInstance().getRtcEngine().adjustAudioMixingVolume(musicPlayer.getVolume());
        if (i == 0) {
            musicPlay.setImageDrawable(ResourceCompat.getDrawableCompat(context, 2131231241));
            musicPlayer.setState(PlayState.PLAY);
            MusicLoader.setCurrentMusic(info);
        }
        AnalyticsManager.getInstance().trackEvent("SC_Room_Music_Play_Click",null);
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    /**
     * Shared with the controller through setState and getState; the play button's behaviour
     * depends on which value it holds.
     */
    public enum PlayState {PLAY, PAUSE, STOP}

    /**
     * Holds the dialog weakly, so a pending message does not keep a dismissed dialog in memory.
     */
    private static class MusicHandler extends Handler {
        WeakReference<ChatRoomMusicPlayerDialog> dialogRef;

        MusicHandler(ChatRoomMusicPlayerDialog dialog) {
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 1 is the playlist-loaded signal, and it is ignored if the dialog has
                // already been collected.
                case 1:
                    if (dialogRef != null && dialogRef.get() != null) {
                        dialogRef.get().setPlaybackListener();
                    }
                    break;
            }
        }
    }
}
