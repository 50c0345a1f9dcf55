/*
 * Formats times for display as relative phrases built from string resources, absolute "MM-dd
 * HH:mm" strings, mm:ss durations, and the start of the current day in UTC+8. Unix times arrive in
 * seconds and are multiplied by 1000 before they reach Date, while durations and getChinaDayStart
 * work in milliseconds.
 */
package com.calvira.salam.common.utils;

import com.calvira.salam.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

	public static long currentTimeMillis() {
		return new Date().getTime();
	}

	/**
	 * endTimeSeconds is in Unix seconds. With more than an hour left, the end moment is shown as a
	 * date; otherwise the minutes left are shown, truncated, so 1500 s gives 25 and -90 s gives
	 * -1.
	 */
	public static String formatTimeLeft(long endTimeSeconds) {
		long time = endTimeSeconds - currentTimeSeconds();

		String message;
		if (time > 3600)
			message = StringFormatter.formatResourceWithLocale(R.string.date_format_1,
					new Object[]{formatUnixTime(String.valueOf(endTimeSeconds), "MM-dd HH:mm")});
		else
			message = StringFormatter.formatResourceWithLocale(R.string.date_format_2, new Object[]{String.valueOf((int)
					(time / 60))});

		return message;
	}
	public static long currentTimeSeconds() {
		return new Date().getTime() / 1000;
	}
	/**
	 * Converts milliseconds to minutes:seconds with two-digit padding; minutes are not wrapped at
	 * 60, so 3,725,000 ms gives "62:05".
	 */
	public static String formatDuration(Long duration) {
		long minute = duration / (60 * 1000);
		String minuteStr;
		if (minute < 10) {
			minuteStr = "0" + minute;
		} else {
			minuteStr = String.valueOf(minute);
		}
		
		String secondStr;
		long second = (duration / 1000) % 60;
		if (second < 10) {
			secondStr = "0" + second;
		} else {
			secondStr = String.valueOf(second);
		}
		
		return minuteStr + ":" + secondStr;
	}
	
	/**
	 * A createdAt that does not parse as a long, or equals 0, reads as just now. Otherwise, by
	 * seconds elapsed: over a day shows the date, over an hour whole hours (7300 s gives 2), over
	 * five minutes whole minutes, and anything else, including future times, just now.
	 */
	public static String formatTimeAgo(String createdAt) {
		long unix = 0;
		try {
			unix = Long.valueOf(createdAt);
		} catch (Exception e) {
		}

		if (unix == 0)
			return UserUtils.getStringById(R.string.time_just_now);

		long passed = (new Date().getTime() / 1000) - unix;

		if (passed > 86400) {
			return formatUnixTime(createdAt, "MM-dd HH:mm");
		} else if (passed > 3600)
			return StringFormatter.formatResourceWithLocale(R.string.date_format_3, new Object[]{(int) (passed / 3600)});
		else if (passed > 300) // 5 mins
			return StringFormatter.formatResourceWithLocale(R.string.date_format_4, new Object[]{(int) (passed / 60)});
		else
			return UserUtils.getStringById(R.string.time_just_now);
	}

	/**
	 * Returns "" for a value that is not a decimal long, so callers always get a string.
	 */
	public static String formatUnixTime(String unixTime, String format) {
		Date time;
		try {
			long unixTimeInSeconds = Long.parseLong(unixTime);
			time = new Date(unixTimeInSeconds * 1000);
			return formatDate(time, format);
		} catch (NumberFormatException e) {
		}

		return "";
	}

	public static String formatDate(Date date, String pattern) {
		// Uses the app's current locale from ResourceCompat and the device's default time zone.
		SimpleDateFormat formatter = new SimpleDateFormat(pattern, ResourceCompat.getCurrentLocale());
		return formatter.format(date);
	}

	/**
	 * createdAt is treated as a future Unix time in seconds. More than an hour away gives hours
	 * and more than a minute gives minutes; a minute or less, or a past time, gives the formatted
	 * date through date_format_1.
	 */
	public static String formatTimeRemaining(long createdAt) {
		long passed = createdAt - (new Date().getTime() / 1000);

		if (passed > 3600)
			return StringFormatter.formatResourceWithLocale(R.string.date_format_3, new Object[]{(int) (passed / 3600)});
		else if (passed > 60)
			return StringFormatter.formatResourceWithLocale(R.string.date_format_4, new Object[]{(int) (passed / 60)});
		else
			return StringFormatter.formatResourceWithLocale(R.string.date_format_1, new Object[]{formatUnixTime(String.valueOf(createdAt), "MM-dd HH:mm")});
	}

	public static String formatNow(String pattern) {
		Date now = new Date();
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(now);
	}

	public static String formatChinaTime(String pattern) {
		Date now = new Date();
		// Locale.CHINA only changes month and day names and other symbols; the time zone is still
		// the device default.
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
		return format.format(now);
	}

	/**
	 * 当天 0 时距离 1970 年 1 月 1 日（UTC 时间）的时长，Beijing UTC+8
	 */
	public static long getChinaDayStart() {
		final long timeUTC = System.currentTimeMillis();
		// Adding 8 hours in milliseconds shifts UTC to UTC+8 before taking the remainder of a day.
		final long timeShifted = timeUTC + 28800000L;
		final long timeOfDay = timeShifted % 86400000L;
		// Subtracting the time already passed in the UTC+8 day gives that day's midnight as UTC
		// epoch milliseconds. At 20:00 UTC the shifted time is 04:00, so the result is 16:00 UTC,
		// which is midnight in UTC+8.
		return timeUTC - timeOfDay;
	}

}
