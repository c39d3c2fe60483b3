/*
 * Gives an OnboardingFragment its view model factory, made by
 * ApplicationComponent.createViewModelFactory from the component passed to the constructor.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.onboarding.OnboardingFragment;

public final class OnboardingFragmentInjector implements AndroidInjector {
    public final ApplicationComponent appComponent;

    public OnboardingFragmentInjector(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object o) {
        // Any other type throws ClassCastException before the field is written.
        OnboardingFragment instance = (OnboardingFragment) o;
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    }
}
