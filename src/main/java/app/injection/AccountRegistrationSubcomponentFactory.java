/*
 * Builds the injector for the account registration activity. create casts its argument to that
 * activity, which throws ClassCastException for any other type, and stops null with
 * requireNonNull. It then returns a new AccountRegistrationActivityComponent bound to both the
 * application component and that activity.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class AccountRegistrationSubcomponentFactory implements AndroidInjector.Factory {
    public final ApplicationComponent component;

    public AccountRegistrationSubcomponentFactory(ApplicationComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object accountRegistrationActivity) {
        AccountRegistrationActivity activity = (AccountRegistrationActivity) accountRegistrationActivity;
        Objects.requireNonNull(activity);
        return new AccountRegistrationActivityComponent(this.component, activity);
    }
}
