/*
 * Home-graph counterpart of the WebView provider: each get() returns a new
 * HomeFlutterSingleContainerFragmentInjectorFactory, whose injectors then all share the two
 * components passed in here.
 */
package app.injection;

/**
 * Supplies a new FlutterSingleContainerFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class FlutterSingleContainerFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public FlutterSingleContainerFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        // appComponent and selfComponent are read from the subcomponent on every call.
        return new HomeFlutterSingleContainerFragmentInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
