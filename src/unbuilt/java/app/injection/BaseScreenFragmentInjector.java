/*
 * Injects a BaseScreenFragment by setting its viewModelFactory from the application component and
 * its flexibleUpdateMapper from the deep-link component's flexibleUpdateMapper method.
 */
package app.injection;

import app.base.BaseScreenFragment;
import dagger.android.AndroidInjector;

public final class BaseScreenFragmentInjector implements AndroidInjector<BaseScreenFragment> {
    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent deepLinkComponent;

    public BaseScreenFragmentInjector(
            ApplicationComponent appComponent,
            DeepLinkActivityComponent deepLinkComponent) {
        this.appComponent = appComponent;
        this.deepLinkComponent = deepLinkComponent;
    }

    @Override
    public final void inject(BaseScreenFragment instance) {
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // This is the only value taken from the deep-link component, so the injector depends on
        // that component for the mapper alone.
        instance.flexibleUpdateMapper = deepLinkComponent.flexibleUpdateMapper();
        // Resolved but not kept.
        appComponent.accountRepositoryProvider.get();
    }
}
