/*
 * Builds the dialog's factory from two nested lambdas; neither reads the stored deep-link
 * component, so get() works even if that component is null.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new UqpayInfoDialog injector factory on each get(), bound to this DeepLinkActivityComponent. The dialog has
 * no injected members, so its injector sets nothing.
 */
public final class DeepLinkUqpayInfoDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkUqpayInfoDialogFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // The target is never cast or touched, so any object or null passes.
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) target -> { };
    }
}
