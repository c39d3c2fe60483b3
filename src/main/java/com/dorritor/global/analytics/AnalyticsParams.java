/*
 * Collects analytics parameters as an ordered list of key/value strings, built with chained add
 * calls and read inside the package for URL encoding.
 */
package com.dorritor.global.analytics;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AnalyticsParams {
    
    private ArrayList<NameValuePair> arr;

    public static AnalyticsParams create() {
        return new AnalyticsParams();
    }
    
    public AnalyticsParams() {
        arr = new ArrayList<NameValuePair>();
    }
    
    public AnalyticsParams add(String key, String value) {
        // A pair with a null key or a null value is silently dropped; duplicate keys are kept as
        // separate pairs.
        if (key != null && value != null) {
            arr.add(new BasicNameValuePair(key, value));
        }
        return this;
    }

    public AnalyticsParams add(String key, int value) {
        if (key != null) {
            // The number is stored in decimal text; for example, 3 becomes "3".
            arr.add(new BasicNameValuePair(key, "" + value));
        }
        return this;
    }

    public AnalyticsParams add(String key, long value) {
        if (key != null) {
            arr.add(new BasicNameValuePair(key, "" + value));
        }
        return this;
    }

    /**
     * Package-private and returns the live list, so callers see later adds.
     */
    ArrayList<NameValuePair> get() {
        return arr;
    }
    
}
