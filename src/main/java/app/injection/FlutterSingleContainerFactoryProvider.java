/*
 * Lazily supplies the FlutterSingleContainerFragment injector factory for the WebView activity
 * graph; it builds FlutterSingleContainerFragmentInjectorFactory, and each get() returns a new
 * one.
 */
package app.injection;

/**
 * Supplies a new FlutterSingleContainerFragment injector factory on each get(), bound to this WebViewActivitySubcomponent.
 */
public final class FlutterSingleContainerFactoryProvider implements javax.inject.Provider<Object> {
    public final WebViewActivitySubcomponent webViewActivitySubcomponent;

    public FlutterSingleContainerFactoryProvider(WebViewActivitySubcomponent webViewActivitySubcomponent) {
        this.webViewActivitySubcomponent = webViewActivitySubcomponent;
    }

    @Override
    public final Object get() {
        // Both arguments come from the WebViewActivitySubcomponent's appComponent and self fields
        // at call time.
        return new FlutterSingleContainerFragmentInjectorFactory(webViewActivitySubcomponent.appComponent, webViewActivitySubcomponent.self);
    }
}
