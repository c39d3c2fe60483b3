/*
 * Creates a new CategoryContentInjectorFactory per get() call, passing the home subcomponent's
 * application component and its selfComponent field. The factories differ in identity but share
 * the two components.
 */
package app.injection;

/**
 * Supplies a new CategoryContentFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class CategoryContentFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public CategoryContentFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new CategoryContentInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
