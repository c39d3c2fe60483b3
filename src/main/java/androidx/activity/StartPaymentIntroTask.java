/*
 * Kind 22 casts target to OnboardingViewModel and emits the shared analytics event on its
 * start-payment event; for any other kind, run does nothing.
 */
package androidx.activity;

import app.events.AnalyticsEvent;
import app.onboarding.OnboardingViewModel;

/**
 * The app's delayed task that the onboarding page posts (it stays in this package): {@code kind} 22 is the skip
 * link's, which starts the payment intro on the shared onboarding view model.
 */
public final class StartPaymentIntroTask implements Runnable {
    /**
     * Untyped, so a target of another type for kind 22 throws ClassCastException when run is
     * called.
     */
    public final Object target;
    public final int kind;

    public StartPaymentIntroTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 22) {
            ((OnboardingViewModel) target).getStartPaymentEvent().emit(AnalyticsEvent.INSTANCE);
        }
    }
}
