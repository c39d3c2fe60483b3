/*
 * Each get call returns a new MeSubcomponentFactory from the deep link activity component's
 * appComponent and self fields, read at call time.
 */
package app.injection;

public final class ClientProviderFactory implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public ClientProviderFactory(DeepLinkActivityComponent component) {
        this.deepLinkActivityComponent = component;
    }

    @Override
    public Object get() {
        return new MeSubcomponentFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
