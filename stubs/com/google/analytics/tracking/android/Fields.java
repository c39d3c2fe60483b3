// Stand-in for Google Analytics v3's Fields (com.google.analytics.tracking.android; no registry serves it): the hit field names the app sets.
package com.google.analytics.tracking.android;

public final class Fields {

    public static final String SCREEN_NAME = "screen_name";

    private Fields() {
    }

    public static String customDimension(int index) {
        return "custom_dimension_" + index;
    }
}
