/*
 * coalesce returns its first non-null argument, or null; filterText maps null or empty to "" and
 * turns each literal backslash-n pair into a newline.
 */
package com.dorritor.global.common;

import android.text.TextUtils;

public class StringUtils {
    public static String coalesce(String... candidates) {
        for (String c : candidates) {
            if (c != null) return c;
        }
        return null;
    }
    
    public static String filterText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            return text.replace("\\n", "\n");
        }
    }
}
