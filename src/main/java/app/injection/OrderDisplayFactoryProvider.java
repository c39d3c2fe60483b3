/*
 * Under the web view activity, each get() reads the subcomponent's appComponent and self fields
 * and constructs a new WebViewOrderDisplayFragmentSubcomponentFactory with them, so no factory is
 * shared between calls.
 */
package app.injection;

/**
 * Supplies a new OrderDisplayFragment injector factory on each get(), bound to this WebViewActivitySubcomponent.
 */
public final class OrderDisplayFactoryProvider implements javax.inject.Provider<Object> {
    public final WebViewActivitySubcomponent webViewActivitySubcomponent;

    public OrderDisplayFactoryProvider(WebViewActivitySubcomponent webViewActivitySubcomponent) {
        this.webViewActivitySubcomponent = webViewActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new WebViewOrderDisplayFragmentSubcomponentFactory(webViewActivitySubcomponent.appComponent, webViewActivitySubcomponent.self);
    }
}
