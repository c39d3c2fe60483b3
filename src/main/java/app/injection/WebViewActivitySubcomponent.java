/*
 * Acts as the injection scope for one WebViewActivity. The constructor stores the application
 * component and the activity, then creates eight factory providers, each bound to this instance.
 * inject fills the activity's view-model factory, navigator and store use case, starts the
 * remote-config observer through the application component, and installs a dispatching injector
 * last. That injector maps seventeen activity and service classes to the application component's
 * factories and eight fragment and dialog classes to this scope's providers. As a result,
 * fragments hosted in this activity are injected through this subcomponent.
 */
package app.injection;

import app.callbacks.FlutterSingleContainerFragment;
import app.navigation.Navigator;
import app.order.display.OrderDisplayFragment;
import app.storefilter.StoreFilterDialog;
import app.storeselection2.StoreSelectionFragment;
import app.webview.WebFragment2;
import app.webview.WebViewFragment;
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
import message.MessageHistoryFragment;
import message.MessageListFragment;

public final class WebViewActivitySubcomponent implements AndroidInjector {
    public final ApplicationComponent appComponent;
    /**
     * The field initializer sets this before the constructor body runs, so it refers to this
     * instance from the start.
     */
    public final WebViewActivitySubcomponent self = this;

    /**
     * This is the activity given at construction, and newWebViewPresenter passes it to every
     * Navigator it builds.
     */
    public final WebViewActivity activity;
    /**
     * Each of the eight provider fields is assigned once, in the init helper, and read by
     * activityInjector when it builds the map.
     */
    public WebViewFragmentFactoryProvider homeInjectorFactoryProvider;
    public WebFragment2FactoryProvider deepLinkInjectorFactoryProvider;
    public MessageListFactoryProvider loginInjectorFactoryProvider;
    public MessageHistoryFactoryProvider fcmInjectorFactoryProvider;
    public OrderDisplayFactoryProvider fragmentInjectorFactoryProvider;
    public StoreFilterFactoryProvider presenterInjectorFactoryProvider;
    public StoreSelectionFactoryProvider dialogInjectorFactoryProvider;
    public FlutterSingleContainerFactoryProvider webInjectorFactoryProvider;

    /**
     * The order matters. appComponent and activity are assigned before the init helper runs, and
     * the helper runs inside the constructor, so every provider field is set before inject or
     * activityInjector can be called.
     */
    public WebViewActivitySubcomponent(ApplicationComponent appComponent, WebViewActivity webViewActivity) {
        this.appComponent = appComponent;
        this.activity = webViewActivity;

        // If this call were removed, all eight provider fields would stay null and the fragment
        // entries in activityInjector would map to null.
        WebViewActivitySubcomponentInit(webViewActivity);
    }

    /**
     * Each provider receives this scope so that it can later build its factory from this
     * subcomponent.
     */
    private void WebViewActivitySubcomponentInit(WebViewActivity webViewActivity) {
        this.homeInjectorFactoryProvider = new WebViewFragmentFactoryProvider(this);
        this.deepLinkInjectorFactoryProvider = new WebFragment2FactoryProvider(this);
        this.loginInjectorFactoryProvider = new MessageListFactoryProvider(this);
        this.fcmInjectorFactoryProvider = new MessageHistoryFactoryProvider(this);
        this.fragmentInjectorFactoryProvider = new OrderDisplayFactoryProvider(this);
        this.presenterInjectorFactoryProvider = new StoreFilterFactoryProvider(this);
        this.dialogInjectorFactoryProvider = new StoreSelectionFactoryProvider(this);
        this.webInjectorFactoryProvider = new FlutterSingleContainerFactoryProvider(this);
    }

    /**
     * This builds a new map and a new DispatchingAndroidInjector on every call, and inject calls
     * it once per activity injection. Activity and service entries reuse the application
     * component's factory fields, while fragment and dialog entries use this scope's providers.
     */
    public final DispatchingAndroidInjector<Object> activityInjector() {
        ef.t_2.a_2 injectorMapBuilder = ef.t_2.c(25);
        // The seventeen entries from here through DPayRegistrationActivity all come from the
        // application component, so they are the same for every instance of this scope.
        injectorMapBuilder.b(HomeActivity.class, appComponent.homeActivityInjectorFactory);
        injectorMapBuilder.b(NewWebLoginActivity.class, appComponent.newWebLoginActivityInjectorFactory);
        injectorMapBuilder.b(AccountRegistrationActivity.class, appComponent.accountRegistrationActivityInjectorFactory);
        injectorMapBuilder.b(DeepLinkActivity.class, appComponent.deepLinkActivityInjectorFactory);
        injectorMapBuilder.b(ForceUpdateActivity.class, appComponent.forceUpdateActivityInjectorFactory);
        injectorMapBuilder.b(WithdrawnActivity.class, appComponent.withdrawnActivityInjectorFactory);
        injectorMapBuilder.b(MaintenanceModeActivity.class, appComponent.maintenanceModeActivityInjectorFactory);
        injectorMapBuilder.b(WebViewActivity.class, appComponent.webViewActivityInjectorFactory);
        injectorMapBuilder.b(ProductSearchActivity.class, appComponent.productSearchActivityInjectorFactory);
        injectorMapBuilder.b(OnboardingFlutterActivity.class, appComponent.onboardingFlutterActivityInjectorFactory);
        injectorMapBuilder.b(CountrySwitcherFlutterActivity.class, appComponent.countrySwitcherFlutterActivityInjectorFactory);
        injectorMapBuilder.b(FcmService.class, appComponent.fcmServiceInjectorFactory);
        injectorMapBuilder.b(BankRegistrationActivity.class, appComponent.bankRegistrationActivityInjectorFactory);
        injectorMapBuilder.b(CardListActivity.class, appComponent.cardListActivityInjectorFactory);
        injectorMapBuilder.b(CardRegistrationActivity.class, appComponent.cardRegistrationActivityInjectorFactory);
        injectorMapBuilder.b(OnboardingActivity.class, appComponent.onboardingActivityInjectorFactory);
        injectorMapBuilder.b(DPayRegistrationActivity.class, appComponent.dPayRegistrationActivityInjectorFactory);
        // From here on, the eight entries come from this activity scope. Because WebViewFragment
        // is registered here, a WebViewFragment inside this activity is injected through
        // homeInjectorFactoryProvider rather than through another scope's factory.
        injectorMapBuilder.b(WebViewFragment.class, homeInjectorFactoryProvider);
        injectorMapBuilder.b(WebFragment2.class, deepLinkInjectorFactoryProvider);
        injectorMapBuilder.b(MessageListFragment.class, loginInjectorFactoryProvider);
        injectorMapBuilder.b(MessageHistoryFragment.class, fcmInjectorFactoryProvider);
        injectorMapBuilder.b(OrderDisplayFragment.class, fragmentInjectorFactoryProvider);
        injectorMapBuilder.b(StoreFilterDialog.class, presenterInjectorFactoryProvider);
        injectorMapBuilder.b(StoreSelectionFragment.class, dialogInjectorFactoryProvider);
        injectorMapBuilder.b(FlutterSingleContainerFragment.class, webInjectorFactoryProvider);
        ef.k0_2 injectorMap = injectorMapBuilder.a();

        // The finished map goes to the dagger-android factory, and the dispatching injector it
        // creates is the one that inject stores on the activity.
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorMap, ef.k0_2.s);
    }

    /**
     * Returns a new Navigator on each call. It is built around this scope's activity, an API URL
     * builder created from the application component, and five values read from application-level
     * providers. MessageHistoryMembersInjector also calls this method to get its navigator.
     */
    public final Navigator newWebViewPresenter() {
        return new Navigator(
                activity,
                ApplicationComponent.createApiUrlBuilder(appComponent),
                appComponent.preferencesStoreProvider.get(),
                appComponent.regionConfigProvider.get(),
                appComponent.analyticsProvider.get(),
                appComponent.paymentRepositoryProvider.get(),
                appComponent.recentlyViewedLocalProvider.get());
    }

    @Override
    public void inject(Object o) {
        // A non-WebViewActivity argument fails this cast with ClassCastException before any field
        // is touched.
        WebViewActivity webViewActivity = (WebViewActivity) o;
        webViewActivity.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // The activity gets its own Navigator instance, separate from any navigator a fragment
        // later receives through newWebViewPresenter.
        webViewActivity.navigator = newWebViewPresenter();
        webViewActivity.storeDetailUseCase = ApplicationComponent.createStoreUseCase(appComponent);
        // This is called for its effect on the application component, and nothing is assigned from
        // it.
        ApplicationComponent.startRemoteConfigObserver(appComponent);
        // This is set last, after the other fields and the observer start, so the activity's
        // dispatching injector is in place once inject returns and the activity's fragments can be
        // injected through this scope.
        webViewActivity.androidInjector = activityInjector();
    }
}
