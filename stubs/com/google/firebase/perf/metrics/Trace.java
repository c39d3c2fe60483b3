// Stand-in for Firebase Performance Monitoring's Trace (com.google.firebase.perf.metrics; no registry serves it): times a named span and keeps its metrics locally; nothing is uploaded.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the timing and metrics in memory, where only toString shows them, whereas Firebase sends a
 * trace when it stops.
 */
public class Trace {

    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private long startMillis = -1;
    private long stopMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    /** The transport, clock, app state monitor and gauge manager are taken and not used. */
    public Trace(String name, Object transportManager, Object clock, Object appStateMonitor, Object gaugeManager) {
        this(name);
    }

    public synchronized void start() {
        if (startMillis < 0) {
            startMillis = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void stop() {
        if (startMillis >= 0 && stopMillis < 0) {
            stopMillis = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void putMetric(String metricName, long value) {
        if (stopMillis < 0) {
            metrics.put(metricName, value);
        }
    }

    @Override
    public synchronized String toString() {
        return "Trace(" + name + ", " + (stopMillis >= 0 ? (stopMillis - startMillis) + " ms" : "running") + ", " + metrics + ")";
    }
}
