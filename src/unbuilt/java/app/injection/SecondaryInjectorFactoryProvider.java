/*
 * Each get call builds a new SecondaryInjectorFactory from the secondary activity component's
 * appComponent and self fields, which are read at call time.
 */
package app.injection;

public final class SecondaryInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final SecondaryActivityComponent secondaryActivityComponent;

    public SecondaryInjectorFactoryProvider(SecondaryActivityComponent component) {
        this.secondaryActivityComponent = component;
    }

    @Override
    public Object get() {
        return new SecondaryInjectorFactory(secondaryActivityComponent.appComponent, secondaryActivityComponent.self);
    }
}
