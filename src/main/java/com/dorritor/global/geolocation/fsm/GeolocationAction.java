/*
 * Declares the side effects that GeolocationStateMachine invokes from its states: timer control,
 * client connection, update requests, result delivery and the GPS check.
 */
package com.dorritor.global.geolocation.fsm;

import android.location.Location;

public interface GeolocationAction {
    public void setTimer();
    public void clearTimer();
    public void onTimeout();
    public void onReceiveLocation(Location location);
    public void doRequestUpdate();
    public void onError();
    public void clearLocation();
    public boolean isGpsEnabled();

    public void connect();

    public void disconnect();
}
