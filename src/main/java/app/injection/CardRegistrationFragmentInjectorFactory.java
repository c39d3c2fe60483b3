/*
 * Checks that the target is a CardRegistrationFragment and hands back a FragmentInjectorFactory
 * built from the application component alone.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.forms.CardRegistrationFragment;

public final class CardRegistrationFragmentInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;

    public CardRegistrationFragmentInjectorFactory(ApplicationComponent appComponent, CardRegistrationActivityInjector activityInjector) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object wildcardInner) {
        // fails on null or a wrong type
        ((CardRegistrationFragment) wildcardInner).getClass();
        // The returned object serves as this factory's AndroidInjector, and a new one is made on
        // each call.
        return new FragmentInjectorFactory(appComponent);
    }
}
