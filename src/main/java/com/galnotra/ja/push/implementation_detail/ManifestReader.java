/*
 * Reads string values from the application's manifest meta-data, looked up under the context's
 * package name, for the API host, service id and sender id.
 */
package com.galnotra.ja.push.implementation_detail;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestReader {

    public static String getApiHost(Context ctx) throws PackageManager.NameNotFoundException {
        return getMetaData(ctx, "PUSH_API_HOST");
    }

    public static String getServiceId(Context ctx) throws PackageManager.NameNotFoundException {
        return getMetaData(ctx, "PUSH_SERVICE_ID");
    }

    public static String getGcmSenderId(Context ctx) throws PackageManager.NameNotFoundException {
        String rawString = getMetaData(ctx, "PUSH_SENDER_ID");

        if (rawString == null) {
            return null;
        } else {
            // Removes every "sender:" occurrence, so "sender:1234" becomes "1234"; the pattern is
            // a regex, but it has no special characters.
            return rawString.replaceAll("sender:", "");
        }
    }

    private static String getMetaData(Context ctx, String key)
            throws PackageManager.NameNotFoundException {

        Context appContext = ctx.getApplicationContext();

        PackageManager pm = appContext.getPackageManager();

        String packageName = ctx.getPackageName();

        int flags = PackageManager.GET_META_DATA;

        ApplicationInfo info = pm.getApplicationInfo(packageName, flags);

        // metaData is null when the application declares no meta-data, and the getString call
        // below then throws NullPointerException; a missing key returns null.
        Bundle data = info.metaData;

        return data.getString(key);

    }

}
