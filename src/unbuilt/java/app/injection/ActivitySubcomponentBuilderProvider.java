/*
 * Supplies a fresh ActivitySubcomponentBuilder on every get(), built from the held component's
 * applicationComponent field rather than from the component itself.
 */
package app.injection;

/**
 * Each get() returns a new builder for the application.
 */
public final class ActivitySubcomponentBuilderProvider implements javax.inject.Provider<Object> {
    public final ApplicationComponent appComponent;

    public ActivitySubcomponentBuilderProvider(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        // Nothing is cached, so two get() calls return two distinct builders.
        return new ActivitySubcomponentBuilder(appComponent.applicationComponent);
    }
}
