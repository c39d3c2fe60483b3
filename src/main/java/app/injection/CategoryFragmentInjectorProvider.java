/*
 * Each get() wraps the home subcomponent's appComponent and selfComponent in a new
 * CategoryInjectorFactory. Nothing is cached, so two calls give two factories over the same
 * component objects.
 */
package app.injection;

/**
 * Supplies a new CategoryFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class CategoryFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public CategoryFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new CategoryInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
