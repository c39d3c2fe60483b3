/*
 * Returns a new ForceUpdateDialogInjectorFactory per get call, built from the
 * ForceUpdateComponent's appComponent and self fields; ForceUpdateActivityInjectorFactory is what
 * creates such a component for each activity.
 */
package app.injection;

import javax.inject.Provider;

public final class ForceUpdateDialogInjectorFactoryProvider implements Provider<Object> {
    public final ForceUpdateComponent forceUpdateComponent;

    public ForceUpdateDialogInjectorFactoryProvider(
            ForceUpdateComponent forceUpdateComponent) {
        this.forceUpdateComponent = forceUpdateComponent;
    }

    @Override
    public final Object get() {
        return new ForceUpdateDialogInjectorFactory(forceUpdateComponent.appComponent, forceUpdateComponent.self);
    }
}
