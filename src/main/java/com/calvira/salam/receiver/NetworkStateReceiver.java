package com.calvira.salam.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calvira.salam.socket.manage.WebSocketManager;

/**
 * Reconnects the socket when the device gets a network connection again (the broadcast form of
 * the network callback SalamService uses on newer systems).
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            new Thread(() -> WebSocketManager.Companion.getInstance().reconnect()).start();
        }
    }
}
