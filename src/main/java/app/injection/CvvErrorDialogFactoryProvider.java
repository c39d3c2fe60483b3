/*
 * Returns, per get(), a factory whose create() ignores the dialog it receives. The injector it
 * builds sets only the dialog's view-model factory, from the registration injector's application
 * component.
 */
package app.injection;

import app.forms.CvvErrorDialog;
import dagger.android.AndroidInjector;

/**
 * Supplies a new CvvErrorDialog injector factory on each get(), bound to this card registration
 * injector: the dialog takes the application's view-model factory.
 */
public final class CvvErrorDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final CardRegistrationActivityInjector activityInjector;

    public CvvErrorDialogFactoryProvider(CardRegistrationActivityInjector activityInjector) {
        this.activityInjector = activityInjector;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException for anything other than a CvvErrorDialog.
        // createViewModelFactory runs on every inject(), so each dialog gets the value returned
        // for that call.
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) dialog ->
                ((CvvErrorDialog) dialog).viewModelFactory =
                        ApplicationComponent.createViewModelFactory(activityInjector.appComponent);
    }
}
