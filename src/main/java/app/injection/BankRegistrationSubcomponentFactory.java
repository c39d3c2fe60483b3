/*
 * Creates the injector for the bank registration activity. create only checks that its argument is
 * a non-null instance of that activity. The returned BankRegistrationInjectorComponent is built
 * from the application component alone and holds no reference to the activity.
 */
package app.injection;

import com.quamenix.uqpay.screens.registration.bankaccount.BankRegistrationActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class BankRegistrationSubcomponentFactory implements AndroidInjector.Factory {
    public final ApplicationComponent component;

    public BankRegistrationSubcomponentFactory(ApplicationComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object bankRegistrationActivity) {
        Objects.requireNonNull((BankRegistrationActivity) bankRegistrationActivity);
        return new BankRegistrationInjectorComponent(this.component);
    }
}
