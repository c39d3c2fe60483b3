// Stand-in for Google Analytics v3's Logger (com.google.analytics.tracking.android; no registry serves it): writes the tracker's hits to logcat above its level.
package com.google.analytics.tracking.android;

import android.util.Log;

public final class Logger {

    public enum LogLevel { VERBOSE, INFO, WARNING, ERROR }

    private LogLevel level = LogLevel.INFO;

    Logger() {
    }

    public void setLogLevel(LogLevel level) {
        this.level = level;
    }

    void verbose(String message) {
        if (level == LogLevel.VERBOSE) {
            Log.v("GAv3", message);
        }
    }
}
