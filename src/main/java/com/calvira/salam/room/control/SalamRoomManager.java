package com.calvira.salam.room.control;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.discovery.BroadcastBean;
import com.calvira.salam.bean.salamRoom.AgoraToken;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.GiftBroadcastMessage;
import com.calvira.salam.bean.salamRoom.GiftGiveResult;
import com.calvira.salam.bean.salamRoom.Message;
import com.calvira.salam.bean.salamRoom.PkOperationMessage;
import com.calvira.salam.bean.salamRoom.SalamRoomMember;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;
import com.calvira.salam.bean.salamRoom.SalamRoomOperationMessage;
import com.calvira.salam.bean.salamRoom.SalamRoomTurntableOperationMessage;
import com.calvira.salam.bean.salamRoom.TurntableGift;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.GsonUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.room.agora.ChannelState;
import com.calvira.salam.room.agora.RtcEventDispatcher;
import com.calvira.salam.room.agora.RtcEventListener;
import com.calvira.salam.room.control.menu.AdminMenu;
import com.calvira.salam.room.control.menu.BaseRoomPresenter;
import com.calvira.salam.room.control.menu.CreatorMenu;
import com.calvira.salam.room.control.menu.MemberMenu;
import com.calvira.salam.room.control.menu.SuperAdminMenu;
import com.calvira.salam.room.control.menu.TouristMenu;
import com.calvira.salam.socket.manage.WebSocketManager;
import com.calvira.salam.view.salamRoom.helper.MusicLoader;
import com.calvira.salam.view.salamRoom.helper.RoomConfig;
import com.calvira.salam.view.salamRoom.helper.RoomMessageAdapter;
import com.calvira.salam.view.salamRoom.helper.RoomMessageDispatcher;
import com.calvira.salam.view.salamRoom.utils.RoomApiRequests;
import com.calvira.salam.view.salamRoom.utils.RoomMessages;
import com.calvira.salam.view.salamRoom.view.ChatRoomMusicPlayerDialog;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.response.HttpResponse;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.signal.AgoraSignal;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The voice room the user is in: its server info (ChatRoom) and local config (RoomConfig), the
 * seats, the online members, the kept messages, the role menu (user controller) and the voice
 * channel. It joins and leaves the RTC channel and the socket room, sends room messages over the
 * socket, and turns RTC, socket and room-message events into RoomListener calls on the room
 * screen. The state outlives the screen: closing the screen with the room kept (small window)
 * leaves everything here until leaveRoom.
 */
public class SalamRoomManager implements RtcEventListener, com.calvira.salam.socket.listener.RoomListener {
    private static final String TAG = "SalamRoomManager";

    /**
     * Set while an up-seat request (or a gift send, see ChatRoomGiftDialog) is running.
     */
    public static boolean roomSwitching = false;

    /**
     * True once the socket reports the join of the room, false again on leave or socket failure.
     */
    public static boolean socketJoined = false;

    private static SalamRoomManager instance;

    private ChatRoom roomInfo;
    private RoomConfig chatRoomConfig;
    private RoomListener chatRoomView;
    private BaseRoomPresenter userController;

    private final List<SalamRoomMember> seatList = new ArrayList<>();
    private final List<SalamRoomOnlineMember> onlineMembers = new ArrayList<>();
    private final List<String> onlineSeatIds = new ArrayList<>();
    /**
     * Newest first, as the message list shows them.
     */
    private final List<SalamRoomMessage> messages = new ArrayList<>();
    private boolean recordMessages = true;
    private boolean messageVisible = true;
    private int unreadCount;
    private int channelUserCount;
    private int fansNumber;

    private BroadcastBean broadcast;
    private MusicPlayerController musicManager;

    private final ChannelState channelState = new ChannelState();
    private RtcEventDispatcher rtcDispatcher;
    private RtcEngine rtcEngine;
    private AgoraSignal signalApi;

    private final RoomMessageDispatcher messageDispatcher = new RoomMessageDispatcher();
    private final RoomMessageAdapter messageListener = new RoomMessages2View();

    private SalamRoomManager() {
    }

    public static SalamRoomManager getInstance() {
        if (instance == null) {
            synchronized (SalamRoomManager.class) {
                if (instance == null) {
                    instance = new SalamRoomManager();
                }
            }
        }
        return instance;
    }

    // ------------------------------------------------------------------ room state

    public ChatRoom getRoomInfo() {
        return roomInfo;
    }

    /**
     * Replaces the server info after a refresh; the channel and seats are left as they are.
     */
    public void setChatRoomInfo(ChatRoom chatRoom) {
        this.roomInfo = chatRoom;
    }

    public RoomConfig getChatRoomConfig() {
        return chatRoomConfig;
    }

    public boolean isSocketJoined() {
        return socketJoined;
    }

    public boolean isInRoom() {
        return roomInfo != null && chatRoomConfig != null;
    }

    /**
     * Never null: "" when no room is held.
     */
    public String getRoomId() {
        if (roomInfo != null && roomInfo.getRoom_id() != null) {
            return roomInfo.getRoom_id();
        }
        return chatRoomConfig == null ? "" : chatRoomConfig.getRoomId();
    }

    /**
     * Takes the joined room. Returns true when it is a new room (first entry): the seats and
     * messages are reset, and the voice channel and the socket room are joined. Reopening the room
     * already held returns false and only refreshes the data.
     */
    public boolean notifyManager(ChatRoom room, RoomConfig config) {
        boolean firstEntry = !isInRoom() || !getRoomId().equals(room.getRoom_id());
        this.roomInfo = room;
        this.chatRoomConfig = config;
        if (!firstEntry) {
            return false;
        }
        messages.clear();
        unreadCount = 0;
        onlineMembers.clear();
        onlineSeatIds.clear();
        seatList.clear();
        changeSeatNum(room.getSeatNumber());
        joinVoiceChannel(config);
        signalApi = new AgoraSignal();
        joinSocketRoom();
        // Announces this user's entrance (and the worn entrance prop) to the room.
        sendMessage(RoomMessages.operationWithContentJson(config.getEnterPropName(), config.getEnterPropSvga()));
        return true;
    }

    /**
     * Leaves the voice channel and the socket room, tells the server, and drops all room state.
     * Safe to call when no room is held.
     */
    public void leaveRoom() {
        String roomId = getRoomId();
        if (!roomId.isEmpty()) {
            RoomApiRequests.levelChatRoom(BaseApplication.getInstance(), roomId);
        }
        if (musicManager != null) {
            musicManager.stop();
        }
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
        WebSocketManager.Companion.getInstance().removeRoomListener();
        WebSocketManager.Companion.setRoomId(0);
        socketJoined = false;
        roomSwitching = false;
        GiftBroadcastManager.getInstance().clearGiftAnimation();
        roomInfo = null;
        chatRoomConfig = null;
        chatRoomView = null;
        userController = null;
        signalApi = null;
        broadcast = null;
        seatList.clear();
        onlineMembers.clear();
        onlineSeatIds.clear();
        messages.clear();
        unreadCount = 0;
        channelUserCount = 0;
        recordMessages = true;
        messageVisible = true;
    }

    // ------------------------------------------------------------------ the room screen

    public void setChatRoomView(RoomListener view) {
        this.chatRoomView = view;
    }

    public RoomListener getChatRoomView() {
        return chatRoomView;
    }

    /**
     * The screen is closing; the room itself is kept until leaveRoom.
     */
    public void releaseRoomView() {
        this.chatRoomView = null;
        this.userController = null;
    }

    /**
     * Applies a role: stores it in the config and builds the menu set (user controller) of that
     * role on the room screen.
     */
    public void changePermission(MemberRole role, Activity activity) {
        if (chatRoomConfig != null) {
            chatRoomConfig.setRole(role);
        }
        if (activity == null) {
            return;
        }
        switch (role) {
            case MEMBER:
                userController = new MemberMenu(activity);
                break;
            case ADMIN:
                userController = new AdminMenu(activity);
                break;
            case CREATOR:
                userController = new CreatorMenu(activity);
                break;
            case SUPER_ADMIN:
                userController = new SuperAdminMenu(activity);
                break;
            default:
                userController = new TouristMenu(activity);
                break;
        }
    }

    public BaseRoomPresenter getUserController() {
        return userController;
    }

    public int getUserTypeCode() {
        return chatRoomConfig == null ? MemberRole.TOURIST.getLevel() : chatRoomConfig.getRole().getLevel();
    }

    public int getUserRank() {
        return chatRoomConfig == null ? 0 : chatRoomConfig.getUserLevel();
    }

    public boolean isCreator() {
        return chatRoomConfig != null && chatRoomConfig.getRole() == MemberRole.CREATOR;
    }

    public boolean isAdmin() {
        return chatRoomConfig != null && chatRoomConfig.getRole() == MemberRole.ADMIN;
    }

    public boolean isPkInProgress() {
        return roomInfo != null && roomInfo.isPKInProgress();
    }

    /**
     * A turntable game that is rotating or taking players.
     */
    public boolean isGameInProgress() {
        return roomInfo != null && roomInfo.isTurntableRotatingOrJoining();
    }

    public boolean isTurntableCreator() {
        return roomInfo != null && roomInfo.isTurntableCreator();
    }

    public void setFansNumber(int fansNumber) {
        this.fansNumber = fansNumber;
    }

    // ------------------------------------------------------------------ seats

    public List<SalamRoomMember> getSeatList() {
        return seatList;
    }

    /**
     * Grows or shrinks the seat row to the given count; shrinking drops the trailing seats, as the
     * server does, and the current user on a dropped seat leaves it.
     */
    public void changeSeatNum(int number) {
        if (number <= 0) {
            return;
        }
        while (seatList.size() < number) {
            seatList.add(new SalamRoomMember(null));
        }
        while (seatList.size() > number) {
            if (UserUtils.getUserId().equals(seatList.get(seatList.size() - 1).getUser_id())) {
                downSeat();
            }
            seatList.remove(seatList.size() - 1);
        }
        if (chatRoomView != null) {
            chatRoomView.onSeatUpdated(-1);
        }
    }

    /**
     * 0-based seat index of the user, or -1.
     */
    public int findSeatIndex(String userId) {
        if (userId == null || userId.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < seatList.size(); i++) {
            if (userId.equals(seatList.get(i).getUser_id())) {
                return i;
            }
        }
        return -1;
    }

    public boolean isSeat(String userId) {
        return findSeatIndex(userId) >= 0;
    }

    /**
     * Seated with the mic open (voice_status 0).
     */
    public boolean isOpenMic(String userId) {
        int index = findSeatIndex(userId);
        return index >= 0 && seatList.get(index).getVoice_status() == 0;
    }

    /**
     * 0-based index of the first free seat that is not closed (status 2), or -1.
     */
    public int getEmptySeat() {
        for (int i = 0; i < seatList.size(); i++) {
            SalamRoomMember member = seatList.get(i);
            if (member.getUser_id().isEmpty() && member.getStatus() != 2) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 1-based seat number of the current user, 0 when not seated.
     */
    public int getSeatPosition() {
        return findSeatIndex(UserUtils.getUserId()) + 1;
    }

    public int getSeatNumber() {
        return seatList.size();
    }

    public List<SalamRoomMember> getOnSeatUserList() {
        List<SalamRoomMember> list = new ArrayList<>();
        for (SalamRoomMember member : seatList) {
            if (!member.getUser_id().isEmpty()) {
                list.add(member);
            }
        }
        return list;
    }

    /**
     * The current user took the seat (0-based) after the server accepted it: the member is placed,
     * and the voice goes out as a broadcaster.
     */
    public void upSeat(int seatIndex, SalamRoomMember member) {
        if (seatIndex < 0 || seatIndex >= seatList.size()) {
            return;
        }
        SalamRoomMember seat = seatList.get(seatIndex);
        member.setStatus(seat.getStatus());
        member.setSeat_voice_status(seat.getSeat_voice_status());
        seatList.set(seatIndex, member);
        if (UserUtils.getUserId().equals(member.getUser_id())) {
            getRtcEngine().setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            getRtcEngine().muteLocalAudioStream(member.getVoice_status() != 0);
            if (chatRoomView != null) {
                chatRoomView.onMicStateChanged(true);
            }
        }
        if (chatRoomView != null) {
            chatRoomView.onSeatUpdated(seatIndex);
        }
    }

    /**
     * The current user left the seat: it is emptied, the voice stops and music stops.
     */
    public void downSeat() {
        int index = findSeatIndex(UserUtils.getUserId());
        if (index >= 0) {
            clearSeat(index);
        }
        if (rtcEngine != null) {
            rtcEngine.muteLocalAudioStream(true);
            rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        }
        if (musicManager != null) {
            musicManager.stop();
        }
        if (chatRoomView != null) {
            chatRoomView.onMicStateChanged(false);
            chatRoomView.onSeatUpdated(index);
        }
    }

    /**
     * Removes the user from their seat; for the current user this is a down-seat.
     */
    public void killOutOfSeat(String userId) {
        if (UserUtils.getUserId().equals(userId)) {
            downSeat();
            return;
        }
        int index = findSeatIndex(userId);
        if (index >= 0) {
            clearSeat(index);
            if (chatRoomView != null) {
                chatRoomView.onSeatUpdated(index);
            }
        }
    }

    /**
     * Opens or closes (status 2) a seat; closing a seat removes whoever sits on it.
     */
    public void openSeat(int seatIndex, boolean open) {
        if (seatIndex < 0 || seatIndex >= seatList.size()) {
            return;
        }
        if (!open && UserUtils.getUserId().equals(seatList.get(seatIndex).getUser_id())) {
            downSeat();
        }
        SalamRoomMember seat = new SalamRoomMember(null);
        seat.setStatus(open ? 0 : 2);
        seat.setSeat_voice_status(seatList.get(seatIndex).getSeat_voice_status());
        seatList.set(seatIndex, seat);
        if (chatRoomView != null) {
            chatRoomView.onSeatUpdated(seatIndex);
        }
    }

    /**
     * Opens or closes a seated user's mic; the current user's own stream follows at once.
     */
    public void openMic(String userId, boolean open) {
        int index = findSeatIndex(userId);
        if (index < 0) {
            return;
        }
        seatList.get(index).setVoice_status(open ? 0 : 1);
        if (UserUtils.getUserId().equals(userId)) {
            getRtcEngine().muteLocalAudioStream(!open);
            if (!open) {
                pauseMusicPlayback();
            }
        }
        if (chatRoomView != null) {
            chatRoomView.onSeatUpdated(index);
        }
    }

    private void clearSeat(int index) {
        SalamRoomMember empty = new SalamRoomMember(null);
        empty.setStatus(seatList.get(index).getStatus());
        empty.setSeat_voice_status(seatList.get(index).getSeat_voice_status());
        seatList.set(index, empty);
    }

    // ------------------------------------------------------------------ online members

    public List<SalamRoomOnlineMember> getOnlineMembers() {
        return onlineMembers;
    }

    /**
     * RTC uids of the users heard in the voice channel.
     */
    public List<String> getOnlineSeatIds() {
        return onlineSeatIds;
    }

    public void setChannelUserCount(int count) {
        this.channelUserCount = count;
    }

    public int getOnlineNumber() {
        return channelUserCount;
    }

    // ------------------------------------------------------------------ messages

    /**
     * Sends a room message (RoomMessages JSON) to everyone in the room over the socket.
     */
    public void sendMessage(String json) {
        if (!WebSocketManager.Companion.getInstance().sendMessage(json)) {
            Log.w(TAG, "room message not sent: socket not ready");
        }
    }

    /**
     * Sends a room message to another room (PK, gifts across rooms); the socket tags it with that
     * room's id.
     */
    public void sendOtherChannelMessage(String roomId, String channelName, String json) {
        try {
            WebSocketManager.Companion.getInstance().sendRoomMessage(json, Integer.parseInt(roomId));
        } catch (NumberFormatException e) {
            Log.w(TAG, "bad room id " + roomId + " for channel " + channelName);
        }
    }

    /**
     * Shows a local message in the room: on the open screen, else kept for when it reopens.
     */
    public void addToMessageList(SalamRoomMessage message) {
        if (chatRoomView != null) {
            chatRoomView.onRoomMessageReceived(message, true);
        } else if (recordMessages) {
            addMessage(message);
        }
    }

    /**
     * Keeps a message for the screen's history; while the list isn't scrolled to the newest
     * message it counts as unread.
     */
    public void addMessage(SalamRoomMessage message) {
        messages.add(0, message);
        if (!messageVisible) {
            unreadCount++;
            if (chatRoomView != null) {
                chatRoomView.onSeatRemoved(unreadCount);
            }
        }
    }

    public List<SalamRoomMessage> getMessages() {
        return messages;
    }

    public void setRecordMessages(boolean record) {
        this.recordMessages = record;
    }

    public void setMessageVisible(boolean visible) {
        this.messageVisible = visible;
    }

    public void clearMessageUnRead() {
        unreadCount = 0;
        if (chatRoomView != null) {
            chatRoomView.onSeatRemoved(0);
        }
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public BroadcastBean getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(BroadcastBean broadcast) {
        this.broadcast = broadcast;
    }

    /**
     * A gift banner from another room, shown over whatever screen is open.
     */
    public void showBroadcastMessage(GiftBroadcastMessage message) {
        GiftBroadcastManager.getInstance().getMessageQueue().enqueue(message);
    }

    // ------------------------------------------------------------------ voice channel and music

    /**
     * Created on first use with the event dispatcher, which forwards the engine's events here.
     */
    public RtcEngine getRtcEngine() {
        if (rtcEngine == null) {
            rtcDispatcher = new RtcEventDispatcher(BaseApplication.getInstance(), channelState);
            rtcDispatcher.addListener(this);
            try {
                rtcEngine = RtcEngine.create(BaseApplication.getInstance(), "", rtcDispatcher.getEventHandler());
                rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
                // The seats' speaking rings follow the speakers' volumes (onAudioVolumeIndication).
                rtcEngine.enableAudioVolumeIndication(500, 3, false);
            } catch (Exception e) {
                throw new IllegalStateException("RTC engine unavailable", e);
            }
        }
        return rtcEngine;
    }

    public AgoraSignal getSignalApi() {
        return signalApi;
    }

    public MusicPlayerController getMusicManager(Context context) {
        if (musicManager == null) {
            musicManager = new MusicPlayerController(new MusicLoader(context.getContentResolver()));
        }
        return musicManager;
    }

    public void pauseMusicPlayback() {
        if (musicManager != null && musicManager.getState() == ChatRoomMusicPlayerDialog.PlayState.PLAY
                && getRtcEngine().pauseAudioMixing() == 0) {
            musicManager.setState(ChatRoomMusicPlayerDialog.PlayState.PAUSE);
        }
    }

    public String dumpChannelState() {
        return "room: " + getRoomId()
                + "\nchannel: " + channelState.getChannelName()
                + "\nuid: " + (channelState.getUid() & 0xFFFFFFFFL)
                + "\nsocket joined: " + socketJoined
                + "\nrole: " + (chatRoomConfig == null ? "-" : chatRoomConfig.getRole())
                + "\nseats: " + getOnSeatUserList().size() + "/" + seatList.size()
                + "\nchannel users: " + onlineSeatIds;
    }

    private void joinVoiceChannel(RoomConfig config) {
        RtcEngine engine = getRtcEngine();
        engine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        int uid = 0;
        try {
            uid = Integer.parseInt(UserUtils.getUserId());
        } catch (NumberFormatException ignored) {
        }
        engine.joinChannel(config.getToken(), config.getChannelName(), null, uid);
    }

    private void joinSocketRoom() {
        WebSocketManager socket = WebSocketManager.Companion.getInstance();
        socket.setRoomListener(this);
        try {
            socket.joinRoom(Integer.parseInt(getRoomId()));
        } catch (NumberFormatException e) {
            Log.w(TAG, "bad room id " + getRoomId());
        }
    }

    /**
     * Asks the server for a fresh voice token for the current room and hands it to the engine.
     */
    private void refreshToken() {
        final String roomId = getRoomId();
        if (roomId.isEmpty()) {
            return;
        }
        HttpUtils.getInstance(BaseApplication.getInstance()).getRetrofitClient().builder(SalamRoomApi.class)
                .refreshToken(ChatRoomParamsMapUtils.getRefreshTokenParams(roomId))
                .enqueue(new Callback<HttpResponse<AgoraToken>>() {
                    @Override
                    public void onResponse(Call<HttpResponse<AgoraToken>> call, Response<HttpResponse<AgoraToken>> response) {
                        HttpResponse<AgoraToken> body = response.body();
                        if (body != null && body.getData() != null && roomId.equals(getRoomId())) {
                            if (chatRoomConfig != null) {
                                chatRoomConfig.setToken(body.getData().getAgoratoken());
                            }
                            getRtcEngine().renewToken(body.getData().getAgoratoken());
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResponse<AgoraToken>> call, Throwable t) {
                        Log.w(TAG, "token refresh failed", t);
                    }
                });
    }

    // ------------------------------------------------------------------ RTC events

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        channelState.setChannelName(channel);
        if (chatRoomView != null) {
            chatRoomView.onRoomUpdated();
        }
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        channelState.setChannelName(channel);
        if (chatRoomView != null) {
            chatRoomView.onConnected();
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        onlineSeatIds.remove(String.valueOf(uid & 0xFFFFFFFFL));
    }

    @Override
    public void onUserJoined(int uid, int reason) {
        String id = String.valueOf(uid & 0xFFFFFFFFL);
        if (!onlineSeatIds.contains(id)) {
            onlineSeatIds.add(id);
        }
    }

    @Override
    public void onConnectionLost() {
        if (chatRoomView != null) {
            chatRoomView.onDisconnected();
        }
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        channelState.clearChannelName();
        onlineSeatIds.clear();
    }

    /**
     * Uid 0 is the local user. Each seated speaker's volume goes to the seat's speaking ring.
     */
    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        for (IRtcEngineEventHandler.AudioVolumeInfo speaker : speakers) {
            int index = findSeatIndex(speaker.uid == 0 ? UserUtils.getUserId() : String.valueOf(speaker.uid & 0xFFFFFFFFL));
            if (index >= 0 && chatRoomView != null) {
                chatRoomView.onSeatStatusChanged(index, speaker.volume);
            }
        }
    }

    @Override
    public void onRequestToken() {
        refreshToken();
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        refreshToken();
    }

    /**
     * The track ended: the next one plays.
     */
    @Override
    public void onAudioMixingFinished() {
        if (musicManager != null) {
            musicManager.setState(ChatRoomMusicPlayerDialog.PlayState.STOP);
            musicManager.play();
        }
    }

    /**
     * State 4 is the engine's reconnecting state.
     */
    @Override
    public void onConnectionStateChanged(int state, int reason) {
        if (state == 4 && chatRoomView != null) {
            chatRoomView.onReconnecting();
        }
    }

    // ------------------------------------------------------------------ socket events

    /**
     * Seat info: the data's content is the seat row as JSON.
     */
    @Override
    public void onNotice(String data) {
        try {
            String content = new JSONObject(data).optString("content", "");
            if (content.isEmpty()) {
                return;
            }
            List<SalamRoomMember> seats = GsonUtils.createGson().fromJson(content,
                    new TypeToken<List<SalamRoomMember>>() {
                    }.getType());
            if (seats == null) {
                return;
            }
            seatList.clear();
            seatList.addAll(seats);
            boolean seated = isSeat(UserUtils.getUserId());
            if (rtcEngine != null) {
                // The own voice follows the seat row: a seat makes a broadcaster, its voice status
                // (0 open) the mic.
                rtcEngine.setClientRole(seated ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE);
                rtcEngine.muteLocalAudioStream(!isOpenMic(UserUtils.getUserId()));
            }
            if (chatRoomView != null) {
                chatRoomView.onSeatUpdated(-1);
                chatRoomView.onMicStateChanged(seated);
            }
        } catch (Exception e) {
            Log.w(TAG, "bad seat info", e);
        }
    }

    /**
     * A room message: the data's content is a RoomMessages JSON message, routed by
     * RoomMessageDispatcher.
     */
    @Override
    public void onKicked(String data) {
        try {
            String content = new JSONObject(data).optString("content", data);
            Message message = GsonUtils.createGson().fromJson(content, Message.class);
            if (message != null) {
                messageDispatcher.dispatchMessage(message, messageListener);
            }
        } catch (Exception e) {
            Log.w(TAG, "bad room message", e);
        }
    }

    /**
     * Result code of a sent room message.
     */
    @Override
    public void onJoinResult(int code) {
        if (code != 1) {
            Log.w(TAG, "room message refused: " + code);
        }
    }

    @Override
    public void onMuteChange(int first, int second) {
    }

    /**
     * The socket joined the room (code 1); JoinChannelHandler's give-up after its retries (300)
     * leaves it unjoined.
     */
    @Override
    public void onRoomCount(int code, int roomId) {
        socketJoined = code == 1;
    }

    /**
     * The room's online user ids: a user heard in the voice channel who isn't among them is
     * checked with the server (room:checkreal, through the screen's onPairReceived).
     */
    @Override
    public void onUserList(List<String> users) {
        if (users == null || chatRoomView == null) {
            return;
        }
        for (String uid : new ArrayList<>(onlineSeatIds)) {
            if (!users.contains(uid)) {
                chatRoomView.onPairReceived(getRoomId(), uid);
            }
        }
    }

    @Override
    public void onOnlineMembers(List<? extends SalamRoomOnlineMember> members, int number) {
        onlineMembers.clear();
        if (members != null) {
            onlineMembers.addAll(members);
        }
        channelUserCount = number;
        if (chatRoomView != null) {
            chatRoomView.onRoomReady();
        }
    }

    /**
     * The socket could not join the room.
     */
    @Override
    public void onRoomUpdate(int code, int roomId) {
        socketJoined = false;
    }

    @Override
    public void onRoomStatus(int first, int second) {
    }

    @Override
    public void onRoomMessage(String message) {
        Log.w(TAG, "socket: " + message);
    }

    @Override
    public void onRoomError(Throwable error) {
        Log.w(TAG, "socket error", error);
    }

    /**
     * Room messages from the socket, applied to the room state and passed to the screen.
     */
    private class RoomMessages2View extends RoomMessageAdapter {

        /**
         * Types 1 to 4: tourist seat, tourist text, tourist picture and finger-game-on-seat rules.
         */
        @Override
        public void onAuthStateChanged(int type, int authState) {
            if (roomInfo == null) {
                return;
            }
            switch (type) {
                case 1:
                    roomInfo.setSeatAuth(authState);
                    break;
                case 2:
                    roomInfo.setTextAuth(authState);
                    break;
                case 3:
                    roomInfo.setPicture_auth(authState);
                    break;
                case 4:
                    roomInfo.setFingerGameOnSeat(authState);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onBackgroundChanged(String url) {
            if (roomInfo != null) {
                roomInfo.setBackground(url);
            }
            if (chatRoomView != null) {
                chatRoomView.onNoticeReceived(url);
            }
        }

        @Override
        public void onCrapsChanged(int craps) {
            if (roomInfo != null) {
                roomInfo.setDiceCount(craps);
            }
        }

        @Override
        public void onFingerGuessResult(GiftGiveResult g) {
            if (chatRoomView != null) {
                chatRoomView.onGiftGiven(g);
            }
        }

        @Override
        public void onGiftResult(GiftGiveResult g) {
            if (chatRoomView != null) {
                chatRoomView.onGiftGiven(g);
            }
        }

        @Override
        public void onMessageUpdated(SalamRoomMessage m) {
            addToMessageList(m);
        }

        @Override
        public void onOperation(SalamRoomOperationMessage m) {
            if (chatRoomView != null) {
                chatRoomView.onRoomOperation(m);
            }
        }

        /**
         * A user entered: the entrance banner, and the entrance prop's effect when one is worn.
         */
        @Override
        public void onOperationWithUser(SalamRoomOperationMessage m, ChatRoomUser u) {
            if (chatRoomView == null) {
                return;
            }
            chatRoomView.onUserLeft(u);
            if (m.getEnter_effect_name() != null && !m.getEnter_effect_name().isEmpty()) {
                chatRoomView.onAnnouncementChanged(m.getEnter_effect_name());
            }
        }

        @Override
        public void onPkOperation(PkOperationMessage m) {
            if (chatRoomView != null) {
                chatRoomView.onPkOperation(m);
            }
        }

        @Override
        public void onRoomMessage(SalamRoomMessage m) {
            if (chatRoomView != null) {
                chatRoomView.onRoomMessage(m);
            }
        }

        @Override
        public void onRoomReset() {
            if (chatRoomView != null) {
                chatRoomView.onRoomClosed();
            }
        }

        @Override
        public void onSeatChanged(int seatNumber) {
            if (roomInfo != null) {
                roomInfo.setSeatNumber(seatNumber);
            }
            changeSeatNum(seatNumber);
        }

        @Override
        public void onSeatEmojiShown(int seatPosition, String emojiSvga) {
            if (chatRoomView != null) {
                chatRoomView.onSeatUserChanged(seatPosition, emojiSvga);
            }
        }

        @Override
        public void onTurntableEnd() {
            if (roomInfo != null) {
                roomInfo.setTurntableGameId("");
            }
            if (chatRoomView != null) {
                chatRoomView.onRoomSwitched();
            }
        }

        @Override
        public void onTurntableOperation(SalamRoomTurntableOperationMessage m) {
            if (roomInfo != null) {
                roomInfo.setTurntableGameId(m.getGame_id());
                roomInfo.setTurntableCreator(m.getCreator());
            }
            if (chatRoomView != null) {
                chatRoomView.onTurntableOperation(m);
            }
        }

        @Override
        public void onTurntableResult(List<String> keys, List<ChatRoomUser> users, TurntableGift gift) {
            if (roomInfo != null && roomInfo.getGame_info() != null) {
                roomInfo.setTurntableGameResult(keys);
                roomInfo.getGame_info().setMembers(users);
                roomInfo.getGame_info().setGift_info(gift);
                roomInfo.getGame_info().setStatus(2);
            }
            // The screen spins the wheel to the stored result, as after a reconnect.
            if (chatRoomView != null) {
                chatRoomView.onReconnecting();
            }
        }

        /**
         * A player joined the turntable.
         */
        @Override
        public void onTurntableUser(ChatRoomUser u) {
            if (roomInfo != null) {
                roomInfo.addTurntableUser(u);
            }
            if (chatRoomView != null) {
                chatRoomView.onUserEntered(u);
            }
        }

        @Override
        public void onUserEntered(String uid, String name, String tid) {
        }

        /**
         * Operation 3 targets a user with an invitation to take a seat; only the invited user
         * sees it.
         */
        @Override
        public void onUserKicked(String uid, String name) {
            if (chatRoomView != null && UserUtils.getUserId().equals(uid)) {
                chatRoomView.onRoomNameChanged(name);
            }
        }
    }
}
