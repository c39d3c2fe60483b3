/*
 * Creates the component for the withdrawn activity. create casts its argument and null-checks it,
 * then returns a new WithdrawnActivityComponent bound to both the application component and that
 * activity.
 */
package app.injection;

import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class WithdrawnSubcomponentFactory implements AndroidInjector.Factory {

    public final ApplicationComponent appComponent;

    public WithdrawnSubcomponentFactory(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object activity) {
        WithdrawnActivity withdrawnActivity = (WithdrawnActivity) activity;
        Objects.requireNonNull(withdrawnActivity);
        return new WithdrawnActivityComponent(this.appComponent, withdrawnActivity);
    }
}
