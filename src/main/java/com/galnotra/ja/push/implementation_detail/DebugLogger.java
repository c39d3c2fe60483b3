/*
 * Prefixes debug log lines with the owning class's simple name and a per-class instance number,
 * and writes them only while PushManager reports debug mode.
 */
package com.galnotra.ja.push.implementation_detail;

import android.util.Log;

import com.galnotra.ja.push.PushManager;

import java.util.HashMap;

public class DebugLogger {

    /**
     * Shared by all loggers; maps each class to the number the next logger for it will receive.
     */
    private static HashMap<Class<?>, Integer> logIdTable_ = new HashMap<Class<?>, Integer>();

    private final String tag_;

    private final int logId_;

    private final Class<?> cls_;

    public void log(String msg) {
        if (PushManager.getInstance().isDebug()) {
            Log.d(tag_, cls_.getSimpleName() + "[" + logId_ + "] " + msg);
        }
    }

    public void log(String method, String msg) {
        if (PushManager.getInstance().isDebug()) {
            Log.d(tag_, cls_.getSimpleName() + "[" + logId_ + "] " + method + " " + msg);
        }
    }

    public DebugLogger(Class<?> cls, String tag) {
        if (tag == null || cls == null) throw new NullPointerException();
        this.tag_ = tag;
        this.cls_ = cls;

        // The first logger for a class gets 0, the next 1, and so on; e.g. the third
        // PushSdkService instance logs as "PushSdkService[2]".
        if (logIdTable_.containsKey(cls))
            this.logId_ = logIdTable_.get(cls);
        else this.logId_ = 0;

        logIdTable_.put(cls, logId_ + 1);
    }

}
