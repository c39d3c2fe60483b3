/*
 * Each get() returns a new StyleInjectorFactory built from the deep link activity component's
 * appComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class StyleFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent parentModule;

    public StyleFactoryProvider(DeepLinkActivityComponent parentModule) {
        this.parentModule = parentModule;
    }

    @Override
    public final Object get() {
        return new StyleInjectorFactory(parentModule.appComponent, parentModule.self);
    }
}
