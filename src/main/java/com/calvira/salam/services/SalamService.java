/*
 * Opens the app's WebSocket connection when the service is created and routes what arrives on it.
 * Connection callbacks resend login credentials on close or reconnect and keep a static connected
 * flag, and a login result of 1 rejoins the current room. Broadcast JSON is switched on its type
 * field into EventBus posts, room manager updates, or calls on the foreground activity when it
 * implements RoomMessageListener, while unicasts of type 1 go into a persisted unread list. A
 * network monitor triggers reconnects: a receiver on older systems, a network callback otherwise.
 * onDestroy releases it.
 */
package com.calvira.salam.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.calvira.salam.common.utils.ToastUtils;

import com.google.gson.reflect.TypeToken;
import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.analytics.EventParams;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.discovery.BroadcastBean;
import com.calvira.salam.bean.salamRoom.GatherBroadcastMessage;
import com.calvira.salam.bean.salamRoom.GiftBroadcastMessage;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.GsonUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.broadcast.BroadcastItem;
import com.calvira.salam.broadcast.BroadcastPlaceholder;
import com.calvira.salam.callback.RoomMessageListener;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.receiver.NetworkStateReceiver;
import com.calvira.salam.socket.bean.send.UnicastBean;
import com.calvira.salam.view.main.activity.MainActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;
import com.calvira.salam.socket.listener.ConnectionListener;
import com.calvira.salam.socket.listener.MessageListener;
import com.calvira.salam.socket.manage.WebSocketManager;
import com.lormevan.base.util.ActivityStack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SalamService extends Service {
    private NetworkStateReceiver networkReceiver;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Static so other classes can read the socket state; it is set false on failure or a failed
     * login and true only when the login result code is 1.
     */
    public static boolean connected = false;

    public SalamService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        connectSocket();
    }

    @Override
    public void onDestroy() {
        // connectSocket creates only one of the two network monitors, so each is released only if
        // it exists.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (networkCallback != null) {
            ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(CONNECTIVITY_SERVICE);
            if (cm != null) {
                cm.unregisterNetworkCallback(networkCallback);
            }
            networkCallback = null;
        }
        super.onDestroy();
    }

    public void connectSocket() {
        // The URL is read from the salam.socket.url system property with a fixed fallback, and
        // both listeners are attached right after connect is called.
        WebSocketManager.Companion.getInstance().connect(System.getProperty("salam.socket.url", "ws://socket.service.example:8080"));
        WebSocketManager.Companion.getInstance().setConnectionListener(new ConnectionListener() {
            @Override
            public void onClosed() {
                // A login is attempted again on close; sendLoginCredentials skips it when there is
                // no token or no positive user id.
                sendLoginCredentials();
            }

            @Override
            public void onConnectError(Throwable throwable) {
                Log.d("=====>>>>>", "连接失败：" + throwable.getMessage());
            }

            @Override
            public void onReconnect(boolean isReconnect) {
                sendLoginCredentials();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The service flag and the room manager's socketJoined flag are cleared together,
                // and the failure message goes to analytics as the exception parameter.
                connected = false;
                SalamRoomManager.socketJoined = false;
                Log.d("=====>>>>>", "连接异常:" + throwable.getClass().getName() + ":::" + throwable.getMessage());
                AnalyticsManager analytics = AnalyticsManager.getInstance();
                EventParams params = AnalyticsManager.getInstance().newParams();
                params.putString("exception", throwable.getMessage());
                analytics.trackEvent("SC_Socket_Exception", params.toBundle());
            }
        });
        WebSocketManager.Companion.getInstance().setMessageListener(new MessageListener() {
            @Override
            public void onBroadcast(String data) {
                //广播 data
                handleMessage(getApplicationContext(), data);
                ToastUtils.showDebug("socket_broadcast", data);
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onErrorCode(int errorCode) {
                // Only code 1 counts as a successful login, matching the success event tracked
                // below, and only then does refreshRoomSession rejoin the room the user is in.
                if (errorCode != 1) {
                    connected = false;
                } else {
                    connected = true;
                    refreshRoomSession();
                }
                AnalyticsManager.getInstance().trackEvent(errorCode == 1 ? "SC_Socket_Login_Success" : "SC_Socket_Login_Failure", null);
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onUnicast(UnicastBean bean) {
                //单播 data
                if (bean.getType() == 1) {
                    // Only unicasts of type 1 are recorded as unread; other types are ignored.
                    recordUnicastUnread(bean);
                }
            }
        });
        try {
            // The legacy connectivity broadcast is used below Lollipop or when the application
            // instance is missing, because the callback path needs that instance to get the system
            // service.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || BaseApplication.getInstance() == null) {
                networkReceiver = new NetworkStateReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(networkReceiver, filter);
            } else {
                ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkRequest request = new NetworkRequest.Builder().build();
                    // The callback is assigned inside the call so that onDestroy can unregister it
                    // later.
                    cm.requestNetwork(request, networkCallback = new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            super.onAvailable(network);
                            ToastUtils.showDebug("=====", "网络状态变化，socket重连");
                            // Each network that becomes available starts its own thread, which
                            // clears the socket manager's connected flag and then reconnects.
                            new Thread(() -> {
                                WebSocketManager.Companion.setConnected(false);
                                WebSocketManager.Companion.getInstance().reconnect();
                            }).start();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A non-numeric user id throws and is swallowed, and an empty token or an id of 0 or below
     * sends nothing; for example id "0" parses to 0 and returns early.
     */
    private void sendLoginCredentials() {
        try {
            int userId = Integer.valueOf(UserUtils.getUserId());
            String token = UserUtils.getToken();
            if (TextUtils.isEmpty(token) || userId <= 0) {
                return;
            }
            WebSocketManager.Companion.getInstance().login(userId, token);
        } catch (Exception e) {
        }
    }

    private void recordUnicastUnread(UnicastBean bean) {
        try {
            // Unread ids are stored as one JSON string array under a single preference key; a
            // missing key reads as "[]", so a first unicast with id "a" stores ["a"]. Repeated ids
            // are appended again.
            String unreadLog = SharedPrefUtils.getString("web_socket_uni_cast_unread", "[]");
            List<String> list = GsonUtils.createGson().fromJson(unreadLog, new TypeToken<List<String>>() {
            }.getType());
            list.add(bean.getId());
            SharedPrefUtils.putString("web_socket_uni_cast_unread", GsonUtils.createGson().toJson(list));
            RoomMessageListener listener = currentActivity();
            if (listener instanceof MainActivity) {
                ((MainActivity) listener).setMineReadState(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Missing fields read as type 0 and empty target_id or extension, so such messages match no
     * case or return early. Everything is ignored while the stored isLogin flag is false, and
     * parse errors are printed and dropped.
     */
    private void handleMessage(Context context, String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            int type = jsonObject.optInt("type");
            String target_id = jsonObject.optString("target_id", "");
            String extension = jsonObject.optString("extension", "");
            boolean isLogin = SharedPrefUtils.getBoolean("isLogin", false);
            if (!isLogin) {
                return;
            }
            switch (type) {
                case 4:
                case 9:
                    if (extension.isEmpty()) {
                        return;
                    }
                    BroadcastBean broadcastBean = GsonUtils.createGson().fromJson(extension, BroadcastBean.class);
                    if (broadcastBean == null) {
                        return;
                    }
                    // Types 4 and 9 both reach the EventBus post, but only type 4 also replaces
                    // the room manager's current broadcast.
                    if (type == 4) {
                        SalamRoomManager.getInstance().setBroadcast(broadcastBean);
                    }
                    EventBus.getDefault().post(new BroadcastItem(broadcastBean));
                    break;
                case 3:
                    if (!target_id.isEmpty() && target_id.equals(UserUtils.getUserId())) {
                        EventBus.getDefault().post(new BroadcastPlaceholder());
                    }
                    break;
                case 2:
                    if (!extension.isEmpty()) {
                        handleGatherMessage(context, extension);
                    }
                    break;
                case 1:
                case 10:
                case 20:
                case 21:
                    // The gift notice setting is checked first, so when it is off none of the four
                    // types reach handleGiftMessage.
                    if (!UserUtils.isGiftBroadcastNotice() || extension.isEmpty()) {
                        return;
                    }
                    handleGiftMessage(extension, type);
                    break;
                case 6:
                    if (target_id.isEmpty() || !target_id.equals(UserUtils.getUserId())) {
                        return;
                    }
                    // Type 6 needs both a matching target and a foreground activity that
                    // implements RoomMessageListener; otherwise the room is dropped.
                    ChatRoom room = GsonUtils.createGson().fromJson(extension, ChatRoom.class);
                    RoomMessageListener listener = currentActivity();
                    if (listener == null || room == null) {
                        return;
                    }
                    listener.onChatRoomReceived(room);
                    break;
                case 110:
                    if (target_id.isEmpty() || !target_id.equals(UserUtils.getUserId())) {
                        return;
                    }
                    ToastUtils.showToast(BaseApplication.getInstance(), R.string.system_usual_offline);
                    // The reset-login intent is started from the activity on top of the stack; if
                    // there is none, only the toast is shown.
                    if (ActivityStack.getInstance().getCurrentActivity() != null) {
                        ActivityStack.getInstance().getCurrentActivity().startActivity(new Intent("com.calvira.salam.Reset_loging"));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stamps the parsed message with the broadcast type so listeners can tell the four types
     * apart. When the message is marked for all rooms, it is shown in the current room unless that
     * room is its own. Any error, including a null parse result, is swallowed.
     */
    private void handleGiftMessage(String extension, int type) {
        try {
            GiftBroadcastMessage broadcastMessage = GsonUtils.createGson().fromJson(extension, GiftBroadcastMessage.class);
            broadcastMessage.setType(type);
            RoomMessageListener listener = currentActivity();
            if (listener != null) {
                // Rank 1 messages are only delivered inside the room screen
                if (broadcastMessage.getRank() != 1
                        || listener instanceof SalamRoomActivity) {
                    listener.onGiftReceived(broadcastMessage);
                }
            }
            if (broadcastMessage.isShowInAllRoom()) {
                if (SalamRoomManager.getInstance().isInRoom()) {
                    // Shown here only when the user is in a room other than the one named in the
                    // message.
                    if (!SalamRoomManager.getInstance().getRoomInfo().getRoom_id().equals(broadcastMessage.getRoom_id())) {
                        SalamRoomManager.getInstance().showBroadcastMessage(broadcastMessage);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the top activity from the stack when it implements RoomMessageListener, and null
     * otherwise, so every caller checks for null.
     */
    private RoomMessageListener currentActivity() {
        AppCompatActivity activity = ActivityStack.getInstance().getCurrentActivity();
        RoomMessageListener listener = null;
        if (activity != null) {
            if (activity instanceof RoomMessageListener) {
                listener = (RoomMessageListener) activity;
            }
        }
        return listener;
    }


    /**
     * Gather messages for the room in the current chat room config are dropped, so only gatherings
     * in other rooms reach the foreground listener; failures such as a null parse result are
     * swallowed.
     */
    private void handleGatherMessage(Context context, String extension) {
        try {
            GatherBroadcastMessage broadcastMessage = GsonUtils.createGson().fromJson(extension, GatherBroadcastMessage.class);
            if (SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getChatRoomConfig() != null) {
                if (SalamRoomManager.getInstance().getChatRoomConfig().getRoomId().equals(broadcastMessage.getRoom_id())) {
                    return;
                }
            }
            RoomMessageListener listener = currentActivity();
            if (listener != null) {
                listener.onGatherReceived(broadcastMessage);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs after each successful socket login. If the room manager reports the user in a room, it
     * marks the socket manager as in a room and joins by the room id parsed as an integer; a
     * non-numeric id is printed and skipped.
     */
    private void refreshRoomSession() {
        if (SalamRoomManager.getInstance().isInRoom()) {
            try {
                WebSocketManager.Companion.setInRoom(true);
                WebSocketManager.Companion.getInstance().joinRoom(Integer.valueOf(SalamRoomManager.getInstance().getRoomId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
