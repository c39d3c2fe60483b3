/*
 * Injects the country switcher activity. Unlike most injectors here, it keeps the activity given
 * to it at creation and uses that stored instance, not the inject argument, to build the
 * Navigator. The Navigator also takes an API URL builder and five provider results. The other
 * fields come from application component providers and static helpers, including the dispatching
 * injector placed in androidInjector.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity;
import dagger.android.AndroidInjector;
import app.navigation.Navigator;

public final class CountrySwitcherMembersInjector implements AndroidInjector {
    public final CountrySwitcherFlutterActivity activity;
    public final ApplicationComponent appComponent;

    public CountrySwitcherMembersInjector(ApplicationComponent appComponent, CountrySwitcherFlutterActivity countrySwitcherFlutterActivity) {
        this.appComponent = appComponent;
        this.activity = countrySwitcherFlutterActivity;
    }

    @Override
    public final void inject(Object instance) {
        CountrySwitcherFlutterActivity activity = (CountrySwitcherFlutterActivity) instance;
        ApplicationComponent appComponent = this.appComponent;
        // The Navigator is bound to this.activity, the instance captured by
        // CountrySwitcherSubcomponentFactory. If inject received a different activity, the
        // navigator would still point at the captured one.
        activity.navigator = new Navigator(this.activity, ApplicationComponent.createApiUrlBuilder(appComponent), appComponent.preferencesStoreProvider.get(), appComponent.regionConfigProvider.get(), appComponent.analyticsProvider.get(), appComponent.paymentRepositoryProvider.get(), appComponent.recentlyViewedLocalProvider.get());
        activity.storeDetailUseCase = ApplicationComponent.createStoreUseCase(appComponent);
        ApplicationComponent.startRemoteConfigObserver(appComponent);
        activity.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
        activity.configData = ApplicationComponent.createRequestHeaders(appComponent);
        activity.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        activity.androidInjector = appComponent.dispatchingAndroidInjector();
        activity.analyticsHelper = appComponent.appLauncherProvider.get();
        activity.startupHelper = appComponent.remoteConfigDefaultsProvider.get();
    }
}
