/*
 * Fans each start-up event out to every registered listener in the order they were added, so one
 * hub can be passed wherever a single listener is expected.
 */
package com.dorritor.global.story;

import java.util.ArrayList;
import java.util.List;

/**
 * 複数のリスナーにイベントを一括して通知するクラス
 */
public class AppStartUpEventListenerHub implements AppStartUpEventListener{
    
    private final ArrayList<AppStartUpEventListener> listeners_ = new ArrayList<AppStartUpEventListener>();
    
    
    public void addListener(AppStartUpEventListener handler) {
        // Duplicates are allowed, so a listener added twice is notified twice, and removeListener
        // drops only the first occurrence.
        listeners_.add(handler);
    }

    
    public void removeListener(AppStartUpEventListener handler) {
        listeners_.remove(handler); 
    }
    
    
    public List<AppStartUpEventListener> getListeners() {
        // Returns the live list, so changes made through it alter who gets notified.
        return listeners_;
    }


    // AppStartUpEventListener

    @Override
    public void requestMobileApiLocalModel() {
        for (AppStartUpEventListener listener : listeners_) {
            listener.requestMobileApiLocalModel();
        }
    }


    @Override
    public void notifyFatalError() {
        for (AppStartUpEventListener listener : listeners_) {
            listener.notifyFatalError();
        }
    }

}
