// Stand-in for the old Google Maps Android API's CameraUpdate: a camera move to a position or to fit bounds.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;

    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int padding) {
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this move on a map of the given size in pixels (256-pixel world tiles). */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (bounds == null) {
            return new CameraPosition(position.target != null ? position.target : current.target,
                    position.zoom, position.tilt, position.bearing);
        }
        if (width <= 0 || height <= 0) {
            throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
        }
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) lngSpan += 360;
        double ySpan = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
        double zoom = Math.min(zoomFor(width - 2 * padding, lngSpan / 360),
                zoomFor(height - 2 * padding, ySpan / (2 * Math.PI)));
        return new CameraPosition(bounds.getCenter(), (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), 0f, 0f);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }

    /** Zoom at which the given share of the world's width fills the given pixels. */
    private static double zoomFor(int pixels, double worldShare) {
        if (worldShare <= 0) return MAX_ZOOM;
        return Math.log(Math.max(1, pixels) / (256 * worldShare)) / Math.log(2);
    }
}
