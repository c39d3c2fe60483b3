/*
 * Checks that the object to inject is a CardListActivity, then returns a new
 * CardListInjectorComponent bound to the application component.
 */
package app.injection;

import com.quamenix.uqpay.screens.cardlist.CardListActivity;
import dagger.android.AndroidInjector;

public final class CardListActivityInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;

    public CardListActivityInjectorFactory(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object wildcardInner) {
        // fails on null or a wrong type
        ((CardListActivity) wildcardInner).getClass();
        // Each call yields a fresh CardListInjectorComponent, and the activity reference is not
        // passed on to it.
        return new CardListInjectorComponent(appComponent);
    }
}
