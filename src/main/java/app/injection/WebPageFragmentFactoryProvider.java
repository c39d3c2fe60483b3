/*
 * CardRegistrationActivityInjector creates this provider with itself as the argument. Each get()
 * builds a new CardRegistrationWebPageFragmentInjectorFactory from that injector's appComponent
 * and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class WebPageFragmentFactoryProvider implements Provider<Object> {
    public final CardRegistrationActivityInjector self;

    public WebPageFragmentFactoryProvider(CardRegistrationActivityInjector self) {
        this.self = self;
    }

    @Override
    public final Object get() {
        return new CardRegistrationWebPageFragmentInjectorFactory(self.appComponent, self.self);
    }
}
