/*
 * Each get() returns a new ClockActivitySubcomponentFactory built from the wrapped component's
 * appComponent and self fields, read at call time rather than at construction.
 */
package app.injection;

import javax.inject.Provider;

public final class ClockActivitySubcomponentFactoryProvider implements Provider<Object> {
    public final ProductSearchActivityComponent component;

    public ClockActivitySubcomponentFactoryProvider(ProductSearchActivityComponent productSearchActivityComponent) {
        this.component = productSearchActivityComponent;
    }

    @Override
    public final Object get() {
        return new ClockActivitySubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
