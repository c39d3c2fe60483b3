/*
 * An adapter base for ActivityPlugin in which every lifecycle, back and new-intent hook has an
 * empty body. A subclass overrides only the hooks it needs, and the host can call all of them
 * unconditionally.
 */
package com.dorritor.global.activities;

import android.content.Intent;
import android.os.Bundle;

/**
 * An activity plugin whose hooks do nothing until a subclass overrides them.
 */
public class SimpleActivityPlugIn implements ActivityPlugin {
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }
}
