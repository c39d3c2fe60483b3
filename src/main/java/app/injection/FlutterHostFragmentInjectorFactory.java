/*
 * Returns a FlutterHostFragmentInjector bound to the application component and home activity
 * subcomponent given at construction, so every injector made by one factory takes its navigator
 * from the same home subcomponent.
 */
package app.injection;

import app.flutter.FlutterHostFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class FlutterHostFragmentInjectorFactory implements AndroidInjector.Factory<FlutterHostFragment> {
    public final ApplicationComponent appComponent;

    public final HomeActivitySubcomponent homeComponent;

    public FlutterHostFragmentInjectorFactory(
            ApplicationComponent appComponent,
            HomeActivitySubcomponent homeComponent) {
        this.appComponent = appComponent;
        this.homeComponent = homeComponent;
    }

    @Override
    public final AndroidInjector<FlutterHostFragment> create(FlutterHostFragment instance) {
        // A null fragment throws NullPointerException; a valid fragment is injected afterwards via
        // inject.
        Objects.requireNonNull(instance);
        return new FlutterHostFragmentInjector(appComponent, homeComponent);
    }
}
