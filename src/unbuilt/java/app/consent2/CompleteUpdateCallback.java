/*
 * Settles a complete-update task from the service's reply bundle, after the base InstallCallback
 * has handled that bundle.
 */
package app.consent2;

import android.os.Bundle;

import tasks.TaskSource;

import com.google.android.play.core.install.InstallException;

import splitinstall.PlayLogger;

public final class CompleteUpdateCallback extends InstallCallback {
    public CompleteUpdateCallback(AppUpdateClient appUpdateClient, TaskSource taskSource) {
        super(appUpdateClient, new PlayLogger("OnCompleteUpdateCallback", 0), taskSource);
    }

    @Override // app.consent2.InstallCallback
    public final void onCompleteUpdate(Bundle bundle) {
        super.onCompleteUpdate(bundle);
        // A missing error code reads as -2, so the task fails; only code 0 succeeds, with a null
        // result.
        int i = bundle.getInt("error.code", -2);
        if (i == 0) {
            this.completionSource.setResult(null);
        } else {
            this.completionSource.setException(new InstallException(bundle.getInt("error.code", -2)));
        }
    }
}
