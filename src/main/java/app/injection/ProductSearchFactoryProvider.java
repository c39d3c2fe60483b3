/*
 * Returns a new ProductSearchSubcomponentFactory on each get(), built from the
 * applicationComponent field of the held ApplicationComponent.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductSearchFactoryProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public ProductSearchFactoryProvider(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new ProductSearchSubcomponentFactory(appComponent.applicationComponent);
    }
}
