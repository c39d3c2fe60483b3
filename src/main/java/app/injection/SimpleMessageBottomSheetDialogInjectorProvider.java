/*
 * Each get() returns a new factory lambda; its create ignores the dialog passed in and builds a
 * SimpleMessageBottomSheetMembersInjector from the home subcomponent's appComponent, which is read
 * each time create runs.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new SimpleMessageBottomSheetDialog injector factory on each get(), bound to this HomeActivitySubcomponent.
 */
public final class SimpleMessageBottomSheetDialogInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public SimpleMessageBottomSheetDialogInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return (AndroidInjector.Factory<Object>) instance -> new SimpleMessageBottomSheetMembersInjector(homeActivitySubcomponent.appComponent);
    }
}
