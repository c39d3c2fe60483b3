package com.dorritor.global.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.dorritor.global.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {

    /**
     * A single formatter is shared by every call, and each call first replaces its pattern.
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat simpleDateFormat_ = new SimpleDateFormat();

    /**
     * Date文字列を既定の形式でDate型インスタンスに変換します.
     */
    public static Date String2Date(Context context, String dateString) {
        return String2Date(
                context, dateString, context.getString(R.string.date_format_for_util));
    }

    /**
     * Date文字列をDate型インスタンスに変換します.
     * @param dateString 変換前の文字列
     * @param dateFormat 変換後を示す文字列 (e.g. "yyyyMMdd")
     * @return 変換できない場合はnull
     */
    public static synchronized Date String2Date(Context context, String dateString, String dateFormat) {
        // The pattern is set on the shared instance before parsing; the class lock keeps
        // calls on several threads from interfering with each other.
        simpleDateFormat_.applyPattern(dateFormat);
        Date date = null;
        try {
            // A ParseException is logged and null is returned; no other exception is caught here.
            date = simpleDateFormat_.parse(dateString);
        } catch (ParseException ex) {
            Log.d("DateFormatUtil", "Can't parse date. [dateString: " + dateString
                    + ", dateFormat: " + dateFormat + "]");
        }
        return date;
    }

    /**
     * Date型インスタンスを既定の形式のDate文字列に変換します.
     */
    public static String Date2String(Context context, Date date) {
        return Date2String(context, date, context.getString(R.string.date_format_for_util));
    }

    /**
     * Date型インスタンスをDate文字列に変換します.
     * @param date 変換前のDateインスタンス
     * @param dateFormat 変換後を示す文字列 (e.g. "yyyyMMdd")
     */
    public static synchronized String Date2String(Context context, Date date, String dateFormat) {
        // Changes the pattern of the same shared formatter that String2Date uses.
        simpleDateFormat_.applyPattern(dateFormat);
        return simpleDateFormat_.format(date);
    }

}
