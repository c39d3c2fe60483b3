/*
 * Formats times given in seconds since the epoch as date text, as a day-of-week label from a
 * caller's list, or as both joined. Seconds are multiplied by 1000 for Date and Calendar, and the
 * default time zone applies.
 */
package com.dorritor.global.models;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeHandler {

	/**
	 * 日時からフォーマットに従って、日付文字列に変換します。
	 * 
	 * @param dateTime
	 * 　時間
	 * @param formar
	 * 　フォーマット
	 * @return 日付文字列
	 */
	public static String getDateStringFromDate(long dateTime, String formar) {
		Date date = new Date(dateTime * 1000);
		SimpleDateFormat sdf = new SimpleDateFormat(formar);
		return sdf.format(date);
	}

	/**
	 * 日時の曜日文字列を返します。
	 * 
	 * @param dateTime
	 *            時間
	 * @param weekList
	 *            曜日リスト
	 * @return 曜日文字列
	 */
	public static String getWeekStringFromDate(long dateTime, String[] weekList) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(dateTime * 1000);
		final int week = calendar.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so Sunday reads weekList[0] and
		// Saturday reads weekList[6]; weekList needs seven entries.
		return (Calendar.SUNDAY <= week && week <= Calendar.SATURDAY) ? weekList[week - Calendar.SUNDAY] : "";
	}

	public static String getDateAndWeekStringFromDate(long dateTime, String format, String[] weekList) {
		String date = DateTimeHandler.getDateStringFromDate(dateTime, format);
		String week = DateTimeHandler.getWeekStringFromDate(dateTime, weekList);
		// No separator is added; the date text is followed directly by the weekday entry.
		return date + week;
	}
}
