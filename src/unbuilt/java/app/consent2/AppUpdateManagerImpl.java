/*
 * Implements AppUpdateManager on top of an AppUpdateClient, a listener registry and the app
 * Context. startUpdateFlow launches the selected pending intent from an activity.
 * requestUpdateInfo2 and completeUpdate2 each wrap the client's service call in an
 * UpdateTaskCallback and return the task of a fresh TaskSource, or the client's unavailable task
 * when it has no service. Listener registration is forwarded to the registry under this object's
 * lock.
 */
package app.consent2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import tasks.Task;
import tasks.TaskSource;

import install.InstallStateUpdatedListener;

import splitinstall.ServiceClient;

public final class AppUpdateManagerImpl implements AppUpdateManager {
    public final Context context;
    public final AutoPlayMode listenerRegistry;
    public final AppUpdateClient manager;

    public AppUpdateManagerImpl(AppUpdateClient appUpdateClient, AutoPlayMode autoPlayMode, Context context2) {
        new Handler(Looper.getMainLooper());
        this.manager = appUpdateClient;
        this.listenerRegistry = autoPlayMode;
        this.context = context2;
    }

    @Override // app.consent2.AppUpdateManager
    public final boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, Activity activity) {
        try {
            AppUpdateOptionsImpl create = AppUpdateOptions.create();
            // Returns false when there is no info, when the default options select no intent, or
            // when this snapshot has already started a flow.
            if (appUpdateInfo == null || appUpdateInfo.pendingIntentFor(create) == null || appUpdateInfo.intentStarted) {
                return false;
            }
            // The flag is set before launching, so a second call with the same info returns false
            // even if this launch throws.
            appUpdateInfo.intentStarted = true;
            // Starts the intent sender with request code 1, no fill-in intent and zero flags; any
            // checked exception is rethrown unchanged through sneakyThrow.
            activity.startIntentSenderForResult(appUpdateInfo.pendingIntentFor(create).getIntentSender(), 1, null, 0, 0, 0, null);
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // app.consent2.AppUpdateManager
    public final Task completeUpdate2() {
        String packageName = this.context.getPackageName();
        AppUpdateClient client = this.manager;
        ServiceClient service = client.service;
        Task task;
        if (service == null) {
            task = AppUpdateClient.unavailableTask();
        } else {
            Object[] args = {packageName};
            AppUpdateClient.logger.debug("completeUpdate(%s)", args);
            TaskSource taskSource = new TaskSource();
            // The (TaskSource, TaskSource, String) argument order selects the complete-update
            // path, and the same source serves as both the callback's base task and its completion
            // source.
            service.submit(new UpdateTaskCallback(client, taskSource, taskSource, packageName), taskSource);
            task = taskSource.task;
        }
        return task;
    }

    @Override // app.consent2.AppUpdateManager
    public final Task requestUpdateInfo2() {
        String packageName = this.context.getPackageName();
        AppUpdateClient client = this.manager;
        ServiceClient service = client.service;
        Task task;
        if (service == null) {
            task = AppUpdateClient.unavailableTask();
        } else {
            Object[] args = {packageName};
            AppUpdateClient.logger.debug("requestUpdateInfo(%s)", args);
            TaskSource taskSource = new TaskSource();
            // Here the String comes before the second TaskSource, which selects the request-info
            // path.
            service.submit(new UpdateTaskCallback(client, taskSource, packageName, taskSource), taskSource);
            task = taskSource.task;
        }
        return task;
    }

    @Override // app.consent2.AppUpdateManager
    public final synchronized void registerListener(InstallStateUpdatedListener installStateUpdatedListener) {
        this.listenerRegistry.register(installStateUpdatedListener);
    }

    @Override // app.consent2.AppUpdateManager
    public final synchronized void unregisterListener(InstallStateUpdatedListener installStateUpdatedListener) {
        this.listenerRegistry.unregister(installStateUpdatedListener);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
