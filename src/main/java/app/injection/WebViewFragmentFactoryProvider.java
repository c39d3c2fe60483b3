/*
 * Every get() reads appComponent and self from the web view subcomponent and passes them to a new
 * WebViewActivityWebViewFragmentInjectorFactory, which in turn gives each fragment its own
 * injector.
 */
package app.injection;

/**
 * Supplies a new WebViewFragment injector factory on each get(), bound to this WebViewActivitySubcomponent.
 */
public final class WebViewFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final WebViewActivitySubcomponent webViewActivitySubcomponent;

    public WebViewFragmentFactoryProvider(WebViewActivitySubcomponent webViewActivitySubcomponent) {
        this.webViewActivitySubcomponent = webViewActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new WebViewActivityWebViewFragmentInjectorFactory(webViewActivitySubcomponent.appComponent, webViewActivitySubcomponent.self);
    }
}
