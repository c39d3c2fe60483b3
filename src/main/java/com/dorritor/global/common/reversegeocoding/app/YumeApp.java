/*
 * Keeps a static reference to the running Application from onCreate until onTerminate, so static
 * helpers can read strings, string arrays, the class loader, the application context and the
 * version code without being given a Context. Every helper dereferences that reference, so calling
 * one before onCreate or after onTerminate throws NullPointerException.
 */
package com.dorritor.global.common.reversegeocoding.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

public class YumeApp extends Application {

    private static YumeApp mApplication = null;

    @Override
    public void onCreate() {
        super.onCreate();

        mApplication = this;
    }

    @Override
    public void onTerminate() {
        mApplication = null;

        super.onTerminate();
    }

    public static String getResourceString(int resourceId) {
        return mApplication.getString(resourceId);
    }

    public static String[] getResourceStringArray(int resourceId) {
        return mApplication.getResources().getStringArray(resourceId);
    }

    public static ClassLoader getYumeClassLoader() {
        return mApplication.getApplicationContext().getClassLoader();
    }

    public static Context getYumeApplicationContext() {
        return mApplication.getApplicationContext();
    }

    /**
     * Returns the installed package's versionCode as a decimal string, for example 12 becomes
     * "12", or an empty string when the lookup fails.
     */
    public static String getVersionCode() {
        String versionCode = "";

        try {

            String pkgName = mApplication.getPackageName();
            versionCode = Integer.toString(mApplication.getPackageManager().getPackageInfo(pkgName, 0).versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            // 対象アプリが見つからない場合、NameNotFoundExceptionが発生します。
        }

        return versionCode;
    }
}
