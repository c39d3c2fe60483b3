/*
 * Unlike the class-based providers, the injection logic lives in nested lambdas: create() ignores
 * its argument and returns an injector that, on inject(), casts the screen and sets five members.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ranking.ProductListTabFragment;

/**
 * Supplies a new ProductListTabFragment injector factory on each get(), bound to this home
 * subcomponent: the navigator comes from the home activity, the rest from the application graph.
 */
public final class ProductListTabFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public ProductListTabFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) screen -> {
            // A screen of any other type fails here with ClassCastException; the cast happens on
            // each inject(), not in create(), so create() never rejects anything.
            ProductListTabFragment fragment = (ProductListTabFragment) screen;
            // appComponent is read from the subcomponent at each injection, not when get() built
            // the factory, and createNavigator() is likewise called once per inject().
            ApplicationComponent appComponent = homeActivitySubcomponent.appComponent;
            fragment.navigator = homeActivitySubcomponent.createNavigator();
            fragment.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
            fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
            fragment.endpoint = appComponent.endpointProvider.get();
            fragment.filterManager = appComponent.productDetailStateProvider.get();
        };
    }
}
