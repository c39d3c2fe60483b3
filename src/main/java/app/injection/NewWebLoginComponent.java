/*
 * Serves as the per-activity component for the web login screen. inject gives the activity a
 * view-model factory, a Navigator, a store use case and a dispatching injector. The component also
 * owns two providers that build injector factories for WebFragment2 and WebViewFragment. The
 * dispatching injector routes by class, combining the application's activity and service factories
 * with these two providers. The constructor must finish before inject runs, because inject reads
 * both provider fields.
 */
package app.injection;

import collect.InjectorMap;
import collect.MapBuilder;
import com.quamenix.uqpay.screens.cardlist.CardListActivity;
import com.quamenix.uqpay.screens.onboarding.OnboardingActivity;
import com.quamenix.uqpay.screens.registration.bankaccount.BankRegistrationActivity;
import com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity;
import com.quamenix.uqpay.screens.registration.creditcard.CardRegistrationActivity;
import com.dorritor.ja.catalogue.notification.FcmService;
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity;
import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity;
import com.dorritor.ja.catalogue.view.mobile.forceupdate.ForceUpdateActivity;
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity;
import com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity;
import com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity;
import com.dorritor.ja.catalogue.view.mobile.maintenance.MaintenanceModeActivity;
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.productsearch.ProductSearchActivity;
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import app.navigation.Navigator;
import app.webview.WebFragment2;
import app.webview.WebViewFragment;

public final class NewWebLoginComponent implements AndroidInjector {
    public final ApplicationComponent appComponent;
    public final NewWebLoginActivity activity;
    /**
     * Provider of the injector factory for WebFragment2. It holds this component and reads its
     * appComponent and self only when get() is called.
     */
    public LoginWebViewFactoryProvider loginFactory;
    /**
     * Reference to this component that both providers pass to the factories they build. As a field
     * initializer, it is assigned before the constructor body creates those providers.
     */
    public final NewWebLoginComponent self = this;
    /**
     * Provider of the injector factory for WebViewFragment. Like loginFactory, it is created once
     * per component.
     */
    public SessionServiceFactoryProvider webLoginFactory;

    public NewWebLoginComponent(ApplicationComponent appComponent, NewWebLoginActivity newWebLoginActivity) {
        this.appComponent = appComponent;
        this.activity = newWebLoginActivity;
        this.loginFactory = new LoginWebViewFactoryProvider(this);
        this.webLoginFactory = new SessionServiceFactoryProvider(this);
    }

    /**
     * Builds a new Navigator on every call. It is bound to the activity captured at construction,
     * plus an API URL builder from the static helper and five values from application component
     * providers.
     */
    public final Navigator newLoginHelper() {
        ApplicationComponent appComponent = this.appComponent;
        return new Navigator(this.activity, ApplicationComponent.createApiUrlBuilder(appComponent), appComponent.preferencesStoreProvider.get(), appComponent.regionConfigProvider.get(), appComponent.analyticsProvider.get(), appComponent.paymentRepositoryProvider.get(), appComponent.recentlyViewedLocalProvider.get());
    }

    @Override
    public final void inject(Object instance) {
        NewWebLoginActivity newWebLoginActivity = (NewWebLoginActivity) instance;
        ApplicationComponent appComponent = this.appComponent;
        newWebLoginActivity.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        newWebLoginActivity.navigator = newLoginHelper();
        newWebLoginActivity.storeDetailUseCase = ApplicationComponent.createStoreUseCase(appComponent);
        ApplicationComponent.startRemoteConfigObserver(appComponent);

        // The builder is sized for the 19 entries below: 17 activity and service factories from
        // the application component, and the two fragment factory providers owned by this
        // component.
        MapBuilder.Builder builder = MapBuilder.newBuilder(19);
        builder.put(HomeActivity.class, appComponent.homeActivityInjectorFactory);
        builder.put(NewWebLoginActivity.class, appComponent.newWebLoginActivityInjectorFactory);
        builder.put(AccountRegistrationActivity.class, appComponent.accountRegistrationActivityInjectorFactory);
        builder.put(DeepLinkActivity.class, appComponent.deepLinkActivityInjectorFactory);
        builder.put(ForceUpdateActivity.class, appComponent.forceUpdateActivityInjectorFactory);
        builder.put(WithdrawnActivity.class, appComponent.withdrawnActivityInjectorFactory);
        builder.put(MaintenanceModeActivity.class, appComponent.maintenanceModeActivityInjectorFactory);
        builder.put(WebViewActivity.class, appComponent.webViewActivityInjectorFactory);
        builder.put(ProductSearchActivity.class, appComponent.productSearchActivityInjectorFactory);
        builder.put(OnboardingFlutterActivity.class, appComponent.onboardingFlutterActivityInjectorFactory);
        builder.put(CountrySwitcherFlutterActivity.class, appComponent.countrySwitcherFlutterActivityInjectorFactory);
        builder.put(FcmService.class, appComponent.fcmServiceInjectorFactory);
        builder.put(BankRegistrationActivity.class, appComponent.bankRegistrationActivityInjectorFactory);
        builder.put(CardListActivity.class, appComponent.cardListActivityInjectorFactory);
        builder.put(CardRegistrationActivity.class, appComponent.cardRegistrationActivityInjectorFactory);
        builder.put(OnboardingActivity.class, appComponent.onboardingActivityInjectorFactory);
        builder.put(DPayRegistrationActivity.class, appComponent.dPayRegistrationActivityInjectorFactory);
        // Both fragment keys map to this component's providers rather than the application
        // component's. Fragments injected under this activity therefore get factories built with
        // this login component.
        builder.put(WebFragment2.class, this.loginFactory);
        builder.put(WebViewFragment.class, this.webLoginFactory);
        InjectorMap injectorMap = builder.build();
        // The string-keyed map is empty, so the dispatching injector finds factories only by class
        // key from injectorMap.
        InjectorMap emptyMap = InjectorMap.EMPTY;
        // Each inject call builds a new map and a new dispatching injector. Injecting the same
        // activity again replaces its previous androidInjector.
        newWebLoginActivity.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorMap, emptyMap);
    }
}
