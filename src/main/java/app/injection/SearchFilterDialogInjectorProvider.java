/*
 * get() returns a raw-typed factory lambda whose create() ignores the dialog passed in and builds
 * a BankInjector from the home subcomponent's appComponent and selfComponent, read at each
 * create() call; nothing checks the argument for null or type.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new SearchFilterDialog injector factory on each get(), bound to this HomeActivitySubcomponent.
 */
public final class SearchFilterDialogInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public SearchFilterDialogInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return (AndroidInjector.Factory) instance -> new BankInjector(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
