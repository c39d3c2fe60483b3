/*
 * Offers static view dumps and per-instance log and error methods, all with empty bodies, so calls
 * through it have no effect. The constructor throws NullPointerException for a null class or tag
 * and otherwise keeps neither.
 */
package com.dorritor.global.common;

import android.view.View;

import java.util.HashMap;

public class DebugLogger {
    private final Class<?> cls_;
    private final String tag_;
    private final int logId_;
    private static HashMap<Class<?>, Integer> logIdTable_ = null;

    
    public static void dumpView(String tag, View v) {
    }
    
    public static void dumpView(String tag, int mode, View v) {
    }
    
    public DebugLogger(Class<?> cls, String tag) {
        if (tag == null || cls == null) throw new NullPointerException();
        cls_ = null;
        tag_ = null;
        logId_ = 0;
    }
    
    public void log(String str) {
    }

    public void log(String category, String str) {
    }
    
    public void error(String str) {
    }

    public void error(String str, Throwable e) {
    }
}
