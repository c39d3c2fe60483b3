/*
 * Each get() returns a new ToolbarIncludeBinding built from the withdrawn activity component's
 * application component and its self reference. Every instance is bound to that activity
 * component.
 */
package app.injection;

import javax.inject.Provider;

public final class ToolbarIncludeBindingProvider implements Provider<Object> {
    public final WithdrawnActivityComponent subcomponentFactory;

    public ToolbarIncludeBindingProvider(WithdrawnActivityComponent withdrawnActivityComponent) {
        this.subcomponentFactory = withdrawnActivityComponent;
    }

    @Override
    public final Object get() {
        WithdrawnActivityComponent withdrawnActivityComponent = this.subcomponentFactory;
        return new ToolbarIncludeBinding(withdrawnActivityComponent.component, withdrawnActivityComponent.self);
    }
}
