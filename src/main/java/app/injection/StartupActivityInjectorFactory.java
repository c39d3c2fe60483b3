/*
 * create turns the untyped object into the activity and returns a new
 * StartupActivityMembersInjector carrying this factory's component.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.startup.StartupActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * One injector per StartupActivity; the activity becomes the navigator's context.
 */
public final class StartupActivityInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent component;

    public StartupActivityInjectorFactory(ApplicationComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object startupActivity) {
        // The cast runs first, so a wrong type fails with ClassCastException; null passes the cast
        // and is then rejected by requireNonNull with NullPointerException.
        StartupActivity activity = (StartupActivity) startupActivity;
        Objects.requireNonNull(activity);
        return new StartupActivityMembersInjector(this.component, activity);
    }
}
