/*
 * Injects a WebPageFragment the same way CardRegistrationWebPageFragmentInjector does, filling
 * paymentCallback and cookieManager from two application providers and viewModelFactory from the
 * static helper.
 */
package app.injection;

import app.models.WebPageFragment;
import dagger.android.AndroidInjector;

public final class WebPageFragmentInjector implements AndroidInjector<WebPageFragment> {
    public final ApplicationComponent appComponent;

    public WebPageFragmentInjector(
            ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(WebPageFragment instance) {
        // The providers are queried on every inject rather than once here.
        instance.paymentCallback = appComponent.paymentStateProvider.get();
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        instance.cookieManager = appComponent.deviceInfoProvider.get();
    }
}
