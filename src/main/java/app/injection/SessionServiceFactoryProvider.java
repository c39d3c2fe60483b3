/*
 * Each get() returns a new SessionServiceSubcomponentFactory built from the web login component's
 * application component and its self reference. This ties every factory to that login component.
 */
package app.injection;

import javax.inject.Provider;

public final class SessionServiceFactoryProvider implements Provider<Object> {
    public final NewWebLoginComponent subcomponentFactory;

    public SessionServiceFactoryProvider(NewWebLoginComponent newWebLoginComponent) {
        this.subcomponentFactory = newWebLoginComponent;
    }

    @Override
    public final Object get() {
        NewWebLoginComponent newWebLoginComponent = this.subcomponentFactory;
        return new SessionServiceSubcomponentFactory(newWebLoginComponent.appComponent, newWebLoginComponent.self);
    }
}
