/*
 * get() reads the held component's applicationComponent field on every call and wraps it in a new
 * WebViewSubcomponentFactory; nothing is cached, so callers never share a factory.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Supplies a WebViewSubcomponentFactory on each get(), for the WebViewActivity entry of the application's injector map.
 */
public final class WebViewSubcomponentFactoryProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public WebViewSubcomponentFactoryProvider(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new WebViewSubcomponentFactory(appComponent.applicationComponent);
    }
}
