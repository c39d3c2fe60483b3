// Stand-in for the old Play services LocationClient (removed from the served play-services-location): the same calls
// handed on to the served FusedLocationProviderClient. Connecting reports at once on the main thread; the last
// location is the one the fused provider last gave (null before its first answer).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements GooglePlayServicesClient {
    private final Context context_;
    private final ConnectionCallbacks connectionCallbacks_;
    private final OnConnectionFailedListener connectionFailedListener_;
    private final List<LocationListener> listeners_ = new ArrayList<LocationListener>();
    private FusedLocationProviderClient client_;
    private Location lastLocation_;

    public LocationClient(Context context, ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener) {
        context_ = context;
        connectionCallbacks_ = connectionCallbacks;
        connectionFailedListener_ = connectionFailedListener;
    }

    @Override
    public void connect() {
        client_ = LocationServices.getFusedLocationProviderClient(context_);
        try {
            client_.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        lastLocation_ = location;
                    }
                }
            });
        } catch (SecurityException e) {
            client_ = null;
            connectionFailedListener_.onConnectionFailed(new ConnectionResult(ConnectionResult.DEVELOPER_ERROR));
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (client_ != null) {
                    connectionCallbacks_.onConnected(null);
                }
            }
        });
    }

    @Override
    public void disconnect() {
        if (client_ != null) {
            for (LocationListener listener : listeners_) {
                client_.removeLocationUpdates(listener);
            }
            listeners_.clear();
            client_ = null;
            // Calls onDisconnected on a requested disconnect, which the library's LocationClient
            // does not do; it reports only a lost connection there.
            connectionCallbacks_.onDisconnected();
        }
    }

    @Override
    public boolean isConnected() {
        return client_ != null;
    }

    public Location getLastLocation() {
        return lastLocation_;
    }

    public void requestLocationUpdates(LocationRequest request, final LocationListener listener, Looper looper) {
        if (client_ == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        final LocationListener keeper = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                lastLocation_ = location;
                listener.onLocationChanged(location);
            }
        };
        listeners_.add(keeper);
        client_.requestLocationUpdates(request, keeper, looper);
    }
}
