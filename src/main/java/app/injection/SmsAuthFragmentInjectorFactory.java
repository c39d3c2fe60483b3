/*
 * Checks that the target is an SmsAuthFragment, then returns a new TextInjectorFactory built from
 * the application component, which serves as the AndroidInjector for that fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.onboarding.SmsAuthFragment;

public final class SmsAuthFragmentInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;

    public SmsAuthFragmentInjectorFactory(ApplicationComponent appComponent, OnboardingActivityInjector accountSettingComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object wildcardInner) {
        // fails on null or a wrong type
        ((SmsAuthFragment) wildcardInner).getClass();
        // A new object is made on each call.
        return new TextInjectorFactory(appComponent);
    }
}
