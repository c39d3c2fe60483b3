/*
 * Singleton, created on first use, that relays each vertical scroll distance to all registered
 * SanjikuScrollbarListeners in the order they were added.
 */
package com.dorritor.global.common;

import java.util.ArrayList;

/**
 * 登録されたリスナーにスクロール量を配信するクラス。
 */
public class UQSanjikuManager {

    public static interface SanjikuScrollbarListener {
        void displatchSanjikuOnScroll(float diffY);
    }

    private static UQSanjikuManager inst_ = null;
    private final ArrayList<SanjikuScrollbarListener> sanjikuListener_ = new ArrayList<SanjikuScrollbarListener>();

    private UQSanjikuManager() {
    }

    public static UQSanjikuManager getInstance() {
        if (inst_ == null) {
            inst_ = new UQSanjikuManager();
        }
        return inst_;
    }

    public void displatchSanjikuOnScroll(final float distanceY) {
        // Listeners must not add or remove themselves from inside their callback, because the
        // ArrayList iterator would then throw ConcurrentModificationException.
        for (final SanjikuScrollbarListener item : sanjikuListener_) {
            item.displatchSanjikuOnScroll(distanceY);
        }
    }

    public void addSanjikuScrollbarListener(final SanjikuScrollbarListener listener) {
        this.sanjikuListener_.add(listener);
    }

    public void deleteSanjikuScrollbarListener(final SanjikuScrollbarListener listener) {
        // Removes only the first equal entry; an unregistered listener is ignored.
        this.sanjikuListener_.remove(listener);
    }
}
