/*
 * Produces a PermissionFragmentInjector per fragment, forwarding the application component and the
 * home activity subcomponent it holds; the injector needs the latter to create the fragment's
 * navigator.
 */
package app.injection;

import app.permission.PermissionFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class PermissionFragmentInjectorFactory implements AndroidInjector.Factory<PermissionFragment> {
    public final ApplicationComponent appComponent;

    public final HomeActivitySubcomponent homeComponent;

    public PermissionFragmentInjectorFactory(
            ApplicationComponent appComponent,
            HomeActivitySubcomponent homeComponent) {
        this.appComponent = appComponent;
        this.homeComponent = homeComponent;
    }

    @Override
    public final AndroidInjector<PermissionFragment> create(PermissionFragment instance) {
        // A null fragment throws NullPointerException before the injector is built.
        Objects.requireNonNull(instance);
        return new PermissionFragmentInjector(appComponent, homeComponent);
    }
}
