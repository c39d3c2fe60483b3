// Stand-in for Google Analytics v3's MapBuilder (com.google.analytics.tracking.android; no registry serves it): builds the field map of one hit.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public final class MapBuilder {

    private final Map<String, String> map = new HashMap<>();

    private MapBuilder() {
    }

    public static MapBuilder createAppView() {
        // Keys here are plain names, unlike Google Analytics, whose hit fields use "&"-prefixed
        // parameter keys.
        return new MapBuilder().set("hit_type", "appview");
    }

    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        return new MapBuilder()
                .set("hit_type", "event")
                .set("event_category", category)
                .set("event_action", action)
                .set("event_label", label)
                .set("event_value", value == null ? null : value.toString());
    }

    public MapBuilder set(String key, String value) {
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(map);
    }
}
