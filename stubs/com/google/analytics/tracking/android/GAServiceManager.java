// Stand-in for Google Analytics v3's GAServiceManager (com.google.analytics.tracking.android; no registry serves it): holds the dispatch period; there is nothing to dispatch.
package com.google.analytics.tracking.android;

public final class GAServiceManager {

    private static final GAServiceManager INSTANCE = new GAServiceManager();

    private int localDispatchPeriod;

    private GAServiceManager() {
    }

    public static GAServiceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only stores the period, unlike Google Analytics, which dispatches queued hits on it.
     */
    public void setLocalDispatchPeriod(int seconds) {
        localDispatchPeriod = seconds;
    }
}
