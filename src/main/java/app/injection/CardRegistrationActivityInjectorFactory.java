/*
 * Each create call returns a new CardRegistrationActivityInjector bound to the stored app
 * component.
 */
package app.injection;

import com.quamenix.uqpay.screens.registration.creditcard.CardRegistrationActivity;

public final class CardRegistrationActivityInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final ApplicationComponent appComponent;

    public CardRegistrationActivityInjectorFactory(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        // The cast only checks the type; the activity is not handed to the injector.
        final CardRegistrationActivity activity = (CardRegistrationActivity) instance;
        return new CardRegistrationActivityInjector(appComponent);
    }
}
