/*
 * create checks that its target is a non-null FlutterHostFragment, then returns a new
 * FlutterHostInjector holding this factory's application component and deep link activity
 * component. It keeps no reference to the fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.flutter.FlutterHostFragment;
import java.util.Objects;

public final class FlutterHostInjectorFactory implements AndroidInjector.Factory {

    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent module;

    public FlutterHostInjectorFactory(ApplicationComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent;
        this.module = deepLinkActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        Objects.requireNonNull((FlutterHostFragment) fragment);
        return new FlutterHostInjector(this.appComponent, this.module);
    }
}
