/*
 * Declares callbacks matching Android activity lifecycle events, back presses and new intents, so
 * separate objects can receive them alongside an activity.
 */
package com.dorritor.global.activities;

import android.content.Intent;
import android.os.Bundle;

public interface ActivityPlugin {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onBackPressed();

    void onNewIntent(Intent intent);
}
