package app.injection;

import javax.inject.Provider;

/**
 * Supplies a WithdrawnSubcomponentFactory on each get(), for the WithdrawnActivity entry of the application's injector map.
 */
public final class c0 implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public c0(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new WithdrawnSubcomponentFactory(appComponent.applicationComponent);
    }
}
