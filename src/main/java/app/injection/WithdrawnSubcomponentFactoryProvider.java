/*
 * get() reads applicationComponent from the held component on every call and passes it to a new
 * WithdrawnSubcomponentFactory, so each call returns a factory of its own.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Supplies a WithdrawnSubcomponentFactory on each get(), for the WithdrawnActivity entry of the application's injector map.
 */
public final class WithdrawnSubcomponentFactoryProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public WithdrawnSubcomponentFactoryProvider(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new WithdrawnSubcomponentFactory(appComponent.applicationComponent);
    }
}
