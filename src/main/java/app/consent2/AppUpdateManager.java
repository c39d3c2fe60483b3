/*
 * Declares update operations: launching an update flow from an AppUpdateInfo, adding or removing
 * install-state listeners, and asynchronously fetching update info or completing an update as
 * tasks.
 */
package app.consent2;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

import com.google.android.play.core.install.InstallStateUpdatedListener;

public interface AppUpdateManager {
    boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, Activity activity);

    void registerListener(InstallStateUpdatedListener installStateUpdatedListener);

    void unregisterListener(InstallStateUpdatedListener installStateUpdatedListener);

    Task completeUpdate2();

    Task<AppUpdateInfo> requestUpdateInfo2();
}
