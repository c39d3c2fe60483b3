/*
 * Builds the per-fragment injector for AppSettingFragment, handing it both the application
 * component and the deep-link component this factory was constructed with.
 */
package app.injection;

import app.settings2.AppSettingFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class AppSettingFragmentInjectorFactory implements AndroidInjector.Factory<AppSettingFragment> {
    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent deepLinkComponent;

    public AppSettingFragmentInjectorFactory(
            ApplicationComponent appComponent,
            DeepLinkActivityComponent deepLinkComponent) {
        this.appComponent = appComponent;
        this.deepLinkComponent = deepLinkComponent;
    }

    @Override
    public final AndroidInjector<AppSettingFragment> create(AppSettingFragment instance) {
        // The fragment itself is not passed on, so this check is what makes a null argument throw
        // NullPointerException here instead of producing an injector.
        Objects.requireNonNull(instance);
        return new AppSettingFragmentInjector(appComponent, deepLinkComponent);
    }
}
