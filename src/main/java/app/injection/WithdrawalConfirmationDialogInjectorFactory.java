/*
 * Checks that the target is a WithdrawalConfirmationDialog, then returns a new
 * DialogInjectorFactory built from the application component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import payment.WithdrawalConfirmationDialog;

public final class WithdrawalConfirmationDialogInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;

    public WithdrawalConfirmationDialogInjectorFactory(ApplicationComponent appComponent, CardListInjectorComponent cardListComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object wildcardInner) {
        // fails on null or a wrong type
        ((WithdrawalConfirmationDialog) wildcardInner).getClass();
        // A new object on each call, serving as the AndroidInjector for that dialog.
        return new DialogInjectorFactory(appComponent);
    }
}
