/*
 * Factory side of FlutterNavigationFragment injection under the home activity: it checks the
 * fragment, then returns a fresh HomeFlutterNavigationFragmentInjector that shares this factory's
 * two components.
 */
package app.injection;

import app.flutter.FlutterNavigationFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Builds a FlutterNavigationFragmentInjector bound to the application and home activity
 * components.
 */
public final class HomeFlutterNavigationFragmentInjectorFactory implements AndroidInjector.Factory<FlutterNavigationFragment> {
    /**
     * Application graph passed unchanged to every injector this factory creates.
     */
    public final ApplicationComponent appComponent;

    /**
     * Home subcomponent whose createNavigator() the created injectors call.
     */
    public final HomeActivitySubcomponent homeComponent;

    public HomeFlutterNavigationFragmentInjectorFactory(
            ApplicationComponent appComponent,
            HomeActivitySubcomponent homeComponent) {
        this.appComponent = appComponent;
        this.homeComponent = homeComponent;
    }

    @Override
    public final AndroidInjector<FlutterNavigationFragment> create(
            FlutterNavigationFragment instance) {
        // Rejects a null fragment before building the injector, although the returned injector
        // does not hold the instance.
        Objects.requireNonNull(instance);
        // Returns a new injector on each call; nothing is cached between create calls.
        return new HomeFlutterNavigationFragmentInjector(appComponent, homeComponent);
    }
}
