/*
 * Hands out a new DPayRegistrationSubcomponentFactory on each get call, constructed from the
 * applicationComponent field of the stored ApplicationComponent rather than from that object
 * itself.
 */
package app.injection;

import javax.inject.Provider;

public final class DPayRegistrationSubcomponentFactoryProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public DPayRegistrationSubcomponentFactoryProvider(
            ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new DPayRegistrationSubcomponentFactory(appComponent.applicationComponent);
    }
}
