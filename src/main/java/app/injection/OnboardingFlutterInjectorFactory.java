/*
 * create() turns its raw Object argument into an OnboardingFlutterActivity and pairs it with the
 * stored application graph in a new OnboardingFlutterMembersInjector, one per call.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * One injector per OnboardingFlutterActivity; the activity becomes the navigator's context.
 */
public final class OnboardingFlutterInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent component;

    public OnboardingFlutterInjectorFactory(ApplicationComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object onboardingFlutterActivity) {
        // A wrong type fails here with ClassCastException; a null passes the cast and is stopped
        // by requireNonNull on the next line, so no injector is ever built around a null activity.
        OnboardingFlutterActivity activity = (OnboardingFlutterActivity) onboardingFlutterActivity;
        Objects.requireNonNull(activity);
        return new OnboardingFlutterMembersInjector(this.component, activity);
    }
}
