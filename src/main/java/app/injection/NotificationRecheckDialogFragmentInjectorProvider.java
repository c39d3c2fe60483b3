/*
 * On each get() the provider reads appComponent and selfComponent from the home subcomponent and
 * passes both to a new NotificationRecheckDialogInjectorFactory; no factory is kept, so repeated
 * calls return distinct objects that share the same two graph references.
 */
package app.injection;

/**
 * Supplies a new NotificationRecheckDialogFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class NotificationRecheckDialogFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public NotificationRecheckDialogFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new NotificationRecheckDialogInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
