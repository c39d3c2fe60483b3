/*
 * create checks that its target is a non-null PermissionFragment, then returns a new
 * PermissionInjector holding this factory's application component and deep link activity
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import app.permission.PermissionFragment;

public final class PermissionInjectorFactory implements AndroidInjector.Factory {

    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent module;

    public PermissionInjectorFactory(ApplicationComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent;
        this.module = deepLinkActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        Objects.requireNonNull((PermissionFragment) fragment);
        return new PermissionInjector(this.appComponent, this.module);
    }
}
