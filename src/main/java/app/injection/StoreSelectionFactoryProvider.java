/*
 * Each get() returns a new factory lambda; create disregards the instance and returns a new
 * ToolbarInjectorFactory built from the web view subcomponent's appComponent, which is read again
 * whenever create runs.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new StoreSelectionFragment injector factory on each get(), bound to this WebViewActivitySubcomponent.
 */
public final class StoreSelectionFactoryProvider implements javax.inject.Provider<Object> {
    public final WebViewActivitySubcomponent webViewActivitySubcomponent;

    public StoreSelectionFactoryProvider(WebViewActivitySubcomponent webViewActivitySubcomponent) {
        this.webViewActivitySubcomponent = webViewActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return (AndroidInjector.Factory<Object>) instance -> new ToolbarInjectorFactory(webViewActivitySubcomponent.appComponent);
    }
}
