/*
 * Each get() builds a new WebViewStoreFilterDialogInjectorFactory from the
 * WebViewActivitySubcomponent's appComponent and self fields, read when get() is called.
 */
package app.injection;

import javax.inject.Provider;

public final class WebViewDialogFactoryProvider implements Provider<Object> {
    public final WebViewActivitySubcomponent viewModelModule;

    public WebViewDialogFactoryProvider(WebViewActivitySubcomponent viewModelModule) {
        this.viewModelModule = viewModelModule;
    }

    @Override
    public final Object get() {
        return new WebViewStoreFilterDialogInjectorFactory(viewModelModule.appComponent, viewModelModule.self);
    }
}
