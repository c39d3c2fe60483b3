/*
 * A module with no behaviour: every callback is empty or returns false, and it only exposes a
 * resource id holder.
 */
package com.dorritor.global.modules.tutorial;

import android.content.Intent;
import android.os.Bundle;

import com.dorritor.global.modules.Module;
import com.dorritor.global.modules.ModuleManager;

public class TutorialModule implements Module {
    @Override
    public void onLoadModule(ModuleManager moduleManager) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public boolean onNewIntent(Intent intent) {
        return false;
    }

    @Override
    public boolean onPushNotificationReceived(Bundle bundle) {
        return false;
    }


    /**
     * The static field is 0 until some other code assigns it; nothing in this class sets it.
     */
    static public class ResourceConfig {
        public static int tutorial_fragment;
    }
}
