// Stands in for Play in-app update's component (obfuscated j5.d_2), which builds the app-update manager (g) from
// the context module. The Play Store's update service can't be had here, so the manager is a plain app-store
// stand-in: it answers that no update is available and that completing one is not possible. Only tests set
// testUpdateInfo, the update info that it answers instead.
package j5;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import app.consent2.AppUpdateInfo;
import app.consent2.AppUpdateManager;
import app.consent2.AppUpdateOptions;
import app.consent2.AppUpdateOptionsImpl;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallErrorCode;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;
import java.util.LinkedHashSet;
import java.util.Set;

public final class d_2 {
    public final se.h0_2 g;

    /** Set only by tests: the update info that requestUpdateInfo2 answers; null answers "not available". */
    public static volatile AppUpdateInfo testUpdateInfo;

    public d_2(me.i_2 module) {
        AppUpdateManager manager = new StoreUpdateManager(module.a);
        this.g = () -> manager;
    }

    static final class StoreUpdateManager implements AppUpdateManager {
        final Context context;
        /**
         * Listeners are only kept: nothing here reports an install state, whereas Play's manager
         * calls them while a flexible update downloads and installs.
         */
        final Set<InstallStateUpdatedListener> listeners = new LinkedHashSet<>();

        StoreUpdateManager(Context context) {
            this.context = context;
        }

        @Override
        public boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, Activity activity) {
            AppUpdateOptionsImpl options = AppUpdateOptions.create();
            if (appUpdateInfo == null || appUpdateInfo.pendingIntentFor(options) == null || appUpdateInfo.intentStarted) {
                return false;
            }
            appUpdateInfo.intentStarted = true;
            try {
                activity.startIntentSenderForResult(appUpdateInfo.pendingIntentFor(options).getIntentSender(), 1, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }

        @Override
        public synchronized void registerListener(InstallStateUpdatedListener listener) {
            listeners.add(listener);
        }

        @Override
        public synchronized void unregisterListener(InstallStateUpdatedListener listener) {
            listeners.remove(listener);
        }

        @Override
        public Task completeUpdate2() {
            return Tasks.b(new InstallException(InstallErrorCode.ERROR_API_NOT_AVAILABLE));
        }

        @Override
        public Task<AppUpdateInfo> requestUpdateInfo2() {
            AppUpdateInfo set = testUpdateInfo;
            return Tasks.a(set != null ? set : new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN, null,
                    0L, 0L, null, null, null, null));
        }
    }
}
