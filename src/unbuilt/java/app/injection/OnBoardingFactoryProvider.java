/*
 * Supplies onboarding factories on demand from a product search activity component fixed at
 * construction, pairing the onboarding flow with that activity's component.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Each get() builds a new factory bound to the product search component.
 */
public final class OnBoardingFactoryProvider implements Provider<Object> {
    public final ProductSearchActivityComponent productSearchModule;

    public OnBoardingFactoryProvider(ProductSearchActivityComponent productSearchActivityComponent) {
        this.productSearchModule = productSearchActivityComponent;
    }

    @Override
    public final Object get() {
        ProductSearchActivityComponent productSearchActivityComponent = this.productSearchModule;
        // The component's fields are read on each call, and a null component throws
        // NullPointerException here rather than in the constructor.
        return new OnBoardingFactory(productSearchActivityComponent.appComponent, productSearchActivityComponent.self);
    }
}
