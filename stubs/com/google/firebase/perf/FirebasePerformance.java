// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf; no registry serves it): hands out local traces; nothing is uploaded.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public final class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike Firebase, the trace is never uploaded.
     */
    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
