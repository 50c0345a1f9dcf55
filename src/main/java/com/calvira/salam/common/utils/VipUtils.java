package com.calvira.salam.common.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.bean.salamRoom.EnterProp;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.widget.RemoteImageSpan;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * VIP (noble) levels, user levels and medals: the logged-in user's saved values, and how a level,
 * its name, colours and badges are shown.
 * <p>
 * A VIP level counts only while its expiry time (seconds since 1970) lies in the future; an
 * expired or absent VIP is level 0. Badges are images on the file host
 * (ImageUrlUtils.getFullUrl("vip/vip_&lt;level&gt;.png")); level 0 has none ("").
 * <p>
 * Level text: every "show/set ... level" method writes the medal images (the given list of image
 * URLs, or none for "" or null) followed by "Lv.&lt;level&gt;" into a TextView. The level may be
 * an int or a numeric String.
 */
public class VipUtils {
    private static final String KEY_VIP_LEVEL = "user_noble_level";
    private static final String KEY_VIP_TIME = "user_noble_level_time";
    private static final String KEY_NICE_NUMBER = "user_no_is_nice";
    private static final String KEY_MEDALS = "user_medals";
    private static final String KEY_ENTER_PROP = "user_enter_prop";
    private static final String KEY_HEADWEAR = "user_using_headwear";
    private static final String KEY_MY_ROOM = "user_my_room";

    /**
     * Name colours of VIP levels 1 to 10; higher levels take the last one.
     */
    private static final int[] VIP_COLORS = {
            0xFF4FC3F7, 0xFF4DB6AC, 0xFF81C784, 0xFFFFD54F, 0xFFFFB74D,
            0xFFFF8A65, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFFFF5252};
    private static final int[] NO_VIP_GRADIENT = {0xFF8C7BFF, 0xFF6A55F0};
    /**
     * The normal text colours of views currently showing a nice number.
     */
    private static final Map<TextView, ColorStateList> PLAIN_NUMBER_COLORS = new WeakHashMap<>();

    // ---- the logged-in user ----

    /**
     * The saved VIP level, whether or not it has expired.
     */
    public static int getSavedVipLevel() {
        return readInt(KEY_VIP_LEVEL);
    }

    public static int getVip() {
        return getSavedVipLevel();
    }

    /**
     * The saved VIP expiry, in seconds.
     */
    public static long getVipExpireTime() {
        return readLong(KEY_VIP_TIME);
    }

    public static long getVipTime() {
        return getVipExpireTime();
    }

    /**
     * The logged-in user's VIP level now: 0 once expired.
     */
    public static int getVipLevel() {
        return getVipLevel(getSavedVipLevel(), getVipExpireTime());
    }

    public static boolean isVip() {
        return getVipLevel() > 0;
    }

    public static boolean hasVipLevel(int level) {
        return getVipLevel() >= level;
    }

    public static boolean isNiceNumber() {
        try {
            return SharedPrefUtils.get(KEY_NICE_NUMBER, false);
        } catch (ClassCastException e) {
            return false;
        }
    }

    public static void saveMedals(List<String> medals) {
        SharedPrefUtils.putString(KEY_MEDALS, GsonUtils.createGson().toJson(medals));
    }

    public static List<String> getMedals() {
        return readJson(KEY_MEDALS, new TypeToken<List<String>>() {
        }.getType());
    }

    public static void saveEnterProp(EnterProp prop) {
        SharedPrefUtils.putString(KEY_ENTER_PROP, prop == null ? "" : GsonUtils.createGson().toJson(prop));
    }

    public static EnterProp getEnterProp() {
        return readJson(KEY_ENTER_PROP, EnterProp.class);
    }

    /**
     * Saves the headwear in use (read back by getBackPacket).
     */
    public static void saveHeadwear(BackPacket backPacket) {
        SharedPrefUtils.putString(KEY_HEADWEAR, backPacket == null ? "" : GsonUtils.createGson().toJson(backPacket));
    }

    public static void saveBackPacket(BackPacket backPacket) {
        saveHeadwear(backPacket);
    }

    /**
     * The headwear in use, or null.
     */
    public static BackPacket getBackPacket() {
        return readJson(KEY_HEADWEAR, BackPacket.class);
    }

    /**
     * Saves the user's own room (id, text-room flag and avatar), read back by getCurrentRoom.
     */
    public static void saveMyRoom(String roomId, String textRoom, String roomAvatar) {
        ChatRoom room = new ChatRoom();
        room.setRoom_id(roomId);
        room.setText_room(textRoom);
        room.setRoom_avatar(roomAvatar);
        SharedPrefUtils.putString(KEY_MY_ROOM, GsonUtils.createGson().toJson(room));
    }

    public static void setRoomInfo(String roomId, String textRoom, String roomAvatar) {
        saveMyRoom(roomId, textRoom, roomAvatar);
    }

    /**
     * The user's own room as last saved, or null.
     */
    public static ChatRoom getCurrentRoom() {
        return readJson(KEY_MY_ROOM, ChatRoom.class);
    }

    // ---- VIP of any user ----

    public static int getVipLevel(int vip, long vipTime) {
        return vip > 0 && vipTime > TimeUtils.currentTimeSeconds() ? vip : 0;
    }

    public static int getVipRank(int vip, long vipTime) {
        return getVipLevel(vip, vipTime);
    }

    /**
     * Whole days left of a VIP, 0 when there is none.
     */
    public static int getVipDays(int vip, long vipTime) {
        if (getVipLevel(vip, vipTime) == 0) {
            return 0;
        }
        return (int) ((vipTime - TimeUtils.currentTimeSeconds()) / (24 * 60 * 60));
    }

    public static String getVipName(int level) {
        return StringFormatter.formatStringWithLocale("VIP%d", level);
    }

    public static String getVipIconUrl(int vip, long vipTime) {
        int level = getVipLevel(vip, vipTime);
        return level == 0 ? "" : ImageUrlUtils.getFullUrl("vip/vip_" + level + ".png");
    }

    public static String getVipIcon(int vip, long vipTime) {
        return getVipIconUrl(vip, vipTime);
    }

    public static String getVipBadgeUrl(int vip, long vipTime) {
        return getVipIconUrl(vip, vipTime);
    }

    public static String getNobleMedalUrl(int vip, long vipTime) {
        return getVipIconUrl(vip, vipTime);
    }

    /**
     * The image shown when a VIP enters a room; 0 (no image) without a VIP.
     */
    public static int getVipIconRes(int vip, long vipTime) {
        return getVipLevel(vip, vipTime) > 0 ? drawableNamed("icon_mine_noble") : 0;
    }

    private static int vipColor(int level) {
        return VIP_COLORS[Math.min(level, VIP_COLORS.length) - 1];
    }

    /**
     * The VIP's name colour, or the colour resource defaultColorRes without a VIP.
     */
    public static int getVipColor(int vip, long vipTime, int defaultColorRes) {
        int level = getVipLevel(vip, vipTime);
        return level > 0 ? vipColor(level)
                : ResourceCompat.getColorCompat(BaseApplication.getInstance(), defaultColorRes);
    }

    public static int getVipTextColor(int vip, long vipTime, int defaultColorRes) {
        return getVipColor(vip, vipTime, defaultColorRes);
    }

    public static int getVipNameColor(int vip, long vipTime, int defaultColorRes) {
        return getVipColor(vip, vipTime, defaultColorRes);
    }

    /**
     * Text colour for an already worked-out VIP level: white without a VIP.
     */
    public static int getVipTextColor(int level) {
        return level > 0 ? vipColor(level) : Color.WHITE;
    }

    public static int getVipBorderColor(int level) {
        return level > 0 ? vipColor(level) : 0x66FFFFFF;
    }

    /**
     * Two colours for a gradient background: the VIP colour fading to a darker one.
     */
    public static int[] getVipColors(int vip, long vipTime) {
        int level = getVipLevel(vip, vipTime);
        if (level == 0) {
            return NO_VIP_GRADIENT.clone();
        }
        int color = vipColor(level);
        int darker = Color.rgb(Color.red(color) * 3 / 4, Color.green(color) * 3 / 4, Color.blue(color) * 3 / 4);
        return new int[]{color, darker};
    }

    // ---- levels ----

    /**
     * The level reached with points: level n needs 100 * n * n points (100 for 1, 400 for 2,
     * 900 for 3 ...). Used for wealth, charm, activity and family score.
     */
    private static int levelOf(double points) {
        if (!(points > 0)) {
            return 0;
        }
        return (int) Math.floor(Math.sqrt(points / 100.0));
    }

    public static int getWealthLevel(double contribution) {
        return levelOf(contribution);
    }

    public static int getCharmLevel(double charm) {
        return levelOf(charm);
    }

    public static int getActiveLevel(double active) {
        return levelOf(active);
    }

    /**
     * The family level of a family score.
     */
    public static int getVipLevel(double familyScore) {
        return levelOf(familyScore);
    }

    /**
     * The badge next to an experience level; 0 (none) below level 1.
     */
    public static int getExperienceIconRes(Object experience) {
        return toInt(experience) > 0 ? R.drawable.ic_wealth_level_2_24 : 0;
    }

    /**
     * The family's start (star) icon famil_start_1 to famil_start_5; 0 (no image) otherwise.
     */
    public static int getStartIcon(int start) {
        return start >= 1 && start <= 5 ? drawableNamed("famil_start_" + start) : 0;
    }

    /**
     * The app drawable of that name, or 0 when the app has none.
     */
    private static int drawableNamed(String name) {
        BaseApplication app = BaseApplication.getInstance();
        return app.getResources().getIdentifier(name, "drawable", app.getPackageName());
    }

    // ---- level and medal text ----

    public static void showLevel(TextView view, Object medals, Object level) {
        if (view == null) {
            return;
        }
        SpannableStringBuilder builder = medalImages(view, medals);
        builder.append("Lv.").append(String.valueOf(toInt(level)));
        view.setText(builder);
    }

    public static void setLevelText(TextView view, Object medals, Object level) {
        showLevel(view, medals, level);
    }

    public static void setMedalInfo(TextView view, Object medals, Object level) {
        showLevel(view, medals, level);
    }

    public static void setMedalLevelText(TextView view, Object medals, Object level) {
        showLevel(view, medals, level);
    }

    public static void setVipLevel(TextView view, Object medals, Object level) {
        showLevel(view, medals, level);
    }

    public static void showMedalAndExperience(TextView view, Object medals, Object level) {
        showLevel(view, medals, level);
    }

    public static void setExperience(TextView view, Object medals, Object level) {
        showLevel(view, medals, level);
    }

    public static void showExperienceLevel(TextView view, Object medals, Object level) {
        showLevel(view, medals, level);
    }

    /**
     * Only the medal images; the view is hidden when there are none.
     */
    public static void showMedals(TextView view, List<String> medals) {
        if (view == null) {
            return;
        }
        SpannableStringBuilder builder = medalImages(view, medals);
        view.setText(builder);
        view.setVisibility(builder.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public static void setMedal(TextView view, List<String> medals) {
        showMedals(view, medals);
    }

    public static void setMedals(TextView view, List<String> medals) {
        showMedals(view, medals);
    }

    public static void setMedalIcons(TextView view, List<String> medals) {
        showMedals(view, medals);
    }

    /**
     * Wealth, charm and activity levels side by side, e.g. "Lv.3  Lv.1  Lv.5".
     */
    public static void showLevels(TextView view, int wealthLevel, int charmLevel, int activeLevel) {
        view.setText(StringFormatter.formatStringWithLocale("Lv.%d  Lv.%d  Lv.%d", wealthLevel, charmLevel, activeLevel));
    }

    /**
     * The nickname; a VIP's is drawn in its VIP colour and bold. level is the experience level.
     */
    public static void setNickname(TextView view, String nickname, Object level) {
        view.setText(nickname);
        int vipLevel = getVipLevel();
        if (vipLevel > 0) {
            view.setTextColor(vipColor(vipLevel));
        }
        view.getPaint().setFakeBoldText(vipLevel > 0);
    }

    /**
     * The nickname with the given badge after it.
     */
    public static void setNicknameStyle(TextView view, String nickname, Object level, android.graphics.drawable.Drawable badge) {
        view.setText(nickname);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, badge, null);
    }

    /**
     * The team (leader) name with its level after it.
     */
    public static void setTeamInfo(TextView view, String name, Object level) {
        view.setText(StringFormatter.formatStringWithLocale("%s Lv.%d", name == null ? "" : name, toInt(level)));
    }

    /**
     * A nice (special) number is shown bold and gold; a plain one in the view's normal style.
     */
    public static void setNiceNumber(TextView view, boolean niceNumber) {
        view.getPaint().setFakeBoldText(niceNumber);
        if (niceNumber) {
            if (!PLAIN_NUMBER_COLORS.containsKey(view)) {
                PLAIN_NUMBER_COLORS.put(view, view.getTextColors());
            }
            view.setTextColor(0xFFFFC742);
        } else {
            ColorStateList plain = PLAIN_NUMBER_COLORS.remove(view);
            if (plain != null) {
                view.setTextColor(plain);
            }
        }
        view.invalidate();
    }

    private static SpannableStringBuilder medalImages(TextView view, Object medals) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!(medals instanceof List)) {
            return builder;
        }
        int size = Math.round(view.getTextSize() * 1.2f);
        for (Object medal : (List<?>) medals) {
            if (medal == null || TextUtils.isEmpty(medal.toString())) {
                continue;
            }
            int start = builder.length();
            builder.append("m");
            builder.setSpan(new RemoteImageSpan(view.getContext(), ImageUrlUtils.getFullUrl(medal.toString()), view, size,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        return builder;
    }

    private static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value != null) {
            try {
                return (int) Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    private static int readInt(String key) {
        try {
            return SharedPrefUtils.get(key, 0);
        } catch (ClassCastException e) {
            return 0;
        }
    }

    private static long readLong(String key) {
        try {
            return SharedPrefUtils.get(key, 0L);
        } catch (ClassCastException e) {
            // saved as an int
            return readInt(key);
        }
    }

    private static <T> T readJson(String key, java.lang.reflect.Type type) {
        String json = SharedPrefUtils.getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.createGson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
