/*
 * Each get() returns a new NetworkActivitySubcomponentFactory built from the deep link component's
 * application component and its self reference. This keeps every created factory bound to that
 * component.
 */
package app.injection;

import javax.inject.Provider;

public final class NetworkActivityFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent module;

    public NetworkActivityFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.module = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        DeepLinkActivityComponent deepLinkActivityComponent = this.module;
        return new NetworkActivitySubcomponentFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
