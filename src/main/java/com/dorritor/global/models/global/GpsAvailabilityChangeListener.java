package com.dorritor.global.models.global;

/**
 * Listener notified when GPS availability changes.
 *
 */
public interface GpsAvailabilityChangeListener {

    /**
     * Change GPS availability to on
     */
    public void onEnableGpsUse();
    
    /**
     * Change GPS availability to off
     */
    public void onDisableGpsUse();
    
}
