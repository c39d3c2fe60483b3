// Stand-in for the old Play services client interface (com.google.android.gms.common.GooglePlayServicesClient, removed
// from the served play-services libraries): a client that connects, reports the connection, and disconnects.
package com.google.android.gms.common;

import android.os.Bundle;

public interface GooglePlayServicesClient {

    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onDisconnected();
    }

    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    void connect();

    void disconnect();

    boolean isConnected();
}
