/*
 * Dagger factory that looks up the remote config instance registered under the name firebase in
 * the default FirebaseApp, sets its minimum fetch interval and returns it.
 * FirebaseApp.getInstance() throws if the default app is not yet initialized, so this must run
 * after Firebase setup. Tasks.call only queues the settings task, so get() returns without waiting
 * for it to finish.
 */
package app.di2;

import com.google.android.gms.tasks.Tasks;
import dh.TaskCallable;
import di.FirebaseRemoteConfig;
import di.FirebaseRemoteConfigSettings;
import di.RemoteConfigComponent;
import com.google.firebase.FirebaseApp;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;

public final class FirebaseConfigProvider implements Factory {

    public FirebaseConfigProvider() {
    }

    @Override
    public final Object get() {
        final FirebaseRemoteConfig FFirebaseRemoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("firebase");
        Intrinsics.checkNotNullExpressionValue(FFirebaseRemoteConfig, "getInstance()");
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // 900 seconds is 15 minutes between allowed fetches.
        settingsBuilder.setMinimumFetchIntervalInSeconds(900L);
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder);

        // Applies the settings on the remote config's executor.
        TaskCallable callable = new TaskCallable(3, FFirebaseRemoteConfig, settings);
        Tasks.call(FFirebaseRemoteConfig.executor, callable);
        return FFirebaseRemoteConfig;
    }

    public static final class Holder {
        public static final FirebaseConfigProvider INSTANCE = new FirebaseConfigProvider();
    }
}
