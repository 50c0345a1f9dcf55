/*
 * Lists the user's favorite songs and lets a user on a seat pick one to play. initView builds a
 * MusicLoader and requests audio and storage permissions. onGranted then runs loadRunnable on a
 * worker thread. Its load callback posts message 1 to MusicListHandler, which on the main thread
 * either fills the adapter with the loader's favorite list or shows an error view that opens the
 * local music screen. initView attaches listeners to the adapter that initData creates, so
 * initData must have run first. A successful result from another screen reruns initView and so
 * reloads the list.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.salamRoom.adapter.MusicListAdapter;
import com.calvira.salam.view.salamRoom.helper.MusicLoader;
import com.calvira.salam.view.salamRoom.view.MyLayoutManager;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.permission.PermissionHelper;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.lang.ref.WeakReference;

public class SalamRoomMusicListActivity extends ModelActivity implements PermissionHelper.PermissionCallback {

    RecyclerView recycler;
    ProgressLinearLayout progressActivity;

    /**
     * Holds the favorites on screen; created in initData and shared by the click, delete and
     * handler callbacks.
     */
    private MusicListAdapter adapter;
    private MusicLoader musicLoader;
    /**
     * Created along with the activity, so the Handler binds to the constructing thread's looper,
     * the main thread, and handleMessage runs there.
     */
    private MusicListHandler handler = new MusicListHandler(this);


    @Override
    protected int getLayoutId() {
        return 2131492919;
    }


    @Override
    protected void initData(Bundle bundle) {
        recycler.setLayoutManager(new MyLayoutManager(this));
        recycler.addItemDecoration(new ColorDividerDecoration(this, 2131100074, 1, 1));
        adapter = new MusicListAdapter(this);
        recycler.setAdapter(adapter);


    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initView() {
        //加载本地歌曲
        musicLoader = new MusicLoader(getContentResolver());
        // Songs load only from onGranted, so the list fills only once these permissions come back
        // granted.
        createHelper(this).requestPermissions("", Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // 只有在麦位上才能切歌
        adapter.setOnItemClickListener((adapter1, view, i, musicInfo) -> {
            // Only a user on a seat may change songs; anyone else gets a toast and the list stays
            // open.
            if (!SalamRoomManager.getInstance().isSeat(UserUtils.getUserId())) {
                ToastUtils.show(SalamRoomMusicListActivity.this, 2131755276);
                return;
            }
            MusicLoader.setCurrentMusic(musicInfo);
            // Redraws every row after the current song changes, before the screen closes.
            adapter1.notifyDataSetChanged();
            MusicLoader.setCurrentMusic(musicInfo);
            // The music manager panel is shown only while in a room; the screen closes either way.
            if (SalamRoomManager.getInstance().isInRoom()) {
                SalamRoomManager.getInstance().getMusicManager(this).show();
            }
            finish();
        });
        adapter.setListener((musicInfo, position) -> {
            // A stale position is ignored: with 5 items left, position 5 returns here, so
            // remove(position) below cannot go out of range.
            if (position >= adapter.getData().size()) {
                return;
            }

            // The favorite is removed from the loader's store by id, then from the adapter's list,
            // and all rows are redrawn.
            if (musicLoader != null) {
                musicLoader.removeFavorite(musicInfo.getId());
            }
            adapter.getData().remove(position);
            adapter.notifyDataSetChanged();
        });


    }


    @Override
    public void onGranted() {
        // Only the first grant creates and starts a thread. Later grants start a new thread only once the stored one has finished.
        if (thread != null) {
            if (!thread.isAlive()) {
                thread = new Thread(loadRunnable);
                thread.start();
            }
        } else {
            thread = new Thread(loadRunnable);
            thread.start();
        }
    }

    /**
     * Worker that last ran loadRunnable; onGranted checks whether it is still alive so that two
     * loads do not run at once.
     */
    Thread thread;
    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            // The list handed to the callback is not used; MusicListHandler reads getFavoriteList
            // from the loader instead.
            musicLoader.loadMusic(list -> {
                Message message = new Message();
                // What value 1 is the only code the handler acts on and the one onDestroy removes.
                message.what = 1;
                handler.sendMessage(message);
            }, false);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK reruns initView, including 0x1001 from the toolbar or
        // error view. That builds a new MusicLoader, asks for permissions again and sets fresh
        // listeners, so onGranted can load again.
        if (resultCode == RESULT_OK) {
            initView();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending load-finished message so the handler does not touch the views of a
        // destroyed activity.
        handler.removeMessages(1);
        musicLoader.getMusicList().clear();
        super.onDestroy();
    }

    private static class MusicListHandler extends Handler {
        /**
         * Weak, so a queued message does not keep a finished activity in memory; handleMessage
         * returns early when it is already cleared.
         */
        WeakReference<SalamRoomMusicListActivity> activityRef;

        public MusicListHandler(SalamRoomMusicListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            if (activityRef == null || activityRef.get() == null) return;
            // 1: 歌曲加载完成
            if (message.what == 1) {
                if (activityRef.get().musicLoader != null && activityRef.get().progressActivity != null) {
                    // A non-empty favorite list becomes the adapter data. An empty one shows the
                    // error view, whose action opens the local music screen with request 0x1001.
                    if (activityRef.get().musicLoader.getFavoriteList().size() > 0) {
                        activityRef.get().progressActivity.showContent();
                        activityRef.get().adapter.setData(activityRef.get().musicLoader.getFavoriteList());
                        activityRef.get().adapter.notifyDataSetChanged();
                    } else {
                        activityRef.get().progressActivity.showError(null, activityRef.get().getString(2131755201), "", "", v -> {
                            Intent intent = new Intent(activityRef.get(), SalamRoomLocalMusicActivity.class);
                            activityRef.get().startActivityForResult(intent, 0x1001);
                        });
                    }
                }
            }
        }
    }

    @Override
    protected CommonToolbar getToolbar() {
        floatEnabled = false;
        SpannableString txt = new SpannableString(getString(2131755201));
        // The span runs from index 0 to the string's length, so the whole right-hand label takes
        // the color; tapping it opens the same local music screen as the error view.
        txt.setSpan(new ForegroundColorSpan(getResources().getColor(2131099781)), 0, txt.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return new CommonToolbar.Builder()
                .setTitleTextColor(2131100025)
                .setBackgroundColor(2131099745)
                .setBackButton(2131231467)
                .setTitle(2131755203)
                .isDarkTheme(false)
                .showTextRight(txt, v -> {
                    startActivityForResult(new Intent(this, SalamRoomLocalMusicActivity.class), 0x1001);
                })
                .build(this);
    }
}
