/*
 * Creates the injector for a ForceUpdateActivity, which here is a ForceUpdateComponent built from
 * the application component and the activity instance itself.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.forceupdate.ForceUpdateActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class ForceUpdateActivityInjectorFactory implements AndroidInjector.Factory<ForceUpdateActivity> {
    public final ApplicationComponent appComponent;

    public ForceUpdateActivityInjectorFactory(
            ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector<ForceUpdateActivity> create(ForceUpdateActivity instance) {
        // The instance is passed into the component, so this check keeps null from reaching its
        // constructor.
        Objects.requireNonNull(instance);
        return new ForceUpdateComponent(appComponent, instance);
    }
}
