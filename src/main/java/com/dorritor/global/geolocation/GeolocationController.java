/*
 * Obtains one device location fix on demand through the Play services LocationClient and hands it
 * to one-shot listeners. If no fix arrives in time it falls back to the client's last known fix,
 * or else to the coordinates saved in user settings. The owning Activity forwards onCreate,
 * onStart and onStop: onCreate builds the client, onStart moves the GeolocationStateMachine out of
 * its stopped state, and onStop returns it there. The machine calls back through action_ for
 * timers, connection, requests and delivery, while client callbacks and the timeout Runnable feed
 * events back into it. Each received fix is also written to the user settings and, when a
 * registration model was given, passed to that model.
 */
package com.dorritor.global.geolocation;

import android.app.Activity;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.dorritor.global.GlobalConfig;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.geolocation.fsm.GeolocationAction;
import com.dorritor.global.geolocation.fsm.GeolocationStateMachine;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.global.GPSRequestModel;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.user_registration.UserRegistrationModel;

import java.util.ArrayList;
import java.util.List;

public class GeolocationController
        implements GooglePlayServicesClient.ConnectionCallbacks, GooglePlayServicesClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Callback for asyncUpdateLocation; each registered instance is called at most once and then
     * dropped.
     */
    public interface OnLocationReceivedListener {
        void onLocationReceived(double latitude, double longitude);
    }

    /**
     * Bounds the wait for a fix, counted from entry into the requesting state, and also sets the
     * update interval: 10000 ms, with a 5000 ms fastest interval.
     */
    private static final long TIMEOUT_IN_MILLISECOND = 10000;

    private final DebugLogger debugLogger_ = new DebugLogger(GeolocationController.class, "GeolocationController");
    private final Activity activity_;
    private final UserSettingsModel userSettingsModel_;
    private final UserRegistrationModel myStoreAutoRegistrationModel_;
	/**
	 * Main-looper handler for the timeout; location updates are also delivered on the main looper,
	 * so both kinds of event reach the state machine on one thread.
	 */
	private final Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * Listeners waiting for the next delivery. A listener added while no request can start, for
     * example in the error state, waits for a later delivery.
     */
    private final List<OnLocationReceivedListener> locationReceivedListeners_ = new ArrayList<OnLocationReceivedListener>();
    private final LocationRequest locationRequest_ = new LocationRequest();
    /**
     * Side effects the state machine performs on entering or leaving states; none of these methods
     * runs unless the machine calls it.
     */
    private final GeolocationAction action_ = new GeolocationAction() {

        @Override
        public void setTimer() {
            handler_.postDelayed(timeoutRunner_, TIMEOUT_IN_MILLISECOND);
        }

        @Override
        public void clearTimer() {
            handler_.removeCallbacks(timeoutRunner_);
        }

        @Override
        public void onTimeout() {
            debugLogger_.log("onTimeout");

            // Falls back first to the client's last known fix, which getLastLocation also saves,
            // then to the saved settings through onError.
            Location location = getLastLocation();
            if (location != null) {
                invokeLocationListeners(location);
            } else {
                onError();
            }
        }

        @Override
        public void onReceiveLocation(Location location) {
            invokeLocationListeners(location);
        }

        @Override
        public void doRequestUpdate() {
            debugLogger_.log("doRequestUpdate");

            // Updates arrive on the main looper and come back through onLocationChanged; with
            // setNumUpdates(1) the request yields a single update.
            locationClient_.requestLocationUpdates(locationRequest_, GeolocationController.this, Looper.getMainLooper());
        }

        @Override
        public void onError() {
            debugLogger_.log("onError");

            // Delivers whatever the settings hold: the last saved fix, or the default location
            // after clearLocation.
            invokeLocationListeners(userSettingsModel_.getLatitude(), userSettingsModel_.getLongitude());
        }

        @Override
        public void clearLocation() {
            debugLogger_.log("clearLocation");

            // Overwrites the stored fix with the configured default, so later fallbacks through
            // onError report the default and not an older position.
            saveLocation(GlobalConfig.defaultLocation.getLatitude(), GlobalConfig.defaultLocation.getLongitude());
        }


        @Override
        public boolean isGpsEnabled() {
            boolean gpsEnabled = true;

            // When permission is not required, the model check is skipped and GPS counts as
            // enabled.
            if (GlobalConfig.isGpsPermissionRequired()) {
                GPSRequestModel gpsModel = (GPSRequestModel) ModelStore.get(ModelKey.GPS_REQUIRED);
                gpsEnabled = gpsModel.isGpsEnabled();
            }

            debugLogger_.log("isGpsEnabled", "gpsEnabled=" + gpsEnabled);

            return gpsEnabled;
        }

        @Override
        public void connect() {
            // Needs the client built by onCreate; the outcome arrives later through onConnected or
            // onConnectionFailed.
            locationClient_.connect();
        }

        @Override
        public void disconnect() {
            // The null check matters because the constructor enters the stopped state, whose entry
            // action calls this before onCreate has built the client.
            if (locationClient_ != null && locationClient_.isConnected()) {
                locationClient_.disconnect();
            }
        }
    };
    private final GeolocationStateMachine stateMachine_;


    private LocationClient locationClient_;


    /**
     * myStoreAutoRegistrationModel may be null; each use of it checks for null first.
     */
    public GeolocationController(Activity activity, UserSettingsModel userSettingsModel, UserRegistrationModel myStoreAutoRegistrationModel) {
        this.activity_ = activity;
        this.userSettingsModel_ = userSettingsModel;
        this.myStoreAutoRegistrationModel_ = myStoreAutoRegistrationModel;
        // Asks for a single update at balanced power accuracy; the intervals reuse the 10 s
        // timeout, so the fastest interval is 10000 / 2 = 5000 ms.
        this.locationRequest_.setNumUpdates(1);
        this.locationRequest_.setInterval(TIMEOUT_IN_MILLISECOND);
        this.locationRequest_.setFastestInterval(TIMEOUT_IN_MILLISECOND / 2);
        this.locationRequest_.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        this.stateMachine_ = new GeolocationStateMachine(action_);
        this.stateMachine_.setDebugFlag(false);
        // Runs the stopped state's entry action now; with no client yet, disconnect does nothing.
        this.stateMachine_.enterStartState();
    }

    /**
     * Returns null before onCreate or when the client has no fix. A non-null fix is saved to the
     * settings as floats, which near latitude 35 keep a resolution of about 4e-6 degrees.
     */
    @Nullable
    public Location getLastLocation() {
        Location location = null;

        if (locationClient_ != null) {
            location = locationClient_.getLastLocation();
            if (location != null) {
                saveLocation((float)location.getLatitude(), (float)location.getLongitude());
            }
        }

        debugLogger_.log("getLastLocation", "location=" + location);

        return location;
    }

    /**
     * Starts a request only when the machine is ready; in every other state the event is ignored.
     */
    public void asyncUpdateLocation() {
        stateMachine_.requestUpdate();
    }

    /**
     * The listener is queued even when the request is ignored, so the next delivery serves it. If
     * a request is already in flight, the listener joins that pending batch.
     */
    public void asyncUpdateLocation(OnLocationReceivedListener listener) {
        locationReceivedListeners_.add(listener);
        stateMachine_.requestUpdate();
    }

    /**
     * Must run before onStart, because the connecting state's entry action calls connect() on the
     * client created here.
     */
    public void onCreate(Bundle savedInstanceState) {
        setupLocationClient(activity_);
    }

    /**
     * Leaves the stopped state for connecting or disabled, depending on isGpsEnabled. The
     * preference listener is registered afterwards, so later gps_enabled changes become
     * notifyEnabled or notifyDisabled events.
     */
    public void onStart() {
        stateMachine_.start();

        userSettingsModel_.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener_);
    }

    public void onStop() {
        userSettingsModel_.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener_);

        // From any other state the machine moves to stopped. Leaving the requesting state clears
        // the timer, and entering stopped disconnects the client.
        stateMachine_.stop();
    }

    public void onDestroy() {

    }

    public void notifyDisabled() {
        stateMachine_.notifyDisabled();
    }

    public void notifyEnabled() {
        stateMachine_.notifyEnabled();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The registration model gets the cached fix right after connecting, before the machine
        // moves on to request a fresh one.
        if (myStoreAutoRegistrationModel_ != null) {
            Location location = getLastLocation();
            if (location != null) {
                myStoreAutoRegistrationModel_.receiveLocation(location.getLatitude(), location.getLongitude());
            }
        }
        stateMachine_.notifyConnected();
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Ignored in the stopped, disabled and error states. Elsewhere the machine enters error
        // and the listeners receive the saved coordinates.
        stateMachine_.notifyError();
    }

    @Override
    public void onLocationChanged(Location location) {
        debugLogger_.log("onLocationChanged", "location=" + location);

        if (myStoreAutoRegistrationModel_ != null)
            myStoreAutoRegistrationModel_.receiveLocation(location.getLatitude(), location.getLongitude());

        // Saved before the machine runs, so anything that reads the settings from a listener
        // reached by this event already sees the new fix.
        saveLocation((float)location.getLatitude(), (float)location.getLongitude());

        // Only the requesting state acts on this event; in any other state the fix is still saved
        // and forwarded, but no listener is called.
        stateMachine_.receiveLocation(location);
    }

    /**
     * Both coordinates go through one editor and a single commit.
     */
    private void saveLocation(float latitude, float longitude) {
        debugLogger_.log("saveLocation", "latitude=" + latitude + " longitude=" + longitude);

        UserSettingsModel.Editor editor = userSettingsModel_.edit();
        userSettingsModel_.setLatitude(latitude, editor);
        userSettingsModel_.setLongitude(longitude, editor);
        editor.commit();
    }

    private void setupLocationClient(Activity activity) {
        // Disconnects a connected client before replacing it, so a repeated onCreate does not
        // leave the old client connected.
        if (locationClient_ != null && locationClient_.isConnected()) {
            locationClient_.disconnect();
        }

        this.locationClient_ = new LocationClient(activity, this, this);
    }

    private void invokeLocationListeners(double latitude, double longitude) {
        debugLogger_.log("invokeLocationListeners", "latitude=" + latitude + " longitude=" + longitude);

        for (OnLocationReceivedListener listener : locationReceivedListeners_) {
            listener.onLocationReceived(latitude, longitude);
        }
        // Clearing after the loop makes listeners one-shot. A listener must not call
        // asyncUpdateLocation(listener) from inside its callback, because adding to the list while
        // it is iterated throws ConcurrentModificationException.
        locationReceivedListeners_.clear();
    }

    private void invokeLocationListeners(Location location) {
        invokeLocationListeners(location.getLatitude(), location.getLongitude());
    }

    private final Runnable timeoutRunner_ = new Runnable() {
        @Override
        public void run() {
            // Runs 10 s after entry into the requesting state unless that state's exit removed it
            // first; in any other state the event is ignored.
            stateMachine_.notifyTimeout();
        }
    };

    private final SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener_ = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only the gps_enabled key matters; a missing value reads as false and disables.
            if (TextUtils.equals(key, "gps_enabled")) {
                boolean gpsEnabled = sharedPreferences.getBoolean(key, false);
                if (gpsEnabled) {
                    notifyEnabled();
                } else {
                    notifyDisabled();
                }
            }
        }
    };

    public UserSettingsModel getUserSettingsModel() {
        return this.userSettingsModel_;
    }
}
