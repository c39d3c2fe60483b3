// Stand-in for the Google Maps Android API's Marker: a marker's state, not drawn.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /** No info window is drawn, so there is none to hide. */
    public void hideInfoWindow() {
    }
}
