/*
 * Splash screen module with no behavior of its own: loading and creation do nothing, and push
 * notifications and new intents both get false back. Its nested config only carries the layout ID
 * that the splash fragment inflates, which stays 0 until assigned.
 */
package com.dorritor.global.modules.splash_screen;

import android.content.Intent;
import android.os.Bundle;

import com.dorritor.global.modules.Module;
import com.dorritor.global.modules.ModuleManager;

/**
 * スプラッシュ画面のモジュール
 */
public class SplashScreenModule implements Module {

    /**
     * リソースID設定用Config
     */
    public static class ResourceConfig {
        /**
         * FragmentのレイアウトID.
         */
        public static int splash_screen_fragment;
    }

    @Override
    public void onLoadModule( ModuleManager moduleManager ) {
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
    }

    @Override
    public boolean onPushNotificationReceived( Bundle notification ) {
        return false;
    }

    @Override
    public boolean onNewIntent( Intent intent ) {
        return false;
    }
}
