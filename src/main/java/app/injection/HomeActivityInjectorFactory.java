/*
 * Builds a HomeActivitySubcomponent for each HomeActivity passed to create; the subcomponent
 * itself serves as the AndroidInjector and is given both the application component and the
 * activity.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class HomeActivityInjectorFactory implements AndroidInjector.Factory<HomeActivity> {
    public final ApplicationComponent appComponent;

    public HomeActivityInjectorFactory(
            ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector<HomeActivity> create(HomeActivity instance) {
        // A null activity throws before the subcomponent is built.
        Objects.requireNonNull(instance);
        return new HomeActivitySubcomponent(appComponent, instance);
    }
}
