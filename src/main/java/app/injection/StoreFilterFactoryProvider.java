/*
 * Every get() reads the web view subcomponent's appComponent and self when it runs and passes them
 * to a new WebViewStoreFilterDialogInjectorFactory, so each caller gets its own factory.
 */
package app.injection;

/**
 * Supplies a new StoreFilterDialog injector factory on each get(), bound to this WebViewActivitySubcomponent.
 */
public final class StoreFilterFactoryProvider implements javax.inject.Provider<Object> {
    public final WebViewActivitySubcomponent webViewActivitySubcomponent;

    public StoreFilterFactoryProvider(WebViewActivitySubcomponent webViewActivitySubcomponent) {
        this.webViewActivitySubcomponent = webViewActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new WebViewStoreFilterDialogInjectorFactory(webViewActivitySubcomponent.appComponent, webViewActivitySubcomponent.self);
    }
}
