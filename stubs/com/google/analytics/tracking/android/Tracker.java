// Stand-in for Google Analytics v3's Tracker (com.google.analytics.tracking.android; no registry serves it): merges its set fields into each hit, logs the hit and sends nothing.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public final class Tracker {

    private final String trackingId;
    private final Logger logger;
    private final Map<String, String> fields = new HashMap<>();

    Tracker(String trackingId, Logger logger) {
        this.trackingId = trackingId;
        this.logger = logger;
    }

    public synchronized void set(String key, String value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        if (params != null) {
            hit.putAll(params);
        }
        // Only logs the hit, unlike Google Analytics, which queues it for dispatch to the service.
        logger.verbose("hit for " + trackingId + ": " + hit);
    }
}
