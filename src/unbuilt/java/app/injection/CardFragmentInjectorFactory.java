/*
 * For a CardFragment, each create call returns a new CardFragmentInjector given only the app
 * component; a wrong instance type throws ClassCastException from the cast.
 */
package app.injection;

import payment.CardFragment;

public final class CardFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final ApplicationComponent appComponent;

    public CardFragmentInjectorFactory(ApplicationComponent appComponent, PaymentActivityComponent activityComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        final CardFragment fragment = (CardFragment) instance;
        return new CardFragmentInjector(appComponent);
    }
}
