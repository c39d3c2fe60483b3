/*
 * Creates the injector for the DPay registration activity. create only casts its argument and
 * null-checks it. The returned DPayRegistrationInjector is built from the application component
 * alone and holds no reference to the activity.
 */
package app.injection;

import com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class DPayRegistrationSubcomponentFactory implements AndroidInjector.Factory {
    public final ApplicationComponent component;

    public DPayRegistrationSubcomponentFactory(ApplicationComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object dPayRegistrationActivity) {
        Objects.requireNonNull((DPayRegistrationActivity) dPayRegistrationActivity);
        return new DPayRegistrationInjector(this.component);
    }
}
