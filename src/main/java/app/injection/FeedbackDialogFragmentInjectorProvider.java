/*
 * Builds the FeedbackDialogFragment injector factory only when asked; each get() returns a
 * separate FeedbackDialogFragmentInjectorFactory over the same HomeActivitySubcomponent.
 */
package app.injection;

/**
 * Supplies a new FeedbackDialogFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class FeedbackDialogFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public FeedbackDialogFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        // Uses the subcomponent's appComponent and selfComponent, read at each call rather than
        // stored here.
        return new FeedbackDialogFragmentInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
