/*
 * Injects a WebPageFragment with three values drawn from the application component: two provider
 * results and a view-model factory from the static helper.
 */
package app.injection;

import app.models.WebPageFragment;
import dagger.android.AndroidInjector;

public final class CardRegistrationWebPageFragmentInjector implements AndroidInjector<WebPageFragment> {
    public final ApplicationComponent appComponent;

    public CardRegistrationWebPageFragmentInjector(
            ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(WebPageFragment instance) {
        // Each provider's get is called on every inject, not once and cached here.
        instance.paymentCallback = appComponent.paymentStateProvider.get();
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        instance.cookieManager = appComponent.deviceInfoProvider.get();
    }
}
