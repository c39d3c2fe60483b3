/*
 * create checks that its argument is a non-null OptionsFragment. A wrong type fails with
 * ClassCastException. It then returns a new OptionsInjector built from the application component
 * alone.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import options.OptionsFragment;

public final class OptionsInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;

    public OptionsInjectorFactory(ApplicationComponent appComponent, HomeActivitySubcomponent homeActivitySubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object optionsFragment) {
        Objects.requireNonNull((OptionsFragment) optionsFragment);
        return new OptionsInjector(this.appComponent);
    }
}
