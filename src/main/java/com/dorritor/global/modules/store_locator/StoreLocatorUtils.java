/*
 * Formats a store's weekday and weekend opening hours into one display string, using a format
 * string the caller supplies.
 */
package com.dorritor.global.modules.store_locator;

import android.text.TextUtils;

import com.dorritor.global.models.gen.StoreMasterItem;

public class StoreLocatorUtils {

    /**
     * Keeps only hours and minutes, so "10:00:00" becomes "10:00". Input shorter than five
     * characters gives "", so "9:30" shows blank. Input of five or more characters with no colon
     * is cut to its first five.
     */
    private static String getServiceTimeForDisplay(String serviceTime) {
        if (TextUtils.isEmpty(serviceTime) || serviceTime.length() < 5) {
            return "";
        }

        String[] parts = serviceTime.split(":");

        if (parts == null || parts.length < 2) {
            return serviceTime.substring(0, 5);
        }

        return parts[0] + ":" + parts[1];
    }

    /**
     * 店舗の詳細画面の営業時間表記を返却する(例 10:00〜20:00)
     *
     * @param serviceTimeFormat 営業時間表記を行うフォーマット文字列
     * @param dataSource 店舗のマスタ情報
     * @return 店舗営業時間表記
     */
    public static String getServiceTime(String serviceTimeFormat, StoreMasterItem dataSource) {
        // Returns blank only when all four times are empty. Otherwise the format receives weekday
        // open, weekday close, weekend open and weekend close in that order, each trimmed, with
        // missing entries as "".
        if (TextUtils.isEmpty(dataSource.getWdOpenAt())
                && TextUtils.isEmpty(dataSource.getWdCloseAt())
                && TextUtils.isEmpty(dataSource.getWeOpenAt())
                && TextUtils.isEmpty(dataSource.getWeCloseAt()))
        {
            return "";
        } else {
            return String.format(serviceTimeFormat, getServiceTimeForDisplay(dataSource.getWdOpenAt()), getServiceTimeForDisplay(dataSource.getWdCloseAt()), getServiceTimeForDisplay(dataSource.getWeOpenAt()), getServiceTimeForDisplay(dataSource.getWeCloseAt()));
        }
    }
}
