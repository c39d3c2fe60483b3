package app.injection;

import javax.inject.Provider;

/**
 * Supplies a WebViewSubcomponentFactory on each get(), for the WebViewActivity entry of the application's injector map.
 */
public final class e0 implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public e0(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new WebViewSubcomponentFactory(appComponent.applicationComponent);
    }
}
