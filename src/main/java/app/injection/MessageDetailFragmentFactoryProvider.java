/*
 * Provider whose get() returns a lambda AndroidInjector.Factory. Each create call on that lambda
 * yields a new MessageDetailFragmentInjector.
 */
package app.injection;

import javax.inject.Provider;

public final class MessageDetailFragmentFactoryProvider implements Provider<Object> {
    public final HomeActivitySubcomponent dataModule;

    public MessageDetailFragmentFactoryProvider(HomeActivitySubcomponent dataModule) {
        this.dataModule = dataModule;
    }

    @Override
    public final Object get() {
        // The lambda ignores its argument, so no type check runs here. A wrong type fails only at
        // the cast inside inject.
        return (dagger.android.AndroidInjector.Factory) instance -> new MessageDetailFragmentInjector(dataModule.appComponent, dataModule.selfComponent);
    }
}
