/*
 * Bound service whose binder runs a background loop that, while the user is in a room, reports to
 * the room API whether the user holds a seat and how many users are seated. The volatile running
 * flag links that loop to stopRoomTicker, so the binder's two methods act as a start and stop
 * pair.
 */
package com.calvira.salam.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;

import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.salamRoom.utils.RoomApiRequests;

public class SalamRoomService extends Service {
    private RoomTickerBinder binder = new RoomTickerBinder();
    /**
     * Read by the ticker thread on each pass, and volatile so a false written from another thread
     * is seen there.
     */
    private volatile boolean running = true;

    public class RoomTickerBinder extends Binder {
        // Every three minutes, while in a room, reports the own seat state and the seat count
        public void startRoomTicker() {
            new Thread(() -> {
                while (running) {
                    // Any exception in one pass is swallowed, so a failed report does not end the
                    // loop.
                    try {
                        // The sleep runs before the check, so the first report comes 180000 ms
                        // after start, and a stop is only noticed once the current sleep ends.
                        SystemClock.sleep(60 * 1000 * 3);
                        if (SalamRoomManager.getInstance() != null
                                && SalamRoomManager.getInstance().isInRoom()) {
                            // Sent as 1 when the current user is on a seat and 0 otherwise.
                            int isSeat = SalamRoomManager.getInstance().isSeat(UserUtils.getUserId()) ? 1 : 0;
                            int number = SalamRoomManager.getInstance().getOnSeatUserList().size();
                            RoomApiRequests.reportOnlineNum(BaseApplication.getInstance(), SalamRoomManager.getInstance().getRoomId(), isSeat, number);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }).start();
        }

        public void stopRoomTicker() {
            running = false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
