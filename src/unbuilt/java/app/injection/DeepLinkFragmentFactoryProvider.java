/*
 * Each get call builds a new DeepLinkFragmentInjectorFactory from the deep link activity
 * component's appComponent and self fields, which are read at call time.
 */
package app.injection;

public final class DeepLinkFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkFragmentFactoryProvider(DeepLinkActivityComponent component) {
        this.deepLinkActivityComponent = component;
    }

    @Override
    public Object get() {
        return new DeepLinkFragmentInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
