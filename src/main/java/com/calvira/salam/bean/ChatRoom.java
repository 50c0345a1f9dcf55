/*
 * Serializable state of one chat room: identity and naming, tokens, counters, the nested
 * permission object Auth, PK data, activity info, entry prop and turntable game data. Getters turn
 * missing values into defaults ("" or "0" strings, 0 times, seat count 5, permission value 2).
 * When present, getters delegate to the nested Auth, PkInfoBean, EnterProp, ActivityBean and
 * TurntableResultInfo objects. Permission setters write into Auth only when it already exists. The
 * turntable creator and game id setters create game_info on demand. Turntable membership and
 * creator checks compare against UserUtils.getUserId().
 */
package com.calvira.salam.bean;

import android.text.TextUtils;

import com.calvira.salam.bean.home.ActivityBean;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.EnterProp;
import com.calvira.salam.bean.salamRoom.PkInfoBean;
import com.calvira.salam.bean.salamRoom.RoomActivity;
import com.calvira.salam.bean.salamRoom.RoomOnlineBean;
import com.calvira.salam.bean.salamRoom.TurntableResultInfo;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.g.a.util.ConfigLists;
import com.calvira.salam.view.salamRoom.helper.RoomMessageDispatcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatRoom implements Serializable {
    private String ontime;
    private int admin_country;
    private String agoratoken;
    private String signalingtoken;
    private int room_type;
    /**
     * Starts as "", but setRoom_name can still store null, which is why getRoom_name keeps its own
     * null check.
     */
    private String room_name = "";
    private String room_avatar = "";
    private String experience;
    private String title;
    private int follow_number;
    private RoomOnlineBean user_avatar;
    private String end_time;
    private String password_time;
    private String family_name;
    /**
     * Fallback for getRoom_id when room_id is null or empty.
     */
    private String id = "";
    private String family_avatar;
    private int category;
    private String member_gold;
    private int upgrade;
    private String creater;
    private String background;
    private String room_id = "";
    private String family_id;
    private String introductions;
    /**
     * Per-room permission and game settings. Many getters below return defaults and many setters
     * do nothing while this is null.
     */
    private Auth auth;
    private int is_follow;
    private PkInfoBean pk_info;
    private long background_time;
    private String room_level;
    private String country;
    private int member_number;
    private String today_hot;
    private String password;
    private String recently_id;
    private int user_type;
    private String room_number = "";
    private String room_rank_img;
    private String room_report;
    private EnterProp prop;
    private int room_tag;
    private String tag_color;
    private String total_hot;
    private String text_room;
    private double cost_money;
    private int is_fist;
    private int is_red;
    private String room_max;
    private int online_num;
    private String tag_name;
    private List<RoomActivity> active;
    private ActivityBean active_info;
    private int is_plate;
    private TurntableResultInfo game_info;//转盘信息
    private int user_rank;


    /**
     * Does nothing when game_info is null. Unlike setTurntableCreator and setTurntableGameId, it
     * never creates game_info, so one of those must run first for the user to be kept.
     */
    public void addTurntableUser(ChatRoomUser user) {

        if (game_info != null) {
            game_info.getMembers().add(user);
        }
    }


    /**
     * 指应游戏
     */
    public boolean fingerGameOnSeat() {
        // True only when auth exists and its room_fist is 1; setFingerGameOnSeat writes that
        // value.
        return auth != null && auth.getRoom_fist() == 1;
    }

    public long getAcitivtyStartTime() {
        // Returns 0 without activity info, as getActivityEndTime does.
        return active_info != null ? active_info.getStart_time() : 0;
    }

    public List<RoomActivity> getActive() {
        return this.active;
    }

    public ActivityBean getActive_info() {
        return active_info;
    }

    public long getActivityEndTime() {
        return active_info != null ? active_info.getEnd_time() : 0;
    }

    public Auth getAuth() {
        return this.auth;
    }

    public String getBackground() {
        if (background == null) {
            return "";
        }
        return this.background;
    }

    public long getBackground_time() {
        return this.background_time;
    }

    public int getCategory() {
        return this.category;
    }

    public String getCost_money() {
        // cost_money is kept as a double and returned as text built by
        // RoomMessageDispatcher.formatCount, not as the number passed to setCost_money.
        return RoomMessageDispatcher.formatCount(this.cost_money);
    }

    public String getCountry() {
        if (country == null) {
            return "";
        }
        return this.country;
    }

    public String getCreater() {
        if (creater == null) {
            return "";
        }
        return creater;
    }

    public int getDiceCount() {
        // Without auth this defaults to one die. Auth.getCraps also maps 0 to 1, so the result is
        // never 0.
        return auth == null ? 1 : auth.getCraps();
    }

    public String getEnd_time() {
        // Null or empty reads as "0"; getMax and getOntime follow the same rule.
        if (end_time == null || end_time.isEmpty()) {
            return "0";
        }
        return this.end_time;
    }

    public String getEnterEffect() {
        return prop == null ? "" : prop.getSvga();
    }

    public String getExperience() {
        return experience;
    }

    public String getFamily_avatar() {
        return family_avatar;
    }

    public String getFamily_id() {
        // "0" counts as no family, so both null and "0" give "".
        if (family_id == null || family_id.equals("0")) {
            return "";
        }
        return this.family_id;
    }

    public String getFamily_name() {
        if (family_name == null) {
            return "";
        }
        return this.family_name;
    }

    public int getFollow_number() {
        return follow_number;
    }

    public TurntableResultInfo getGame_info() {
        return game_info;
    }

    public String getId() {
        return id;
    }

    public String getIntroductions() {
        return introductions;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public String getMax() {
        if (room_max == null || room_max.isEmpty()) {
            return "0";
        }
        return this.room_max;
    }

    public String getMember_gold() {
        // Unlike getMax, whitespace-only text also counts as missing: "  " gives "0" here.
        if (member_gold == null || member_gold.trim().isEmpty()) {
            return "0";
        }
        return this.member_gold;
    }

    public int getMember_number() {
        return member_number;
    }

    public int getOnline_num() {
        return online_num;
    }

    public String getOntime() {
        if (ontime == null || ontime.isEmpty()) {
            return "0";
        }
        return this.ontime;
    }

    public String getPassword() {
        if (password == null) {
            return "";
        }
        return this.password;
    }

    public long getPassword_time() {
        // Null or empty gives 0. Any other text is parsed by Long.valueOf, which throws
        // NumberFormatException on non-numeric input such as "abc".
        if (password_time == null || password_time.isEmpty()) {
            return 0;
        }
        return Long.valueOf(this.password_time);
    }


    public int getPicture_auth() {
        // Without auth this returns 2; getSeat_auth and getTextAuth use the same default.
        return auth == null ? 2 : auth.getPicture_auth();
    }

    public String getPk_id() {
        return pk_info == null ? "" : pk_info.getPk_id();
    }

    public PkInfoBean getPk_info() {
        return this.pk_info;
    }

    public String getProp_name() {
        return prop == null ? "" : prop.getProp_name();
    }

    public String getRecently_id() {
        return recently_id;
    }

    public String getRoom_avatar() {
        return room_avatar;
    }

    public String getRoom_id() {
        // Falls back to id when room_id is null or empty. For example, room_id "" with id "123"
        // returns "123".
        return TextUtils.isEmpty(room_id) ? id : room_id;
    }

    public String getRoom_level() {
        return room_level;
    }

    public String getRoom_name() {
        if (room_name == null) {
            return "";
        }
        return this.room_name;
    }

    public String getRoom_number() {
        return this.room_number;
    }

    public String getRoom_rank_img() {
        return room_rank_img == null ? "" : room_rank_img;
    }

    public String getRoom_report() {
        return room_report == null ? "" : room_report;
    }

    public int getRoom_tag() {
        return room_tag;
    }

    public int getRoom_type() {
        return this.room_type;
    }

    public int getSeatNumber() {
        // Without auth this returns 5; setSeatNumber only ever stores 5 or 10.
        return auth != null ? auth.getSeat_number() : 5;
    }

    public int getSeat_auth() {
        return auth == null ? 2 : auth.getSeat_auth();
    }

    public String getSignalToken() {
        return this.signalingtoken;
    }

    public String getTag_color() {
        return tag_color == null ? "" : tag_color.trim();
    }

    public String getTag_name() {
        // The tag_name field is not read here. The label is a string resource looked up from
        // room_tag through ConfigLists, so setTag_name does not change this result.
        return UserUtils.getStringById(ConfigLists.getTitleResId(room_tag));
    }

    public int getTextAuth() {
        return auth == null ? 2 : auth.getText_auth();
    }

    public String getText_room() {
        return TextUtils.isEmpty(text_room) ? "" : text_room;
    }

    public String getTitle() {
        if (title == null) {
            return "";
        }
        return this.title;
    }

    public String getToday_hot() {
        return today_hot;
    }

    public String getToken() {
        return this.agoratoken;
    }

    public String getTotal_hot() {
        return total_hot;
    }

    public String getTurntableGameId() {
        return game_info == null ? "" : game_info.getGame_id();
    }

    public List<String> getTurntableResult() {
        // Without game_info this returns a fresh empty list, so anything added to it is not kept
        // in the room.
        return game_info == null ? new ArrayList<>() : game_info.getResult();
    }

    public int getUpgrade() {
        return this.upgrade;
    }

    public RoomOnlineBean getUser_avatar() {
        return user_avatar;
    }

    public int getUser_rank() {
        return this.user_rank;
    }

    public int getUser_type() {
        return this.user_type;
    }


    public boolean isHaseTurntable() {
        return is_plate == 1;
    }

    public boolean isJoinTurntable() {
        // True when any turntable member's id equals the current user's id; no members or no
        // game_info gives false.
        if (game_info != null && game_info.getMembers().size() > 0) {
            for (ChatRoomUser user : game_info.getMembers()) {
                if (user.getId().equals(UserUtils.getUserId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isOfficial() {
        // Only the value 1 counts as official.
        return admin_country == 1;
    }

    public boolean isPKInProgress() {
        // Counts as in progress when pk_info exists and either end_time or total_time is positive.
        // setPkOver clears pk_info, which makes this false.
        return pk_info != null && (pk_info.getEnd_time() > 0 || pk_info.getTotal_time() > 0);
    }

    public boolean isRedNow() {
        // Any non-zero value counts, not just 1.
        return is_red != 0;
    }

    /**
     * @return true 在场上显示猜拳玩法
     */
    public boolean isShowFingerAndFist() {
        return is_fist == 1;
    }


    public boolean isTurntableCreator() {
        return game_info != null && game_info.getCreator().equals(UserUtils.getUserId());
    }

    public boolean isTurntableRotating() {
        // Rotating means status 2 with more than one result entry. For example, status 2 with
        // results [a, b] is true, and with [a] it is false.
        return game_info != null && game_info.getStatus() == 2 && game_info.getResult().size() > 1;
    }

    public boolean isTurntableRotatingOrJoining() {
        // Requires a non-empty game id and a status other than 3, plus either status 1 or more
        // than one result. For example, status 2 with two results counts, and status 2 with one
        // result does not.
        return game_info != null
                && !game_info.getGame_id().isEmpty()
                && game_info.getStatus() != 3 && (game_info.getStatus() == 1 || game_info.getResult().size() > 1);
    }

    public void setAuth(Auth auth) {
        this.auth = auth;
    }


    public void setBackground(String background) {
        this.background = background;
    }


    public void setBackground_time(long background_time) {
        this.background_time = background_time;
    }


    public void setCategory(int category) {
        this.category = category;
    }


    public void setCost_money(double cost_money) {
        this.cost_money = cost_money;
    }


    public void setCreater(String creater) {
        this.creater = creater;
    }

    public void setDiceCount(int diceCount) {
        // Ignored when auth is null; the other Auth-backed setters behave the same way.
        if (this.auth != null) {
            auth.setCraps(diceCount);
        }
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }


    public void setFamily_avatar(String family_avatar) {
        this.family_avatar = family_avatar;
    }


    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }


    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }


    public void setFingerGameOnSeat(int on_seat) {
        if (this.auth != null) {
            auth.setRoom_fist(on_seat);
        }
    }

    public void setFollow_number(int follow_number) {
        this.follow_number = follow_number;
    }


    public void setId(String id) {
        this.id = id;
    }


    public void setIntroductions(String introductions) {
        this.introductions = introductions;
    }


    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;

    }


    public void setMax(String max) {
        this.room_max = max;
    }


    public void setMember_gold(String member_gold) {
        this.member_gold = member_gold;
    }


    public void setMember_number(int member_number) {
        this.member_number = member_number;
    }


    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }


    public void setOntime(String ontime) {
        this.ontime = ontime;
    }


    public void setPassword(String password) {
        this.password = password;
    }


    public void setPassword_time(String password_time) {
        this.password_time = password_time;
    }


    public void setPicture_auth(int picture_auth) {
        if (this.auth != null) {
            auth.setPicture_auth(picture_auth);
        }
    }

    /**
     * After this, isPKInProgress is false and getPk_id returns "".
     */
    public void setPkOver() {
        this.pk_info = null;
    }

    public void setPk_info(PkInfoBean pk_info) {
        this.pk_info = pk_info;
    }

    public void setRecently_id(String recently_id) {
        this.recently_id = recently_id;
    }


    public void setRoom_avatar(String room_avatar) {
        this.room_avatar = room_avatar;
    }


    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }


    public void setRoom_level(String room_level) {
        this.room_level = room_level;
    }


    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }


    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }


    public void setRoom_report(String room_report) {
        this.room_report = room_report;
    }


    public void setRoom_tag(int room_tag) {
        this.room_tag = room_tag;
    }


    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }


    public void setSeatAuth(int seat_auth) {
        if (this.auth != null) {
            auth.setSeat_auth(seat_auth);
        }
    }

    public void setSeatNumber(int seat_number) {
        // Values other than 5 or 10 are dropped, as is any value while auth is null. For example,
        // 8 leaves the seat count unchanged.
        if (seat_number == 5 || seat_number == 10) {
            if (this.auth != null) {
                auth.setSeat_number(seat_number);
            }
        }
    }


    public void setTag_color(String tag_color) {
        this.tag_color = tag_color;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }


    public void setTextAuth(int text_auth) {
        if (this.auth != null) {
            auth.setText_auth(text_auth);
        }
    }

    public void setText_room(String text_room) {
        this.text_room = text_room;
    }


    public void setToday_hot(String today_hot) {
        this.today_hot = today_hot;
    }


    public void setTotal_hot(String total_hot) {
        this.total_hot = total_hot;
    }


    public void setTurntableCreator(String creator) {
        // Creates an empty game_info on demand so the creator can be recorded before any server
        // data arrives.
        if (game_info == null) {
            game_info = new TurntableResultInfo();
        }
        game_info.setCreator(creator);
    }

    public void setTurntableGameId(String game_id) {
        if (game_info == null) {
            game_info = new TurntableResultInfo();
        }
        game_info.setGame_id(game_id);
    }

    public void setTurntableGameResult(List<String> result) {
        // Unlike the creator and game id setters, this does nothing while game_info is null.
        if (game_info != null) {
            game_info.setResult(result);
        }
    }

    public void setUpgrade(int upgrade) {
        this.upgrade = upgrade;
    }


    public void setUser_avatar(RoomOnlineBean user_avatar) {
        this.user_avatar = user_avatar;
    }


    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    /**
     * Non-static inner class holding the room's int permission and game flags. It is serialized
     * together with its ChatRoom.
     */
    public class Auth implements Serializable {

        private int craps;
        private int picture_auth;
        private int room_fist;
        private int seat_auth;
        private int text_auth;
        private int seat_number;

        public int getCraps() {
            // An unset craps value (the int default 0) reads as 1 die.
            return craps == 0 ? 1 : craps;
        }

        public int getPicture_auth() {
            return this.picture_auth;
        }

        public int getRoom_fist() {
            return this.room_fist;
        }

        public int getSeat_auth() {
            return this.seat_auth;
        }

        public int getSeat_number() {
            return this.seat_number;
        }

        public int getText_auth() {
            return this.text_auth;
        }

        public void setCraps(int craps) {
            this.craps = craps;
        }

        public void setPicture_auth(int picture_auth) {
            this.picture_auth = picture_auth;
        }

        public void setRoom_fist(int room_fist) {
            this.room_fist = room_fist;
        }

        public void setSeat_auth(int seat_auth) {
            this.seat_auth = seat_auth;
        }

        public void setSeat_number(int seat_number) {
            this.seat_number = seat_number;
        }

        public void setText_auth(int text_auth) {
            this.text_auth = text_auth;
        }
    }

}
