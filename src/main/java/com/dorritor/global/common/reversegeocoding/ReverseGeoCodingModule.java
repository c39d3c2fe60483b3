/*
 * Implements the Module hooks for reverse geocoding as no-ops: loading and creation do nothing,
 * and both intent and push handling return false to decline the event.
 */
package com.dorritor.global.common.reversegeocoding;

import android.content.Intent;
import android.os.Bundle;

import com.dorritor.global.modules.Module;
import com.dorritor.global.modules.ModuleManager;

public class ReverseGeoCodingModule implements Module {
    /**
     * Nothing here assigns these resource ids, so they hold Java's default zero until code outside
     * this class sets them.
     */
    public static class ResourceConfig {
        public static int gps_error_dialog_title;
        public static int gps_error_dialog_description;
        public static int gps_progress_dialog;
        public static int gps_make_it_clear;
        public static int Theme_CustomProgressDialog;
    }

    @Override
    public void onLoadModule(ModuleManager moduleManager) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public boolean onNewIntent(Intent data) {
        return false;
    }

    @Override
    public boolean onPushNotificationReceived(Bundle extras) {
        return false;
    }
}
