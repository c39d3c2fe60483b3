/*
 * Each get call builds a new DeepLinkDialogInjectorFactory from the deep link activity component's
 * appComponent and self fields; the provider keeps no other state.
 */
package app.injection;

public final class DeepLinkDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkDialogFactoryProvider(DeepLinkActivityComponent component) {
        this.deepLinkActivityComponent = component;
    }

    @Override
    public Object get() {
        return new DeepLinkDialogInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
