/*
 * Because neither lambda captures anything, every factory from get() behaves the same: create()
 * takes any argument, null included, without a check, and the injector it returns sets no fields
 * on the fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new OnboardingFinishFragment injector factory on each get(), bound to the onboarding activity's
 * injector. The screen takes no injected members, so its injector has nothing to set.
 */
public final class OnboardingFinishFactoryProvider implements javax.inject.Provider<Object> {
    public final OnboardingActivityInjector onboardingActivityInjector;

    public OnboardingFinishFactoryProvider(OnboardingActivityInjector onboardingActivityInjector) {
        this.onboardingActivityInjector = onboardingActivityInjector;
    }

    @Override
    public final Object get() {
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) screen -> { };
    }
}
