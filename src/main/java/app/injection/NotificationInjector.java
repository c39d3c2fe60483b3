/*
 * Fills a ProductSearchFragment: the navigator comes from the deep link activity component, the
 * view model factory from the app component, and doubleClickPreventer gets a new DebouncedFlag.
 * FormInjectorFactory creates one of these per create call.
 */
package app.injection;

import app.productsearch.ProductSearchFragment;
import app.settings.DebouncedFlag;

public final class NotificationInjector implements dagger.android.AndroidInjector {
    public final ApplicationComponent appComponent;
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public NotificationInjector(ApplicationComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent;
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public void inject(Object instance) {
        final ProductSearchFragment fragment = (ProductSearchFragment) instance;
        fragment.navigator = deepLinkActivityComponent.flexibleUpdateMapper();
        final ApplicationComponent component = this.appComponent;
        fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
        // The provider's value is read and then dropped; the call keeps only whatever get does
        // when it runs.
        component.accountRepositoryProvider.get();
        // A new flag on each injection, never shared between fragments.
        fragment.doubleClickPreventer = new DebouncedFlag();
    }
}
