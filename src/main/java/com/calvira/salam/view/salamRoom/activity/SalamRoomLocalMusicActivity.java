/*
 * Lists audio from the device and lets the user mark a track as the current one. initView builds a
 * MusicLoader and requests the audio and storage permissions. onGranted runs the load on a
 * background thread, whose callback posts message 1 to MusicHandler; the handler then shows the
 * loader's list or an empty state. Tapping a track sets it current, adds it to favorites, marks it
 * in the list and sets RESULT_OK without closing. The toolbar's right image repeats initView to
 * reload.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.salamRoom.adapter.LocalMusicAdapter;
import com.calvira.salam.view.salamRoom.helper.MusicLoader;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.permission.PermissionHelper;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.lang.ref.WeakReference;

public class SalamRoomLocalMusicActivity extends ModelActivity implements PermissionHelper.PermissionCallback {

    RecyclerView recycler;
    private LocalMusicAdapter musicAdapter;
    ProgressLinearLayout progressActivity;
    /**
     * Held so onGranted can tell whether a load is still running before starting another.
     */
    Thread loadThread;
    private MusicLoader musicLoader;
    /**
     * Built during field initialization, so the handler uses the looper of the thread constructing
     * the activity, which for an activity is the main thread; view updates in handleMessage run
     * there.
     */
    private MusicHandler handler = new MusicHandler(this);

    private Runnable loadMusicTask = new Runnable() {
        @Override
        public void run() {
            // The list passed to the callback is not used; the handler reads
            // musicLoader.getMusicList() instead. Sending a message moves the view update off the
            // thread that ran the load.
            musicLoader.loadMusic(musicInfos -> {
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }, true);
        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new ColorDividerDecoration(this, 2131100074, 1, 1));
        musicAdapter = new LocalMusicAdapter(this);
        recycler.setAdapter(musicAdapter);
        // musicLoader is set in initView, hence the null check; the row's favorite state is still
        // set and the list redrawn either way.
        musicAdapter.setOnItemClickListener((info, position) -> {
            if (musicLoader != null) {
                musicLoader.setCurrentMusic(info);
                musicLoader.addFavorite(info.getId());
            }
            info.setFavoriteState(1);
            musicAdapter.notifyDataSetChanged();
            // The result is only recorded here; the caller receives it once the user leaves this
            // screen.
            setResult(RESULT_OK);
        });
    }

    @Override
    public void onGranted() {
        // The first grant starts a new thread. A finished thread is not restarted; a new thread
        // is started in its place. A thread still alive means a load is under way,
        // so nothing happens.
        if (loadThread != null) {
            if (!loadThread.isAlive()) {
                loadThread = new Thread(loadMusicTask);
                loadThread.start();
            }
        } else {
            loadThread = new Thread(loadMusicTask);
            loadThread.start();
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131492917;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initView() {
        musicLoader = new MusicLoader(getContentResolver());
        PermissionHelper helper = createHelper(this);
        // The outcome comes back through the PermissionCallback methods, onGranted among them.
        helper.requestPermissions("", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");

    }

    @Override
    protected CommonToolbar getToolbar() {
        floatEnabled = false;
        return new CommonToolbar.Builder()
                .setTitleTextColor(2131100025)
                .setBackgroundColor(2131099745)
                .setBackButton(2131231467)
                .setTitle(2131755197)
                .isDarkTheme(false)
                .showImageRight(2131231235, view -> {
                    // Reloading builds a new MusicLoader and asks for permissions again; onGranted
                    // then starts a load unless one is still running.
                    initView();
                })
                .build(this);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending load-finished message so it is not handled after the activity is gone.
        handler.removeMessages(1);
        super.onDestroy();
    }

    /**
     * Static and holding only a weak reference, so a queued message does not keep a destroyed
     * activity alive.
     */
    private static class MusicHandler extends Handler {
        WeakReference<SalamRoomLocalMusicActivity> activityRef;

        public MusicHandler(SalamRoomLocalMusicActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has been collected, the message is dropped.
            if (activityRef == null || activityRef.get() == null)
                return;
            switch (msg.what) {
                case 1:
                    // local music finished loading
                    if (activityRef.get().musicLoader != null
                            && activityRef.get().progressActivity != null
                            && activityRef.get().musicAdapter != null) {
                        // An empty list shows the empty state with a string resource as its
                        // message; otherwise the list becomes the adapter's data and is redrawn.
                        if (activityRef.get().musicLoader.getMusicList().size() > 0) {
                            activityRef.get().progressActivity.showContent();
                            activityRef.get().musicAdapter.setData(
                                    activityRef.get().musicLoader.getMusicList());
                            activityRef.get().musicAdapter.notifyDataSetChanged();
                        } else {
                            activityRef.get().progressActivity.showEmpty(null,activityRef.get().getString(2131755413), "");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
