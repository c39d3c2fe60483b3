/*
 * On each get(), the web view subcomponent's appComponent and self are read and passed to a new
 * WebViewActivityWebFragmentInjectorFactory; no factory instance is kept or reused.
 */
package app.injection;

/**
 * Supplies a new WebFragment2 injector factory on each get(), bound to this WebViewActivitySubcomponent.
 */
public final class WebFragment2FactoryProvider implements javax.inject.Provider<Object> {
    public final WebViewActivitySubcomponent webViewActivitySubcomponent;

    public WebFragment2FactoryProvider(WebViewActivitySubcomponent webViewActivitySubcomponent) {
        this.webViewActivitySubcomponent = webViewActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new WebViewActivityWebFragmentInjectorFactory(webViewActivitySubcomponent.appComponent, webViewActivitySubcomponent.self);
    }
}
