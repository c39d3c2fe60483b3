/*
 * Each get() builds a fresh MessageListInjectorFactory from the subcomponent's appComponent and
 * self fields, read at call time, so the factory sees whatever those fields hold then; no instance
 * is reused.
 */
package app.injection;

/**
 * Supplies a new MessageListFragment injector factory on each get(), bound to this WebViewActivitySubcomponent.
 */
public final class MessageListFactoryProvider implements javax.inject.Provider<Object> {
    public final WebViewActivitySubcomponent webViewActivitySubcomponent;

    public MessageListFactoryProvider(WebViewActivitySubcomponent webViewActivitySubcomponent) {
        this.webViewActivitySubcomponent = webViewActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new MessageListInjectorFactory(webViewActivitySubcomponent.appComponent, webViewActivitySubcomponent.self);
    }
}
