// Stand-in for Firebase Performance Monitoring's GaugeManager (com.google.firebase.perf.session.gauges; no registry serves it): collects no gauges.
package com.google.firebase.perf.session.gauges;

public final class GaugeManager {

    private static final GaugeManager INSTANCE = new GaugeManager();

    private GaugeManager() {
    }

    public static GaugeManager getInstance() {
        return INSTANCE;
    }
}
