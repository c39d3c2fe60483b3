// Stand-in for Firebase Performance Monitoring's FirebasePerfUrlConnection (com.google.firebase.perf.network; no registry serves it): connections are used as they are, not measured.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /**
     * Returned unwrapped; Firebase wraps it to measure it.
     */
    public static Object instrument(Object connection) {
        return connection;
    }
}
