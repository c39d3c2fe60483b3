/*
 * Checks an IxtaVoSettingFragment and returns a new IxtaVoSettingFragmentInjector built over the
 * application component, with this HomeActivitySubcomponent passed as its source.
 */
package app.injection;

import app.settings2.IxtaVoSettingFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Creates IxtaVoSettingFragment injectors under HomeActivity, as
 * IxtaVoSettingFragmentInjectorFactory does under deep link screens.
 */
public final class HomeIxtaVoSettingFragmentInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent component;
    public final HomeActivitySubcomponent source;

    public HomeIxtaVoSettingFragmentInjectorFactory(ApplicationComponent component, HomeActivitySubcomponent source) {
        this.component = component;
        this.source = source;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // The cast runs first: a wrong type throws ClassCastException, a null throws
        // NullPointerException from requireNonNull.
        Objects.requireNonNull((IxtaVoSettingFragment) instance);
        // A new injector per call; the instance itself is not passed on.
        return new IxtaVoSettingFragmentInjector(component, source);
    }
}
