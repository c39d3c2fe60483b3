/*
 * Each get call returns a new WebInjectorFactory, which maps WebFragments to WebInjector, built
 * from the deep link component's appComponent and self fields.
 */
package app.injection;

public final class ServiceProviderFactory implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public ServiceProviderFactory(DeepLinkActivityComponent component) {
        this.deepLinkActivityComponent = component;
    }

    @Override
    public Object get() {
        return new WebInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
