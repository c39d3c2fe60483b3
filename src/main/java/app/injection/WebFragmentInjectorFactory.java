/*
 * create checks that its target is a non-null WebFragment2, then returns a new WebFragmentInjector
 * holding this factory's application component and home activity subcomponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import app.webview.WebFragment2;

public final class WebFragmentInjectorFactory implements AndroidInjector.Factory {

    public final ApplicationComponent appComponent;

    public final HomeActivitySubcomponent activityModule;

    public WebFragmentInjectorFactory(ApplicationComponent appComponent, HomeActivitySubcomponent homeActivitySubcomponent) {
        this.appComponent = appComponent;
        this.activityModule = homeActivitySubcomponent;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        Objects.requireNonNull((WebFragment2) fragment);
        return new WebFragmentInjector(this.appComponent, this.activityModule);
    }
}
