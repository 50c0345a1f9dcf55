/*
 * Keeps one OkHttp WebSocket connection for the process and sends login, join and chat commands
 * over it. Incoming text goes from ConnectionCallback.onMessage into a 1024-slot queue.
 * MessageDispatcher drains that queue on its own thread and calls the registry's handler with the
 * current listeners. Login and joinRoom frames are also kept in pendingMessages, which
 * PendingResender checks every second so their handlers can ask for a resend or removal. Login
 * state and the connecting flags are static and set through Companion, and a failure clears the
 * socket and reconnects, cycling through the configured URLs.
 */
package com.calvira.salam.socket.manage;

import android.text.TextUtils;
import android.util.Log;

import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.api.NetWorkApi;
import com.calvira.salam.socket.bean.BaseBeanData;
import com.calvira.salam.socket.bean.receive.MessageBean;
import com.calvira.salam.socket.bean.send.JoinChannelBean;
import com.calvira.salam.socket.bean.send.LoginBean;
import com.calvira.salam.socket.bean.send.SendToChatRoomBean;
import com.calvira.salam.socket.handler.BroadcastHandler;
import com.calvira.salam.socket.handler.ChatRoomHandler;
import com.calvira.salam.socket.handler.ErrorHandler;
import com.calvira.salam.socket.handler.JoinChannelHandler;
import com.calvira.salam.socket.handler.JoinChannelRetHandler;
import com.calvira.salam.socket.handler.LoginHandler;
import com.calvira.salam.socket.handler.LoginRetHandler;
import com.calvira.salam.socket.handler.RoomOnlineListHandler;
import com.calvira.salam.socket.handler.SeatInfoHandler;
import com.calvira.salam.socket.handler.SendToChatRoomHandler;
import com.calvira.salam.socket.handler.SendToChatRoomRetHandler;
import com.calvira.salam.socket.handler.SingleBroadcastHandler;
import com.calvira.salam.socket.handler.UnicastHandler;
import com.calvira.salam.socket.listener.ConnectionListener;
import com.calvira.salam.socket.listener.MessageListener;
import com.calvira.salam.socket.listener.RoomListener;
import com.calvira.salam.socket.message.MessageHandler;
import com.calvira.salam.socket.message.SocketMessage;
import com.calvira.salam.socket.retry.RetryAction;
import com.calvira.salam.crypto.GsonHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public final class WebSocketManager {
  /**
   * Gives static-style access to the lazily built single instance and to the static login, room
   * and connection state.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * Set by the first reconnect attempt and cleared in onOpen. While it is true, later attempts
   * wait 10 s instead of 1 s, and onOpen takes the reconnect branch.
   */
  private static boolean reconnecting;
  /**
   * Set by connect and cleared in onOpen, onClosed and onFailure. While it is true, further
   * connect calls return without doing anything.
   */
  private static boolean connecting;
  /**
   * The room that sendRoomMessage and sendMessage target. Only setRoomId changes it; joinRoom uses
   * its own argument and leaves this field as it is.
   */
  private static int roomId;
  /**
   * Together with sendUserId, this is the login that isNotLoggedIn checks. An empty token counts
   * as logged out.
   */
  private static String token = "";
  private static int sendUserId;
  /**
   * Starts at 0 and is advanced before each reconnect, so the first reconnect already uses the
   * second URL.
   */
  private static int urlIndex;
  /**
   * Builds the instance through ManagerFactory the first time it is read. The SYNCHRONIZED mode
   * makes concurrent first reads share one instance.
   */
  private static final Lazy instanceHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ManagerFactory.INSTANCE);
  private final String TAG;
  private RoomListener roomListener;
  private MessageListener messageListener;
  private WebSocket socket;
  private OkHttpClient httpClient;
  private ConnectionCallback socketCallback;
  private PendingResender resender;
  private MessageDispatcher dispatcher;
  /**
   * Pending frames keyed by their time string. buildMessage and PendingResender both lock on this
   * map object before they change or walk it.
   */
  private Map<String, BaseBeanData> pendingMessages;
  /**
   * The single hand-off point between the socket callback, which produces frames, and
   * MessageDispatcher, which consumes them.
   */
  private LinkedBlockingQueue<MessageBean> messageQueue;
  private ConnectionListener connectionListener;

  private WebSocketManager() {
    this.TAG = "WebSokcet---";
    this.pendingMessages = new HashMap<>();
    // The capacity is fixed at 1024 frames. Once the queue is full, onMessage's offer drops new
    // frames instead of blocking the socket thread.
    this.messageQueue = new LinkedBlockingQueue<>(1024);
    // The one instance registers the socket message handlers that its dispatcher looks up.
    this.registerHandlers();
  }

  /**
   * After this call, handlers receive a null room listener and skip their room callbacks.
   */
  public final void removeRoomListener() {
    this.roomListener = null;
  }

  /**
   * This method does not store the user id or token in the static login fields; Companion's
   * setters do that. Without an open socket nothing is sent, and there is no return value to show
   * it. The frame is kept pending.
   */
  public final void login(int userId, String token) {
    Intrinsics.checkParameterIsNotNull(token, "token");
    LoginBean bean = new LoginBean();
    bean.token = token;
    bean.user_id = userId;
    WebSocket webSocket;
    if ((webSocket = this.socket) != null) {
      webSocket.send(this.buildMessage(bean, token, true));
    }

  }

  public final void setMessageListener(MessageListener listener) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.messageListener = listener;
  }

  public final void setRoomListener(RoomListener listenerChannel) {
    Intrinsics.checkParameterIsNotNull(listenerChannel, "listenerChannel");
    this.roomListener = listenerChannel;
  }

  public final void setConnectionListener(ConnectionListener listener) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.connectionListener = listener;
  }

  /**
   * Opens a socket to the given URL, unless a connection attempt is already in flight. The socket
   * only becomes usable when onOpen stores it.
   */
  public final void connect(String url) {
    Intrinsics.checkParameterIsNotNull(url, "url");
    if (!connecting) {
      connecting = true;
      // The worker threads and the client are created the first time each field is null and are
      // reused on every later connect, including reconnects.
      if (this.socketCallback == null) {
        this.socketCallback = new ConnectionCallback(this.messageQueue);
        (new Thread((Runnable)this.socketCallback)).start();
      }

      if (this.dispatcher == null) {
        this.dispatcher = new MessageDispatcher(this.messageQueue);
        (new Thread((Runnable)this.dispatcher)).start();
      }

      if (this.resender == null) {
        this.resender = new PendingResender(this.pendingMessages);
        (new Thread((Runnable)this.resender)).start();
      }

      if (this.httpClient == null) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // NO_PROXY makes the client connect directly and ignore any system proxy setting.
        clientBuilder.proxy(Proxy.NO_PROXY);
        this.httpClient = clientBuilder.build();
      }

      Request.Builder requestBuilder = new Request.Builder();
      requestBuilder.url(url);
      Request request = requestBuilder.build();
      // The socket field is filled only in onOpen and cleared in onClosed and onFailure. A
      // reconnect therefore reaches newWebSocket only after one of those callbacks has run.
      if (this.socket == null) {
        OkHttpClient client;
        if ((client = this.httpClient) != null) {
          ConnectionCallback callback = this.socketCallback;
          if (callback == null) {
            Intrinsics.throwNpe();
          }

          // The WebSocket that newWebSocket returns is not kept here; the callback's onOpen
          // supplies it instead.
          client.newWebSocket(request, callback);
        }

      }
    }
  }

  /**
   * Sends command 1 for the given room, using the static sendUserId and token, and keeps the frame
   * pending. It returns false without sending when there is no socket, roomId is negative, or
   * nobody is logged in. For example, with sendUserId 0 it returns false. True only means the
   * frame was handed to the socket.
   */
  public final boolean joinRoom(int roomId) {
    WebSocket webSocket;
    boolean result;
    if (this.socket != null && roomId >= 0 && !this.isNotLoggedIn()) {
      JoinChannelBean bean = new JoinChannelBean();
      bean.command = 1;
      bean.room_id = roomId;
      bean.send_user_id = sendUserId;
      if ((webSocket = this.socket) != null) {
        webSocket.send(this.buildMessage(bean, token, true));
      }

      result = true;
    } else {
      result = false;
    }

    return result;
  }

  /**
   * Sends command 2 with the caller's userId and token, which are not stored. Only an open socket
   * is required, and the frame is not kept pending.
   */
  public final boolean joinChannel(int userId, String token, int roomId) {
    Intrinsics.checkParameterIsNotNull(token, "token");
    WebSocket webSocket;
    boolean result;
    if ((webSocket = this.socket) != null) {
      JoinChannelBean bean = new JoinChannelBean();
      bean.command = 2;
      bean.room_id = roomId;
      bean.send_user_id = userId;
      if ((webSocket = this.socket) != null) {
        webSocket.send(this.buildMessage(bean, token, false));
      }

      result = true;
    } else {
      result = false;
    }

    return result;
  }

  /**
   * The room comes from the static roomId, which defaults to 0, so the check passes even before
   * setRoomId is called. otherRoom is copied into other_room. The frame is not kept pending.
   */
  public final boolean sendRoomMessage(String message, int otherRoom) {
    Intrinsics.checkParameterIsNotNull(message, "message");
    WebSocket webSocket;
    boolean result;
    if ((webSocket = this.socket) != null && roomId >= 0 && !this.isNotLoggedIn()) {
      SendToChatRoomBean bean = new SendToChatRoomBean();
      bean.content = message;
      bean.room_id = roomId;
      bean.send_user_id = sendUserId;
      bean.other_room = otherRoom;
      if ((webSocket = this.socket) != null) {
        webSocket.send(this.buildMessage(bean, token, false));
      }

      result = true;
    } else {
      result = false;
    }

    return result;
  }

  /**
   * Returns the live map, not a copy. Code that walks or changes it should lock on the map, as
   * buildMessage and PendingResender do.
   */
  public final Map<String, BaseBeanData> getPendingMessages() {
    return this.pendingMessages;
  }

  /**
   * Same checks and frame as sendRoomMessage, but other_room is left unset.
   */
  public final boolean sendMessage(String message) {
    Intrinsics.checkParameterIsNotNull(message, "message");
    WebSocket webSocket;
    boolean result;
    if ((webSocket = this.socket) != null && roomId >= 0 && !this.isNotLoggedIn()) {
      SendToChatRoomBean bean = new SendToChatRoomBean();
      bean.content = message;
      bean.room_id = roomId;
      bean.send_user_id = sendUserId;
      if ((webSocket = this.socket) != null) {
        webSocket.send(this.buildMessage(bean, token, false));
      }

      result = true;
    } else {
      result = false;
    }

    return result;
  }

  /**
   * Builds one instance of each socket handler, and each handler passes its message name to the
   * MessageHandler constructor.
   */
  public final void registerHandlers() {
    new LoginHandler();
    new LoginRetHandler();
    new JoinChannelHandler();
    new JoinChannelRetHandler();
    new SendToChatRoomRetHandler();
    new SendToChatRoomHandler();
    new SeatInfoHandler();
    new BroadcastHandler();
    new ErrorHandler();
    new SingleBroadcastHandler();
    new UnicastHandler();
    new ChatRoomHandler();
    new RoomOnlineListHandler();
  }

  /**
   * TextUtils.isEmpty treats both null and "" as empty. With sendUserId 42 and token "", the user
   * still counts as not logged in.
   */
  public final boolean isNotLoggedIn() {
    return sendUserId <= 0 || TextUtils.isEmpty(token);
  }

  /**
   * After a reset, joinRoom, sendRoomMessage and sendMessage return false until Companion sets a
   * user id and token again.
   */
  public final void reset() {
    sendUserId = 0;
    token = "";
    MessageListener listener;
    if ((listener = this.messageListener) != null) {
      listener.onDone();
    }

  }

  /**
   * Blocks the calling thread, which is the OkHttp callback thread when onFailure calls it. With
   * three URLs, urlIndex goes 0 → 1 → 2 → 0. The first failure waits 1 s; later ones wait 10 s
   * until onOpen clears reconnecting.
   */
  public final void reconnect() {
    try {
      Thread.sleep(reconnecting ? 10000L : 1000L);
      urlIndex = urlIndex < NetWorkApi.WEBSOCKET_URLS.length - 1
              ? urlIndex + 1
              : 0;
      // Setting the flag before connect means onOpen treats the new socket as a finished
      // reconnect.
      reconnecting = true;
      // The setting that points the app at a server (as SalamService's first connect reads it) holds here too.
      String url = System.getProperty("salam.socket.url", NetWorkApi.WEBSOCKET_URLS[urlIndex]);
      Intrinsics.checkExpressionValueIsNotNull(url, "NetWorkApi.WEBSOCKET_URLS[urlIndex]");
      // This call only gets through because onFailure cleared connecting and the socket before
      // calling reconnect.
      this.connect(url);
      AnalyticsManager.getInstance().trackEvent("SC_Socket_Reconnect", null);
    } catch (Throwable throwable) {
      // An InterruptedException from the sleep leaves this method without wrapping, even though it
      // is a checked exception.
      throw sneakyThrow(throwable);
    }

  }

  // Rethrows any throwable (including checked ones) without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Turns the command into a BaseBeanData carrying the user token and returns its JSON form. When
   * keepPending is set, the earlier pending frame with the same message_id is dropped and the new
   * one is stored under its time string. For example, logging in twice replaces the first login
   * entry with the second. The scan and the put both happen under the map lock, so PendingResender
   * never sees the map halfway through.
   */
  private final String buildMessage(SocketMessage message, String userToken, boolean keepPending) {
    BaseBeanData messageBean = message.toMessageStr(userToken);
    if (keepPending) {
      synchronized (this.pendingMessages) {
        Iterator<Map.Entry<String, BaseBeanData>> iterator = this.pendingMessages.entrySet().iterator();
        while (iterator.hasNext()) {
          BaseBeanData pendingBean = iterator.next().getValue();
          Intrinsics.checkExpressionValueIsNotNull(messageBean, "message");
          // areEqual is null-safe, so two frames with null message_ids also count as a match.
          if (Intrinsics.areEqual(messageBean.getMessage_id(), pendingBean.getMessage_id())) {
            iterator.remove();
            // Only the first match is removed. Because every insert on this path removes its
            // predecessor first, this path leaves at most one entry per message_id.
            break;
          }
        }

        Map<String, BaseBeanData> messages = this.pendingMessages;
        Intrinsics.checkExpressionValueIsNotNull(messageBean, "message");
        String time = messageBean.getTime();
        Intrinsics.checkExpressionValueIsNotNull(time, "message.time");
        // Two frames with the same time string share one key, and the later frame overwrites the
        // earlier one.
        messages.put(time, messageBean);
      }
    }

    String json = GsonHolder.factory.create().toJson(messageBean);
    Intrinsics.checkExpressionValueIsNotNull(json, "GsonUtils.getGson().toJson(message)");
    return json;
  }

  /**
   * These static accessors let the inner classes and Companion read and write the manager's
   * private instance and static state.
   */
  public static final MessageListener getMessageListener(WebSocketManager manager) {
    return manager.messageListener;
  }

  public static final void setSocket(WebSocketManager manager, WebSocket webSocket) {
    manager.socket = webSocket;
  }

  public static final void setConnecting(boolean value) {
    connecting = value;
  }

  public static final RoomListener getRoomListener(WebSocketManager manager) {
    return manager.roomListener;
  }

  public static final void setRoomId(int value) {
    roomId = value;
  }

  public static final void setRetryFlag(boolean value) {
  }

  public static final WebSocket getSocket(WebSocketManager manager) {
    return manager.socket;
  }

  public static final ConnectionListener getConnectionListener(WebSocketManager manager) {
    return manager.connectionListener;
  }

  public static final String getTag(WebSocketManager manager) {
    return manager.TAG;
  }

  public static final void setReconnecting(boolean value) {
    reconnecting = value;
  }

  public static final void setToken(String value) {
    token = value;
  }

  public static final void setSendUserId(int value) {
    sendUserId = value;
  }

  public static final Lazy getInstanceHolder() {
    return instanceHolder;
  }

  public static final boolean isReconnecting() {
    return reconnecting;
  }

  /**
   * ManagerFactory calls this constructor with a null marker, which the constructor ignores; it
   * then runs the private constructor, so the queue, the map and the handlers are all set up.
   */
  public WebSocketManager(Object marker) {
    this();
  }

  public static final class Companion {

    /**
     * The first call builds the instance inside the lazy lock, and every later call returns that
     * same object.
     */
    public final WebSocketManager getInstance() {
      Lazy holder = WebSocketManager.getInstanceHolder();
      Companion companion = WebSocketManager.Companion;
      return (WebSocketManager)holder.getValue();
    }

    public final boolean isReconnecting() {
      return WebSocketManager.isReconnecting();
    }

    /**
     * Despite its name, this writes the connecting flag. The socket callbacks pass false so that
     * the next connect call can proceed.
     */
    public final void setConnected(boolean value) {
      WebSocketManager.setConnecting(value);
    }

    public final void setReconnecting(boolean value) {
      WebSocketManager.setReconnecting(value);
    }

    public final void setSendUserId(int value) {
      WebSocketManager.setSendUserId(value);
    }

    public final void setToken(String value) {
      Intrinsics.checkParameterIsNotNull(value, "<set-?>");
      WebSocketManager.setToken(value);
    }

    public final void setInRoom(boolean value) {
      WebSocketManager.setRetryFlag(value);
    }

    public final void setRoomId(int value) {
      WebSocketManager.setRoomId(value);
    }

    private Companion() {
    }

    public Companion(Object marker) {
      this();
    }
  }

  /**
   * Runs forever on its own thread, taking frames in arrival order and passing each one to the
   * handler registered for its message_id.
   */
  private final class MessageDispatcher implements Runnable {
    private final LinkedBlockingQueue<MessageBean> queue;

    public MessageDispatcher(LinkedBlockingQueue<MessageBean> queue) {
      Intrinsics.checkParameterIsNotNull(queue, "queue");
      this.queue = queue;
    }

    @Override
    public void run() {
      // The outer loop restarts the inner loop after an exception, so one failing frame reports an
      // error and dispatching goes on.
      while (true) {
        try {
          while (true) {
            // take blocks the thread until a frame arrives.
            MessageBean bean = (MessageBean)this.queue.take();
            MessageHandlerRegistry registry = MessageHandlerRegistry.getInstance();
            String messageId = bean.message_id;
            // Unknown ids get the "error" handler. If even that handler is missing, getHandler
            // returns null, and the call below throws into the catch.
            MessageHandler handler = registry.getHandler(messageId);
            Intrinsics.checkExpressionValueIsNotNull(bean, "messageBean");
            handler
                    .handleMessage(
                            bean,
                            WebSocketManager.getRoomListener(WebSocketManager.this),
                            WebSocketManager.getMessageListener(WebSocketManager.this));
          }
        } catch (Exception e) {
          RoomListener listener = WebSocketManager.getRoomListener(WebSocketManager.this);
          if (listener != null) {
            String errorMessage = e.getMessage();
            if (errorMessage == null) {
              errorMessage = String.valueOf(e);
            }

            listener.onRoomMessage(errorMessage);
          }

          Log.d(WebSocketManager.getTag(WebSocketManager.this), String.valueOf(e));
        }
      }
    }
  }

  /**
   * Once a second, asks each pending frame's handler what to do with it, and then removes the
   * frame, resends it or leaves it in place.
   */
  private final class PendingResender implements Runnable {
    private final Map<String, BaseBeanData> pendingMessages;

    public final void resendPending() {
      // This emptiness check runs outside the lock and is only a shortcut. A frame added right
      // after it is picked up on the next pass.
      if (!this.pendingMessages.isEmpty()) {
        synchronized (this.pendingMessages) {
          Iterator<Map.Entry<String, BaseBeanData>> iterator = this.pendingMessages.entrySet().iterator();

          while (iterator.hasNext()) {
            BaseBeanData bean = iterator.next().getValue();
            MessageHandlerRegistry registry = MessageHandlerRegistry.getInstance();
            String messageId = bean.getMessage_id();
            // Handlers answer with REMOVE, RESEND or another action. The handlers shown all answer
            // WAIT, so their entries stay.
            RetryAction action = registry.getHandler(messageId)
                    .checkStatus(
                            bean,
                            WebSocketManager.getRoomListener(WebSocketManager.this),
                            WebSocketManager.getMessageListener(WebSocketManager.this));
            switch (action) {
              case REMOVE:
                // Removing through the iterator lets the loop go on without a
                // ConcurrentModificationException.
                iterator.remove();
                break;
              case RESEND:
                WebSocket webSocket;
                // RESEND sends the same JSON again, with the same time and message_id. Without a
                // socket, the frame simply waits for the next pass.
                if ((webSocket = WebSocketManager.getSocket(WebSocketManager.this)) != null) {
                  webSocket.send(GsonHolder.factory.create().toJson(bean));
                }
                break;
              default:
                break;
            }
          }
        }
      }

    }

    @Override
    public void run() {
      try {
        while (true) {
          // The sleep sits outside the inner try, so an interrupt ends the thread through
          // sneakyThrow. Exceptions from resendPending are only printed, and the loop continues.
          Thread.sleep(1000L);
          try {
            this.resendPending();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } catch (Throwable throwable) {
        throw sneakyThrow(throwable);
      }
    }

    // Rethrows any throwable (including checked ones) without wrapping it.
    @SuppressWarnings("unchecked")
    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public PendingResender(Map<String, BaseBeanData> map) {
      Intrinsics.checkParameterIsNotNull(map, "map");

      this.pendingMessages = map;
    }
  }

  /**
   * OkHttp calls these listener methods on its own threads. They update the shared socket and
   * flags and forward events to the listeners.
   */
  private final class ConnectionCallback extends WebSocketListener
          implements Runnable {
    private final LinkedBlockingQueue<MessageBean> queue;

    @Override
    public void run() {
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
      // Clearing the flag here lets later connect calls run.
      Companion.setConnected(false);
      // Storing the socket is what lets the send methods start working.
      WebSocketManager.setSocket(WebSocketManager.this, webSocket);
      ConnectionListener listener;
      if (WebSocketManager.Companion.isReconnecting()) {
        Log.d(WebSocketManager.getTag(WebSocketManager.this), "重连结束");
        WebSocketManager.Companion.setReconnecting(false);
        if ((listener = WebSocketManager.getConnectionListener(WebSocketManager.this)) != null) {
          listener.onReconnect(false);
        }
      } else if ((listener = WebSocketManager.getConnectionListener(WebSocketManager.this)) != null) {
        listener.onClosed();
      }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
      try {
        // Every raw frame is logged before it is parsed.
        Log.d(WebSocketManager.getTag(WebSocketManager.this), "onMessage:::" + text);
        MessageBean bean =
                GsonHolder.factory.create().fromJson(text, MessageBean.class);
        String messageId = bean.message_id;
        // Answer heartbeat pings directly, queue everything else for the dispatcher
        if (messageId == null || messageId.hashCode() != 3441010 || !messageId.equals("ping")) {
          // offer never blocks. When 1024 frames are already waiting, this frame is dropped.
          this.queue.offer(bean);
        } else if (webSocket != null) {
          webSocket.send("ping");
        }
      } catch (Exception e) {
        // A parse failure, or a null result that throws when message_id is read, is reported here,
        // and the frame is discarded.
        RoomListener listener = WebSocketManager.getRoomListener(WebSocketManager.this);
        if (listener != null) {
          String errorMessage = e.getMessage();
          if (errorMessage == null) {
            errorMessage = String.valueOf(e);
          }

          listener.onRoomMessage(errorMessage);
        }
      }

    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
      // Clears the same state as onFailure but, unlike onFailure, does not start a reconnect.
      Companion.setConnected(false);
      WebSocketManager.setSocket(WebSocketManager.this, null);
      ConnectionListener listener;
      if ((listener = WebSocketManager.getConnectionListener(WebSocketManager.this)) != null) {
        listener.onConnectError(new Throwable("closed success"));
      }

    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable error, Response response) {
      // Both connecting and the socket must be cleared before reconnect; otherwise connect would
      // return early or skip newWebSocket.
      Companion.setConnected(false);
      WebSocketManager.setSocket(WebSocketManager.this, null);
      ConnectionListener connectionListener;
      if ((connectionListener = WebSocketManager.getConnectionListener(WebSocketManager.this)) != null) {
        connectionListener.onFailure(error);
      }

      RoomListener roomListener;
      if ((roomListener = WebSocketManager.getRoomListener(WebSocketManager.this)) != null) {
        roomListener.onRoomError(error);
      }

      Log.d(WebSocketManager.getTag(WebSocketManager.this), "onMessage:::onFailure:" + (error != null ? error.getMessage() : null));
      // Runs on this OkHttp callback thread, so the thread is held for the whole 1 s or 10 s
      // delay.
      WebSocketManager.this.reconnect();
    }

    public ConnectionCallback(LinkedBlockingQueue<MessageBean> queue) {
      Intrinsics.checkParameterIsNotNull(queue, "queue");

      this.queue = queue;
    }
  }
}
