/*
 * Keeps the signed-in user's profile, tokens and flags in SharedPrefUtils under fixed keys, and a
 * list of recently browsed rooms in DiskCache. saveUserInfo writes the keys that clearUserSession
 * removes, the latter also removing "isLogin". The getters read these keys back with defaults of
 * "", 0 or false. Other helpers format compact numbers, check locale direction, hash strings with
 * MD5, validate emails and open the app's store listing.
 */
package com.calvira.salam.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.UUID;

import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.base.BaseApplication;

import okio.ByteString;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserUtils {
	public static boolean isSuperAdmin() {
		return SharedPrefUtils.get("is_super_admin", false);
	}

	/**
	 * At 1e6 and above the value is divided by 1e6 and floored to two decimals for value_suffix_b,
	 * so 2,345,678 gives 2.34. From 1000 it is divided by 1000 for value_suffix_k, and smaller
	 * values go through v2_shop_price.
	 */
	public static String formatCompactDouble(double number) {
		if (number >= 1e6) {
			double temp = 1e6;
			return StringFormatter.formatResourceWithLocale(R.string.value_suffix_b, new Object[]{Double.valueOf(BigDecimal.valueOf(number / temp).setScale(2, BigDecimal.ROUND_FLOOR).doubleValue())});
		} else if (number >= 1000) {
			double temp = 1000;
			return StringFormatter.formatResourceWithLocale(R.string.value_suffix_k, new Object[]{Double.valueOf(BigDecimal.valueOf(number / temp).setScale(2, BigDecimal.ROUND_FLOOR).doubleValue())});
		} else {
			return StringFormatter.formatResourceWithLocale(R.string.v2_shop_price, new Object[]{number});
		}
	}

	/**
	 * Same thresholds as formatCompactDouble but floored to one decimal, so 1,599 gives 1.5 with
	 * value_suffix_k; below 1000 the plain number is returned.
	 */
	public static String formatCompactInt(int number) {
		if (number >= 1e6) {
			double temp = 1e6;
			return StringFormatter.formatResourceWithLocale(R.string.value_suffix_b, new Object[]{(Double.valueOf(BigDecimal.valueOf(number / temp).setScale(1, BigDecimal
					.ROUND_FLOOR).doubleValue()))});
		} else if (number >= 1000) {
			double temp = 1000;
			return StringFormatter.formatResourceWithLocale(R.string.value_suffix_k, new Object[]{(Double.valueOf(BigDecimal.valueOf(number / temp).setScale(1, BigDecimal.ROUND_FLOOR).doubleValue()))});
		} else {
			return String.valueOf(number);
		}
	}

	/**
	 * Empty content gives "". Otherwise every character of md5(content) is lowered by 3 code
	 * points, e.g. '9' becomes '6', and then "-" and a random UUID string are appended. A null
	 * content throws.
	 */
	public static String buildSignedKey(String content) {
		String signedKey = "";
		if (!content.isEmpty()) {
			String md5 = md5(content);
			char[] chars = new char[md5.length()];
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (md5.charAt(i) - 3);
			}
			String newStr = new String(chars);
			// The random UUID makes each key differ even for the same content.
			String randomStr = UUID.randomUUID().toString();
			signedKey = newStr + "-" + randomStr;
		}
		return signedKey;
	}


	public static boolean isGiftBroadcastNotice() {
		return SharedPrefUtils.get("gift_broadcast_notice", true);
	}

	public static void clearUserSession() {
		SharedPrefUtils.remove("id");
		SharedPrefUtils.remove("user_name");
		SharedPrefUtils.remove("user_avatar");
		SharedPrefUtils.remove("user_sex");
		SharedPrefUtils.remove("token");
		SharedPrefUtils.remove("im_token");
		SharedPrefUtils.remove("isLogin");
	}

	/**
	 * Keeps at most ten rooms, most recent first, matched by room id. A room already in the list
	 * moves to index 0; a new room is inserted at 0, and if ten are stored the one at index 9 is
	 * dropped first. The whole list is then written back under "browse_room_list", the key
	 * getBrowseRoomList reads.
	 */
	public static void addBrowseRoom(ChatRoom room) {
		if (room == null)
			return;
		List<ChatRoom> list = getBrowseRoomList();
		if (list.size() != 0) {
			int foundIndex = -1;
			for (int i = 0; i < list.size(); i++) {
				// equals is called on the new room's id, so that id must not be null.
				if (room.getRoom_id().equals(list.get(i).getRoom_id())) {
					foundIndex = i;
					break;
				}
			}
			if (foundIndex < 0) {// 原本没有就判断个数
				if (list.size() >= 10) {
					foundIndex = 9;
					list.remove(foundIndex); // 要移除最后一个了
				}
			} else { // 原本有就定位为对应的索引
				list.remove(foundIndex);
			}
			list.add(0, room); // 插入到索引 0
		} else {
			list.add(room);
		}
		DiskCache.getInstance(BaseApplication.getInstance()).put("browse_room_list", list);
	}

	public static boolean isEmptyKeyFlag() {
		return SharedPrefUtils.get("", false);
	}


	public static void openAppStore(Context context) {
		// 要跳转的app包名
		openAppStore(context, "com.android.vending");
	}

	/**
	 * As openAppStore(context), with the market app's package given; an empty one lets any
	 * market app that handles market:// open the listing.
	 */
	public static void openAppStore(Context context, String packageName) {
		try {
			// The URI always names this app's package; packageName only picks which market app
			// opens it.
			final Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
			final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			if (!TextUtils.isEmpty(packageName)) {
				intent.setPackage(packageName);
			}
			// NEW_TASK allows starting from a non-Activity context. The resolveActivity check
			// skips the start when no app can handle the intent, and any other exception is
			// printed.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (intent.resolveActivity(context.getPackageManager()) != null) {
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes tabs, carriage returns and newlines but keeps spaces, so "a\tb c\r\n" becomes "ab
	 * c"; null yields "".
	 */
	public static String removeWhitespace(String content) {
		if (content != null) {
			Pattern pattern = Pattern.compile("\t|\r|\n*");
			Matcher matcher = pattern.matcher(content);
			return matcher.replaceAll("");
		} else {
			return "";
		}
	}

	public static void setRightBadge(TextView textView, int level) {
		textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getLevelBadge(level), null);
	}

	/**
	 * Level 2 gives the charm badge; level 1 and every other value give the wealth badge.
	 */
	public static Drawable getLevelBadge(int level) {
		int levelResId = R.drawable.ic_wealth_level_2_24;
		switch (level) {
			case 1:
				levelResId = R.drawable.ic_wealth_level_2_24;
				break;
			case 2:
				levelResId = R.drawable.ic_charm_level_2_24;
				break;
		}
		return ResourceCompat.getDrawableCompat(BaseApplication.getInstance(), levelResId);
	}

	public static void saveUserInfo(User user) {
		SharedPrefUtils.put("id", user.getUser_id());
		SharedPrefUtils.put("user_name", user.getNickname());
		SharedPrefUtils.put("user_avatar", user.getAvatar());
		SharedPrefUtils.put("user_sex", Integer.valueOf(user.getSex()));
		SharedPrefUtils.put("token", user.getToken());
		SharedPrefUtils.put("im_token", user.getTalk_token());

	}

	public static void saveUserCache(User user) {
		SharedPrefUtils.put("user_info_cache", GsonUtils.createGson().toJson(user));
	}

	/**
	 * If reading "id" as a String throws, the value is read again as an int and turned into a
	 * string, giving "0" in both cases when nothing is stored.
	 */
	public static String getUserId() {
		String userId;
		try {
			userId = SharedPrefUtils.get("id", "0");
		} catch (Exception e) {
			userId = String.valueOf(SharedPrefUtils.get("id", 0));
		}

		return userId;
	}

	public static String getAppKey() {
		return "demoapp";
	}

	/**
	 * Returns the badge for a numeric string, or null when the string does not parse as an int.
	 */
	public static Drawable getBadgeFromString(String str) {
		try {
			int wealthLevel = Integer.parseInt(str);
			return getLevelBadge(wealthLevel);
		} catch (Exception e) {
		}

		return null;
	}

	public static String getToken() {
		return SharedPrefUtils.get("token", "");
	}

	public static String getStringById(int resId) {
		return ResourceCompat.getStringCompat(BaseApplication.getInstance(), resId);
	}
	public static String getAvatar() {
		String avatar;
		try {
			avatar = SharedPrefUtils.get("user_avatar", "");
		} catch (Exception e) {
			avatar = String.valueOf(SharedPrefUtils.get("user_avatar", ""));
		}

		return avatar;
	}

	/**
	 * Reads back the JSON that saveUserCache wrote, returning null when nothing is cached or the
	 * stored JSON cannot be read.
	 */
	public static User getUserCache() {
		User user = null;
		try {
			String cache = SharedPrefUtils.get("user_info_cache", "");
			if (!cache.isEmpty())
				user = GsonUtils.createGson().fromJson(cache, User.class);
		} catch (Exception e) {
		}

		return user;
	}

	/**
	 * Returns the "salam.api.url" system property when set, otherwise the fixed default address.
	 */
	public static String getBaseUrl() {
		isRestricted();
		// A test or local start points the app at a server on this machine (the stand-in in stubs/).
		return System.getProperty("salam.api.url", "https://api.server.example");
	}

	public static String getUserName() {
		return SharedPrefUtils.get("user_name", "");
	}

	public static int getUserSex() {
		return SharedPrefUtils.get("user_sex", 0);
	}

	public static int getCharmLevel() {
		return SharedPrefUtils.get("user_charm_level", 0);
	}

	public static int getWealthLevel() {
		return SharedPrefUtils.get("user_wealth_level", 0);
	}

	public static int getActiveLevel() {
		return SharedPrefUtils.get("user_active_level", 0);
	}

	public static int getActiveExperience() {
		return SharedPrefUtils.get("user_active_experience", 0);
	}

	public static String getFamilyName() {
		return SharedPrefUtils.get("user_family", "");
	}

	/**
	 * Never returns null: a read failure or a missing entry gives an empty list.
	 */
	public static List<ChatRoom> getBrowseRoomList() {
		List<ChatRoom> list = new ArrayList<>();
		try {
			list = DiskCache.getInstance(BaseApplication.getInstance()).getAsList("browse_room_list", ChatRoom.class);
		} catch (Exception e) {
		}
		if (list == null)
			list = new ArrayList<>();
		return list;
	}

	public static String getFamilyId() {
		return SharedPrefUtils.get("user_family_id", "");
	}

	public static void noOp() {
	}

	/**
	 * From Android N on, the first entry of the default LocaleList is used; older versions fall
	 * back to Locale.getDefault().
	 */
	public static Locale getCurrentLocale() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return LocaleList.getDefault().get(0);
		} else {
			return Locale.getDefault();
		}
	}

	public static boolean isRtlLayout() {
		Locale locale = Locale.getDefault();
		return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
	}

	/**
	 * With isOverseasBuild and isTestEnv both returning false, the result equals isAbroadLogin().
	 */
	public static boolean isRestricted() {
		return isOverseasBuild() || isAbroadLogin() || isTestEnv();
	}

	public static boolean isOverseasBuild() {
		return false;
	}

	/**
	 * True when the start of today in UTC+8 is later than the stored time, including when nothing
	 * is stored, since the default is 0.
	 */
	public static boolean shouldShowSignDialog() {
		long lastDayStart = SharedPrefUtils.get("last_sign_dialog_show_time", 0L);
		return TimeUtils.getChinaDayStart() > lastDayStart;
	}

	/**
	 * True when any item is null or empty; passing no items gives false.
	 */
	public static boolean isAnyEmpty(String... items) {
		for (String item : items) {
			if (TextUtils.isEmpty(item)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isAbroadLogin() {
		return SharedPrefUtils.get("is_abroad_login", false);
	}

	public static boolean isTestEnv() {
		return false;
	}

	/**
	 * Hashes the UTF-8 bytes and returns 32 lowercase hex characters. Both checked exceptions
	 * become an AssertionError, since every Java platform provides MD5 and UTF-8.
	 */
	public static String md5(String string) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] bytes = md.digest(string.getBytes("UTF-8"));
			return ByteString.of(bytes).hex();
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	public static boolean isValidEmail(String email) {
		if (email == null || "".equals(email))
			return false;

		Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
		Matcher m = p.matcher(email);
		return m.matches();
	}
}
