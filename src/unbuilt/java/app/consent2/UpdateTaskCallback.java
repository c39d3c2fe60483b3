/*
 * Runs one queued update request against the bound service: request-info when age is 0,
 * complete-update otherwise. Each path hands the service a result callback holding the completion
 * source. If the call throws a RemoteException, that source is failed directly instead, so the
 * caller's task ends in an error rather than staying pending.
 */
package app.consent2;

import android.os.Bundle;
import android.os.RemoteException;

import tasks.TaskSource;

import bundles.BundleUtils;

import splitinstall.AppUpdateService;
import splitinstall.PlayCoreCallback;

public final class UpdateTaskCallback extends PlayCoreCallback {
    /**
     * Set only by which constructor is used: 0 for request-info, 1 for complete-update.
     */
    public final int age;
    public final TaskSource completionSource;
    public final AppUpdateClient manager;
    public final String packageName;

    @Override
    public final void execute() {
        switch (this.age) {
            case 0:
                try {
                    ((AppUpdateService) this.manager.service.binder).requestInfo(this.manager.packageName, AppUpdateClient.buildParams(this.manager, this.packageName), new UpdateInfoCallback(this.manager, this.completionSource, this.packageName));
                    return;
                } catch (RemoteException e) {
                    AppUpdateClient.logger.error("requestUpdateInfo(%s)", e, this.packageName);
                    this.completionSource.setException(new RuntimeException(e));
                    return;
                }
            default:
                try {
                    AppUpdateService service = (AppUpdateService) this.manager.service.binder;
                    String appPackageName = this.manager.packageName;
                    Bundle bundle = new Bundle();
                    // Any age other than 0 lands in this branch; the params bundle takes the base
                    // app_update entries first, then the version code 11003 on top.
                    bundle.putAll(BundleUtils.buildBundle("app_update"));
                    bundle.putInt("playcore.version.code", 11003);
                    service.completeUpdate(appPackageName, bundle, new CompleteUpdateCallback(this.manager, this.completionSource));
                    return;
                } catch (RemoteException e2) {
                    AppUpdateClient.logger.error("completeUpdate(%s)", e2, this.packageName);
                    this.completionSource.setException(new RuntimeException(e2));
                    return;
                }
        }
    }

    /**
     * Complete-update constructor; the first TaskSource goes to the base class and the second
     * becomes the completion source.
     */
    public UpdateTaskCallback(AppUpdateClient appUpdateClient, TaskSource taskSource, TaskSource taskSource2, String str) {
        super(taskSource);
        this.age = 1;
        this.manager = appUpdateClient;
        this.completionSource = taskSource2;
        this.packageName = str;
    }

    /**
     * Request-info constructor, told apart from the other only by where the String sits among the
     * arguments.
     */
    public UpdateTaskCallback(AppUpdateClient appUpdateClient, TaskSource taskSource, String str, TaskSource taskSource2) {
        super(taskSource);
        this.age = 0;
        this.manager = appUpdateClient;
        this.packageName = str;
        this.completionSource = taskSource2;
    }
}
