/*
 * Each get() returns a new ViewHolderInjectorFactory built from the CardListInjectorComponent's
 * appComponent and self fields, read at call time.
 */
package app.injection;

import javax.inject.Provider;

public final class ViewHolderFactoryProvider implements Provider<Object> {
    public final CardListInjectorComponent activityModule;

    public ViewHolderFactoryProvider(CardListInjectorComponent activityModule) {
        this.activityModule = activityModule;
    }

    @Override
    public final Object get() {
        return new ViewHolderInjectorFactory(activityModule.appComponent, activityModule.self);
    }
}
