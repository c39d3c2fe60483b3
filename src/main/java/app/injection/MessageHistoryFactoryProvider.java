/*
 * Defers creating the MessageHistoryFragment injector factory until get(); each call yields a new
 * MessageHistoryInjectorFactory over the same WebViewActivitySubcomponent.
 */
package app.injection;

/**
 * Supplies a new MessageHistoryFragment injector factory on each get(), bound to this WebViewActivitySubcomponent.
 */
public final class MessageHistoryFactoryProvider implements javax.inject.Provider<Object> {
    public final WebViewActivitySubcomponent webViewActivitySubcomponent;

    public MessageHistoryFactoryProvider(WebViewActivitySubcomponent webViewActivitySubcomponent) {
        this.webViewActivitySubcomponent = webViewActivitySubcomponent;
    }

    @Override
    public final Object get() {
        // Uses that subcomponent's appComponent and self fields, read at each call.
        return new MessageHistoryInjectorFactory(webViewActivitySubcomponent.appComponent, webViewActivitySubcomponent.self);
    }
}
