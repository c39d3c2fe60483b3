/*
 * A service callback that, on either the request-info reply or the complete-update reply,
 * completes the stored TaskSource through the manager's service and then logs a debug line.
 * Neither handler reads the Bundle it receives.
 */
package app.consent2;

import android.os.Bundle;

import tasks.TaskSource;

import splitinstall.CallbackStub;
import splitinstall.PlayLogger;

public class InstallCallback extends CallbackStub {
    public final TaskSource completionSource;
    public final PlayLogger logger;
    public final AppUpdateClient manager;

    public InstallCallback(AppUpdateClient appUpdateClient, PlayLogger playLogger, TaskSource taskSource) {
        super();
        this.manager = appUpdateClient;
        this.logger = playLogger;
        this.completionSource = taskSource;
    }

    @Override
    public void onRequestInfo(Bundle bundle) {
        // Marks the request finished with the service before logging.
        this.manager.service.complete(this.completionSource);
        this.logger.debug("onRequestInfo", new Object[0]);
    }

    @Override
    public void onCompleteUpdate(Bundle bundle) {
        // This follows the same order as onRequestInfo: the task is completed first and then
        // logged.
        this.manager.service.complete(this.completionSource);
        this.logger.debug("onCompleteUpdate", new Object[0]);
    }
}
