/*
 * Each get call returns a new DeepLinkSubcomponentBuilder built from
 * appComponent.applicationComponent, not from appComponent itself.
 */
package app.injection;

public final class SomeProviderFactory implements javax.inject.Provider<Object> {
    public final ApplicationComponent appComponent;

    public SomeProviderFactory(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new DeepLinkSubcomponentBuilder(appComponent.applicationComponent);
    }
}
