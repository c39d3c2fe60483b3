/*
 * Each get() returns a new FormInjectorFactory built from the deep link component's application
 * component and its self reference. Every factory produced this way is tied to that one activity
 * component.
 */
package app.injection;

import javax.inject.Provider;

public final class FormFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent module;

    public FormFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.module = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        DeepLinkActivityComponent deepLinkActivityComponent = this.module;
        return new FormInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
