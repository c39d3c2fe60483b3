/*
 * Supplies, per get(), a factory lambda whose injectors act on nothing. The result is typed as
 * Object behind javax.inject.Provider, so callers cast it to AndroidInjector.Factory.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new StoreSelectionDialog injector factory on each get(), bound to this home subcomponent. The
 * screen takes no injected members, so its injector has nothing to set.
 */
public final class CartProviderFactory implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public CartProviderFactory(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        // create() ignores its argument, and inject() accepts any screen, null included, without
        // reading or setting anything.
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) screen -> { };
    }
}
