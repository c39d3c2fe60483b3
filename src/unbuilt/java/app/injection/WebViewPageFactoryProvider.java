/*
 * Each get() builds a new WebViewPageInjectorFactory from the WebViewActivitySubcomponent's
 * appComponent and self fields, read when get() is called.
 */
package app.injection;

import javax.inject.Provider;

public final class WebViewPageFactoryProvider implements Provider<Object> {
    public final WebViewActivitySubcomponent viewModelModule;

    public WebViewPageFactoryProvider(WebViewActivitySubcomponent viewModelModule) {
        this.viewModelModule = viewModelModule;
    }

    @Override
    public final Object get() {
        return new WebViewPageInjectorFactory(viewModelModule.appComponent, viewModelModule.self);
    }
}
